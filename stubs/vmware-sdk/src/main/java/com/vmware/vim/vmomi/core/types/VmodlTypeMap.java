/*
 * Stand-in for vmomi.core.types.VmodlTypeMap of the VMware vmomi core library (not served by any
 * registry): maps a binding class of an initialized package to its type (WSDL name = simple name).
 */
package com.vmware.vim.vmomi.core.types;

public class VmodlTypeMap {

   public static class Factory {
      private static final VmodlTypeMap MAP = new VmodlTypeMap();

      public static VmodlTypeMap getTypeMap() {
         return MAP;
      }
   }

   public VmodlType getVmodlType(Class<?> typeClass) {
      if (!VmodlContext.isInitialized(typeClass.getPackage().getName())) {
         throw new IllegalArgumentException("Vmodl context not initialized for " + typeClass.getName());
      }
      return new VmodlType(typeClass, typeClass.getSimpleName());
   }
}
