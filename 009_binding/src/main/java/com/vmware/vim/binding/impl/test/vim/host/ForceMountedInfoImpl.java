/*
 * Records two primitive flags, persist and mounted, as a data object. toString prints both and
 * then the parent's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.ForceMountedInfo;

public class ForceMountedInfoImpl extends DynamicDataImpl
               implements ForceMountedInfo {
   private static final long serialVersionUID = 1L;
   /**
    * Primitives, so neither flag can be unset. A no-argument instance reads false for both.
    */
   private boolean persist;
   private boolean mounted;

   public ForceMountedInfoImpl() {
      super();
   }

   @SuppressWarnings({"unused"})
   public ForceMountedInfoImpl(boolean persist, boolean mounted) {
      super();

      // Assigned in parameter order. The two booleans share a type, so swapped arguments compile
      // without error.
      this.persist = persist;
      this.mounted = mounted;
   }

   public boolean isPersist() {
      return this.persist;

   }

   @SuppressWarnings({"unused"})
   public void setPersist(boolean persist) {
      this.persist = persist;

   }

   public boolean isMounted() {
      return this.mounted;

   }

   @SuppressWarnings({"unused"})
   public void setMounted(boolean mounted) {
      this.mounted = mounted;

   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80);

      objString.append("com.vmware.vim.binding.impl.test.vim.host.ForceMountedInfoImpl");
      objString.append(":\n");

      objString.append("persist");
      objString.append(" = ");
      objString.append(this.persist);
      objString.append(",\n");

      objString.append("mounted");
      objString.append(" = ");
      // append(boolean) writes the literal text true or false.
      objString.append(this.mounted);
      objString.append("\ninherited from ");
      objString.append(super.toString());


      return objString.toString();
   }
}
