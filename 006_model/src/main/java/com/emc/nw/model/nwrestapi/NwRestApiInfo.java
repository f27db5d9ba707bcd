/*
 * Holds the host, port, user name, password and vCenter used to reach the backup server's REST
 * API. It is filled either by the full constructor or by JAXB through the getter and setter pairs.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Where and as whom the backup server's REST API is called.
 */
@XmlRootElement
public class NwRestApiInfo
{
    private String host;
    private String user;
    private String pass;
    /**
     * Boxed Long, so null means no port was given, and callers must check before unboxing.
     */
    private Long port;
    private String vCenter;

    public String getHost()
    {
        return host;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    public String getUser()
    {
        return user;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public String getPass()
    {
        return pass;
    }

    public void setPass(String pass)
    {
        this.pass = pass;
    }

    public Long getPort()
    {
        return port;
    }

    public void setPort(Long port)
    {
        this.port = port;
    }

    public String getvCenter()
    {
        return vCenter;
    }

    public void setvCenter(String vCenter)
    {
        this.vCenter = vCenter;
    }

    /**
     * JAXB needs this no-argument constructor to create the object before it calls the setters
     * while unmarshalling.
     */
    public NwRestApiInfo()
    {
    }

    public NwRestApiInfo(String host, String user, String pass, Long port, String vCenter)
    {
        this.host = host;
        this.user = user;
        this.pass = pass;
        this.port = port;
        this.vCenter = vCenter;
    }
}
