/*
 * Adds no fields to HostBusAdapterImpl: both constructors defer to it, and toString only puts this
 * class's name before the inherited dump.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.test.vim.host.BlockHba;

public class BlockHbaImpl extends HostBusAdapterImpl implements BlockHba {

   private static final long serialVersionUID = 1L;

   /**
    * Default constructor
    */
   public BlockHbaImpl() {
   }

   /**
    * All-args constructor
    */
   public BlockHbaImpl(
            String key,
            String device,
            int bus,
            String status,
            String model,
            String driver,
            String pci) {
      // All seven values go to HostBusAdapterImpl in the order they arrive, and this class keeps
      // no copy of its own.
      super(key, device, bus, status, model, driver, pci);
   }

   /**
    * Dumps the fields of the type into a String
    */
   @Override
   public String toString() {
      final StringBuilder objString = new StringBuilder(0);
      objString.append(BlockHbaImpl.class.getName());
      objString.append(":\n");
      objString.append("\n").append("inherited from ").append(super.toString());
      return objString.toString();
   }
}
