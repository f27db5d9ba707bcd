/*
 * Bundles the resource settings of one managed entity: a reference to the entity, a change version
 * string and modification time, the CPU and memory allocations, and lists of storage I/O and
 * network bandwidth allocations. The allocation properties reuse ResourceAllocationInfo or its two
 * subtypes, so the same reservation, limit and shares fields describe every kind of resource.
 * propertyOrder lists the seven properties in the order their accessors appear.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.util.Calendar;

@versionClass(version1.class)
@wsdlName("ResourceConfigSpec")
@data @propertyOrder( { "entity",
 "changeVersion",
 "lastModified",
 "cpuAllocation",
 "memoryAllocation",
 "storageIOAllocation",
 "networkBandwidthAllocation"
} )
public interface ResourceConfigSpec
        extends DynamicData
{
    @managedObjectType("com.vmware.vim.binding.test.vim.ManagedEntity")
    @versionClass(version1.class) @optional
    ManagedObjectReference getEntity ();

    @managedObjectType("com.vmware.vim.binding.test.vim.ManagedEntity")
    @versionClass(version1.class) @optional
    void setEntity (ManagedObjectReference entity);

    @versionClass(version1.class) @optional
    String getChangeVersion ();

    @versionClass(version1.class) @optional
    void setChangeVersion (String changeVersion);

    @versionClass(version1.class) @optional
    Calendar getLastModified ();

    @versionClass(version1.class) @optional
    void setLastModified (Calendar lastModified);

    // cpuAllocation and memoryAllocation lack @optional, unlike every other property in this spec.
    @versionClass(version1.class)
    ResourceAllocationInfo getCpuAllocation ();

    @versionClass(version1.class)
    void setCpuAllocation (ResourceAllocationInfo cpuAllocation);

    @versionClass(version1.class)
    ResourceAllocationInfo getMemoryAllocation ();

    @versionClass(version1.class)
    void setMemoryAllocation (ResourceAllocationInfo memoryAllocation);

    // The two @list arrays are tagged version5 while the rest of the spec is version1. Each entry
    // names its own target: a datastore, or a switch and port.
    @list
    @versionClass(version5.class) @optional
    StorageIOAllocationInfo [] getStorageIOAllocation ();

    @list
    @versionClass(version5.class) @optional
    void setStorageIOAllocation (StorageIOAllocationInfo [] storageIOAllocation);

    @list
    @versionClass(version5.class) @optional
    NetworkBandwidthAllocationInfo [] getNetworkBandwidthAllocation ();

    @list
    @versionClass(version5.class) @optional
    void setNetworkBandwidthAllocation (NetworkBandwidthAllocationInfo [] networkBandwidthAllocation);
}
