/*
 * Extends BaseImpl with a boolean, an optional-named string, an enum, a URI and a URI array, and a
 * binary value and a binary array. Its all-fields constructor hands the first four values to
 * BaseImpl before setting its own. Its toString prints its own seven fields and then BaseImpl's
 * text, which itself ends with the dynamic-data base output, giving three nested sections.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.test.Extended;
import com.vmware.vim.binding.test.TestObject.TestEnum;
import com.vmware.vim.binding.vmodl.Binary;

public class ExtendedImpl extends BaseImpl implements Extended {
   private static final long serialVersionUID = 1L;

   /**
    * Stays false until set, since the no-argument constructor leaves every field at its default.
    */
   private boolean booleanField;

   private String optField;

   private TestEnum enumField;

   private java.net.URI uriField;

   private java.net.URI[] uriArray;

   private Binary binaryField;

   private Binary[] binaryArray;

   public ExtendedImpl() {
   }

   /**
    * The first four arguments go to BaseImpl in its parameter order (intField, faultField,
    * anyField, key), and Java requires that super call to come before the field assignments below.
    */
   public ExtendedImpl(int intField, Exception faultField, Object anyField,
                       String key, boolean booleanField, String optField,
                       TestEnum enumField, java.net.URI uriField,
                       java.net.URI[] uriArray, Binary binaryField,
                       Binary[] binaryArray) {
      super(intField, faultField, anyField, key);
      this.booleanField = booleanField;
      this.optField = optField;
      this.enumField = enumField;
      this.uriField = uriField;
      this.uriArray = uriArray;
      this.binaryField = binaryField;
      this.binaryArray = binaryArray;
   }

   public boolean isBooleanField() {
      return this.booleanField;
   }

   public void setBooleanField(boolean booleanField) {
      this.booleanField = booleanField;
   }

   public String getOptField() {
      return this.optField;
   }

   public void setOptField(String optField) {
      this.optField = optField;
   }

   public TestEnum getEnumField() {
      return this.enumField;
   }

   public void setEnumField(TestEnum enumField) {
      this.enumField = enumField;
   }

   public java.net.URI getUriField() {
      return this.uriField;
   }

   public void setUriField(java.net.URI uriField) {
      this.uriField = uriField;
   }

   public java.net.URI[] getUriArray() {
      return this.uriArray;
   }

   public void setUriArray(java.net.URI[] uriArray) {
      this.uriArray = uriArray;
   }

   public Binary getBinaryField() {
      return this.binaryField;
   }

   public void setBinaryField(Binary binaryField) {
      this.binaryField = binaryField;
   }

   public Binary[] getBinaryArray() {
      return this.binaryArray;
   }

   public void setBinaryArray(Binary[] binaryArray) {
      this.binaryArray = binaryArray;
   }

   @Override
   public String toString() {
      // Unlike in BaseImpl, the object fields here are appended directly, so enumField, uriField
      // and binaryField show their own toString text. uriArray and binaryArray show only an array
      // type and hash, such as "[Ljava.net.URI;@...", and booleanField prints as true or false.
      final StringBuilder objString = new StringBuilder(280);
      objString.append("com.vmware.vim.binding.impl.test.ExtendedImpl");
      objString.append(":\n");
      objString.append("booleanField = ");
      objString.append(this.booleanField);
      objString.append(",\n");
      objString.append("optField = ");
      objString.append(this.optField);
      objString.append(",\n");
      objString.append("enumField = ");
      objString.append(this.enumField);
      objString.append(",\n");
      objString.append("uriField = ");
      objString.append(this.uriField);
      objString.append(",\n");
      objString.append("uriArray = ");
      objString.append(this.uriArray);
      objString.append(",\n");
      objString.append("binaryField = ");
      objString.append(this.binaryField);
      objString.append(",\n");
      objString.append("binaryArray = ");
      objString.append(this.binaryArray);
      objString.append("\ninherited from ");
      // super.toString() is BaseImpl's, so the output reads "...binaryArray = ...\ninherited from
      // com.vmware.vim.binding.impl.test.BaseImpl:\nintField = ..." and continues down to the
      // base.
      objString.append(super.toString());
      return objString.toString();
   }
}
