/*
 * Declares a version2 data pair of two String properties, listed key then value in propertyOrder,
 * neither marked optional. Nothing here restricts their content or requires keys to be unique when
 * several pairs are used together.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version2.class)
@data
@wsdlName("KeyValue")
@propertyOrder({ "key", "value" })
public interface KeyValue extends DynamicData {
   @versionClass(version2.class)
   public abstract String getKey();

   @versionClass(version2.class)
   public abstract void setKey(String key);

   @versionClass(version2.class)
   public abstract String getValue();

   @versionClass(version2.class)
   public abstract void setValue(String value);
}
