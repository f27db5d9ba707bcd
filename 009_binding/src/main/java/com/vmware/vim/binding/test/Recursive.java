/*
 * Declares a data type whose only property, child, has the type itself, so instances chain into a
 * singly linked list.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

// Linked List for testing recursive data objects
@data
@wsdlName("Recursive")
@propertyOrder({
   "child"
})
@versionClass(version1.class)
public interface Recursive extends com.vmware.vim.binding.vmodl.DynamicData {
   // Marked @optional, so an element may have no child; the chain ends there.
   @optional
   @versionClass(version1.class)
   Recursive getChild();

   @optional
   @versionClass(version1.class)
   void setChild(Recursive _arg);
}
