/*
 * Stand-in for vmodl.RuntimeFault of the VMware vmomi binding library (not served by any
 * registry): the base of the faults any method may report without declaring them.
 */
package com.vmware.vim.binding.vmodl;

public class RuntimeFault extends MethodFault {
   private static final long serialVersionUID = 1L;

   public RuntimeFault() {
   }
}
