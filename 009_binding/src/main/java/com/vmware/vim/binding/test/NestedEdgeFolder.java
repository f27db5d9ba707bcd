/*
 * Declares a managed, session-specific folder type extending AnyFolder with one read-only,
 * optional property, nested. The property's NestableFolderReferences value is handed back through
 * a Future argument rather than a return value.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.readonly;
import com.vmware.vim.binding.vmodl.sessionSpecific;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@versionClass(version1.class)
@wsdlName("NestedEdgeFolder")
@managed
@sessionSpecific
public interface NestedEdgeFolder extends AnyFolder {
   
   /**
    * Walk from this object to its nested nested AnyFolders.
    * 
    */
   @versionClass(version1.class)
   @name("nested")
   @readonly
   @optional
   void getNested(@optional Future<NestableFolderReferences> _returnValue);
}
