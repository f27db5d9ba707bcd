/*
 * Extends fooDataObject with three version1 properties, a string, a long and a localizable string;
 * its propertyOrder lists only these three, while the nine inherited ones are listed on
 * fooDataObject.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.localizable;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("I18nTestDataObject")
@data
@propertyOrder({
   "strMine",
   "longField",
   "localizableStringProperty",
})
public interface i18nTestDataObject extends fooDataObject {
   @versionClass(version1.class)
   String getStrMine();
   @versionClass(version1.class)
   void setStrMine(String str);

   @versionClass(version1.class)
   long getLongField();

   @versionClass(version1.class)
   void setLongField(long longField);

   // Only this pair carries the localizable annotation, on both getter and setter.
   @localizable
   @versionClass(version1.class)
   String getLocalizableStringProperty();
   
   @localizable
   @versionClass(version1.class)
   void setLocalizableStringProperty(String localizableStringProperty);
}
