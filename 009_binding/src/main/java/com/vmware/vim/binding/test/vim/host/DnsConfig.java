/*
 * Holds a DNS configuration as one version1 data object: a dhcp flag, a virtual NIC device string,
 * host and domain names, and two String arrays for addresses and search domains. It is serialized
 * in the @propertyOrder sequence under the WSDL name HostDnsConfig.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object DnsConfig, the interface its implementation class
 * DnsConfigImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostDnsConfig")
@data
@propertyOrder({"dhcp", "virtualNicDevice", "hostName", "domainName", "address", "searchDomain"})
public interface DnsConfig extends DynamicData {
   @versionClass(version1.class)
   boolean isDhcp();

   @versionClass(version1.class)
   void setDhcp(boolean dhcp);

   @versionClass(version1.class)
   String getVirtualNicDevice();

   @versionClass(version1.class)
   void setVirtualNicDevice(String virtualNicDevice);

   @versionClass(version1.class)
   String getHostName();

   @versionClass(version1.class)
   void setHostName(String hostName);

   @versionClass(version1.class)
   String getDomainName();

   @versionClass(version1.class)
   void setDomainName(String domainName);

   // address and searchDomain are bare String arrays; no element format or length rule is declared
   // on them here.
   @versionClass(version1.class)
   String[] getAddress();

   @versionClass(version1.class)
   void setAddress(String[] address);

   @versionClass(version1.class)
   String[] getSearchDomain();

   @versionClass(version1.class)
   void setSearchDomain(String[] searchDomain);
}
