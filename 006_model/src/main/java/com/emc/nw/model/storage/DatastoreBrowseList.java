package com.emc.nw.model.storage;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DatastoreBrowseList
{
}
