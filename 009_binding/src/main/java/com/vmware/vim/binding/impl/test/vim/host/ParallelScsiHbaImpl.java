/*
 * Adds no state of its own to HostBusAdapterImpl. The seven-argument constructor passes key,
 * device, bus, status, model, driver and pci straight to the superclass in that order, and
 * toString only puts this class's name in front of the inherited text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.test.vim.host.ParallelScsiHba;

@SuppressWarnings("all")
public class ParallelScsiHbaImpl extends HostBusAdapterImpl
      implements
         ParallelScsiHba
{
   @SuppressWarnings("compatibility:-559507257774790137")
   private static final long serialVersionUID = 1L;

   public ParallelScsiHbaImpl() {
   }

   public ParallelScsiHbaImpl(
            final String key,
            final String device,
            final int bus,
            final String status,
            final String model,
            final String driver,
            final String pci) {
      super(
            key,
            device,
            bus,
            status,
            model,
            driver,
            pci);
   }

   @Override
   public String toString() {
      // With no fields of its own, the ":\n" header is directly followed by "\ninherited from ",
      // which leaves an empty line in the output; the zero capacity only sets the starting size,
      // and the builder grows as text is appended.
      final StringBuilder objString = new StringBuilder(0);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.ParallelScsiHbaImpl");
      objString.append(":\n");
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
