/*
 * Extends the folder test type with four read-only optional properties: a single item and an
 * array, each for IntKeyData and for MorKeyData. Every getter returns void and delivers its value
 * through the Future passed in. The array forms are marked @map and the single forms are not.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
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
@wsdlName("ShapeExFolder")
@versionClass(version1.class)
public interface ShapeExFolder extends com.vmware.vim.binding.test.AnyFolder {
   @readonly
   @name("intKeyData")
   @optional
   @versionClass(version1.class)
   void getIntKeyData(@optional Future<com.vmware.vim.binding.test.IntKeyData> _completer);

   @readonly
   @name("intKeyDataArray")
   @optional
   @map
   @versionClass(version1.class)
   void getIntKeyDataArray(@optional Future<com.vmware.vim.binding.test.IntKeyData[]> _completer);

   @readonly
   @name("morKeyData")
   @optional
   @versionClass(version1.class)
   void getMorKeyData(@optional Future<com.vmware.vim.binding.test.MorKeyData> _completer);

   @readonly
   @name("morKeyDataArray")
   @optional
   @map
   @versionClass(version1.class)
   void getMorKeyDataArray(@optional Future<com.vmware.vim.binding.test.MorKeyData[]> _completer);


}
