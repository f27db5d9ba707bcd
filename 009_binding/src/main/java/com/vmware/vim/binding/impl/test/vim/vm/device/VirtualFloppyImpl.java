/*
 * Models a virtual floppy drive that has no fields beyond those kept by VirtualDeviceImpl, plus
 * three backing beans: an image file on a datastore, a host device, and a remote device. None of
 * the backings adds state. Each constructor forwards to the matching VirtualDeviceImpl backing
 * class, and each toString puts its own name in front of the parent text.
 */
package com.vmware.vim.binding.impl.test.vim.vm.device;

import com.vmware.vim.binding.test.vim.Description;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;
import com.vmware.vim.binding.test.vim.vm.device.VirtualFloppy;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class VirtualFloppyImpl extends VirtualDeviceImpl implements VirtualFloppy {
   private static final long serialVersionUID = 1L;

   /**
    * Keeps only the file name and datastore reference, and passes both unchanged to
    * FileBackingInfoImpl.
    */
   public static class ImageBackingInfoImpl extends VirtualDeviceImpl.FileBackingInfoImpl implements VirtualFloppy.ImageBackingInfo {
      private static final long serialVersionUID = 1L;

      public ImageBackingInfoImpl() {
      }

      public ImageBackingInfoImpl(final String fileName,
                      final ManagedObjectReference datastore) {
         super(fileName, datastore);
      }

      @Override
	public String toString() {
         final StringBuilder objString = new StringBuilder(0);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualFloppyImpl.ImageBackingInfoImpl");
         objString.append(":\n");
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }
   /**
    * The superclass is written with its full name because, inside VirtualFloppyImpl, the simple
    * name DeviceBackingInfoImpl means this nested class, which cannot extend itself.
    */
   public static class DeviceBackingInfoImpl extends com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.DeviceBackingInfoImpl implements VirtualFloppy.DeviceBackingInfo {
      private static final long serialVersionUID = 1L;

      public DeviceBackingInfoImpl() {
      }

      public DeviceBackingInfoImpl(final String deviceName,
                      final Boolean useAutoDetect) {
         super(deviceName, useAutoDetect);
      }

      @Override
	public String toString() {
         final StringBuilder objString = new StringBuilder(0);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualFloppyImpl.DeviceBackingInfoImpl");
         objString.append(":\n");
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }
   /**
    * The same naming rule applies to RemoteDeviceBackingInfoImpl. deviceName and useAutoDetect go
    * unchanged to the parent constructor.
    */
   public static class RemoteDeviceBackingInfoImpl extends com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.RemoteDeviceBackingInfoImpl implements VirtualFloppy.RemoteDeviceBackingInfo {
      private static final long serialVersionUID = 1L;

      public RemoteDeviceBackingInfoImpl() {
      }

      public RemoteDeviceBackingInfoImpl(final String deviceName,
                      final Boolean useAutoDetect) {
         super(deviceName, useAutoDetect);
      }

      @Override
	public String toString() {
         final StringBuilder objString = new StringBuilder(0);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualFloppyImpl.RemoteDeviceBackingInfoImpl");
         objString.append(":\n");
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }
   public VirtualFloppyImpl() {
   }

   public VirtualFloppyImpl(final int key,
                   final Description deviceInfo,
                   final VirtualDevice.BackingInfo backing,
                   final VirtualDevice.ConnectInfo connectable,
                   final Integer controllerKey,
                   final Integer unitNumber) {
      // All six values go unchanged to VirtualDeviceImpl, since a floppy adds no state of its own.
      super(
               key,
               deviceInfo,
               backing,
               connectable,
               controllerKey,
               unitNumber);
   }

   @Override
public String toString() {
      // Prints this class name, a blank line and "inherited from" followed by the
      // VirtualDeviceImpl text, so every field shown comes from the parent.
      final StringBuilder objString = new StringBuilder(0);
      objString.append(VirtualFloppyImpl.class.getName());
      objString.append(":\n");
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
