/*
 * Carries two ManagedObjectReference values, propertyCollector and root, as a DynamicDataImpl data
 * object. Both can be set together through the two-argument constructor or one at a time through
 * the setters, and they come back as the same references. toString names each reference by class
 * and hexadecimal hashCode, prints null for an unset one, and then appends the superclass text.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.UpdatesServiceContents;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class UpdatesServiceContentsImpl extends DynamicDataImpl implements UpdatesServiceContents {
   private static final long serialVersionUID = 1L;

   private ManagedObjectReference propertyCollector;

   private ManagedObjectReference root;

   public UpdatesServiceContentsImpl() {
   }

   public UpdatesServiceContentsImpl(ManagedObjectReference propertyCollector,
         ManagedObjectReference root) {
      this.propertyCollector = propertyCollector;
      this.root = root;
   }

   @Override
   public ManagedObjectReference getPropertyCollector() {
      return this.propertyCollector;
   }
   @Override
   public void setPropertyCollector(ManagedObjectReference propertyCollector) {
      this.propertyCollector = propertyCollector;
   }

   @Override
   public ManagedObjectReference getRoot() {
      return this.root;
   }
   @Override
   public void setRoot(ManagedObjectReference root) {
      this.root = root;
   }

    @Override
    public String toString() {
        final StringBuilder objString = new StringBuilder(80);
        objString.append("com.vmware.vim.binding.impl.test.UpdatesServiceContentsImpl").append(':').append('\n');
        objString.append("propertyCollector").append(" = ");
        if (propertyCollector == null) {
            objString.append("null");
        } else {
            // Prints the reference's type and hexadecimal hashCode rather than its own toString,
            // so this field always takes a single line in the output.
            objString.append(propertyCollector.getClass().getName()).append('@').append(Integer.toHexString(propertyCollector.hashCode()));
        }
        objString.append(',').append('\n');
        objString.append("root").append(" = ");
        if (root == null) {
            objString.append("null");
        } else {
            objString.append(root.getClass().getName()).append('@').append(Integer.toHexString(root.hashCode()));
        }
        // root is the last field, so it ends with a bare line break instead of a comma.
        objString.append('\n');
        objString.append("inherited from ").append(super.toString());
        return objString.toString();
    }
}
