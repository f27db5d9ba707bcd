package com.emc.nw.model.configuration;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class HostDatastore
{
}
