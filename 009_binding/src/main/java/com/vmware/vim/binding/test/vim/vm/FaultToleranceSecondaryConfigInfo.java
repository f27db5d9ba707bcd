package com.vmware.vim.binding.test.vim.vm;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Fault tolerance configuration specific properties of a secondary virtual
 * machine.
 */
@versionClass(version5.class)
@wsdlName("FaultToleranceSecondaryConfigInfo")
@data
@propertyOrder("primaryVM")
public interface FaultToleranceSecondaryConfigInfo extends FaultToleranceConfigInfo {

    /**
     * References virtual machine managed object of the primary virtual machine.
     * @return A {@code ManagedObjectReference} to a VirtualMachine
     * managed object.
     */
    @managedObjectType("com.vmware.vim.binding.test.vim.VirtualMachine")
    @versionClass(version5.class)
    ManagedObjectReference getPrimaryVM();

    @managedObjectType("com.vmware.vim.binding.test.vim.VirtualMachine")
    @versionClass(version5.class)
    void setPrimaryVM(ManagedObjectReference primaryVM);
}
