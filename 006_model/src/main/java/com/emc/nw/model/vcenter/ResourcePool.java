/*
 * Describes a resource pool node bound by JAXB on its fields. A pool holds VMs plus further
 * resource pools and virtual apps, so pools nest to any depth. Code walking them must recurse
 * through both lists and handle null at each level. The accessors hand out the stored references
 * directly.
 */
package com.emc.nw.model.vcenter;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML type name "resource-pool" matches the element name that Cluster, VirtualApp and this
 * class use for their pool lists.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resource-pool", propOrder = {
     "name",
     "path",
     "type",
     "morefId",
     "morefPath",
     "vm",
     "resourcePools",
     "virtualApps"
})
public class ResourcePool
{
    private String name;

    private String path;

    private String type;

    @XmlElement(name = "moref-id")
    private String morefId;

    @XmlElement(name = "moref-path")
    private String morefPath;

    // Bound as repeated <vm> elements held in an array, whereas VirtualApp keeps the same elements
    // in a List.
    private Vm[] vm;
    
    // This list refers back to the class itself, so each child pool has the same layout; null
    // means no <resource-pool> child was present.
    @XmlElement(name = "resource-pool")
    private List<ResourcePool> resourcePools;
    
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

    public Vm[] getVm ()
    {
        return vm;
    }

    public void setVm (Vm[] vm)
    {
        this.vm = vm;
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
    
    // Prints the identity fields and the vm array only, without walking child pools or apps.
    @Override
    public String toString() {
        return "ClassPojo [name = " + name + ", path = " + path + ", type = " + type + ", morefId = " + morefId
                + ", morefPath = " + morefPath + ", vm = " + vm + "]";
    }
}
