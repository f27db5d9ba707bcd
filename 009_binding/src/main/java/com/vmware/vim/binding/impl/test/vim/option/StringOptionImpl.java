/*
 * Describes a string-valued option by a default value and a string of valid characters, both
 * nullable, on top of the read-only marker from OptionTypeImpl; accessors store and return the
 * strings and toString lists them before the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.option;

public class StringOptionImpl extends com.vmware.vim.binding.impl.test.vim.option.OptionTypeImpl
      implements com.vmware.vim.binding.test.vim.option.StringOption {

   private static final long serialVersionUID = 1L;
               
   private java.lang.String defaultValue;
               
   private java.lang.String validCharacters;

   // Constructor.
   public StringOptionImpl() {
      // Both strings start null here.
      super();
   }

   // Auxilliary constructor.
   public StringOptionImpl(
                 java.lang.Boolean valueIsReadonly,
                 java.lang.String defaultValue,
                 java.lang.String validCharacters) {
      super(
         valueIsReadonly);
      // Stored as given; nothing here checks that defaultValue uses only characters from
      // validCharacters.
      this.defaultValue = defaultValue;
      this.validCharacters = validCharacters;
   }
                     
   public java.lang.String getDefaultValue() {
      return this.defaultValue;
   }
   
   public void setDefaultValue(java.lang.String defaultValue) {
      this.defaultValue = defaultValue;
   }
      
   public java.lang.String getValidCharacters() {
      return this.validCharacters;
   }
   
   public void setValidCharacters(java.lang.String validCharacters) {
      this.validCharacters = validCharacters;
   }

   // Print all fields and their values to a String.
   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80); // estimate
      objString.append("com.vmware.vim.binding.impl.test.vim.option.StringOptionImpl");
      objString.append(":\n");
      // Null strings print as the word null, so a missing default reads "defaultValue = null,".
      objString.append("defaultValue = ").append(this.defaultValue).append(",\n");
      objString.append("validCharacters = ").append(this.validCharacters);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   } 
}
