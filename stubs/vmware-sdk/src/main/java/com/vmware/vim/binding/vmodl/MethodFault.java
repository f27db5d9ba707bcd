/*
 * Stand-in for vmodl.MethodFault of the VMware vmomi binding library (not served by any
 * registry): the base of the faults a vmodl method reports; an exception that is also a data
 * object.
 */
package com.vmware.vim.binding.vmodl;

public class MethodFault extends RuntimeException implements DataObject {
   private static final long serialVersionUID = 1L;

   public MethodFault() {
   }

   @Override
   public String toString() {
      return getClass().getName() + (getMessage() == null ? "" : ": " + getMessage());
   }
}
