/*
 * Holds one option setting as a String key and an untyped Object value, with accessors and a
 * toString that names the value's class rather than its content.
 */
package com.vmware.vim.binding.impl.test.vim.option;

public class OptionValueImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl
      implements com.vmware.vim.binding.test.vim.option.OptionValue {

   private static final long serialVersionUID = 1L;
               
   private java.lang.String key;
               
   /**
    * Typed as Object, so any value can be stored; callers reading it must cast to the type they
    * expect.
    */
   private java.lang.Object value;

   // Constructor.
   public OptionValueImpl() {
      super();
   }

   // Auxilliary constructor.
   public OptionValueImpl(
                 java.lang.String key,
                 java.lang.Object value) {
      super();
      // Neither key nor value is checked; both may be null and are kept as passed.
      this.key = key;
      this.value = value;
   }
                     
   public java.lang.String getKey() {
      return this.key;
   }
   
   public void setKey(java.lang.String key) {
      this.key = key;
   }
      
   public java.lang.Object getValue() {
      return this.value;
   }
   
   public void setValue(java.lang.Object value) {
      this.value = value;
   }

   // Print all fields and their values to a String.
   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80); // estimate
      objString.append("com.vmware.vim.binding.impl.test.vim.option.OptionValueImpl");
      objString.append(":\n");
      objString.append("key = ").append(this.key).append(",\n");
      objString.append("value = ");
      // The value shows as class name and hex hashCode, so an Integer 5 appears as
      // "java.lang.Integer@5" and the String "ab" as "java.lang.String@c21"; a null value prints
      // "null" without calling getClass.
      if (this.value == null) {
         objString.append("null");
      } else {
         objString.append(this.value.getClass().getName()).append("@").append(Integer.toHexString(this.value.hashCode()));
      }
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   } 
}
