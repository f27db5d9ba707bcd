/*
 * Groups the backup server connection settings, each held as a ConfigValue: host, port,
 * credentials, and the vProxy host and credentials. Every field starts as a new empty ConfigValue.
 * The getters therefore return non-null objects unless a setter has been given null.
 */
package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

import com.emc.nw.model.configuration.ConfigValue;

/**
 * The backup server entry of the vCenter info configuration file; each value is a ConfigValue.
 */
@XmlRootElement
public class Networker
{
    private ConfigValue hostname = new ConfigValue();
    /**
     * A ConfigValue like the string settings, not an int, so nothing here checks that it is
     * numeric.
     */
    private ConfigValue port = new ConfigValue();
    private ConfigValue username = new ConfigValue();
    private ConfigValue password = new ConfigValue();
    private ConfigValue vproxyhost = new ConfigValue();
    /**
     * The vProxy user and password accessors differ in case: getVProxyUser versus getvProxyPW.
     * Bean property names are derived from accessor names, so keep each getter and its setter
     * spelled alike when renaming.
     */
    private ConfigValue vProxyUser = new ConfigValue();
    private ConfigValue vProxyPW = new ConfigValue();

    public ConfigValue getHostname()
    {
        return hostname;
    }

    public void setHostname(ConfigValue hostname)
    {
        this.hostname = hostname;
    }

    public ConfigValue getPort()
    {
        return port;
    }

    public void setPort(ConfigValue port)
    {
        this.port = port;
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

    public ConfigValue getVproxyhost()
    {
        return vproxyhost;
    }

    public void setVproxyhost(ConfigValue vproxyhost)
    {
        this.vproxyhost = vproxyhost;
    }

    public ConfigValue getVProxyUser()
    {
        return vProxyUser;
    }

    public void setVProxyUser(ConfigValue vProxyUser)
    {
        this.vProxyUser = vProxyUser;
    }

    public ConfigValue getvProxyPW()
    {
        return vProxyPW;
    }

    public void setvProxyPW(ConfigValue vProxyPW)
    {
        this.vProxyPW = vProxyPW;
    }
}
