/*
 * Carries only the server's configured name. Any other JSON properties the server sends are
 * dropped on read because unknown properties are ignored.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Configuration of the backup server.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serverConfiguration")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServerConfiguration extends LinkList
{
    protected String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
