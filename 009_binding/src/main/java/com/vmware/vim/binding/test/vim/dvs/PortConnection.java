/*
 * Identifies a switch port by a required switchUuid plus an optional portgroupKey, portKey and
 * connectionCookie. The cookie is the same optional Integer that PnicSpec in HostMember carries.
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
@wsdlName(value = "DistributedVirtualSwitchPortConnection")
@data
@propertyOrder(value = { "switchUuid", "portgroupKey", "portKey",
"connectionCookie", })
public interface PortConnection extends DynamicData {

   // The only accessor pair without @optional, so switchUuid is the one property declared
   // required.
   @versionClass(version5.class)
   public String getSwitchUuid();

   @versionClass(version5.class)
   public void setSwitchUuid(String switchUuid);

   @optional
   @versionClass(version5.class)
   public String getPortgroupKey();

   @optional
   @versionClass(version5.class)
   public void setPortgroupKey(String portgroupKey);

   @optional
   @versionClass(version5.class)
   public String getPortKey();

   @optional
   @versionClass(version5.class)
   public void setPortKey(String portKey);

   // Boxed Integer rather than int, so an unset cookie can be null rather than zero.
   @optional
   @versionClass(version5.class)
   public Integer getConnectionCookie();

   @optional
   @versionClass(version5.class)
   public void setConnectionCookie(Integer connectionCookie);

}
