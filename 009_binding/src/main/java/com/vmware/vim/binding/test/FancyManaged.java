/*
 * Declares a managed object with one read-only property, fancy. Its FancyData value is handed back
 * through the Future argument rather than returned, which is why getFancy returns void.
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
@versionClass(version1.class)
@wsdlName("FancyManaged")
public interface FancyManaged extends ManagedObject {
   @readonly
   @name("fancy")
   @versionClass(version1.class)
   void getFancy(Future<FancyData> _returnValue);
}
