/*
 * Declares a data object whose WSDL name matches the interface name and whose single property is a
 * required int.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("MyTypeName")
@data
@propertyOrder({"unused"})
public interface MyTypeName extends DynamicData {
   // Primitive int, so the value can never be null.
   @versionClass(version1.class)
   int getUnused();
   
   @versionClass(version1.class)
   void setUnused(int unused);
}
