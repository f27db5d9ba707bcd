/*
 * Describes a client resource of the backup server by its host name and resource id, and like
 * Backup it extends LinkList. JAXB binds the two protected fields directly. JSON properties with
 * no matching field are ignored, and an absent property leaves its field null.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A client resource of the backup server.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "client")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Client extends LinkList
{
    protected String hostname;
    protected ResourceId resourceId;

    public String getHostname()
    {
        return hostname;
    }

    public void setHostname(String hostname)
    {
        this.hostname = hostname;
    }

    public ResourceId getResourceId()
    {
        return resourceId;
    }

    public void setResourceId(ResourceId resourceId)
    {
        this.resourceId = resourceId;
    }
}
