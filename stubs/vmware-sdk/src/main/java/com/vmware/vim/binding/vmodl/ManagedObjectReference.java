/*
 * Stand-in for vmodl.ManagedObjectReference of the VMware vmomi binding library (not served by
 * any registry): a reference to a server-side managed object by its type and value (id).
 */
package com.vmware.vim.binding.vmodl;

public class ManagedObjectReference implements DataObject {
   private static final long serialVersionUID = 1L;

   private String type;
   private String value;

   public ManagedObjectReference() {
   }

   public ManagedObjectReference(String type, String value) {
      this.type = type;
      this.value = value;
   }

   public String getType() {
      return type;
   }

   public void setType(String type) {
      this.type = type;
   }

   public String getValue() {
      return value;
   }

   public void setValue(String value) {
      this.value = value;
   }

   @Override
   public String toString() {
      return type + ":" + value;
   }
}
