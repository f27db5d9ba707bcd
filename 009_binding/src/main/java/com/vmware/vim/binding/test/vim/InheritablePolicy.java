/*
 * Declares a version5 data type with one required primitive boolean, inherited, which can never be
 * null. LongPolicy in this package extends it, so LongPolicy carries this flag as well.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version5.class)
@data
@wsdlName("InheritablePolicy")
@propertyOrder({ "inherited" })
public interface InheritablePolicy extends DynamicData {
   @versionClass(version5.class)
   public abstract boolean isInherited();

   @versionClass(version5.class)
   public abstract void setInherited(boolean inherited);
}
