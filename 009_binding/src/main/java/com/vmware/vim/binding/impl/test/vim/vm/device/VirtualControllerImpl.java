/*
 * Extends the generic device record with a bus number and an int array named device. Both are held
 * in plain fields with getters and setters and printed ahead of the inherited device fields.
 */
package com.vmware.vim.binding.impl.test.vim.vm.device;

import com.vmware.vim.binding.test.vim.Description;
import com.vmware.vim.binding.test.vim.vm.device.VirtualController;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;

public class VirtualControllerImpl
      extends VirtualDeviceImpl
   implements VirtualController {
   private static final long serialVersionUID = 1L;
   private int      busNumber;
   /**
    * Kept by reference. The constructor, getDevice and setDevice all pass the same array object,
    * so changing its elements after any of these calls changes this object's value.
    */
   private int[]    device;
   public VirtualControllerImpl() {
      super();
   }

   public VirtualControllerImpl(
             int key,
             Description deviceInfo,
             VirtualDevice.BackingInfo _backing,
             VirtualDevice.ConnectInfo _connectable,
             Integer controllerKey,
             Integer unitNumber,
             int busNumber,
             int[] device) {
      super(key, deviceInfo, _backing, _connectable, controllerKey, unitNumber);
      this.busNumber = busNumber;
      this.device = device;
   }

   /**
    * @inheritDoc
    */
   @Override
   public int getBusNumber() {
      return this.busNumber;
   }
   /**
    * @inheritDoc
    */
   @Override
   public void setBusNumber(int busNumber) {
      this.busNumber = busNumber;
   }

   /**
    * @inheritDoc
    */
   @Override
   public int[] getDevice() {
      return this.device;
   }
   /**
    * @inheritDoc
    */
   @Override
   public void setDevice(int[] device) {
      this.device = device;
   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualControllerImpl")
               .append(":\n");
      objString.append("busNumber")
               .append(" = ")
               .append(this.busNumber)
        .append(",")
               .append('\n');
      // Appending an int[] uses its default identity form, a type code and a hash, so element
      // values never appear; a null array prints as null.
      objString.append("device")
               .append(" = ")
               .append(this.device)
        ;
      objString.append("\ninherited from ")
               .append(super.toString());
      return objString.toString();
   }
}
