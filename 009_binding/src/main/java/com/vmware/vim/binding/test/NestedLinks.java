/*
 * Declares a data object whose two optional properties are Strings marked @link, with @linkType
 * naming Item. Each property holds a string rather than an Item object. This is the counterpart of
 * NestedItem, which stores Item values directly under @linkable.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.link;
import com.vmware.vim.binding.vmodl.linkType;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("NestedLinks")
@data
@propertyOrder({"item1", "item2"})
public interface NestedLinks extends DynamicData  {

   /**
    * Item link(s).
    */
   @link
   @linkType("com.vmware.vim.binding.test.Item")
   @optional
   @versionClass(version1.class)
   String getItem1();

   // Each accessor here repeats the same four annotations, so changing one property's link type
   // means editing both its getter and its setter.
   @link
   @linkType("com.vmware.vim.binding.test.Item")
   @optional
   @versionClass(version1.class)
   void setItem1(String item);
   
   // item2 has exactly the same shape as item1; the two differ only in name and position in
   // @propertyOrder.
   @link
   @linkType("com.vmware.vim.binding.test.Item")
   @optional
   @versionClass(version1.class)
   String getItem2();

   @link
   @linkType("com.vmware.vim.binding.test.Item")
   @optional
   @versionClass(version1.class)
   void setItem2(String item);
}
