/*
 * Declares a data object keyed by a required int, with a required String val. It nests optional
 * StringKeyData, IntKeyData and NoKeyData values, both singly and in arrays, plus optional String
 * and int arrays. Because nkIkd and nkIkda hold IntKeyData, objects of this type can contain
 * further ones to any depth.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass( version1.class )
@wsdlName("IntKeyData")
@data
@propertyOrder({
   "key", "val",
   "nkSkd", "nkIkd", "nkNkd",
   "nkSkda", "nkIkda", "nkNkda",
   "nkSa", "nkIa"
})
public interface IntKeyData extends DynamicData {
   // The key is a required primitive int, in contrast to the String key declared by Item and
   // GrabBag.
   @versionClass( version1.class )
   int getKey();

   @versionClass( version1.class )
   void setKey(int key);

   @versionClass( version1.class )
   String getVal();

   @versionClass( version1.class )
   void setVal(String val);

   // Data types for nested complex fields
   @optional @versionClass( version1.class )
   StringKeyData getNkSkd();

   @optional @versionClass( version1.class )
   void setNkSkd(StringKeyData nkSkd);

   @optional @versionClass( version1.class )
   IntKeyData getNkIkd();

   @optional @versionClass( version1.class )
   void setNkIkd(IntKeyData nkIkd);

   @optional @versionClass( version1.class )
   NoKeyData getNkNkd();

   @optional @versionClass( version1.class )
   void setNkNkd(NoKeyData nkNkd);

   // Data types for nested arrays of complex fields
   @map @optional @versionClass( version1.class )
   StringKeyData[] getNkSkda();

   @map @optional @versionClass( version1.class )
   void setNkSkda(StringKeyData[] nkSkda);

   @map @optional @versionClass( version1.class )
   IntKeyData[] getNkIkda();

   @map @optional @versionClass( version1.class )
   void setNkIkda(IntKeyData[] nkIkda);

   // The NoKeyData array is the only array of data objects here tagged @list; the StringKeyData
   // and IntKeyData arrays above are tagged @map.
   @list @optional @versionClass( version1.class )
   NoKeyData[] getNkNkda();

   @list @optional @versionClass( version1.class )
   void setNkNkda(NoKeyData[] nkNkda);

   // Data types for nested arrays of primitive fields
   @map @optional @versionClass( version1.class )
   String[] getNkSa();

   @map @optional @versionClass( version1.class )
   void setNkSa(String[] nkSa);

   // Unlike the nested data arrays, the String and int arrays hold plain values, and both carry
   // @map on getter and setter alike.
   @map @optional @versionClass( version1.class )
   int[] getNkIa();

   @map @optional @versionClass( version1.class )
   void setNkIa(int[] nkIa);
}
