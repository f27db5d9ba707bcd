/*
 * Data class holding one string array, set by the constructor or setter and returned by reference,
 * whose toString chains into the dynamic-data base.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.DataObjectNonOptArr;

public class DataObjectNonOptArrImpl extends DynamicDataImpl implements
      DataObjectNonOptArr {
   private static final long serialVersionUID = 1L;

   private String[] arr;

   public DataObjectNonOptArrImpl() {
   }

   public DataObjectNonOptArrImpl(String[] arr) {
      this.arr = arr;
   }

   public String[] getArr() {
      return this.arr;
   }

   public void setArr(String[] arr) {
      this.arr = arr;
   }

   @Override
   public String toString() {
      // arr is appended as an object, so the output is the array's type and hash, like
      // "[Ljava.lang.String;@...", or null when unset, never its elements.
      final StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.impl.test.DataObjectNonOptArrImpl");
      objString.append(":\n");
      objString.append("arr = ");
      objString.append(this.arr);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
