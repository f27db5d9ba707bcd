/*
 * Declares the VMCI device data object with two optional properties in propertyOrder: a Long id
 * and a Boolean allowUnrestrictedCommunication, which can be read through both an is and a get
 * accessor. Every accessor is @optional and every getter returns a boxed type, so null stands for
 * a property that was never set.
 */
package com.vmware.vim.binding.test.vim.vm.device;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object VirtualVMCIDevice, the interface its implementation class
 * VirtualVMCIDeviceImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("VirtualVMCIDevice")
@data
@propertyOrder({"id", "allowUnrestrictedCommunication"})
public interface VirtualVMCIDevice extends VirtualDevice {
   @optional
   @versionClass(version1.class)
   Long getId();

   @optional
   @versionClass(version1.class)
   void setId(Long id);

   @optional
   @versionClass(version1.class)
   Boolean isAllowUnrestrictedCommunication();

   @optional
   @versionClass(version1.class)
   Boolean getAllowUnrestrictedCommunication();

   @optional
   @versionClass(version1.class)
   void setAllowUnrestrictedCommunication(Boolean allowUnrestrictedCommunication);
}
