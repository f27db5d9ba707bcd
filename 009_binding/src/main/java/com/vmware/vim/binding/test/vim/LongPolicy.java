/*
 * Extends InheritablePolicy with an optional boxed Long value that may be null, while the
 * inherited boolean flag stays required. propertyOrder lists only value, the property this type
 * adds.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version5.class)
@data
@wsdlName("LongPolicy")
@propertyOrder({ "value" })
public interface LongPolicy extends InheritablePolicy {
   @versionClass(version5.class)
   @optional
   public abstract Long getValue();

   @versionClass(version5.class)
   @optional
   public abstract void setValue(Long value);
}
