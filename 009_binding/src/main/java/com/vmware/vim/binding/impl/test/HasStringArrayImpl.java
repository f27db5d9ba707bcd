/*
 * Holds one string array as a mutable bean on top of DynamicDataImpl. The getter and setter share
 * the caller's array reference, and toString lists the field and then the superclass text.
 */
package com.vmware.vim.binding.impl.test;

public class HasStringArrayImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl
      implements com.vmware.vim.binding.test.HasStringArray {
   private static final long serialVersionUID = 1L;

   private java.lang.String[] strings;

   public HasStringArrayImpl() {
   }

   public HasStringArrayImpl(
         java.lang.String[] strings) {
      this.strings = strings;
   }

   public java.lang.String[] getStrings() {
      return this.strings;
   }

   public void setStrings(java.lang.String[] strings) {
      this.strings = strings;
   }

   public java.lang.String toString() {
      StringBuilder objString = new StringBuilder(0x28);
      objString.append("com.vmware.vim.binding.impl.test.HasStringArrayImpl");
      objString.append(":\n");

      objString.append("strings = ");
      // Appending an array prints its type and identity hash, such as [Ljava.lang.String;@
      // followed by hex, not its elements; a null array appends null.
      objString.append(this.strings);
      objString.append("\n");

      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
