/*
 * A device record and its backing variants, all plain mutable data. VirtualCdromImpl inherits all
 * six device fields from VirtualDeviceImpl and adds none. Its five nested classes each extend a
 * backing base from VirtualDeviceImpl (file, local device or remote device), and two of them add
 * an exclusive flag. Nothing is validated and fields do not depend on each other, so setters may
 * be called in any order. Each toString prints its own header and fields, then "inherited from"
 * plus the parent's toString, so the text runs from the most specific class down to
 * DynamicDataImpl.
 */
package com.vmware.vim.binding.impl.test.vim.vm.device;

import com.vmware.vim.binding.test.vim.Description;
import com.vmware.vim.binding.test.vim.vm.device.VirtualCdrom;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

/**
 * Holds no state of its own; key, deviceInfo, backing, connectable, controllerKey and unitNumber
 * are stored and printed by VirtualDeviceImpl.
 */
public
class VirtualCdromImpl
      extends VirtualDeviceImpl
   implements VirtualCdrom {
   private static final long serialVersionUID = 1L;
   public VirtualCdromImpl() {
      super();
   }

   /**
    * Passes all six values straight to the VirtualDeviceImpl constructor, which only assigns them,
    * so null backing, connection info, controller key or unit number are kept as given.
    */
   public VirtualCdromImpl(
             int key,
             Description deviceInfo,
             VirtualDevice.BackingInfo _backing,
             VirtualDevice.ConnectInfo _connectable,
             Integer controllerKey,
             Integer unitNumber) {
      super(key, deviceInfo, _backing, _connectable, controllerKey, unitNumber);
   }

   /**
    * File backing that reuses fileName and datastore from FileBackingInfoImpl and adds nothing, so
    * only its toString header differs from the parent's.
    */
   public static
   class IsoBackingInfoImpl
         extends VirtualDeviceImpl.FileBackingInfoImpl
      implements VirtualCdrom.IsoBackingInfo {
      private static final long serialVersionUID = 1L;
      public IsoBackingInfoImpl() {
         super();
      }

      public IsoBackingInfoImpl(
                String fileName,
                ManagedObjectReference datastore) {
         super(fileName, datastore);
      }

      @Override
      public String toString() {
         // A capacity of 0 is only a starting size; the builder grows as the header and the
         // inherited text are appended.
         StringBuilder objString = new StringBuilder(0);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualCdromImpl.")
                  .append("IsoBackingInfoImpl")
                  .append(":\n");
         // No fields follow the header's newline, so a blank line comes before the parent's text,
         // which prints fileName and datastore.
         objString.append("\ninherited from ")
                  .append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Local device backing with an extra exclusive flag; deviceName and useAutoDetect live in
    * DeviceBackingInfoImpl.
    */
   public static
   class PassthroughBackingInfoImpl
         extends VirtualDeviceImpl.DeviceBackingInfoImpl
      implements VirtualCdrom.PassthroughBackingInfo {
      private static final long serialVersionUID = 1L;
      /**
       * Primitive, so the no-argument constructor leaves it false rather than unset.
       */
      private boolean           exclusive;
      public PassthroughBackingInfoImpl() {
         super();
      }

      public PassthroughBackingInfoImpl(
                String deviceName,
                Boolean useAutoDetect,
                boolean exclusive) {
         super(deviceName, useAutoDetect);
         this.exclusive = exclusive;
      }

      /**
       * @inheritDoc
       */
      @Override
      public boolean isExclusive() {
         return this.exclusive;
      }
      /**
       * @inheritDoc
       */
      @Override
      public void setExclusive(boolean exclusive) {
         this.exclusive = exclusive;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualCdromImpl.")
                  .append("PassthroughBackingInfoImpl")
                  .append(":\n");
         // Example: exclusive true prints "exclusive = true" with no comma, then "inherited from"
         // and the DeviceBackingInfoImpl header followed by its deviceName and useAutoDetect
         // lines.
         objString.append("exclusive")
                  .append(" = ")
                  .append(this.exclusive)
           ;
         objString.append("\ninherited from ")
                  .append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Same shape as PassthroughBackingInfoImpl but built on RemoteDeviceBackingInfoImpl, a sibling
    * rather than a subclass of DeviceBackingInfoImpl, so its deviceName and useAutoDetect are
    * separate fields.
    */
   public static
   class RemotePassthroughBackingInfoImpl
         extends VirtualDeviceImpl.RemoteDeviceBackingInfoImpl
      implements VirtualCdrom.RemotePassthroughBackingInfo {
      private static final long serialVersionUID = 1L;
      /**
       * Defaults to false under the no-argument constructor, as in the local passthrough variant.
       */
      private boolean           exclusive;
      public RemotePassthroughBackingInfoImpl() {
         super();
      }

      public RemotePassthroughBackingInfoImpl(
                String deviceName,
                Boolean useAutoDetect,
                boolean exclusive) {
         super(deviceName, useAutoDetect);
         this.exclusive = exclusive;
      }

      /**
       * @inheritDoc
       */
      @Override
      public boolean isExclusive() {
         return this.exclusive;
      }
      /**
       * @inheritDoc
       */
      @Override
      public void setExclusive(boolean exclusive) {
         this.exclusive = exclusive;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualCdromImpl.")
                  .append("RemotePassthroughBackingInfoImpl")
                  .append(":\n");
         objString.append("exclusive")
                  .append(" = ")
                  .append(this.exclusive)
           ;
         objString.append("\ninherited from ")
                  .append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Local device backing with no added fields; it differs from PassthroughBackingInfoImpl only in
    * its type and in lacking the exclusive flag.
    */
   public static
   class AtapiBackingInfoImpl
         extends VirtualDeviceImpl.DeviceBackingInfoImpl
      implements VirtualCdrom.AtapiBackingInfo {
      private static final long serialVersionUID = 1L;
      public AtapiBackingInfoImpl() {
         super();
      }

      public AtapiBackingInfoImpl(
                String deviceName,
                Boolean useAutoDetect) {
         super(deviceName, useAutoDetect);
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(0);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualCdromImpl.")
                  .append("AtapiBackingInfoImpl")
                  .append(":\n");
         objString.append("\ninherited from ")
                  .append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Remote counterpart of AtapiBackingInfoImpl; it inherits deviceName and useAutoDetect from
    * RemoteDeviceBackingInfoImpl and adds nothing.
    */
   public static
   class RemoteAtapiBackingInfoImpl
         extends VirtualDeviceImpl.RemoteDeviceBackingInfoImpl
      implements VirtualCdrom.RemoteAtapiBackingInfo {
      private static final long serialVersionUID = 1L;
      public RemoteAtapiBackingInfoImpl() {
         super();
      }

      public RemoteAtapiBackingInfoImpl(
                String deviceName,
                Boolean useAutoDetect) {
         super(deviceName, useAutoDetect);
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(0);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualCdromImpl.")
                  .append("RemoteAtapiBackingInfoImpl")
                  .append(":\n");
         objString.append("\ninherited from ")
                  .append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Prints only a header and the inherited text, because every value is held by
    * VirtualDeviceImpl, whose toString lists key through unitNumber.
    */
   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(0);
      objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualCdromImpl")
               .append(":\n");
      objString.append("\ninherited from ")
               .append(super.toString());
      return objString.toString();
   }
}
