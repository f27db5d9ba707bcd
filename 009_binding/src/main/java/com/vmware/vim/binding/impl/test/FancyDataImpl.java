/*
 * Data class linking to other data types: a single item and an item array, nested item, links and
 * nested-nested objects, string links and a nested array, plus a string named secretField. Values
 * are set by the constructor or setters and returned by reference. toString shows object
 * references only by class name and hash and arrays by their type and hash, never prints
 * secretField's text, and then appends the dynamic-data base output.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.FancyData;
import com.vmware.vim.binding.test.Item;
import com.vmware.vim.binding.test.NestedArrayItem;
import com.vmware.vim.binding.test.NestedItem;
import com.vmware.vim.binding.test.NestedLinks;
import com.vmware.vim.binding.test.NestedNested;

public class FancyDataImpl extends DynamicDataImpl implements FancyData {
   private static final long serialVersionUID = 1L;

   private Item linkableItem;

   private Item[] linkableItemArray;

   private NestedItem nestedItem;

   private NestedLinks nestedLinks;

   private NestedNested nestedNested;

   /**
    * Although a plain String, toString treats it like the object references and prints its class
    * and hash instead of its text.
    */
   private String itemLink;

   private String[] itemLinkArray;

   private NestedArrayItem[] nestedArray;

   /**
    * Stored and returned in plain form by the getter; only toString withholds it.
    */
   private String secretField;

   public FancyDataImpl() {
   }

   /**
    * The nine arguments are assigned in declaration order. itemLink and secretField share the type
    * String, so swapping them compiles without error.
    */
   public FancyDataImpl(Item linkableItem, Item[] linkableItemArray,
                        NestedItem nestedItem, NestedLinks nestedLinks,
                        NestedNested nestedNested, String itemLink,
                        String[] itemLinkArray, NestedArrayItem[] nestedArray,
                        String secretField) {
      this.linkableItem = linkableItem;
      this.linkableItemArray = linkableItemArray;
      this.nestedItem = nestedItem;
      this.nestedLinks = nestedLinks;
      this.nestedNested = nestedNested;
      this.itemLink = itemLink;
      this.itemLinkArray = itemLinkArray;
      this.nestedArray = nestedArray;
      this.secretField = secretField;
   }

   /**
    * Returns the stored reference. The getters and setters below neither copy nor validate, so a
    * caller's later edits to an array are seen here.
    */
   public Item getLinkableItem() {
      return this.linkableItem;
   }

   public void setLinkableItem(Item linkableItem) {
      this.linkableItem = linkableItem;
   }

   public Item[] getLinkableItemArray() {
      return this.linkableItemArray;
   }

   public void setLinkableItemArray(Item[] linkableItemArray) {
      this.linkableItemArray = linkableItemArray;
   }

   public NestedItem getNestedItem() {
      return this.nestedItem;
   }

   public void setNestedItem(NestedItem nestedItem) {
      this.nestedItem = nestedItem;
   }

   public NestedLinks getNestedLinks() {
      return this.nestedLinks;
   }

   public void setNestedLinks(NestedLinks nestedLinks) {
      this.nestedLinks = nestedLinks;
   }

   public NestedNested getNestedNested() {
      return this.nestedNested;
   }

   public void setNestedNested(NestedNested nestedNested) {
      this.nestedNested = nestedNested;
   }

   public String getItemLink() {
      return this.itemLink;
   }

   public void setItemLink(String itemLink) {
      this.itemLink = itemLink;
   }

   public String[] getItemLinkArray() {
      return this.itemLinkArray;
   }

   public void setItemLinkArray(String[] itemLinkArray) {
      this.itemLinkArray = itemLinkArray;
   }

   public NestedArrayItem[] getNestedArray() {
      return this.nestedArray;
   }

   public void setNestedArray(NestedArrayItem[] nestedArray) {
      this.nestedArray = nestedArray;
   }

   public String getSecretField() {
      return this.secretField;
   }

   public void setSecretField(String secretField) {
      this.secretField = secretField;
   }

   @Override
   public String toString() {
      // linkableItem, nestedItem, nestedLinks and nestedNested print as class name, "@" and
      // hashCode() in hex, so their own toString is never called. The arrays print in Object form,
      // such as "[Ljava.lang.String;@..." for itemLinkArray.
      final StringBuilder objString = new StringBuilder(360);
      objString.append("com.vmware.vim.binding.impl.test.FancyDataImpl");
      objString.append(":\n");
      objString.append("linkableItem = ");
      if (this.linkableItem == null) {
         objString.append("null");
      } else {
         objString.append(this.linkableItem.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.linkableItem.hashCode()));
      }
      objString.append(",\n");
      objString.append("linkableItemArray = ");
      objString.append(this.linkableItemArray);
      objString.append(",\n");
      objString.append("nestedItem = ");
      if (this.nestedItem == null) {
         objString.append("null");
      } else {
         objString.append(this.nestedItem.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.nestedItem.hashCode()));
      }
      objString.append(",\n");
      objString.append("nestedLinks = ");
      if (this.nestedLinks == null) {
         objString.append("null");
      } else {
         objString.append(this.nestedLinks.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.nestedLinks.hashCode()));
      }
      objString.append(",\n");
      objString.append("nestedNested = ");
      if (this.nestedNested == null) {
         objString.append("null");
      } else {
         objString.append(this.nestedNested.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.nestedNested.hashCode()));
      }
      objString.append(",\n");
      objString.append("itemLink = ");
      // The string link gets the same treatment, so "abc" prints as java.lang.String@17862 (its
      // hashCode 96354 in hex) rather than as abc.
      if (this.itemLink == null) {
         objString.append("null");
      } else {
         objString.append(this.itemLink.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.itemLink.hashCode()));
      }
      objString.append(",\n");
      objString.append("itemLinkArray = ");
      objString.append(this.itemLinkArray);
      objString.append(",\n");
      objString.append("nestedArray = ");
      objString.append(this.nestedArray);
      objString.append(",\n");
      objString.append("secretField = ");
      // Only presence is shown: a null value prints null, and any other value prints "(not
      // shown)".
      if (this.secretField == null) {
         objString.append("null");
      } else {
         objString.append("(not shown)");
      }
      // The separator is appended in two steps here but yields the same "\ninherited from " text
      // as in the other classes, and no comma follows the last field.
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
