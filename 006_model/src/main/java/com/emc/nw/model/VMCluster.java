package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class VMCluster extends VMBaseObject
{
}
