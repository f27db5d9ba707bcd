package com.vmware.vim.binding.test.vim.vm;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Fault tolerance configuration specific properties of a primary
 * virtual machine.
 */
@versionClass(version5.class)
@wsdlName("FaultTolerancePrimaryConfigInfo")
@data
@propertyOrder({
    "secondaries",
})
public interface FaultTolerancePrimaryConfigInfo extends FaultToleranceConfigInfo {

    /**
     * References virtual machine managed objects of the secondary virtual
     * machines.
     * @return An array of {@code ManagedObjectReference} to
     * VirtualMachine managed objects.
     */
    @managedObjectType("com.vmware.vim.binding.test.vim.VirtualMachine")
    @versionClass(version5.class)
    @map
    ManagedObjectReference[] getSecondaries();

    // @managedObjectType limits each reference to a VirtualMachine managed object. This type's
    // @propertyOrder lists only secondaries, because role, instanceUuids and configPaths are
    // declared on FaultToleranceConfigInfo.
    @managedObjectType("com.vmware.vim.binding.test.vim.VirtualMachine")
    @versionClass(version5.class)
    @map
    void setSecondaries(ManagedObjectReference[] secondaries);
}
