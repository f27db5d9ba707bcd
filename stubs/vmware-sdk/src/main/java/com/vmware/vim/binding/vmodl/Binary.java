/*
 * Stand-in for vmodl.Binary of the VMware vmomi binding library (not served by any registry):
 * an opaque byte value of a data object property.
 */
package com.vmware.vim.binding.vmodl;

import java.io.Serializable;

public class Binary implements Serializable {
   private static final long serialVersionUID = 1L;

   private final byte[] value;

   public Binary(byte[] value) {
      this.value = value;
   }

   public byte[] getValue() {
      return value;
   }
}
