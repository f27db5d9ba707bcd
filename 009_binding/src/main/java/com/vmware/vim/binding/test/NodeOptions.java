/*
 * Declares a data object with two optional properties: a string, and a reference limited to
 * TestNode.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.privilege;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * A mock DataObject containing node-related fields for unit-testing purposes.
 *
 */
@versionClass(version1.class)
@wsdlName("NodeOptions")
@data
@propertyOrder({
   "stringValue", // optional
   "node" // optional
})
public interface NodeOptions extends DynamicData {

   @versionClass(version1.class)
   @optional
   String getStringValue();

   @versionClass(version1.class)
   @optional
   void setStringValue(String stringValue);

   // Both accessors carry @privilege naming Test.IndirectMutate, the same privilege NodeManager
   // attaches to its TestNode parameters. NodeManager's dataObjectCheck takes a NodeOptions
   // argument.
   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.TestNode")
   @privilege("Test.IndirectMutate")
   @optional
   ManagedObjectReference getNode();

   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.TestNode")
   @privilege("Test.IndirectMutate")
   @optional
   void setNode(ManagedObjectReference node);
}
