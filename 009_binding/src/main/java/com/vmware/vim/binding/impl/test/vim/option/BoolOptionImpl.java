/*
 * Holds a boolean-valued option description: two primitive flags on top of the read-only marker
 * kept by OptionTypeImpl, with plain accessors and a toString that prints this class's fields
 * before the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.option;

public class BoolOptionImpl extends com.vmware.vim.binding.impl.test.vim.option.OptionTypeImpl
      implements com.vmware.vim.binding.test.vim.option.BoolOption {

   private static final long serialVersionUID = 1L;
               
   private boolean supported;
               
   private boolean defaultValue;

   // Constructor.
   public BoolOptionImpl() {
      // Leaves both flags false, the default for boolean fields, and valueIsReadonly null as set
      // by the superclass.
      super();
   }

   // Auxilliary constructor.
   public BoolOptionImpl(
                 java.lang.Boolean valueIsReadonly,
                 boolean supported,
                 boolean defaultValue) {
      // The superclass call must come before this class assigns its own two flags; a null
      // valueIsReadonly is stored as given.
      super(
         valueIsReadonly);
      this.supported = supported;
      this.defaultValue = defaultValue;
   }
                     
   public boolean isSupported() {
      return this.supported;
   }
   
   public void setSupported(boolean supported) {
      this.supported = supported;
   }
      
   public boolean isDefaultValue() {
      return this.defaultValue;
   }
   
   public void setDefaultValue(boolean defaultValue) {
      this.defaultValue = defaultValue;
   }

   // Print all fields and their values to a String.
   @Override
   public String toString() {
      // 80 is only the starting capacity and the builder grows past it; for supported=true and
      // defaultValue=false the lines read "supported = true," and "defaultValue = false".
      StringBuilder objString = new StringBuilder(80); // estimate
      objString.append("com.vmware.vim.binding.impl.test.vim.option.BoolOptionImpl");
      objString.append(":\n");
      objString.append("supported = ").append(this.supported).append(",\n");
      objString.append("defaultValue = ").append(this.defaultValue);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   } 
}
