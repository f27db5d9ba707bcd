/*
 * Pairs a count with a list of Client entries; the fields bind directly, and unknown JSON
 * properties are dropped.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A page of clients.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "clientList")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientList
{
    /**
     * Reads as 0 when missing because it is a primitive int, and it is never checked against
     * clients.size(). clients is null, not empty, when absent.
     */
    protected int count;
    protected List<Client> clients;

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public List<Client> getClients()
    {
        return clients;
    }

    public void setClients(List<Client> clients)
    {
        this.clients = clients;
    }
}
