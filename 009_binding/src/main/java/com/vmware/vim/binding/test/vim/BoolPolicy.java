/*
 * Declares a version5 data type that extends InheritablePolicy with a single optional Boolean
 * property, value.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@data
@versionClass(version5.class)
@wsdlName("BoolPolicy")
@propertyOrder({
   "value",
})
public interface BoolPolicy extends InheritablePolicy {
   // Deprecated is-style reader; it and getValue both map to the single "value" entry in
   // propertyOrder.
   @Deprecated
   @optional
   @versionClass(version5.class)
   Boolean isValue();

   // The boxed Boolean lets this optional property be null, which is distinct from true or false.
   @optional
   @versionClass(version5.class)
   Boolean getValue();

   @optional
   @versionClass(version5.class)
   void setValue(Boolean value);
}
