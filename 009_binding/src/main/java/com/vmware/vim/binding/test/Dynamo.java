/*
 * Declares a version1 data type with one String property, stringField.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@data
@wsdlName("Dynamo")
@propertyOrder("stringField")
@versionClass(version1.class)
public interface Dynamo extends DynamicData
{
   @versionClass(version1.class)
   String getStringField();

   @versionClass(version1.class)
   void setStringField(String stringField);
}
