/*
 * Declares a data object with a single property, strings: an optional String array tagged @map on
 * both getter and setter, and the only name listed in @propertyOrder.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass( version1.class )
@wsdlName("HasStringArray")
@data
@propertyOrder({
   "strings"
})
public interface HasStringArray extends DynamicData {
   @map @optional @versionClass( version1.class )
   String[] getStrings();

   @map @optional @versionClass( version1.class )
   void setStrings(String[] strValues);
}
