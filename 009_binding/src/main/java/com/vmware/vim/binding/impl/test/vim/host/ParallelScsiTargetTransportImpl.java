/*
 * Adds no fields or constructors to TargetTransportImpl, so only the implicit no-argument
 * constructor exists. The class gives parallel SCSI transport its own type and a toString that
 * puts its name before the inherited text, separated by an empty line.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.test.vim.host.ParallelScsiTargetTransport;

@SuppressWarnings("all")
public class ParallelScsiTargetTransportImpl
      extends
         TargetTransportImpl
      implements
         ParallelScsiTargetTransport
{
   @SuppressWarnings("compatibility:2349152850612114249")
   private static final long serialVersionUID = 1L;

   @Override
   public String toString() {
      final StringBuilder objString = new StringBuilder(0);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.ParallelScsiTargetTransportImpl");
      objString.append(":\n");
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
