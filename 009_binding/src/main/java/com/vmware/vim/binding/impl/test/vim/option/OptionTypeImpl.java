/*
 * Base for option types: holds a single nullable Boolean read-only marker on top of
 * DynamicDataImpl and is extended by the boolean, integer and string option classes, whose
 * constructors pass that marker up here.
 */
package com.vmware.vim.binding.impl.test.vim.option;

public class OptionTypeImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl
      implements com.vmware.vim.binding.test.vim.option.OptionType {

   private static final long serialVersionUID = 1L;
               
   /**
    * Boxed, so null is a third state distinct from true and false; the no-arg constructor leaves
    * it null.
    */
   private java.lang.Boolean valueIsReadonly;

   // Constructor.
   public OptionTypeImpl() {
      super();
   }

   // Auxilliary constructor.
   public OptionTypeImpl(
                 java.lang.Boolean valueIsReadonly) {
      super();
      this.valueIsReadonly = valueIsReadonly;
   }
                     
   /**
    * isValueIsReadonly and getValueIsReadonly return the same field; unboxing the result to
    * boolean throws NullPointerException when it is null.
    */
   public java.lang.Boolean isValueIsReadonly() {
      return this.valueIsReadonly;
   }
   
   public java.lang.Boolean getValueIsReadonly() {
      return this.valueIsReadonly;
   }
   
   public void setValueIsReadonly(java.lang.Boolean valueIsReadonly) {
      this.valueIsReadonly = valueIsReadonly;
   }

   // Print all fields and their values to a String.
   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(40); // estimate
      objString.append("com.vmware.vim.binding.impl.test.vim.option.OptionTypeImpl");
      objString.append(":\n");
      // A null marker prints as "valueIsReadonly = null".
      objString.append("valueIsReadonly = ").append(this.valueIsReadonly);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   } 
}
