package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Named by its callers as a type only; none of them uses a member of it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cdi")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Cdi
{
}
