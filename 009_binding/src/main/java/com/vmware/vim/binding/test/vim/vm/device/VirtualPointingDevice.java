/*
 * Declares the pointing-device data object, which adds no properties to VirtualDevice, and a
 * nested backing-info type whose single property, hostPointingDevice, is listed in its
 * propertyOrder and is read and written through the getter and setter pair below.
 */
package com.vmware.vim.binding.test.vim.vm.device;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object VirtualPointingDevice, the interface its implementation class
 * VirtualPointingDeviceImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("VirtualPointingDevice")
@data
@propertyOrder({})
public interface VirtualPointingDevice extends VirtualDevice {

   @versionClass(version1.class)
   @wsdlName("VirtualPointingDeviceDeviceBackingInfo")
   @data
   @propertyOrder({"hostPointingDevice"})
   public interface DeviceBackingInfo extends VirtualDevice.DeviceBackingInfo {
      // Unlike most properties of the other device types here, this getter carries no @optional
      // mark.
      @versionClass(version1.class)
      String getHostPointingDevice();

      @versionClass(version1.class)
      void setHostPointingDevice(String hostPointingDevice);
   }
}
