/*
 * Models a virtual pointing device whose only extra detail sits in its backing. That backing adds
 * a host pointing device name to the device name and auto-detect flag of VirtualDeviceImpl's
 * device backing. The device class itself stores nothing and forwards its six constructor values
 * to VirtualDeviceImpl.
 */
package com.vmware.vim.binding.impl.test.vim.vm.device;

import com.vmware.vim.binding.test.vim.Description;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;
import com.vmware.vim.binding.test.vim.vm.device.VirtualPointingDevice;

public class VirtualPointingDeviceImpl extends VirtualDeviceImpl implements VirtualPointingDevice {
   private static final long serialVersionUID = 1L;

   /**
    * The full superclass name is needed because, inside this class, the simple name
    * DeviceBackingInfoImpl refers to this nested class itself.
    */
   public static class DeviceBackingInfoImpl extends com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.DeviceBackingInfoImpl implements VirtualPointingDevice.DeviceBackingInfo {
      private static final long serialVersionUID = 1L;
      /**
       * Free text stored without checks. It is null when unset and then prints as "null".
       */
      private String hostPointingDevice;

      public DeviceBackingInfoImpl() {
      }

      public DeviceBackingInfoImpl(final String deviceName,
                      final Boolean useAutoDetect,
                      final String hostPointingDevice) {
         super(deviceName, useAutoDetect);
         this.hostPointingDevice = hostPointingDevice;
      }

      @Override
	public String getHostPointingDevice() {
         return this.hostPointingDevice;
      }

      @Override
	public void setHostPointingDevice(final String hostPointingDevice) {
         this.hostPointingDevice = hostPointingDevice;
      }

      @Override
	public String toString() {
         // For example, hostPointingDevice "x" gives the nested class name and ":", then
         // "hostPointingDevice = x", then "inherited from" on the next line with the parent
         // backing text.
         final StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualPointingDeviceImpl.DeviceBackingInfoImpl");
         objString.append(":\n");
         objString.append("hostPointingDevice = ");
         objString.append(this.hostPointingDevice);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }
   public VirtualPointingDeviceImpl() {
   }

   public VirtualPointingDeviceImpl(final int key,
                   final Description deviceInfo,
                   final VirtualDevice.BackingInfo backing,
                   final VirtualDevice.ConnectInfo connectable,
                   final Integer controllerKey,
                   final Integer unitNumber) {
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
      final StringBuilder objString = new StringBuilder(0);
      objString.append(VirtualPointingDeviceImpl.class.getName());
      objString.append(":\n");
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
