/*
 * Declares a data object with nine optional version1 properties that reach the Item type in
 * several ways: held directly as @linkable values, named by String references whose @linkType is
 * Item, or wrapped inside NestedItem, NestedLinks, NestedNested and NestedArrayItem values. The
 * names in @propertyOrder follow the getter and setter pairs in declaration order, each being the
 * accessor name without get or set and with a lowered first letter. Each setter repeats its
 * getter's annotations, so changing a tag on only one side of a pair leaves the pair out of step.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.link;
import com.vmware.vim.binding.vmodl.linkType;
import com.vmware.vim.binding.vmodl.linkable;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.secret;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass( version1.class )
@wsdlName("FancyData")
@data
@propertyOrder({
   "linkableItem", "linkableItemArray",
   "nestedItem", "nestedLinks",
   "nestedNested", "itemLink",
   "itemLinkArray", "nestedArray",
   "secretField"
})
public interface FancyData extends DynamicData {
   // Item objects placed here are what the String properties itemLink and itemLinkArray point at
   // through their Item link type.
   @linkable
   @optional
   @versionClass( version1.class )
   Item getLinkableItem();

   @linkable
   @optional
   @versionClass( version1.class )
   void setLinkableItem(Item linkableItem);

   @linkable
   @map
   @optional
   @versionClass( version1.class )
   Item[] getLinkableItemArray();

   @linkable
   @map
   @optional
   @versionClass( version1.class )
   void setLinkableItemArray(Item[] linkableItemArray);

   @optional
   @versionClass( version1.class )
   NestedItem getNestedItem();

   @optional
   @versionClass( version1.class )
   void setNestedItem(NestedItem nestedItem);

   @optional
   @versionClass( version1.class )
   NestedLinks getNestedLinks();

   @optional
   @versionClass( version1.class )
   void setNestedLinks(NestedLinks nestedLinks);

   @optional
   @versionClass( version1.class )
   NestedNested getNestedNested();

   @optional
   @versionClass( version1.class )
   void setNestedNested(NestedNested nestedNested);

   // Holds a String rather than an Item; the @linkType value is the fully qualified name of Item
   // in this package, so renaming or moving Item means updating this string and the three others
   // like it.
   @link
   @linkType("com.vmware.vim.binding.test.Item")
   @optional
   @versionClass( version1.class )
   String getItemLink();

   @link
   @linkType("com.vmware.vim.binding.test.Item")
   @optional
   @versionClass( version1.class )
   void setItemLink(String itemLink);

   @link
   @linkType("com.vmware.vim.binding.test.Item")
   @map
   @optional
   @versionClass( version1.class )
   String[] getItemLinkArray();

   @link
   @linkType("com.vmware.vim.binding.test.Item")
   @map
   @optional
   @versionClass( version1.class )
   void setItemLinkArray(String[] itemLinkArray);

   @map
   @optional
   @versionClass( version1.class )
   NestedArrayItem[] getNestedArray();

   @map
   @optional
   @versionClass( version1.class )
   void setNestedArray(NestedArrayItem[] nestedArray);

   // Tagged @secret as well as optional; it is the only property of this type that carries that
   // tag.
   @secret
   @optional
   @versionClass( version1.class )
   String getSecretField();

   @secret
   @optional
   @versionClass( version1.class )
   void setSecretField(String secretField);
}
