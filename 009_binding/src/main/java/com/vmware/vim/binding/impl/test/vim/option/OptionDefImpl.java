/*
 * Pairs the label, summary and key held by ElementDescriptionImpl with an OptionType that says
 * what kind of value the option takes, such as the boolean, integer or string option classes in
 * this package. Its toString prints only the class name and hash of that type object, not its
 * fields.
 */
package com.vmware.vim.binding.impl.test.vim.option;

public class OptionDefImpl extends com.vmware.vim.binding.impl.test.vim.ElementDescriptionImpl
      implements com.vmware.vim.binding.test.vim.option.OptionDef {

   private static final long serialVersionUID = 1L;
               
   private com.vmware.vim.binding.test.vim.option.OptionType optionType;

   // Constructor.
   public OptionDefImpl() {
      super();
   }

   // Auxilliary constructor.
   public OptionDefImpl(
                 java.lang.String label,
                 java.lang.String summary,
                 java.lang.String key,
                 com.vmware.vim.binding.test.vim.option.OptionType optionType) {
      // The three description strings go to the superclass in label, summary, key order; since all
      // three are Strings, swapped arguments compile and silently mislabel the definition.
      super(
         label,
         summary,
         key);
      this.optionType = optionType;
   }
                     
   public com.vmware.vim.binding.test.vim.option.OptionType getOptionType() {
      return this.optionType;
   }
   
   public void setOptionType(com.vmware.vim.binding.test.vim.option.OptionType optionType) {
      this.optionType = optionType;
   }

   // Print all fields and their values to a String.
   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(40); // estimate
      objString.append("com.vmware.vim.binding.impl.test.vim.option.OptionDefImpl");
      objString.append(":\n");
      objString.append("optionType = ");
      // optionType is printed as class name, '@' and hex hashCode rather than through its own
      // toString, so an IntOptionImpl shows no min or max here; the null check avoids calling
      // getClass on a missing type.
      if (this.optionType == null) {
         objString.append("null");
      } else {
         objString.append(this.optionType.getClass().getName()).append("@").append(Integer.toHexString(this.optionType.hashCode()));
      }
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   } 
}
