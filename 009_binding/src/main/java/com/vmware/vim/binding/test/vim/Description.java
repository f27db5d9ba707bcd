/*
 * Declares a version1 data type that holds two localizable strings, ordered label then summary by
 * propertyOrder.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.localizable;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@data
@versionClass(version1.class)
@wsdlName("Description")
@propertyOrder({ "label", "summary" })
public interface Description extends DynamicData {
   // The "label" entry in propertyOrder names this getter and the setter below without the get or
   // set prefix.
   @localizable
   @versionClass(version1.class)
   public String getLabel();
   @localizable
   @versionClass(version1.class)
   public void setLabel(String label);

   // Summary carries the same annotations as label, so both properties are localizable and belong
   // to version1.
   @localizable
   @versionClass(version1.class)
   public String getSummary();
   @localizable
   @versionClass(version1.class)
   public void setSummary(String summary);
}
