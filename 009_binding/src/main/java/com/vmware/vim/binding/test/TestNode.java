/*
 * Declares a managed test node whose parent and children properties refer to other TestNode
 * objects, forming a tree. Each read-only getter returns void and hands its value to the Future
 * passed in. Privilege markers vary by member: privateInfo and parent list none, publicInfo lists
 * System.Anonymous, name and children list System.View, and mutate lists Test.ObjectMutate.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.privilege;
import com.vmware.vim.binding.vmodl.readonly;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

/**
 * A node in a tree for testing recursive object hierarchy
 */
@managed
@wsdlName("TestNode")
@versionClass(version1.class)
public interface TestNode extends com.vmware.vim.binding.vmodl.ManagedObject {
   @readonly
   @name("name")
   @privilege({
      "System.View"
   })
   @versionClass(version1.class)
   void getName(Future<String> _completer);

   @readonly
   @name("privateInfo")
   @versionClass(version1.class)
   void getPrivateInfo(Future<String> _completer);

   @readonly
   @name("publicInfo")
   @privilege({
      "System.Anonymous"
   })
   @versionClass(version1.class)
   void getPublicInfo(Future<String> _completer);

   /**
    * Holds a ManagedObjectReference rather than a TestNode; the managedObjectType marker names the
    * referenced type. Because it is optional, the parent may be absent.
    */
   @readonly
   @name("parent")
   @optional
   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.TestNode")
   void getParent(@optional @managedObjectType("com.vmware.vim.binding.test.TestNode") Future<ManagedObjectReference> _completer);

   @readonly
   @name("children")
   @map
   @optional
   @privilege({
      "System.View"
   })
   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.TestNode")
   void getChildren(@optional @managedObjectType("com.vmware.vim.binding.test.TestNode") Future<ManagedObjectReference[]> _completer);

   @versionClass(version1.class)
   @privilege({
      "Test.ObjectMutate"
   })
   @wsdlName("Mutate")
   void mutate(Future<Void> _completer);




}
