/*
 * Carries a host, two ports, a user and pw, all as plain strings that stay null until set.
 */
package com.emc.nw.model.parameters.vcenter;

import javax.xml.bind.annotation.XmlRootElement;

import com.emc.nw.model.parameters.base.NwBase;

@XmlRootElement
public class VCenterRegisterPluginInput extends NwBase
{
    private String host;
    /**
     * Ports are strings, so a value such as 443 arrives as the text "443", and any parsing or
     * range check falls to the code that reads it.
     */
    private String httpPort;
    private String httpsPort;
    private String user;
    private String pw;

    public String getHost()
    {
        return host;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    public String getHttpPort()
    {
        return httpPort;
    }

    public void setHttpPort(String httpPort)
    {
        this.httpPort = httpPort;
    }

    public String getHttpsPort()
    {
        return httpsPort;
    }

    public void setHttpsPort(String httpsPort)
    {
        this.httpsPort = httpsPort;
    }

    public String getUser()
    {
        return user;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public String getPw()
    {
        return pw;
    }

    public void setPw(String pw)
    {
        this.pw = pw;
    }
}
