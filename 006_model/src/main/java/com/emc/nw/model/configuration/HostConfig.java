/*
 * Describes a host as a hostConfig element, with its name and cluster display path as attributes.
 */
package com.emc.nw.model.configuration;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "hostConfig" )
@XmlType(name = "hostConfig", propOrder = {"name", "hostClusterDisplayPath" })
public class HostConfig {
    private String name;
    // Starts as "" so the attribute is written even when never set, whereas an unset name stays
    // null and is omitted.
    private String hostClusterDisplayPath = "";

    @XmlAttribute
    public String getName() {
        return name;
    }

    @XmlAttribute
    public String getHostClusterDisplayPath() {
        return hostClusterDisplayPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHostClusterDisplayPath(String hostClusterDisplayPath) {
        this.hostClusterDisplayPath = hostClusterDisplayPath;
    }
}
