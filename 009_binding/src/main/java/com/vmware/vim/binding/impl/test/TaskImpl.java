/*
 * A data object with no fields of its own, whose toString prints only its class name, an empty
 * line and the parent's text.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.Task;

public class TaskImpl extends DynamicDataImpl implements Task {
private static final long serialVersionUID = 1L;

   public TaskImpl() {}

   public String toString() {
      // A capacity of 0 just means the builder grows on the first append.
      StringBuilder objString = new StringBuilder(0);
      objString.append("com.vmware.vim.binding.impl.test.TaskImpl");
      objString.append(":\n");
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
