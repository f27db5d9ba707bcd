/*
 * Declares a data type holding a String key and an int val, plus optional members of each key
 * style: a single StringKeyData, IntKeyData and NoKeyData, an array of each, and plain string and
 * int arrays. Each getter and setter pair carries identical markers, and the propertyOrder list
 * fixes the ten positions. The StringKeyData, IntKeyData, string and int arrays are marked @map;
 * only the NoKeyData array is marked @list.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * DataObject for testing key data
 */
@data
@wsdlName("StringKeyData")
@propertyOrder({
   "key",
   "val",
   "skSkd",
   "skIkd",
   "skNkd",
   "skSkda",
   "skIkda",
   "skNkda",
   "skSa",
   "skIa"
})
@versionClass(version1.class)
public interface StringKeyData extends com.vmware.vim.binding.vmodl.DynamicData {
   // key and val are the only two properties here not marked @optional.
   @versionClass(version1.class)
   String getKey();

   @versionClass(version1.class)
   void setKey(String _arg);

   @versionClass(version1.class)
   int getVal();

   @versionClass(version1.class)
   void setVal(int _arg);

   // Typed as StringKeyData itself, so values can nest to any depth through this member and
   // through skSkda.
   @optional
   @versionClass(version1.class)
   com.vmware.vim.binding.test.StringKeyData getSkSkd();

   @optional
   @versionClass(version1.class)
   void setSkSkd(com.vmware.vim.binding.test.StringKeyData _arg);

   @optional
   @versionClass(version1.class)
   com.vmware.vim.binding.test.IntKeyData getSkIkd();

   @optional
   @versionClass(version1.class)
   void setSkIkd(com.vmware.vim.binding.test.IntKeyData _arg);

   @optional
   @versionClass(version1.class)
   com.vmware.vim.binding.test.NoKeyData getSkNkd();

   @optional
   @versionClass(version1.class)
   void setSkNkd(com.vmware.vim.binding.test.NoKeyData _arg);

   @optional
   @map
   @versionClass(version1.class)
   com.vmware.vim.binding.test.StringKeyData[] getSkSkda();

   @optional
   @map
   @versionClass(version1.class)
   void setSkSkda(com.vmware.vim.binding.test.StringKeyData[] _arg);

   @optional
   @map
   @versionClass(version1.class)
   com.vmware.vim.binding.test.IntKeyData[] getSkIkda();

   @optional
   @map
   @versionClass(version1.class)
   void setSkIkda(com.vmware.vim.binding.test.IntKeyData[] _arg);

   // Marked @list where the sibling arrays use @map; when changing either accessor, keep the
   // getter and setter markers identical.
   @optional
   @list
   @versionClass(version1.class)
   com.vmware.vim.binding.test.NoKeyData[] getSkNkda();

   @optional
   @list
   @versionClass(version1.class)
   void setSkNkda(com.vmware.vim.binding.test.NoKeyData[] _arg);

   @optional
   @map
   @versionClass(version1.class)
   String[] getSkSa();

   @optional
   @map
   @versionClass(version1.class)
   void setSkSa(String[] _arg);

   @optional
   @map
   @versionClass(version1.class)
   int[] getSkIa();

   @optional
   @map
   @versionClass(version1.class)
   void setSkIa(int[] _arg);


}
