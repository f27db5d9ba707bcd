package com.emc.nw.model.vproxyapi;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class MountCredentials
{
}
