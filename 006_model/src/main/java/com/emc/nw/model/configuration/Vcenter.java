/*
 * Groups the seven connection and single-sign-on entries of the vCenter configuration, each
 * wrapped in a ConfigValue whose string holds the actual setting. The class is a JAXB root
 * element, and every entry is a nested object rather than a bare string. Callers read or fill a
 * setting with a chained call such as getHostname().getValue().
 */
package com.emc.nw.model.configuration;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The vCenter entry of the vCenter info configuration file; each value is a ConfigValue.
 */
@XmlRootElement
public class Vcenter
{
    /**
     * Each entry starts as an empty ConfigValue, so a chained call such as
     * getHttpPort().setValue(...) works on a new object. A setter can still replace an entry with
     * null, after which that chain throws NullPointerException.
     */
    private ConfigValue hostname = new ConfigValue();
    private ConfigValue httpPort = new ConfigValue();
    private ConfigValue httpsPort = new ConfigValue();
    private ConfigValue username = new ConfigValue();
    private ConfigValue password = new ConfigValue();
    private ConfigValue ssoHost = new ConfigValue();
    private ConfigValue ssoPort = new ConfigValue();

    public ConfigValue getHostname()
    {
        return hostname;
    }

    public void setHostname(ConfigValue hostname)
    {
        this.hostname = hostname;
    }

    public ConfigValue getHttpPort()
    {
        return httpPort;
    }

    public void setHttpPort(ConfigValue httpPort)
    {
        this.httpPort = httpPort;
    }

    public ConfigValue getHttpsPort()
    {
        return httpsPort;
    }

    public void setHttpsPort(ConfigValue httpsPort)
    {
        this.httpsPort = httpsPort;
    }

    public ConfigValue getUsername()
    {
        return username;
    }

    public void setUsername(ConfigValue username)
    {
        this.username = username;
    }

    public ConfigValue getPassword()
    {
        return password;
    }

    public void setPassword(ConfigValue password)
    {
        this.password = password;
    }

    public ConfigValue getSsoHost()
    {
        return ssoHost;
    }

    public void setSsoHost(ConfigValue ssoHost)
    {
        this.ssoHost = ssoHost;
    }

    public ConfigValue getSsoPort()
    {
        return ssoPort;
    }

    public void setSsoPort(ConfigValue ssoPort)
    {
        this.ssoPort = ssoPort;
    }
}
