/*
 * Carries a string value and a reference to another managed object as a mutable data object, set
 * through either the two-argument constructor or the setters. toString lists both fields and then
 * the parent DynamicDataImpl text, describing the reference only by class and hash.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.NodeOptions;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

/**
 * Specific options for nodes.
 */
public class NodeOptionsImpl extends DynamicDataImpl implements NodeOptions {
private static final long serialVersionUID = 1L;

   private String stringValue;
   private ManagedObjectReference node;
   
   public NodeOptionsImpl() {}
   
   public NodeOptionsImpl(
      String stringValue,
      ManagedObjectReference node
   ) {
      this.stringValue = stringValue;
      // The reference is kept as given; null is allowed and prints as null.
      this.node = node;
   }
   
   /**
    * Normal data property.
    */
   public String getStringValue() {
      return this.stringValue;
   }
   
   /**
    * Normal data property.
    */
   public void setStringValue(String stringValue) {
      this.stringValue = stringValue;
   }
   /**
    * Another MO as Node Options.
    */
   public ManagedObjectReference getNode() {
      return this.node;
   }
   
   /**
    * Another MO as Node Options.
    */
   public void setNode(ManagedObjectReference node) {
      this.node = node;
   }

   public String toString() {
      StringBuilder objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.NodeOptionsImpl");
      objString.append(":\n");
      objString.append("stringValue = ");
      objString.append(this.stringValue);
      objString.append(",\n");
      objString.append("node = ");
      if (this.node == null) {
         objString.append("null");
      } else {
         // Identity text is used instead of the reference's own toString, so the target's fields
         // are not expanded; a reference whose hash is 4096 shows as its class name followed by
         // @1000.
         objString.append(this.node.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.node.hashCode()));
      }
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
