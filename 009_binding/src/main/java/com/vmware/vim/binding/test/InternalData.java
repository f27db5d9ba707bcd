/*
 * Declares a data object with one required int property, foo, and a nested data type,
 * PublicNestedData, that holds a single boolean, baz.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass( version1.class )
@wsdlName("InternalData")
@data
@propertyOrder({
   "foo"
})
public interface InternalData extends DynamicData {

   @versionClass( version1.class )
   int getFoo();

   @versionClass( version1.class )
   void setFoo(int value);

   @versionClass( version1.class )
   @wsdlName("InternalDataPublicNestedData")
   @data
   @propertyOrder({
      "baz"
   })
   public interface PublicNestedData extends DynamicData {
      // The boolean getter uses the is prefix instead of get, yet the property is still listed as
      // baz. The nested type's wire name joins the outer and inner names.
      @versionClass( version1.class )
      boolean isBaz();

      @versionClass( version1.class )
      void setBaz(boolean value);
   }
}
