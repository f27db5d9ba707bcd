/*
 * Stand-in for vmodl.TypeName of the VMware vmomi binding library (not served by any registry):
 * the wire name of a vmodl type, as a value.
 */
package com.vmware.vim.binding.vmodl;

import java.io.Serializable;

public class TypeName implements Serializable {
   private static final long serialVersionUID = 1L;

   private final String name;

   public TypeName(String name) {
      this.name = name;
   }

   @Override
   public String toString() {
      return name;
   }
}
