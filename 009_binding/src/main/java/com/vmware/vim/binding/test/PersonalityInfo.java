package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * This type extends AboutInfo with one property. Its propertyOrder names only personalityName.
 */
@versionClass(version1.class)
@wsdlName("PersonalityInfo")
@data
@propertyOrder({"personalityName"})
public interface PersonalityInfo extends AboutInfo {

   /**
    * An alternate product name that the operator uses to
    * identify this product. Can be an empty string if the 
    * operator does not provide a name for this product.
    */
   @versionClass(version1.class)
   String getPersonalityName();

   // The setter is not @optional, matching its getter.
   @versionClass(version1.class)
   void setPersonalityName(String personalityName);
}
