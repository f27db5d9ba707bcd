/*
 * Declares the keyed data object, a required String key and a float value, that FancyData stores
 * as linkable values and names by its fully qualified name in its link-type strings.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass( version1.class )
@wsdlName("Item")
@data
@propertyOrder({
   "key", "value"
})
public interface Item extends DynamicData {

   @versionClass( version1.class )
   String getKey();

   @versionClass( version1.class )
   void setKey(String key);

   @versionClass( version1.class )
   float getValue();

   @versionClass( version1.class )
   void setValue(float value);
}
