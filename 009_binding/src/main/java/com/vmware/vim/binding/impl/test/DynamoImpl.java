/*
 * Data class with a single string property on the dynamic-data base. The string is stored as
 * given, with no checks, and toString prints it ahead of the base output.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.Dynamo;

public class DynamoImpl extends DynamicDataImpl implements Dynamo {
   private static final long serialVersionUID = 1L;

   private String stringField;

   public DynamoImpl() {
   }

   public DynamoImpl(String stringField) {
      this.stringField = stringField;
   }

   public String getStringField() {
      return this.stringField;
   }

   public void setStringField(String stringField) {
      this.stringField = stringField;
   }

   @Override
   public String toString() {
      // A null stringField prints as the word null rather than failing.
      final StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.impl.test.DynamoImpl");
      objString.append(":\n");
      objString.append("stringField = ");
      objString.append(this.stringField);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
