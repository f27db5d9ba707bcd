/*
 * Extends Base with seven properties that propertyOrder lists after Base's own. The first three (a
 * required boolean, an optional String and an optional TestObject.TestEnum) are tied to version1.
 * The URI and Binary properties, both single values and lists, are tied to version6.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version6;
import com.vmware.vim.binding.vmodl.Binary;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@data
@wsdlName("Extended")
@propertyOrder({"booleanField", "optField", "enumField", "uriField", "uriArray", "binaryField", "binaryArray"})
@versionClass(version1.class)
public interface Extended extends Base
{
   // A primitive boolean with no @optional, so it always has a value and defaults to false; its
   // accessor uses the is prefix.
   @versionClass(version1.class)
   boolean isBooleanField();

   @versionClass(version1.class)
   void setBooleanField(boolean booleanField);

   @optional
   @versionClass(version1.class)
   String getOptField();

   @optional
   @versionClass(version1.class)
   void setOptField(String optField);

   // The enum type is nested in TestObject, and the property may be null.
   @optional
   @versionClass(version1.class)
   TestObject.TestEnum getEnumField();

   @optional
   @versionClass(version1.class)
   void setEnumField(TestObject.TestEnum enumField);

   // From here on every property is marked version6, while the type itself and its first three
   // properties are marked version1.
   @optional
   @versionClass(version6.class)
   java.net.URI getUriField();

   @optional
   @versionClass(version6.class)
   void setUriField(java.net.URI uriField);

   // @list marks an ordered array, and @optional lets the whole array be null.
   @list
   @optional
   @versionClass(version6.class)
   java.net.URI[] getUriArray();

   @list
   @optional
   @versionClass(version6.class)
   void setUriArray(java.net.URI[] uriArray);

   @optional
   @versionClass(version6.class)
   Binary getBinaryField();

   @optional
   @versionClass(version6.class)
   void setBinaryField(Binary binaryField);

   // Binary elements are kept in an optional list, matching uriArray's annotations.
   @list
   @optional
   @versionClass(version6.class)
   Binary[] getBinaryArray();

   @list
   @optional
   @versionClass(version6.class)
   void setBinaryArray(Binary[] binaryArray);
}
