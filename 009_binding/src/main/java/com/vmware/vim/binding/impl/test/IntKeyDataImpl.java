/*
 * Carries an int key, a string value and eight more fields, as a mutable bean over
 * DynamicDataImpl; those eight are single references and arrays of the three test data types, plus
 * string and int arrays. The full constructor and the setters store each argument as given, arrays
 * included, so this object and its callers share the same array instances. toString builds
 * multi-line text with one "name = value," line per field, the last without a comma, followed by
 * the superclass's own text.
 */
package com.vmware.vim.binding.impl.test;

public class IntKeyDataImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl
      implements com.vmware.vim.binding.test.IntKeyData {
   /**
    * Fixed serialization version; a mismatch with the value in a serialized stream makes
    * deserialization fail with InvalidClassException.
    */
   private static final long serialVersionUID = 1L;

   private int key;
   private java.lang.String val;
   private com.vmware.vim.binding.test.StringKeyData nkSkd;
   private com.vmware.vim.binding.test.IntKeyData nkIkd;
   private com.vmware.vim.binding.test.NoKeyData nkNkd;
   private com.vmware.vim.binding.test.StringKeyData[] nkSkda;
   private com.vmware.vim.binding.test.IntKeyData[] nkIkda;
   private com.vmware.vim.binding.test.NoKeyData[] nkNkda;
   private java.lang.String[] nkSa;
   private int[] nkIa;

   /**
    * Leaves key at 0 and every reference and array field null.
    */
   public IntKeyDataImpl() {
   }

   /**
    * Assigns the arguments without null checks or copying, so null references or arrays are kept
    * as null and passed arrays stay shared with the caller.
    */
   public IntKeyDataImpl(
         int key,
         java.lang.String val,
         com.vmware.vim.binding.test.StringKeyData nkSkd,
         com.vmware.vim.binding.test.IntKeyData nkIkd,
         com.vmware.vim.binding.test.NoKeyData nkNkd,
         com.vmware.vim.binding.test.StringKeyData[] nkSkda,
         com.vmware.vim.binding.test.IntKeyData[] nkIkda,
         com.vmware.vim.binding.test.NoKeyData[] nkNkda,
         java.lang.String[] nkSa,
         int[] nkIa) {
      this.key = key;
      this.val = val;
      this.nkSkd = nkSkd;
      this.nkIkd = nkIkd;
      this.nkNkd = nkNkd;
      this.nkSkda = nkSkda;
      this.nkIkda = nkIkda;
      this.nkNkda = nkNkda;
      this.nkSa = nkSa;
      this.nkIa = nkIa;
   }

   public int getKey() {
      return this.key;
   }

   public void setKey(int key) {
      this.key = key;
   }

   public java.lang.String getVal() {
      return this.val;
   }

   public void setVal(java.lang.String val) {
      this.val = val;
   }

   public com.vmware.vim.binding.test.StringKeyData getNkSkd() {
      return this.nkSkd;
   }

   public void setNkSkd(com.vmware.vim.binding.test.StringKeyData nkSkd) {
      this.nkSkd = nkSkd;
   }

   public com.vmware.vim.binding.test.IntKeyData getNkIkd() {
      return this.nkIkd;
   }

   public void setNkIkd(com.vmware.vim.binding.test.IntKeyData nkIkd) {
      this.nkIkd = nkIkd;
   }

   public com.vmware.vim.binding.test.NoKeyData getNkNkd() {
      return this.nkNkd;
   }

   public void setNkNkd(com.vmware.vim.binding.test.NoKeyData nkNkd) {
      this.nkNkd = nkNkd;
   }

   public com.vmware.vim.binding.test.StringKeyData[] getNkSkda() {
      return this.nkSkda;
   }

   public void setNkSkda(com.vmware.vim.binding.test.StringKeyData[] nkSkda) {
      this.nkSkda = nkSkda;
   }

   public com.vmware.vim.binding.test.IntKeyData[] getNkIkda() {
      return this.nkIkda;
   }

   public void setNkIkda(com.vmware.vim.binding.test.IntKeyData[] nkIkda) {
      this.nkIkda = nkIkda;
   }

   public com.vmware.vim.binding.test.NoKeyData[] getNkNkda() {
      return this.nkNkda;
   }

   public void setNkNkda(com.vmware.vim.binding.test.NoKeyData[] nkNkda) {
      this.nkNkda = nkNkda;
   }

   public java.lang.String[] getNkSa() {
      return this.nkSa;
   }

   public void setNkSa(java.lang.String[] nkSa) {
      this.nkSa = nkSa;
   }

   /**
    * Returns the stored int array itself, so writing into it changes this object's state.
    */
   public int[] getNkIa() {
      return this.nkIa;
   }

   public void setNkIa(int[] nkIa) {
      this.nkIa = nkIa;
   }

   public java.lang.String toString() {
      // 400 chars is only the starting capacity; the builder grows if the text is longer.
      StringBuilder objString = new StringBuilder(0x190);
      objString.append("com.vmware.vim.binding.impl.test.IntKeyDataImpl");
      objString.append(":\n");

      objString.append("key = ");
      objString.append(this.key);
      objString.append(",");
      objString.append("\n");

      // With key 7 and val "a", the text so far reads the class name, a colon line, then "key =
      // 7," and "val = a," each on its own line; a null val prints "val = null,".
      objString.append("val = ");
      objString.append(this.val);
      objString.append(",");
      objString.append("\n");

      objString.append("nkSkd = ");
      // Nested data objects print as class name, @ and hex hash code instead of through their own
      // toString, so their content is not expanded here.
      if (this.nkSkd == null) {
         objString.append("null");
      } else {
         objString.append(this.nkSkd.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.nkSkd.hashCode()));
      }
      objString.append(",");
      objString.append("\n");

      objString.append("nkIkd = ");
      if (this.nkIkd == null) {
         objString.append("null");
      } else {
         objString.append(this.nkIkd.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.nkIkd.hashCode()));
      }
      objString.append(",");
      objString.append("\n");

      objString.append("nkNkd = ");
      if (this.nkNkd == null) {
         objString.append("null");
      } else {
         objString.append(this.nkNkd.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.nkNkd.hashCode()));
      }
      objString.append(",");
      objString.append("\n");

      objString.append("nkSkda = ");
      // Arrays append through their default Object text, type name and identity hash, so elements
      // are never listed; a null array appends null.
      objString.append(this.nkSkda);
      objString.append(",");
      objString.append("\n");

      objString.append("nkIkda = ");
      objString.append(this.nkIkda);
      objString.append(",");
      objString.append("\n");

      objString.append("nkNkda = ");
      objString.append(this.nkNkda);
      objString.append(",");
      objString.append("\n");

      objString.append("nkSa = ");
      objString.append(this.nkSa);
      objString.append(",");
      objString.append("\n");

      objString.append("nkIa = ");
      // The last field carries no trailing comma, ending this class's own lines before the
      // inherited text.
      objString.append(this.nkIa);
      objString.append("\n");

      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
