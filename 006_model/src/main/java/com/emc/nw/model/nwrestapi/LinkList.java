package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Base of the backup server's REST resources.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "linkList")
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkList
{
}
