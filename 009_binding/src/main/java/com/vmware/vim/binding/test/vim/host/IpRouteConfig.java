package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

// IpRouteConfig data object contains the Internet Protocol configuration information.
@versionClass( version1.class )
@wsdlName( "HostIpRouteConfig" )
@data
@propertyOrder({ "defaultGateway", "gatewayDevice", "ipV6DefaultGateway", "ipV6GatewayDevice" })
public interface IpRouteConfig extends DynamicData {
   // The IP address of the DefaultGateway, if present.
   // If not present, the system assumes no DefaultGateway has been configured.
   @optional
   @versionClass( version1.class )
   String getDefaultGateway();

   // Null means no default gateway is configured.
   @optional
   @versionClass( version1.class )
   void setDefaultGateway(String defaultGateway);

   // The network adapter this IP address is assigned to. It is the
   // device of the HostVirtualNic.
   @optional
   @versionClass( version1.class )
   String getGatewayDevice();

   // Names the virtual NIC device that carries defaultGateway.
   @optional
   @versionClass( version1.class )
   void setGatewayDevice(String gatewayDevice);

   // The IPv6 gateway was added in version5; it is optional so version1 data stays valid.
   @optional
   @versionClass( version5.class )
   String getIpV6DefaultGateway();

   @optional
   @versionClass( version5.class )
   void setIpV6DefaultGateway(String ipV6DefaultGateway);

   // Pairs with ipV6DefaultGateway the same way gatewayDevice pairs with defaultGateway.
   @optional
   @versionClass( version5.class )
   String getIpV6GatewayDevice();

   @optional
   @versionClass( version5.class )
   void setIpV6GatewayDevice(String ipV6GatewayDevice);
}
