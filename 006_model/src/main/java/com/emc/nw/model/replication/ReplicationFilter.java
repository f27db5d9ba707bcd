package com.emc.nw.model.replication;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ReplicationFilter
{
}
