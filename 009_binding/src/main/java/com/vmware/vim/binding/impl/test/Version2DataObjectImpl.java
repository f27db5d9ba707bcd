/*
 * Extends Version1DataObjectImpl with a second String, prop2; the two-argument constructor hands
 * prop1 to the parent constructor and stores prop2 itself.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.test.Version2DataObject;

public class Version2DataObjectImpl extends Version1DataObjectImpl implements Version2DataObject {
   private static final long serialVersionUID = 1L;

   private String prop2;

   public Version2DataObjectImpl() {
   }

   public Version2DataObjectImpl(String prop1,
         String prop2) {
      super(prop1);
      this.prop2 = prop2;
   }

   @Override
   public String getProp2() {
      return this.prop2;
   }
   @Override
   public void setProp2(String prop2) {
      this.prop2 = prop2;
   }

    @Override
    public String toString() {
        final StringBuilder objString = new StringBuilder(40);
        objString.append("com.vmware.vim.binding.impl.test.Version2DataObjectImpl").append(':').append('\n');
        objString.append("prop2").append(" = ");
        objString.append(prop2);
        objString.append('\n');
        // For new Version2DataObjectImpl("a", "b") the output is this class line, then prop2 = b,
        // then "inherited from " followed by Version1's block with prop1 = a, then
        // DynamicDataImpl's text.
        objString.append("inherited from ").append(super.toString());
        return objString.toString();
    }
}
