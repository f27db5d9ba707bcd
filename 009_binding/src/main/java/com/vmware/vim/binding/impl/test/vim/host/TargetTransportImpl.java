/*
 * Carries no fields of its own: it is a concrete DynamicDataImpl implementing TargetTransport. Its
 * toString prints the class name, an empty line and then the superclass's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.TargetTransport;

public
class TargetTransportImpl extends DynamicDataImpl
                          implements TargetTransport {

   private static final long serialVersionUID = 1L;

   /**
    * Generated constructor. Initialize all fields to their default values.
    */
   public TargetTransportImpl() {}

   public String toString() {
      // A capacity of 0 is only a starting size; the builder expands on the first append.
      final StringBuilder objString = new StringBuilder(0);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.TargetTransportImpl");
      objString.append(":\n");
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }

}
