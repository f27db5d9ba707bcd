package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

// Describe an entry in the IP routing table.
@versionClass( version5.class )
@wsdlName( "HostIpRouteEntry" )
@data
@propertyOrder({ "network", "prefixLength", "gateway" })
public interface IpRouteEntry extends DynamicData {
   /// The destination network address of the route.
   @versionClass( version5.class )
   String getNetwork();

   // The network address; together with prefixLength it gives the route's destination.
   @versionClass( version5.class )
   void setNetwork(String network);

   // The left most number of bits of the network address that defines
   // the routing prefix.
   @versionClass( version5.class )
   int getPrefixLength();

   @versionClass( version5.class )
   void setPrefixLength(int prefixLength);

   /// The gateway address if available
   @versionClass( version5.class )
   String getGateway();

   // Not marked optional, unlike the gateways in IpRouteConfig.
   @versionClass( version5.class )
   void setGateway(String gateway);
}
