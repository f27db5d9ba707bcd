/*
 * Stand-in for vmomi.core.types.VmodlType of the VMware vmomi core library (not served by any
 * registry): a binding type and its WSDL name.
 */
package com.vmware.vim.vmomi.core.types;

public class VmodlType {

   private final Class<?> typeClass;
   private final String wsdlName;

   public VmodlType(Class<?> typeClass, String wsdlName) {
      this.typeClass = typeClass;
      this.wsdlName = wsdlName;
   }

   public Class<?> getTypeClass() {
      return typeClass;
   }

   public String getWsdlName() {
      return wsdlName;
   }
}
