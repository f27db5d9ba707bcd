/*
 * Extends the ten-field data object of NoKeyDataImpl with one boolean, bex, passing the inherited
 * values straight to the parent constructor and reading or writing bex through a plain accessor
 * pair. Its toString prints bex first and then the parent's whole text, so the subclass field
 * comes before the inherited ones.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.test.IntKeyData;
import com.vmware.vim.binding.test.MorKeyData;
import com.vmware.vim.binding.test.NoKeyData;
import com.vmware.vim.binding.test.NoKeyDataEx;
import com.vmware.vim.binding.test.StringKeyData;

public class NoKeyDataExImpl extends NoKeyDataImpl implements NoKeyDataEx {
private static final long serialVersionUID = 1L;

   private boolean bex;
   
   public NoKeyDataExImpl() {}
   
   public NoKeyDataExImpl(
      String val,
      StringKeyData nkSkd,
      IntKeyData nkIkd,
      NoKeyData nkNkd,
      StringKeyData[] nkSkda,
      IntKeyData[] nkIkda,
      NoKeyData[] nkNkda,
      String[] nkSa,
      int[] nkIa,
      MorKeyData[] nkMkda,
      boolean bex
   ) {
      // Java requires the parent call first; all ten inherited values are forwarded unchanged, and
      // only bex is kept in this class.
      super(val, nkSkd, nkIkd, nkNkd, nkSkda, nkIkda, nkNkda, nkSa, nkIa, nkMkda);
      this.bex = bex;
   }
   
   public boolean isBex() {
      return this.bex;
   }
   
   public void setBex(boolean bex) {
      this.bex = bex;
   }

   public String toString() {
      StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.impl.test.NoKeyDataExImpl");
      objString.append(":\n");
      objString.append("bex = ");
      objString.append(this.bex);
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
