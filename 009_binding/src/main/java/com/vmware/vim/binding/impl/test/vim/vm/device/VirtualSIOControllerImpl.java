/*
 * Models a super I/O controller bean with no state of its own. Its full constructor passes key,
 * description, backing, connect info, controller key, unit number, bus number and device array
 * unchanged to VirtualControllerImpl.
 */
package com.vmware.vim.binding.impl.test.vim.vm.device;

import com.vmware.vim.binding.test.vim.Description;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;
import com.vmware.vim.binding.test.vim.vm.device.VirtualSIOController;

public class VirtualSIOControllerImpl extends VirtualControllerImpl implements VirtualSIOController {
   private static final long serialVersionUID = 1L;

   public VirtualSIOControllerImpl() {
   }

   public VirtualSIOControllerImpl(final int key,
                   final Description deviceInfo,
                   final VirtualDevice.BackingInfo backing,
                   final VirtualDevice.ConnectInfo connectable,
                   final Integer controllerKey,
                   final Integer unitNumber,
                   final int busNumber,
                   final int[] device) {
      // The eight values must keep the parent constructor's order. busNumber is a primitive int,
      // while controllerKey and unitNumber may be null.
      super(
               key,
               deviceInfo,
               backing,
               connectable,
               controllerKey,
               unitNumber,
               busNumber,
               device);
   }

   @Override
public String toString() {
      // Adds only this class name before the VirtualControllerImpl text, since there are no fields
      // of its own.
      final StringBuilder objString = new StringBuilder(0);
      objString.append(VirtualSIOControllerImpl.class.getName());
      objString.append(":\n");
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
