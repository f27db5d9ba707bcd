/*
 * Holds two strings, productLineId and version, exchanged under the wire name
 * DistributedVirtualSwitchHostProductSpec. Both accessor pairs are @optional, so an instance may
 * carry neither.
 */
package com.vmware.vim.binding.test.vim.dvs;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version5.class)
@wsdlName(value = "DistributedVirtualSwitchHostProductSpec")
@data
@propertyOrder(value = { "productLineId", "version", })
public interface HostProductSpec extends DynamicData {

   @optional
   @versionClass(version5.class)
   public String getProductLineId();

   @optional
   @versionClass(version5.class)
   public void setProductLineId(String productLineId);

   // Same property name as ProductSpec's version, but this type has no name, vendor or build
   // fields.
   @optional
   @versionClass(version5.class)
   public String getVersion();

   @optional
   @versionClass(version5.class)
   public void setVersion(String version);

}
