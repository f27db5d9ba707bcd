/*
 * Describes a backup server job by its id, name, type and state, plus a vProxy mount session id
 * and mount state. JAXB binds the fields directly, and the getter names and annotations keep the
 * JSON names equal to the field names.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A job of the backup server.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "job")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Job
{
    /**
     * A primitive long, so a job read without an id has id 0.
     */
    protected long id;
    protected String name;
    protected String type;
    protected String state;
    protected String vProxyMountSessionId;
    protected String vProxyMountState;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    /**
     * Jackson would otherwise derive vproxyMountSessionId from this getter by lowercasing the
     * leading V and P. The annotation pins the name to vProxyMountSessionId.
     */
    @JsonProperty("vProxyMountSessionId")
    public String getVProxyMountSessionId()
    {
        return vProxyMountSessionId;
    }

    @JsonProperty("vProxyMountSessionId")
    public void setVProxyMountSessionId(String vProxyMountSessionId)
    {
        this.vProxyMountSessionId = vProxyMountSessionId;
    }

    /**
     * The lowercase v after get already yields vProxyMountState, so this pair needs no annotation;
     * renaming it to getVProxyMountState would change the JSON name.
     */
    public String getvProxyMountState()
    {
        return vProxyMountState;
    }

    public void setvProxyMountState(String vProxyMountState)
    {
        this.vProxyMountState = vProxyMountState;
    }
}
