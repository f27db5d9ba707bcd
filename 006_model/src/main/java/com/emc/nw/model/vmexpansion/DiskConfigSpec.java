/*
 * Three independent strings with only the implicit no-argument constructor, so JAXB and callers
 * fill them through the setters, and any left alone stay null.
 */
package com.emc.nw.model.vmexpansion;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A disk of the appliance: its label, device path and datastore.
 */
@XmlRootElement
public class DiskConfigSpec
{
    private String label;
    private String devicePath;
    private String dataStoreName;

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getDevicePath()
    {
        return devicePath;
    }

    public void setDevicePath(String devicePath)
    {
        this.devicePath = devicePath;
    }

    /**
     * Named dataStoreName, unlike AvailableDatastore's datastoreName, so the two classes write
     * different element names for the same kind of value.
     */
    public String getDataStoreName()
    {
        return dataStoreName;
    }

    public void setDataStoreName(String dataStoreName)
    {
        this.dataStoreName = dataStoreName;
    }
}
