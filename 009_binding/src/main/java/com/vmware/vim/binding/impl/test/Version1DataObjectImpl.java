/*
 * Forms the base of a three-level data-object chain, holding one String, prop1, on top of
 * DynamicDataImpl; Version2DataObjectImpl and Version3DataObjectImpl each extend it by one field.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.Version1DataObject;

public class Version1DataObjectImpl extends DynamicDataImpl implements Version1DataObject {
   private static final long serialVersionUID = 1L;

   private String prop1;

   public Version1DataObjectImpl() {
   }

   public Version1DataObjectImpl(String prop1) {
      this.prop1 = prop1;
   }

   @Override
   public String getProp1() {
      return this.prop1;
   }
   @Override
   public void setProp1(String prop1) {
      this.prop1 = prop1;
   }

    @Override
    public String toString() {
        final StringBuilder objString = new StringBuilder(40);
        objString.append("com.vmware.vim.binding.impl.test.Version1DataObjectImpl").append(':').append('\n');
        objString.append("prop1").append(" = ");
        // A null prop1 is written as the word null by StringBuilder.
        objString.append(prop1);
        objString.append('\n');
        // The toString methods of Version2 and Version3 reach this method through super, so this
        // block sits in the middle of their output.
        objString.append("inherited from ").append(super.toString());
        return objString.toString();
    }
}
