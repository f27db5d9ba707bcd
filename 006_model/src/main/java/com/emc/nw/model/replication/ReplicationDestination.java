/*
 * Holds the host, port, username and password of a destination, set field by field; unlike the
 * parameter beans, it does not extend NwBase.
 */
package com.emc.nw.model.replication;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The appliance backups are replicated to.
 */
@XmlRootElement
public class ReplicationDestination
{
    private String host;
    /**
     * Primitive int, so an unset port reads 0 rather than null, and no range check is made here.
     */
    private int port;
    private String username;
    private String password;

    public String getHost()
    {
        return host;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    public int getPort()
    {
        return port;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }
}
