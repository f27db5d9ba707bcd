/*
 * Wraps one data class with a single short property as a static nested type. The outer class only
 * serves as its namespace, and NestedImpl implements Container.Nested on the dynamic-data base.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.Container;

public class Container_Impl {
   public static class NestedImpl
         extends DynamicDataImpl
         implements Container.Nested {
      private static final long serialVersionUID = 1L;

      private short shortField;

      public NestedImpl() {
      }

      public NestedImpl(short shortField) {
         this.shortField = shortField;
      }

      public short getShortField() {
         return this.shortField;
      }

      public void setShortField(short shortField) {
         this.shortField = shortField;
      }

      @Override
      public String toString() {
         // shortField is widened and goes through append(int), so a value of -5 prints as
         // "shortField = -5".
         final StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.Container_Impl.NestedImpl");
         objString.append(":\n");
         objString.append("shortField = ");
         objString.append(this.shortField);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }
}
