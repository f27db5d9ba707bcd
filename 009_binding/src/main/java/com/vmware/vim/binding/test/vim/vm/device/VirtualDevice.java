package com.vmware.vim.binding.test.vim.vm.device;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.test.vim.Description;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.localizable;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * The VirtualDevice represents the abstract superclass for objects that represent
 * devices playing the role of peripherals attached to a virtual machine.
 */

@versionClass(version1.class)
@wsdlName("VirtualDevice")
@data
@propertyOrder({
         "key",
         "deviceInfo",
         "backing",
         "connectable",
         "controllerKey",
         "unitNumber"})
public interface VirtualDevice extends DynamicData {
   /**
    * Key of object.
    */
   @versionClass(version1.class)
   public int getKey();

   // A required primitive int. Other objects refer to a device by this value, for example
   // VirtualController.device and controllerKey.
   @versionClass(version1.class)
   public void setKey(int _v);

   /**
    * Information about the underlying hardware that the virtual device represents.
    */
   @optional
   @versionClass(version1.class)
   @localizable
   public Description getDeviceInfo();

   // Optional, so null means no hardware description is supplied.
   @optional
   @versionClass(version1.class)
   @localizable
   public void setDeviceInfo(Description _v);

   /**
    * Backing information for the virtual device.
    */
   @optional
   @versionClass(version1.class)
   public VirtualDevice.BackingInfo getBacking();

   // Pass a BackingInfo subtype such as VirtualCdrom.IsoBackingInfo. The base type has no
   // properties of its own.
   @optional
   @versionClass(version1.class)
   public void setBacking(VirtualDevice.BackingInfo _v);

   /**
    * Present state of connection information. This is not applicable for some
    * devices which have fixed allocation.
    */
   @optional
   @versionClass(version1.class)
   public VirtualDevice.ConnectInfo getConnectable();

   // Null is expected for devices with fixed allocation, which have no connection state.
   @optional
   @versionClass(version1.class)
   public void setConnectable(VirtualDevice.ConnectInfo _v);

   /**
    * Controller key of a controller to which the device is attached
    * (where applicable).
    */
   @optional
   @versionClass(version1.class)
   public Integer getControllerKey();

   // Integer rather than int, so null can mean the device is on no controller. When set, it must
   // equal the key of a VirtualController.
   @optional
   @versionClass(version1.class)
   public void setControllerKey(Integer _v);

   /**
    * The position of the device on its controller.
    */
   @optional
   @versionClass(version1.class)
   public Integer getUnitNumber();

   // Boxed, so null means no position. It is meaningful only together with controllerKey.
   @optional
   @versionClass(version1.class)
   public void setUnitNumber(Integer _v);

   /**
    * Base type for the backing information of a virtual device. This class is
    * subclassed for different types of backings.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualDeviceBackingInfo")
   @data
   public interface BackingInfo extends DynamicData {
   }

   /**
    * This class provides filename and datastore location where a virtual device is backed.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualDeviceFileBackingInfo")
   @data
   @propertyOrder({
            "fileName",
            "datastore"})
   public interface FileBackingInfo extends VirtualDevice.BackingInfo {
      /**
       * The path of the file backing the virtual device.
       */
      @versionClass(version1.class)
      public String getFileName();

      // Required, unlike datastore, which may be null.
      @versionClass(version1.class)
      public void setFileName(String _v);

      /**
       * This refers to a Datastore managed object on which this virtual device
       * is backed.
       */
      @managedObjectType("com.vmware.vim.binding.test.vim.Datastore")
      @optional
      @versionClass(version1.class)
      public ManagedObjectReference getDatastore();

      // The reference must name a Datastore, per @managedObjectType. The getter and setter carry
      // the same annotation.
      @managedObjectType("com.vmware.vim.binding.test.vim.Datastore")
      @optional
      @versionClass(version1.class)
      public void setDatastore(ManagedObjectReference _v);
   }

   /**
    * This backing signifies that the virtualization of the device relies on
    * the recognition of a known device type.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualDeviceDeviceBackingInfo")
   @data
   @propertyOrder({
            "deviceName",
            "useAutoDetect"})
   public interface DeviceBackingInfo extends VirtualDevice.BackingInfo {
      /**
       * This gives the name of the backing device. The format of the name is
       * unspecified.
       */
      @versionClass(version1.class)
      public String getDeviceName();

      // Required. Its format is unspecified, so code should not parse it.
      @versionClass(version1.class)
      public void setDeviceName(String _v);

      /**
       * If backing device is of a known type, this value determines whether
       * it should be automatically detected and used.
       */
      @Deprecated
      @optional
      @versionClass(version2.class)
      public Boolean isUseAutoDetect();

      // The preferred accessor. It reads the same useAutoDetect property as the deprecated
      // isUseAutoDetect. Null means unset, not false. This property exists only from version2
      // onward.
      @optional
      @versionClass(version2.class)
      public Boolean getUseAutoDetect();

      // Boxed Boolean, so passing null clears the flag instead of setting it to false.
      @optional
      @versionClass(version2.class)
      public void setUseAutoDetect(Boolean _v);
   }

   /**
    * This backing signifies that the virtualization of the device relies on
    * a device attached to a remote client.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualDeviceRemoteDeviceBackingInfo")
   @data
   @propertyOrder({
            "deviceName",
            "useAutoDetect"})
   public interface RemoteDeviceBackingInfo extends VirtualDevice.BackingInfo {
      /**
       * This gives the name of the backing device. The format of the name is
       * unspecified.
       */
      @versionClass(version1.class)
      public String getDeviceName();

      // This repeats DeviceBackingInfo's properties without extending it. A change to one type
      // must be copied to the other.
      @versionClass(version1.class)
      public void setDeviceName(String _v);

      /**
       * If backing device is of a known type, this value determines whether
       * it should be automatically detected and used.
       */
      @Deprecated
      @optional
      @versionClass(version2.class)
      public Boolean isUseAutoDetect();

      // Use this accessor, not the deprecated isUseAutoDetect. Null means unset.
      @optional
      @versionClass(version2.class)
      public Boolean getUseAutoDetect();

      // Null clears the flag.
      @optional
      @versionClass(version2.class)
      public void setUseAutoDetect(Boolean _v);
   }

   /**
    * This class defines the configurable options of the device.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualDeviceConnectInfo")
   @data
   @propertyOrder({
            "startConnected",
            "allowGuestControl",
            "connected",
            "status"})
   public interface ConnectInfo extends DynamicData {
      /**
       * Indicates that the device should be started in a connected
       * state when it is powered on.
       */
      @versionClass(version1.class)
      public boolean isStartConnected();

      // A required primitive flag that applies at power-on. It is separate from connected, which
      // holds the present state.
      @versionClass(version1.class)
      public void setStartConnected(boolean _v);

      /**
       * This property determines whether the guest can connect and disconnect
       * the device.
       */
      @versionClass(version1.class)
      public boolean isAllowGuestControl();

      @versionClass(version1.class)
      public void setAllowGuestControl(boolean _v);

      /**
       * The connectable virtual device is considered connected if:
       * (@c #connected is true && @c status is "ok").
       */
      @versionClass(version1.class)
      public boolean isConnected();

      // True alone is not enough. Per the note above, the device counts as connected only when
      // status is also "ok".
      @versionClass(version1.class)
      public void setConnected(boolean _v);

      /**
       * Status of the device. If there is an error connecting this device,
       * this field indicates more information about the nature of the error.
       * @since vim.version.version5
       * @see vim.vm.device.VirtualDevice.ConnectInfo.Status
       */
      @optional
      @versionClass(version5.class)
      public String getStatus();

      // Takes any String. Store one of the Status constant names, for example "ok", so the value
      // compares equal to Status.ok.name().
      @optional
      @versionClass(version5.class)
      public void setStatus(String _v);

      // Status values are kept as plain strings in ConnectInfo.status. The constant names must
      // match those strings exactly, so renaming one breaks the match.
      @versionClass(version5.class)
      @wsdlName("VirtualDeviceConnectInfoStatus")
      public enum Status {
         /**
          * The only status under which a true connected flag means the device is actually
          * connected.
          */
         ok,
         recoverableError,
         unrecoverableError,
         untried;
      }
   }

   /**
    * Base backing information type for virtual devices which have data streamed over named pipes.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualDevicePipeBackingInfo")
   @data
   @propertyOrder({
            "pipeName"})
   public interface PipeBackingInfo extends VirtualDevice.BackingInfo {
      /**
       * The name of the pipe.
       */
      @versionClass(version1.class)
      public String getPipeName();

      // Required. The pipe name is the only property this backing type adds.
      @versionClass(version1.class)
      public void setPipeName(String _v);
   }
}
