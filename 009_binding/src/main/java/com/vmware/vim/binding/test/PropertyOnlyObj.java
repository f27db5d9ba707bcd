package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.readonly;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

/**
 * Test object with one property that is not present in its positional property 
 * list.
 */
@managed
@wsdlName("PropertyOnlyObj")
@versionClass(version1.class)
public interface PropertyOnlyObj extends com.vmware.vim.binding.vmodl.ManagedObject {
   /**
    * The property is exposed under the name "bag". Its value is delivered through the completer
    * Future, not returned.
    */
   @readonly
   @name("bag")
   @versionClass(version1.class)
   void getBag(Future<com.vmware.vim.binding.test.GrabBag> _completer);




}
