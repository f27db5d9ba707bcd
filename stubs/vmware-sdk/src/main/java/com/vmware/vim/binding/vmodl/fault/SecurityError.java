/*
 * Stand-in for vmodl.fault.SecurityError of the VMware vmomi binding library (not served by any
 * registry): the fault of a call refused for security reasons.
 */
package com.vmware.vim.binding.vmodl.fault;

import com.vmware.vim.binding.vmodl.RuntimeFault;

public class SecurityError extends RuntimeFault {
   private static final long serialVersionUID = 1L;

   public SecurityError() {
   }
}
