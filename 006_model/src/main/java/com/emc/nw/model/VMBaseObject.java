/*
 * Extends ClientBaseObject with a last known path and a vCenter ManagedObjectReference. Its
 * @XmlSeeAlso names eleven subclasses, so a JAXB context built from it can marshal any of them
 * wherever this type is declared, for example as JobBaseObject items.
 */
package com.emc.nw.model;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;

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
    // Only stored here; nothing in this class updates it when the object moves.
    private String lastKnownPath;
    /**
     * Reference of the inventory object on its vCenter.
     */
    private ManagedObjectReference provider_;

    public String getLastKnownPath()
    {
        return lastKnownPath;
    }

    public void setLastKnownPath(String lastKnownPath)
    {
        this.lastKnownPath = lastKnownPath;
    }

    public ManagedObjectReference getProvider_()
    {
        return provider_;
    }

    public void setProvider_(ManagedObjectReference provider_)
    {
        this.provider_ = provider_;
    }
}
