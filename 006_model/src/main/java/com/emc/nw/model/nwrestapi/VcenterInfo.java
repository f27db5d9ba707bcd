/*
 * Holds a vCenter's display name and hostname as the backup server reports them. Fields are bound
 * directly for JSON or XML, and unknown properties are ignored.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A vCenter known to the backup server.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vcenterInfo")
@JsonIgnoreProperties(ignoreUnknown = true)
public class VcenterInfo extends LinkList
{
    protected String name;
    /**
     * Nothing here ties hostname to name.
     */
    protected String hostname;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getHostname()
    {
        return hostname;
    }

    public void setHostname(String hostname)
    {
        this.hostname = hostname;
    }
}
