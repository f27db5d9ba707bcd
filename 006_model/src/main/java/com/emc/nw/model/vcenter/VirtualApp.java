/*
 * Describes a virtual app node in the JAXB-bound inventory tree that holds VMs, resource pools and
 * further virtual apps, so this class and ResourcePool recurse into each other. The accessors only
 * store and return references.
 */
package com.emc.nw.model.vcenter;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder uses Java field names, so "vms" here refers to the field whose element name is "vm".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "virtual-app", propOrder = {
     "name",
     "path",
     "type",
     "morefId",
     "morefPath",
     "vms",
     "resourcePools",
     "virtualApps"
})
public class VirtualApp
{
    private String name;

    private String path;

    private String type;

    @XmlElement(name = "moref-id")
    private String morefId;

    @XmlElement(name = "moref-path")
    private String morefPath;

    // Each Vm becomes one repeated <vm> element. This class holds them in a List, while Cluster
    // and ResourcePool use a Vm array for the same element.
    @XmlElement(name = "vm")
    private List<Vm> vms;
    
    @XmlElement(name = "resource-pool")
    private List<ResourcePool> resourcePools;
    
    // A virtual app may contain virtual apps, so code walking this tree needs recursion or a stack
    // and must handle null lists at each level.
    @XmlElement(name = "virtual-app")
    private List<VirtualApp> virtualApps;


    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public String getPath ()
    {
        return path;
    }

    public void setPath (String path)
    {
        this.path = path;
    }

    public String getType ()
    {
        return type;
    }

    public void setType (String type)
    {
        this.type = type;
    }

    public String getMorefId ()
    {
        return morefId;
    }

    public void setMorefId (String moref_id)
    {
        this.morefId = moref_id;
    }

    public String getMorefPath ()
    {
        return morefPath;
    }

    public void setMorefPath (String moref_path)
    {
        this.morefPath = moref_path;
    }

    public List<Vm> getVms ()
    {
        return vms;
    }

    public void setVms (List<Vm> vm)
    {
        this.vms = vm;
    }

    
    
    public List<ResourcePool> getResourcePools() {
        return resourcePools;
    }

    public void setResourcePools(List<ResourcePool> resourcePools) {
        this.resourcePools = resourcePools;
    }

    public List<VirtualApp> getVirtualApps() {
        return virtualApps;
    }

    public void setVirtualApps(List<VirtualApp> virtualApps) {
        this.virtualApps = virtualApps;
    }

    // Prints the identity fields only; VMs and child nodes are not included.
    @Override
    public String toString() {
        return "ClassPojo [ name = " + name + ", path = " + path + ", type = " + type + ", morefId = " + morefId
                + ", morefPath = " + morefPath + "]";
    }
}
