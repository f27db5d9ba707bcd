/*
 * Describes a remote folder object whose members all work asynchronously. Each property getter
 * returns void and delivers its value into the Future it is given. The change and destroy
 * operations signal completion through a Future<Void>. The parent and child properties refer to
 * other AnyFolder objects, so folders form a tree of references.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.readonly;
import com.vmware.vim.binding.vmodl.sessionSpecific;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@managed
@wsdlName("AnyFolder")
@sessionSpecific
@versionClass(version1.class)
public interface AnyFolder extends ManagedObject
{
   /**
    * Optional, so the Future may receive null; a null parent is an allowed value.
    */
   @readonly
   @name("parent")
   @optional
   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.AnyFolder")
   void getParent(@optional
   @managedObjectType("com.vmware.vim.binding.test.AnyFolder")
   Future<ManagedObjectReference> parent);

   @readonly
   @name("child")
   @optional
   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.AnyFolder")
   @map
   void getChild(@optional
   @managedObjectType("com.vmware.vim.binding.test.AnyFolder")
   Future<ManagedObjectReference[]> child);

   @readonly
   @name("name")
   @versionClass(version1.class)
   void getName(Future<String> name);

   /**
    * The role arrives as a boxed Integer through the Future.
    */
   @readonly
   @name("effectiveRole")
   @versionClass(version1.class)
   void getEffectiveRole(Future<Integer> effectiveRole);

   /**
    * Sent under the wire name ChangeFolder. Both newParent and newName are optional, so a call may
    * pass null for either one. The outcome comes only through result.
    */
   @wsdlName("ChangeFolder")
   @versionClass(version1.class)
   void change(@name("newParent")
   @optional
   @versionClass(version1.class)
   @managedObjectType("com.vmware.vim.binding.test.AnyFolder")
   ManagedObjectReference newParent,
               @name("newName")
               @optional
               @versionClass(version1.class) String newName,
               Future<Void> result);

   /**
    * Sent as DestroyFolder; it takes no arguments besides the Future that reports completion or
    * failure.
    */
   @wsdlName("DestroyFolder")
   @versionClass(version1.class)
   void destroy(Future<Void> result);
}
