package com.vmware.vim.binding.test.vim.vm.device;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * This data object defines a virtual floppy drive. The configuration data
 * for the virtual floppy device differs depending on whether the backing
 * is an image file on a datastore, a device on the server, or a device on
 * the client.
 */
@versionClass(version1.class)
@wsdlName("VirtualFloppy")
@data
public interface VirtualFloppy extends VirtualDevice {
   /**
    * The backing may specify a floppy image as a file.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualFloppyImageBackingInfo")
   @data
   public interface ImageBackingInfo extends VirtualDevice.FileBackingInfo {
   }

   /**
    * The remote client device backing may be used to connect the device to a
    * remote device attached to the client.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualFloppyRemoteDeviceBackingInfo")
   @data
   public interface RemoteDeviceBackingInfo extends VirtualDevice.RemoteDeviceBackingInfo {
   }

   /**
    * The device backing may be used to connect the device to a
    * device attached to the server.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualFloppyDeviceBackingInfo")
   @data
   public interface DeviceBackingInfo extends VirtualDevice.DeviceBackingInfo {
   }
}
