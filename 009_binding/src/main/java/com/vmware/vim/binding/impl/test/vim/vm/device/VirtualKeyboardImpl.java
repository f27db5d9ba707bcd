/*
 * Models a virtual keyboard as a device bean with no fields of its own. Every value lives in
 * VirtualDeviceImpl, and the six-argument constructor forwards key, description, backing, connect
 * info, controller key and unit number unchanged.
 */
package com.vmware.vim.binding.impl.test.vim.vm.device;

import com.vmware.vim.binding.test.vim.Description;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;
import com.vmware.vim.binding.test.vim.vm.device.VirtualKeyboard;

public class VirtualKeyboardImpl extends VirtualDeviceImpl implements VirtualKeyboard {
   private static final long serialVersionUID = 1L;

   public VirtualKeyboardImpl() {
   }

   public VirtualKeyboardImpl(final int key,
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
      // Adds only this class name in front of the parent text, since there are no keyboard fields
      // to list.
      final StringBuilder objString = new StringBuilder(0);
      objString.append(VirtualKeyboardImpl.class.getName());
      objString.append(":\n");
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
