/*
 * Models a chain of data objects, each holding at most one child of the same interface type, which
 * can be set by the constructor or the setter.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.Recursive;

public class RecursiveImpl extends DynamicDataImpl implements Recursive {
private static final long serialVersionUID = 1L;

   private Recursive child;
   
   public RecursiveImpl() {}
   
   public RecursiveImpl(
      Recursive child
   ) {
      this.child = child;
   }
   
   public Recursive getChild() {
      return this.child;
   }
   
   public void setChild(Recursive child) {
      this.child = child;
   }

   public String toString() {
      StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.impl.test.RecursiveImpl");
      objString.append(":\n");
      objString.append("child = ");
      if (this.child == null) {
         objString.append("null");
      } else {
         // Printing the child by class and hash rather than through its toString keeps the output
         // to one level, so a long or cyclic chain, such as a node set as its own child, does not
         // make this method descend through the chain.
         objString.append(this.child.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.child.hashCode()));
      }
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
