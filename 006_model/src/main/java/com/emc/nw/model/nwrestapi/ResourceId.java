/*
 * Holds the id string and sequence number the backup server reports for a resource, bound field by
 * field for JSON or XML.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Identifier of a resource of the backup server.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resourceId")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResourceId
{
    protected String id;
    /**
     * Primitive long, so a missing sequence reads as 0 rather than null.
     */
    protected long sequence;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public long getSequence()
    {
        return sequence;
    }

    public void setSequence(long sequence)
    {
        this.sequence = sequence;
    }
}
