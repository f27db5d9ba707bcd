/*
 * Adds one required String key to Description, a supertype in the same package. propertyOrder
 * lists only key, not the inherited properties, and every declaration is tied to version1.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@data
@wsdlName("ElementDescription")
@propertyOrder({ "key" })
public interface ElementDescription extends Description {
   @versionClass(version1.class)
   public abstract String getKey();

   @versionClass(version1.class)
   public abstract void setKey(String key);
}
