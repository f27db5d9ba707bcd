/*
 * Describes a cluster node of an XML inventory tree, which JAXB binds directly on its fields. A
 * cluster holds identity strings, an array of vm elements, repeated host elements and DRS settings
 * as text. It also holds resource-pool and virtual-app subtrees, which ResourcePool and VirtualApp
 * recurse into. Getters and setters only pass field references through.
 */
package com.emc.nw.model.vcenter;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the fields themselves, so setter names play no part in
 * element names. propOrder fixes the element order on output and must name every bound field, or
 * JAXB rejects the class when building its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cluster", propOrder = {
     "name",
     "path",
     "type",
     "morefId",
     "morefPath",
     "vm",
     "hosts",   
     "drsConfigEnabled",
     "defaultVmBehavior",
     "resourcePools",
     "virtualApps"
})
public class Cluster
{
    private String name;

    private String path;

    private String type;

    // The annotation maps this field to the hyphenated element "moref-id" rather than the default
    // "morefId", as is done for the other multiword fields.
    @XmlElement(name = "moref-id")
    private String morefId;

    @XmlElement(name = "moref-path")
    private String morefPath;

    // Unannotated, so each VM is a repeated <vm> element directly under the cluster with no
    // wrapper; the array stays null when no such element is present.
    private Vm[] vm;

    // Each Host becomes one repeated <host> element; the name "hosts" appears only in propOrder
    // and the Java code.
    @XmlElement(name = "host")
    private List<Host> hosts;

    @XmlElement(name = "drs-config-enabled")
    private String drsConfigEnabled;

    @XmlElement(name = "default-vm-behavior")
    private String defaultVmBehavior;
    
    // With these two lists a cluster can hold a pool and app hierarchy of any depth, since
    // ResourcePool and VirtualApp each contain the same two lists again.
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

    public List<Host> getHosts ()
    {
        return hosts;
    }

    public void setHost (List<Host> hosts)
    {
        this.hosts = hosts;
    }

    public String getDrsConfigEnabled ()
    {
        return drsConfigEnabled;
    }

    public void setDrsConfigEnabled (String drs_config_enabled)
    {
        this.drsConfigEnabled = drs_config_enabled;
    }

    public String getDefaultVmBehavior ()
    {
        return defaultVmBehavior;
    }

    public void setDefaultVmBehavior (String default_vm_behavior)
    {
        this.defaultVmBehavior = default_vm_behavior;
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
    // Builds a one-line debug string from the scalar fields, vm and hosts only.
    @Override
    public String toString() {
        return "ClassPojo [ name = " + name + ", path = " + path + ", type = " + type + ", morefId = " + morefId
                + ", morefPath = " + morefPath + ", vm = " + vm + ", host = " + hosts + ", drsConfigEnabled = "
                + drsConfigEnabled + ", defaultVmBehavior = " + defaultVmBehavior + "]";
    }
}
