/*
 * Adds prop3 as the third level of the chain; its constructor passes prop1 and prop2 to
 * Version2DataObjectImpl, which in turn forwards prop1 to Version1DataObjectImpl.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.test.Version3DataObject;

public class Version3DataObjectImpl extends Version2DataObjectImpl implements Version3DataObject {
   private static final long serialVersionUID = 1L;

   private String prop3;

   public Version3DataObjectImpl() {
   }

   public Version3DataObjectImpl(String prop1,
         String prop2,
         String prop3) {
      super(prop1,
            prop2);
      this.prop3 = prop3;
   }

   @Override
   public String getProp3() {
      return this.prop3;
   }
   @Override
   public void setProp3(String prop3) {
      this.prop3 = prop3;
   }

    @Override
    public String toString() {
        final StringBuilder objString = new StringBuilder(40);
        objString.append("com.vmware.vim.binding.impl.test.Version3DataObjectImpl").append(':').append('\n');
        objString.append("prop3").append(" = ");
        objString.append(prop3);
        objString.append('\n');
        // The output starts with the most derived class: prop3, then prop2, then prop1, each later
        // block introduced by "inherited from". For ("a","b","c") the value lines read prop3 = c,
        // prop2 = b, prop1 = a.
        objString.append("inherited from ").append(super.toString());
        return objString.toString();
    }
}
