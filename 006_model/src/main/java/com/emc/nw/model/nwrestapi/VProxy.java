/*
 * Names a vProxy host and its port as the backup server lists it, bound field by field for JSON or
 * XML.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A vProxy known to the backup server.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vProxy")
@JsonIgnoreProperties(ignoreUnknown = true)
public class VProxy extends LinkList
{
    protected String hostname;
    protected Long vProxyPort;

    public String getHostname()
    {
        return hostname;
    }

    public void setHostname(String hostname)
    {
        this.hostname = hostname;
    }

    /**
     * Jackson would otherwise derive the property name from getVProxyPort by lowercasing its
     * leading capitals, giving vproxyPort. The annotation pins it to vProxyPort, matching the
     * field.
     */
    @JsonProperty("vProxyPort")
    public Long getVProxyPort()
    {
        return vProxyPort;
    }

    @JsonProperty("vProxyPort")
    public void setVProxyPort(Long vProxyPort)
    {
        this.vProxyPort = vProxyPort;
    }
}
