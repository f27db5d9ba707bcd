/*
 * Declares a version1 data type with a single String array property, arr. It is annotated @map
 * and, unlike the optional array properties in other types, carries no @optional.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@data
@wsdlName("DataObjectNonOptArr")
@propertyOrder({"arr"})
@versionClass(version1.class)
public interface DataObjectNonOptArr extends DynamicData
{
   @map
   @versionClass(version1.class)
   String[] getArr();

   @map
   @versionClass(version1.class)
   void setArr(String[] arr);
}
