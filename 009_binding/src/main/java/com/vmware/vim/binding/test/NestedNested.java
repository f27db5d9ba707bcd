/*
 * Declares a data object that combines one NestedItem (items) and one NestedLinks (links), both
 * optional. Both styles of Item reference therefore appear one level down.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("NestedNested")
@data
@propertyOrder({"items", "links"})
public interface NestedNested extends DynamicData  {

   // Despite the plural name, items holds a single NestedItem, not an array.
   @optional
   @versionClass(version1.class)
   NestedItem getItems();

   @optional
   @versionClass(version1.class)
   void setItems(NestedItem items);


   @optional
   @versionClass(version1.class)
   NestedLinks getLinks();

   @optional
   @versionClass(version1.class)
   void setLinks(NestedLinks links);
}
