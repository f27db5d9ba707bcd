/*
 * Holds a string key, an int value and eight references to other data objects, single and in
 * arrays, as a mutable bean on DynamicDataImpl. The all-fields constructor and the setters store
 * exactly what they are given, with no null checks or copies, and the getters hand the same
 * references back. toString lists key and val, names the nested objects by class and hash, prints
 * arrays by identity, and appends the parent's text.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.IntKeyData;
import com.vmware.vim.binding.test.NoKeyData;
import com.vmware.vim.binding.test.StringKeyData;

public class StringKeyDataImpl extends DynamicDataImpl implements StringKeyData {
private static final long serialVersionUID = 1L;

   /**
    * Nothing here checks the key: it may be null, empty or shared with another instance, and this
    * class's own code only stores and prints it.
    */
   private String key;
   /**
    * Because this is an int, it is 0 rather than null after the no-argument constructor, unlike
    * key.
    */
   private int val;
   /**
    * The field is typed by the same interface, so objects can nest; toString prints it without
    * descending into it.
    */
   private StringKeyData skSkd;
   private IntKeyData skIkd;
   private NoKeyData skNkd;
   private StringKeyData[] skSkda;
   private IntKeyData[] skIkda;
   private NoKeyData[] skNkda;
   private String[] skSa;
   private int[] skIa;
   
   public StringKeyDataImpl() {}
   
   public StringKeyDataImpl(
      String key,
      int val,
      StringKeyData skSkd,
      IntKeyData skIkd,
      NoKeyData skNkd,
      StringKeyData[] skSkda,
      IntKeyData[] skIkda,
      NoKeyData[] skNkda,
      String[] skSa,
      int[] skIa
   ) {
      this.key = key;
      this.val = val;
      this.skSkd = skSkd;
      this.skIkd = skIkd;
      this.skNkd = skNkd;
      // Arrays are stored by reference, so edits the caller makes afterwards show through the
      // getters.
      this.skSkda = skSkda;
      this.skIkda = skIkda;
      this.skNkda = skNkda;
      this.skSa = skSa;
      this.skIa = skIa;
   }

   public String getKey() {
      return this.key;
   }
   
   public void setKey(String key) {
      this.key = key;
   }

   public int getVal() {
      return this.val;
   }
   
   public void setVal(int val) {
      this.val = val;
   }

   public StringKeyData getSkSkd() {
      return this.skSkd;
   }
   
   public void setSkSkd(StringKeyData skSkd) {
      this.skSkd = skSkd;
   }

   public IntKeyData getSkIkd() {
      return this.skIkd;
   }
   
   public void setSkIkd(IntKeyData skIkd) {
      this.skIkd = skIkd;
   }

   public NoKeyData getSkNkd() {
      return this.skNkd;
   }
   
   public void setSkNkd(NoKeyData skNkd) {
      this.skNkd = skNkd;
   }

   public StringKeyData[] getSkSkda() {
      return this.skSkda;
   }
   
   public void setSkSkda(StringKeyData[] skSkda) {
      this.skSkda = skSkda;
   }

   public IntKeyData[] getSkIkda() {
      return this.skIkda;
   }
   
   public void setSkIkda(IntKeyData[] skIkda) {
      this.skIkda = skIkda;
   }

   public NoKeyData[] getSkNkda() {
      return this.skNkda;
   }
   
   public void setSkNkda(NoKeyData[] skNkda) {
      this.skNkda = skNkda;
   }

   public String[] getSkSa() {
      return this.skSa;
   }
   
   public void setSkSa(String[] skSa) {
      this.skSa = skSa;
   }

   public int[] getSkIa() {
      return this.skIa;
   }
   
   public void setSkIa(int[] skIa) {
      this.skIa = skIa;
   }

   public String toString() {
      StringBuilder objString = new StringBuilder(400);
      objString.append("com.vmware.vim.binding.impl.test.StringKeyDataImpl");
      objString.append(":\n");
      objString.append("key = ");
      objString.append(this.key);
      objString.append(",\n");
      objString.append("val = ");
      // val is printed as a decimal number, so 42 shows as val = 42.
      objString.append(this.val);
      objString.append(",\n");
      objString.append("skSkd = ");
      if (this.skSkd == null) {
         objString.append("null");
      } else {
         // Nested objects appear as class name, @ and hex hash instead of their own toString
         // output; for example, hash 31 prints as @1f.
         objString.append(this.skSkd.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.skSkd.hashCode()));
      }
      objString.append(",\n");
      objString.append("skIkd = ");
      if (this.skIkd == null) {
         objString.append("null");
      } else {
         objString.append(this.skIkd.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.skIkd.hashCode()));
      }
      objString.append(",\n");
      objString.append("skNkd = ");
      if (this.skNkd == null) {
         objString.append("null");
      } else {
         objString.append(this.skNkd.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.skNkd.hashCode()));
      }
      objString.append(",\n");
      objString.append("skSkda = ");
      // Arrays reach StringBuilder.append(Object) and print as type code, @ and hash, or as null,
      // never as their elements.
      objString.append(this.skSkda);
      objString.append(",\n");
      objString.append("skIkda = ");
      objString.append(this.skIkda);
      objString.append(",\n");
      objString.append("skNkda = ");
      objString.append(this.skNkda);
      objString.append(",\n");
      objString.append("skSa = ");
      objString.append(this.skSa);
      objString.append(",\n");
      objString.append("skIa = ");
      objString.append(this.skIa);
      objString.append("\n");
      objString.append("inherited from ");
      // The parent's text comes last, after a line reading inherited from.
      objString.append(super.toString());
      return objString.toString();
   }
}
