/*
 * Declares a data object that groups an optional @map array of Item values under a required string
 * key, with key first and items second.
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

@versionClass(version1.class)
@wsdlName("NestedArrayItem")
@data
@propertyOrder({"key", "items"})
public interface NestedArrayItem extends DynamicData  {

   /**
    * Unique key.
    */
   @versionClass(version1.class)
   String getKey();

   // Setter for the required key; unlike items, key carries no @optional.
   @versionClass(version1.class)
   void setKey(String key);

   /**
    * All items for this key
    */
   @map
   @optional
   @versionClass(version1.class)
   Item[] getItems();

   // Both accessors for items carry @map and @optional, matching the getter.
   @map
   @optional
   @versionClass(version1.class)
   void setItems(Item[] items);
}
