/*
 * A version1 data type with four properties: a required int, an optional fault, an optional value
 * of any type and an optional String key. Extended builds on it by adding its own properties after
 * these.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@data
@wsdlName("Base")
@propertyOrder({"intField", "faultField", "anyField", "key"})
@versionClass(version1.class)
public interface Base extends DynamicData
{
   // A primitive int with no @optional, so it always has a value and defaults to 0 rather than
   // null.
   @versionClass(version1.class)
   int getIntField();

   @versionClass(version1.class)
   void setIntField(int intField);

   // Typed as Exception, so any exception can be stored here.
   @optional
   @versionClass(version1.class)
   Exception getFaultField();

   @optional
   @versionClass(version1.class)
   void setFaultField(Exception faultField);

   // Typed as Object, so the property can hold a value of any type.
   @optional
   @versionClass(version1.class)
   Object getAnyField();

   @optional
   @versionClass(version1.class)
   void setAnyField(Object anyField);

   @optional
   @versionClass(version1.class)
   String getKey();

   @optional
   @versionClass(version1.class)
   void setKey(String key);
}
