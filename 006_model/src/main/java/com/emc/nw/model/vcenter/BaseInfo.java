package com.emc.nw.model.vcenter;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BaseInfo
{
}
