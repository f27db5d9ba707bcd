/*
 * Declares a data object with two optional Item properties, item1 and item2, both marked
 * @linkable. NestedNested holds one of these as its items property.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.linkable;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("NestedItem")
@data
@propertyOrder({"item1", "item2"})
public interface NestedItem extends DynamicData  {

   /**
    * Item link.
    */
   @linkable
   @optional
   @versionClass(version1.class)
   Item getItem1();

   // Setter for item1. Both setters name their parameter item, and both properties carry the same
   // three annotations.
   @linkable
   @optional
   @versionClass(version1.class)
   void setItem1(Item item);

   /**
    * Item optional link.
    */
   @linkable
   @optional
   @versionClass(version1.class)
   Item getItem2();

   @linkable
   @optional
   @versionClass(version1.class)
   void setItem2(Item item);
}
