/*
 * Holds one plug-in id for a client; ClientBaseObject keeps a list of these beside its
 * primaryPluginId string.
 */
package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A plug-in installed on a client.
 */
@XmlRootElement
public class ClientPlugin
{
    private String pluginId;

    public String getPluginId()
    {
        return pluginId;
    }

    public void setPluginId(String pluginId)
    {
        this.pluginId = pluginId;
    }
}
