/*
 * Stand-in for impl.vmodl.DynamicDataImpl of the VMware vmomi binding library (not served by any
 * registry): the base class of the binding's data object classes.
 */
package com.vmware.vim.binding.impl.vmodl;

import com.vmware.vim.binding.vmodl.DynamicData;

public class DynamicDataImpl implements DynamicData {
   private static final long serialVersionUID = 1L;

   public DynamicDataImpl() {
   }

   @Override
   public String toString() {
      return "com.vmware.vim.binding.impl.vmodl.DynamicDataImpl";
   }
}
