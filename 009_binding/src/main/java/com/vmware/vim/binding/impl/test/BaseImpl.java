/*
 * Base data type carrying an int, an exception, an arbitrary object and a string key. ExtendedImpl
 * in this package is its subclass, and that class's constructor and toString chain into this one.
 * Its toString prints the two object-typed fields only by class name and hash code, never through
 * their own toString.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.Base;

public class BaseImpl extends DynamicDataImpl implements Base {
   private static final long serialVersionUID = 1L;

   /**
    * Stays 0 when the object is built with the no-argument constructor.
    */
   private int intField;

   private Exception faultField;

   private Object anyField;

   private String key;

   public BaseImpl() {
   }

   public BaseImpl(int intField, Exception faultField, Object anyField,
                   String key) {
      this.intField = intField;
      this.faultField = faultField;
      this.anyField = anyField;
      this.key = key;
   }

   public int getIntField() {
      return this.intField;
   }

   public void setIntField(int intField) {
      this.intField = intField;
   }

   public Exception getFaultField() {
      return this.faultField;
   }

   public void setFaultField(Exception faultField) {
      this.faultField = faultField;
   }

   public Object getAnyField() {
      return this.anyField;
   }

   public void setAnyField(Object anyField) {
      this.anyField = anyField;
   }

   public String getKey() {
      return this.key;
   }

   public void setKey(String key) {
      this.key = key;
   }

   @Override
   public String toString() {
      // faultField and anyField are rendered as class name, "@" and hashCode() in hex, which is
      // the shape Object.toString produces, so the referenced object's own toString is not called.
      // For example, an anyField holding Integer 255 prints as java.lang.Integer@ff. key prints as
      // its text and intField in decimal.
      final StringBuilder objString = new StringBuilder(160);
      objString.append("com.vmware.vim.binding.impl.test.BaseImpl");
      objString.append(":\n");
      objString.append("intField = ");
      objString.append(this.intField);
      objString.append(",\n");
      objString.append("faultField = ");
      if (this.faultField == null) {
         objString.append("null");
      } else {
         objString.append(this.faultField.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.faultField.hashCode()));
      }
      objString.append(",\n");
      objString.append("anyField = ");
      if (this.anyField == null) {
         objString.append("null");
      } else {
         objString.append(this.anyField.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.anyField.hashCode()));
      }
      objString.append(",\n");
      objString.append("key = ");
      objString.append(this.key);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
