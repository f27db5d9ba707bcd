package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.ManagedObject;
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
 * A managed root node in the global site tree.
 *
 */
@versionClass(version1.class)
@wsdlName("NodeManager")
@managed
public interface NodeManager extends ManagedObject {

   /**
    * Returns the root TestNode.
    */
   @versionClass(version1.class)
   @name("rootNode")
   @readonly
   @privilege("System.View")
   @managedObjectType("com.vmware.vim.binding.test.TestNode")
   void getRootNode(@managedObjectType("com.vmware.vim.binding.test.TestNode") Future<ManagedObjectReference> _returnValue);

   /**
    * Logs in the given user.
    */
   @versionClass(version1.class)
   @wsdlName("Login")
   @privilege("System.Anonymous")
   void login(
         @name("user") @versionClass(version1.class)
         String user,
         Future<Void> _returnValue
   );

   /**
    * Modifies the given node.
    */
   @versionClass(version1.class)
   @wsdlName("ModifyNode")
   void modifyNode(
         @name("node") @versionClass(version1.class) @managedObjectType("com.vmware.vim.binding.test.TestNode")
         @privilege("Test.IndirectMutate")
         ManagedObjectReference node,
         Future<Void> _returnValue
   );

   /**
    * Takes two nodes (the second optional), a flag and a list of nodes.
    */
   @versionClass(version1.class)
   @wsdlName("MessWithNodes")
   void messWithNodes(
         @name("node1") @versionClass(version1.class) @managedObjectType("com.vmware.vim.binding.test.TestNode")
         ManagedObjectReference node1,
         @name("node2") @versionClass(version1.class) @optional @managedObjectType("com.vmware.vim.binding.test.TestNode")
         ManagedObjectReference node2,
         @name("flag") @versionClass(version1.class)
         boolean flag,
         @name("nodeList") @versionClass(version1.class) @managedObjectType("com.vmware.vim.binding.test.TestNode")
         @privilege("Test.IndirectMutate")
         @map
         ManagedObjectReference[] nodeList,
         Future<Void> _returnValue
   );

   /**
    * Requires a privilege on a field in dataObject.
    */
   @versionClass(version1.class)
   @wsdlName("DataObjectCheck")
   @privilege("System.Anonymous")
   void dataObjectCheck(
         @name("options") @versionClass(version1.class)
         NodeOptions options,
         Future<Void> _returnValue
   );

   /**
    * Creates a session node and returns its reference.
    */
   @versionClass(version1.class)
   @wsdlName("CreateSessionNode")
   @privilege("System.View")
   void createSessionNode(@managedObjectType("com.vmware.vim.binding.test.TestNode") Future<ManagedObjectReference>  _returnValue);
}
