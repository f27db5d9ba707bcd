/*
 * Adds no state to TargetTransportImpl and only gives the type its own name in the string dump.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.test.vim.host.BlockAdapterTargetTransport;

public class BlockAdapterTargetTransportImpl extends TargetTransportImpl implements BlockAdapterTargetTransport {

   private static final long serialVersionUID = 1L;

   /**
    * Dumps the fields of the type into a String
    */
   @Override
   public String toString() {
      // Capacity 0 just means the builder grows on the first append; the output is the class name,
      // a colon, a blank line, then inherited from and the superclass dump.
      final StringBuilder objString = new StringBuilder(0);
      objString.append(BlockAdapterTargetTransportImpl.class.getName());
      objString.append(":\n");
      objString.append("\n").append("inherited from ").append(super.toString());
      return objString.toString();
   }
}
