/*
 * Describes a network bandwidth allocation as a data object that adds switch, port and inbound and
 * outbound shaping policy properties to the reservation, limit and shares properties it inherits
 * from ResourceAllocationInfo. Each property is a getter and setter pair, and propertyOrder lists
 * only the four properties declared here, in the order their accessors appear.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort;
import com.vmware.vim.binding.test.vim.host.NetworkPolicy;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version5.class)
@wsdlName("NetworkBandwidthAllocationInfo")
@data @propertyOrder( { "distributedVirtualSwitch",
 "distributedVirtualPort",
 "inShapingPolicy",
 "outShapingPolicy"
} )
public interface NetworkBandwidthAllocationInfo
        extends ResourceAllocationInfo
{
    // The switch is held as a ManagedObjectReference rather than as an object, with
    // managedObjectType naming the type it points to; the setter carries the same annotations.
    @managedObjectType("com.vmware.vim.binding.test.vim.DistributedVirtualSwitch")
    @versionClass(version5.class) @optional
    ManagedObjectReference getDistributedVirtualSwitch ();

    @managedObjectType("com.vmware.vim.binding.test.vim.DistributedVirtualSwitch")
    @versionClass(version5.class) @optional
    void setDistributedVirtualSwitch (ManagedObjectReference distributedVirtualSwitch);

    @versionClass(version5.class) @optional
    DistributedVirtualPort getDistributedVirtualPort ();

    @versionClass(version5.class) @optional
    void setDistributedVirtualPort (DistributedVirtualPort distributedVirtualPort);

    // Both shaping directions use NetworkPolicy.TrafficShapingPolicy, so inbound and outbound
    // policies are set independently.
    @versionClass(version5.class) @optional
    NetworkPolicy.TrafficShapingPolicy getInShapingPolicy ();

    @versionClass(version5.class) @optional
    void setInShapingPolicy (NetworkPolicy.TrafficShapingPolicy inShapingPolicy);

    @versionClass(version5.class) @optional
    NetworkPolicy.TrafficShapingPolicy getOutShapingPolicy ();

    @versionClass(version5.class) @optional
    void setOutShapingPolicy (NetworkPolicy.TrafficShapingPolicy outShapingPolicy);
}
