package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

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

    public Long getVProxyPort()
    {
        return vProxyPort;
    }

    public void setVProxyPort(Long vProxyPort)
    {
        this.vProxyPort = vProxyPort;
    }
}
