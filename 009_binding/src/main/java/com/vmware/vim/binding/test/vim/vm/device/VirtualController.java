package com.vmware.vim.binding.test.vim.vm.device;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Linked to its devices in both directions. Each attached device stores this controller's key in
 * controllerKey, and the device property lists those devices' keys.
 */
@versionClass(version1.class)
@wsdlName("VirtualController")
@data
@propertyOrder({
         "busNumber",
         "device"})
public interface VirtualController extends VirtualDevice {
   /**
    * The bus number is used to uniquely identify a controller.
    */
   @versionClass(version1.class)
   public int getBusNumber();

   // A primitive int, so busNumber is required and cannot be left unset.
   @versionClass(version1.class)
   public void setBusNumber(int _v);

   /**
    * The keys of the devices configured on the controller.
    */
   @map
   @optional
   @versionClass(version1.class)
   public int[] getDevice();

   // The values are VirtualDevice keys, not unit numbers. The property is optional, so null is
   // accepted.
   @map
   @optional
   @versionClass(version1.class)
   public void setDevice(int[] _v);
}
