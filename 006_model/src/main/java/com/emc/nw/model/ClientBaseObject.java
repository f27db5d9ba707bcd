/*
 * Bean for one protected client: id and naming strings, a directory, its backups and installed
 * plug-ins, and the id of the primary plug-in. JAXB maps it through its public getter/setter
 * pairs. @XmlSeeAlso adds VMBaseObject to any context built from this class, so instances of that
 * subclass can be marshalled wherever this type is declared.
 */
package com.emc.nw.model;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * A protected client of the appliance (a VM or an application host) with its backups.
 */
@XmlRootElement
@XmlSeeAlso({VMBaseObject.class})
public class ClientBaseObject
{
    private String uniqueId;
    private String name;
    private String fqn;
    private String directory;
    // Null until a setter runs. The setters store the caller's list itself, so later changes
    // through either reference show in both.
    private List<Backup> backups;
    private List<ClientPlugin> plugins;
    // Set on its own as a bare string; nothing here checks it against the ids in plugins.
    private String primaryPluginId;

    public String getUniqueId()
    {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId)
    {
        this.uniqueId = uniqueId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getFqn()
    {
        return fqn;
    }

    public void setFqn(String fqn)
    {
        this.fqn = fqn;
    }

    public String getDirectory()
    {
        return directory;
    }

    public void setDirectory(String directory)
    {
        this.directory = directory;
    }

    public List<Backup> getBackups()
    {
        return backups;
    }

    public void setBackups(List<Backup> backups)
    {
        this.backups = backups;
    }

    public List<ClientPlugin> getPlugins()
    {
        return plugins;
    }

    public void setPlugins(List<ClientPlugin> plugins)
    {
        this.plugins = plugins;
    }

    public String getPrimaryPluginId()
    {
        return primaryPluginId;
    }

    public void setPrimaryPluginId(String primaryPluginId)
    {
        this.primaryPluginId = primaryPluginId;
    }

    /**
     * Kind of client.
     */
    public enum ClientType
    {
        VirtualMachine, Application
    }
}
