/*
 * Carries the backup server's version as an unparsed string, so comparing versions means parsing
 * it first. Other JSON properties are dropped on read.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Version of the backup server.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "version")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Version
{
    protected String version;

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }
}
