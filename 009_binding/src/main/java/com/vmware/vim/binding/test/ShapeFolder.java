/*
 * Declares a session-specific folder test type with five read-only optional properties and five
 * mutate operations, each taking a MutateType that picks add, remove or assign. The properties
 * cover string and int arrays, a single NoKeyData, a StringKeyData array and a NoKeyData array.
 * The NoKeyData array is marked @list and the other arrays are marked @map. Getters and mutators
 * both return void and report through the Future passed in.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.readonly;
import com.vmware.vim.binding.vmodl.sessionSpecific;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@managed
@sessionSpecific
@wsdlName("ShapeFolder")
@versionClass(version1.class)
public interface ShapeFolder extends com.vmware.vim.binding.test.AnyFolder {
   /**
    * Picks the change a mutate call applies; each mutate operation receives one of these three
    * constants.
    */
   @wsdlName("ShapeFolderMutateType")
   @versionClass(version1.class)
   public enum MutateType {
      add,
      remove,
      assign
   }

   @readonly
   @name("sampleShapes")
   @map
   @optional
   @versionClass(version1.class)
   void getSampleShapes(@optional Future<String[]> _completer);

   @readonly
   @name("sampleIds")
   @map
   @optional
   @versionClass(version1.class)
   void getSampleIds(@optional Future<int[]> _completer);

   @readonly
   @name("nested")
   @optional
   @versionClass(version1.class)
   void getNested(@optional Future<com.vmware.vim.binding.test.NoKeyData> _completer);

   @readonly
   @name("nestedArray")
   @map
   @optional
   @versionClass(version1.class)
   void getNestedArray(@optional Future<com.vmware.vim.binding.test.StringKeyData[]> _completer);

   @readonly
   @name("noKeyArray")
   @list
   @optional
   @versionClass(version1.class)
   void getNoKeyArray(@optional Future<com.vmware.vim.binding.test.NoKeyData[]> _completer);

   /**
    * All five mutate operations expose their MutateType argument under the same name, mutation,
    * although the Java parameters run from _arg1 to _arg5. Each Future<Void> signals completion
    * without a value.
    */
   @versionClass(version1.class)
   @wsdlName("MutateShapes")
   void mutateShapes(@name("mutation") @versionClass(version1.class) com.vmware.vim.binding.test.ShapeFolder.MutateType _arg1, Future<Void> _completer);

   @versionClass(version1.class)
   @wsdlName("MutateSampleIds")
   void mutateSampleIds(@name("mutation") @versionClass(version1.class) com.vmware.vim.binding.test.ShapeFolder.MutateType _arg2, Future<Void> _completer);

   @versionClass(version1.class)
   @wsdlName("MutateNested")
   void mutateNested(@name("mutation") @versionClass(version1.class) com.vmware.vim.binding.test.ShapeFolder.MutateType _arg3, Future<Void> _completer);

   @versionClass(version1.class)
   @wsdlName("MutateNestedArray")
   void mutateNestedArray(@name("mutation") @versionClass(version1.class) com.vmware.vim.binding.test.ShapeFolder.MutateType _arg4, Future<Void> _completer);

   @versionClass(version1.class)
   @wsdlName("MutateNoKeyArray")
   void mutateNoKeyArray(@name("mutation") @versionClass(version1.class) com.vmware.vim.binding.test.ShapeFolder.MutateType _arg5, Future<Void> _completer);




}
