/*
 * Adds a personality name to the five descriptive strings kept by AboutInfoImpl, forwarding those
 * five to the parent constructor in the same order. toString prints the new field first and then
 * the parent's full text.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.test.PersonalityInfo;

public class PersonalityInfoImpl extends AboutInfoImpl implements PersonalityInfo {
private static final long serialVersionUID = 1L;

   private String personalityName;
   
   public PersonalityInfoImpl() {}
   
   public PersonalityInfoImpl(
      String name,
      String fullName,
      String type,
      String version,
      String build,
      String personalityName
   ) {
      // All five values are strings, so reordering them here would still compile while assigning
      // values to the wrong inherited fields.
      super(name, fullName, type, version, build);
      this.personalityName = personalityName;
   }
   /**
    * Name of the personality to which this product is related
    */
   public String getPersonalityName() {
      return this.personalityName;
   }
   
   /**
    * Name of the personality to which this product is related
    */
   public void setPersonalityName(String personalityName) {
      this.personalityName = personalityName;
   }

   public String toString() {
      StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.impl.test.PersonalityInfoImpl");
      objString.append(":\n");
      objString.append("personalityName = ");
      objString.append(this.personalityName);
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
