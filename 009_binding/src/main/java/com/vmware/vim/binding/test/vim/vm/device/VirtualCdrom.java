package com.vmware.vim.binding.test.vim.vm.device;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Virtual CD-ROM device definition
 * The configuration data for the virtual CD-ROM device differs depending
 * on the type of backing: a device on the server, an image (ISO) on a datastore,
 * or a device on the client.
 */
@versionClass(version1.class)
@wsdlName("VirtualCdrom")
@data
public interface VirtualCdrom extends VirtualDevice {
   /**
    * The backing may specify a CD-ROM image on the server host using
    * the standard file backing.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualCdromIsoBackingInfo")
   @data
   public interface IsoBackingInfo extends FileBackingInfo {
   }

   /**
    * Remote ATAPI device backing for a CD-ROM device on the client.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualCdromRemoteAtapiBackingInfo")
   @data
   public interface RemoteAtapiBackingInfo extends RemoteDeviceBackingInfo {
   }

   /**
    * Local ATAPI device backing for a CD-ROM device on the server host.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualCdromAtapiBackingInfo")
   @data
   public interface AtapiBackingInfo extends DeviceBackingInfo {
   }

   /**
    * Passthrough backing for a CD-ROM device on the client.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualCdromRemotePassthroughBackingInfo")
   @data
   @propertyOrder({
            "exclusive"})
   public interface RemotePassthroughBackingInfo extends RemoteDeviceBackingInfo {
      // A primitive boolean with no @optional tag, so exclusive is a required property and can
      // never be null, unlike the boxed optional flags on the parent backing types.
      @versionClass(version1.class)
      public boolean isExclusive();

      // Takes a primitive, so callers can set true or false but cannot clear the value.
      @versionClass(version1.class)
      public void setExclusive(boolean _v);
   }

   /**
    * Passthrough backing for a CD-ROM device on the server host.
   */
   @versionClass(version1.class)
   @wsdlName("VirtualCdromPassthroughBackingInfo")
   @data
   @propertyOrder({
            "exclusive"})
   public interface PassthroughBackingInfo extends DeviceBackingInfo {
      // Same required exclusive flag as RemotePassthroughBackingInfo. The two types differ only in
      // their parent: DeviceBackingInfo here, RemoteDeviceBackingInfo there.
      @versionClass(version1.class)
      public boolean isExclusive();

      // Keep this setter in step with the remote variant if the exclusive property changes.
      @versionClass(version1.class)
      public void setExclusive(boolean _v);
   }
}
