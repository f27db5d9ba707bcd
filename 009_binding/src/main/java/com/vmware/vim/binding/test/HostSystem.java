/*
 * Declares a managed object whose wire name is TestHostSystem rather than its Java name. It
 * exposes one read-only property, listSummary, whose ListSummary value arrives through the Future
 * argument instead of a return value.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.readonly;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@managed
@versionClass( version1.class )
@wsdlName("TestHostSystem") 
public interface HostSystem extends ManagedObject {
   @readonly
   @name("listSummary")  
   @versionClass( version1.class )
   void getListSummary(Future<ListSummary> _returnValue);
}
