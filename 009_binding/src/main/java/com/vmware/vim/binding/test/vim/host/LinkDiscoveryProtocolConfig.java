/*
 * Describes a link discovery protocol setting on a host as a data object with two string
 * properties, protocol and operation, each read and written through its own getter and setter. The
 * annotations tie the type to the first version class and to the HostLinkDiscoveryProtocolConfig
 * wire name.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object LinkDiscoveryProtocolConfig, the interface its implementation class
 * LinkDiscoveryProtocolConfigImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostLinkDiscoveryProtocolConfig")
@data
@propertyOrder({"protocol", "operation"})
public interface LinkDiscoveryProtocolConfig extends DynamicData {
   @versionClass(version1.class)
   String getProtocol();

   @versionClass(version1.class)
   void setProtocol(String protocol);

   @versionClass(version1.class)
   String getOperation();

   @versionClass(version1.class)
   void setOperation(String operation);
}
