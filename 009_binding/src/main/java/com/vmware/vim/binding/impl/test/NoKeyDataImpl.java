/*
 * Holds a string and nine references to other data objects, single and in arrays, as a mutable
 * bean built on DynamicDataImpl. Values enter through the all-fields constructor or the setters
 * and leave through the getters unchanged, with no copying or checks, so nulls and shared arrays
 * pass straight through. toString puts each field on its own line, names referenced objects by
 * class and hash instead of expanding them, and ends with the parent's text; NoKeyDataExImpl
 * builds on this output.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.IntKeyData;
import com.vmware.vim.binding.test.MorKeyData;
import com.vmware.vim.binding.test.NoKeyData;
import com.vmware.vim.binding.test.StringKeyData;

public class NoKeyDataImpl extends DynamicDataImpl implements NoKeyData {
/**
 * Fixed serial version; changing it makes previously serialized instances fail to deserialize.
 */
private static final long serialVersionUID = 1L;

   private String val;
   private StringKeyData nkSkd;
   private IntKeyData nkIkd;
   private NoKeyData nkNkd;
   private StringKeyData[] nkSkda;
   private IntKeyData[] nkIkda;
   private NoKeyData[] nkNkda;
   private String[] nkSa;
   private int[] nkIa;
   private MorKeyData[] nkMkda;
   
   /**
    * Leaves every field at its Java default of null, so toString then prints null for each one.
    */
   public NoKeyDataImpl() {}
   
   public NoKeyDataImpl(
      String val,
      StringKeyData nkSkd,
      IntKeyData nkIkd,
      NoKeyData nkNkd,
      StringKeyData[] nkSkda,
      IntKeyData[] nkIkda,
      NoKeyData[] nkNkda,
      String[] nkSa,
      int[] nkIa,
      MorKeyData[] nkMkda
   ) {
      this.val = val;
      this.nkSkd = nkSkd;
      this.nkIkd = nkIkd;
      this.nkNkd = nkNkd;
      // The array reference itself is stored, not a copy, so later changes the caller makes to its
      // elements show up through the getter.
      this.nkSkda = nkSkda;
      this.nkIkda = nkIkda;
      this.nkNkda = nkNkda;
      this.nkSa = nkSa;
      this.nkIa = nkIa;
      this.nkMkda = nkMkda;
   }
   
   public String getVal() {
      return this.val;
   }
   
   public void setVal(String val) {
      this.val = val;
   }

   public StringKeyData getNkSkd() {
      return this.nkSkd;
   }
   
   public void setNkSkd(StringKeyData nkSkd) {
      this.nkSkd = nkSkd;
   }

   public IntKeyData getNkIkd() {
      return this.nkIkd;
   }
   
   public void setNkIkd(IntKeyData nkIkd) {
      this.nkIkd = nkIkd;
   }

   public NoKeyData getNkNkd() {
      return this.nkNkd;
   }
   
   public void setNkNkd(NoKeyData nkNkd) {
      this.nkNkd = nkNkd;
   }

   public StringKeyData[] getNkSkda() {
      return this.nkSkda;
   }
   
   public void setNkSkda(StringKeyData[] nkSkda) {
      this.nkSkda = nkSkda;
   }

   public IntKeyData[] getNkIkda() {
      return this.nkIkda;
   }
   
   public void setNkIkda(IntKeyData[] nkIkda) {
      this.nkIkda = nkIkda;
   }

   public NoKeyData[] getNkNkda() {
      return this.nkNkda;
   }
   
   public void setNkNkda(NoKeyData[] nkNkda) {
      this.nkNkda = nkNkda;
   }

   public String[] getNkSa() {
      return this.nkSa;
   }
   
   public void setNkSa(String[] nkSa) {
      this.nkSa = nkSa;
   }

   public int[] getNkIa() {
      return this.nkIa;
   }
   
   public void setNkIa(int[] nkIa) {
      this.nkIa = nkIa;
   }

   public MorKeyData[] getNkMkda() {
      return this.nkMkda;
   }
   
   public void setNkMkda(MorKeyData[] nkMkda) {
      this.nkMkda = nkMkda;
   }

   public String toString() {
      StringBuilder objString = new StringBuilder(400);
      objString.append("com.vmware.vim.binding.impl.test.NoKeyDataImpl");
      objString.append(":\n");
      objString.append("val = ");
      objString.append(this.val);
      objString.append(",\n");
      objString.append("nkSkd = ");
      if (this.nkSkd == null) {
         objString.append("null");
      } else {
         // Prints the class name and hex hash code rather than calling the nested object's
         // toString, so the nested fields are not expanded here; for example, an object with hash
         // 255 appears as its class name followed by @ff.
         objString.append(this.nkSkd.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.nkSkd.hashCode()));
      }
      objString.append(",\n");
      objString.append("nkIkd = ");
      if (this.nkIkd == null) {
         objString.append("null");
      } else {
         objString.append(this.nkIkd.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.nkIkd.hashCode()));
      }
      objString.append(",\n");
      objString.append("nkNkd = ");
      if (this.nkNkd == null) {
         objString.append("null");
      } else {
         objString.append(this.nkNkd.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.nkNkd.hashCode()));
      }
      objString.append(",\n");
      objString.append("nkSkda = ");
      // An array goes through StringBuilder.append(Object), which yields the array's default
      // identity text (a type code, @ and the hash) rather than its elements, or null when unset.
      objString.append(this.nkSkda);
      objString.append(",\n");
      objString.append("nkIkda = ");
      objString.append(this.nkIkda);
      objString.append(",\n");
      objString.append("nkNkda = ");
      objString.append(this.nkNkda);
      objString.append(",\n");
      objString.append("nkSa = ");
      objString.append(this.nkSa);
      objString.append(",\n");
      objString.append("nkIa = ");
      // The int array likewise prints as identity text, not its numbers.
      objString.append(this.nkIa);
      objString.append(",\n");
      objString.append("nkMkda = ");
      objString.append(this.nkMkda);
      objString.append("\n");
      objString.append("inherited from ");
      // Appends the DynamicDataImpl text after this class's fields, so a subclass that calls this
      // method gets a three-level chain.
      objString.append(super.toString());
      return objString.toString();
   }
}
