/*
 * Stand-in for ph.client.api.commondataformat.types.nontoplevel.AnyPrimitive of the VMware
 * phone-home client (not served by any registry): one primitive attribute value.
 */
package com.vmware.ph.client.api.commondataformat.types.nontoplevel;

public class AnyPrimitive {

   private final Object value;

   public AnyPrimitive(String value) {
      this.value = value;
   }

   public AnyPrimitive(Integer value) {
      this.value = value;
   }

   public AnyPrimitive(Long value) {
      this.value = value;
   }

   public AnyPrimitive(Double value) {
      this.value = value;
   }

   public Object getValue() {
      return value;
   }
}
