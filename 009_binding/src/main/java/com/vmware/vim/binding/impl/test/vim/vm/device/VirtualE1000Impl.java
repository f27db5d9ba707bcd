/*
 * Models an E1000 virtual network card as a subclass of the ethernet-card bean that adds no state
 * of its own. Its constructor passes all nine values unchanged to VirtualEthernetCardImpl, which
 * keeps addressType, macAddress and wakeOnLanEnabled and hands the first six on to
 * VirtualDeviceImpl.
 */
package com.vmware.vim.binding.impl.test.vim.vm.device;

import com.vmware.vim.binding.test.vim.Description;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;
import com.vmware.vim.binding.test.vim.vm.device.VirtualE1000;

public class VirtualE1000Impl extends VirtualEthernetCardImpl implements VirtualE1000 {
   private static final long serialVersionUID = 1L;

   public VirtualE1000Impl() {
   }

   public VirtualE1000Impl(final int key,
                   final Description deviceInfo,
                   final VirtualDevice.BackingInfo backing,
                   final VirtualDevice.ConnectInfo connectable,
                   final Integer controllerKey,
                   final Integer unitNumber,
                   final String addressType,
                   final String macAddress,
                   final Boolean wakeOnLanEnabled) {
      super(
               key,
               deviceInfo,
               backing,
               connectable,
               controllerKey,
               unitNumber,
               addressType,
               macAddress,
               wakeOnLanEnabled);
   }

   @Override
public String toString() {
      // Capacity 0 is only a starting size, and the builder grows as text is appended. The result
      // is this class name and ":", a blank line, then "inherited from" and the ethernet card's
      // own text.
      final StringBuilder objString = new StringBuilder(0);
      objString.append(VirtualE1000Impl.class.getName());
      objString.append(":\n");
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
