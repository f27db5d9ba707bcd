/*
 * Pairs a String key with a String of opaqueData; arrays of it fill the vendorSpecificConfig slots
 * of HostMember's ConfigInfo and ConfigSpec.
 */
package com.vmware.vim.binding.test.vim.dvs;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version5.class)
@wsdlName(value = "DistributedVirtualSwitchKeyedOpaqueBlob")
@data
@propertyOrder(value = { "key", "opaqueData", })
public interface KeyedOpaqueBlob extends DynamicData {

   // Neither property here is marked @optional, unlike most fields in the neighbouring types.
   @versionClass(version5.class)
   public String getKey();

   @versionClass(version5.class)
   public void setKey(String key);

   @versionClass(version5.class)
   public String getOpaqueData();

   @versionClass(version5.class)
   public void setOpaqueData(String opaqueData);

}
