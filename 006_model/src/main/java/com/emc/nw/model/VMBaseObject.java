package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * An object of the vCenter inventory the appliance shows or protects.
 */
@XmlRootElement
@XmlSeeAlso({VMClient.class, AppClient.class, VMCluster.class, VMDataCenter.class, VMDataCenterFolder.class, VMFolder.class,
    VMHostSystem.class, VMResourcePool.class, VMvApp.class, VMDatastore.class, VMDisk.class})
public class VMBaseObject extends ClientBaseObject
{
    private String lastKnownPath;

    public String getLastKnownPath()
    {
        return lastKnownPath;
    }

    public void setLastKnownPath(String lastKnownPath)
    {
        this.lastKnownPath = lastKnownPath;
    }
}
