/*
 * Describes an integer option by a minimum, maximum and default value layered over the read-only
 * marker of OptionTypeImpl, with accessors for each and a toString that lists the three numbers
 * before the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.option;

public class IntOptionImpl extends com.vmware.vim.binding.impl.test.vim.option.OptionTypeImpl
      implements com.vmware.vim.binding.test.vim.option.IntOption {

   private static final long serialVersionUID = 1L;
               
   private int min;
               
   private int max;
               
   private int defaultValue;

   // Constructor.
   public IntOptionImpl() {
      // All three ints start at 0 here, so min, max and default are equal until set.
      super();
   }

   // Auxilliary constructor.
   public IntOptionImpl(
                 java.lang.Boolean valueIsReadonly,
                 int min,
                 int max,
                 int defaultValue) {
      super(
         valueIsReadonly);
      // Values are stored as given: nothing here checks that min is at most max or that
      // defaultValue lies between them, so passing 10, 1, 50 keeps all three unchanged.
      this.min = min;
      this.max = max;
      this.defaultValue = defaultValue;
   }
                     
   public int getMin() {
      return this.min;
   }
   
   public void setMin(int min) {
      this.min = min;
   }
      
   public int getMax() {
      return this.max;
   }
   
   public void setMax(int max) {
      this.max = max;
   }
      
   public int getDefaultValue() {
      return this.defaultValue;
   }
   
   public void setDefaultValue(int defaultValue) {
      this.defaultValue = defaultValue;
   }

   // Print all fields and their values to a String.
   @Override
   public String toString() {
      // With min=1, max=10 and defaultValue=5 this writes "min = 1,", "max = 10," and
      // "defaultValue = 5" on separate lines, then "inherited from" and the OptionTypeImpl text.
      StringBuilder objString = new StringBuilder(120); // estimate
      objString.append("com.vmware.vim.binding.impl.test.vim.option.IntOptionImpl");
      objString.append(":\n");
      objString.append("min = ").append(this.min).append(",\n");
      objString.append("max = ").append(this.max).append(",\n");
      objString.append("defaultValue = ").append(this.defaultValue);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   } 
}
