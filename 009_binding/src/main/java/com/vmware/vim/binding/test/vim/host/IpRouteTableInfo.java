package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

// The IpRouteTableInfo data object type contains the IP routing table informations.
@versionClass( version5.class )
@wsdlName( "HostIpRouteTableInfo" )
@data
@propertyOrder({ "ipRoute", "ipv6Route" })
public interface IpRouteTableInfo extends DynamicData {
   // The entry in the IP routing table.
   @list
   @optional
   @versionClass( version5.class )
   IpRouteEntry[] getIpRoute();

   // List semantics; null means the table has no IPv4 routes.
   @list
   @optional
   @versionClass( version5.class )
   void setIpRoute(IpRouteEntry[] ipRoute);

   /// The entry in the IPv6 routing table
   @list
   @optional
   @versionClass( version5.class )
   IpRouteEntry[] getIpv6Route();

   // IPv6 routes reuse IpRouteEntry, so prefixLength here can reach 128 rather than 32.
   @list
   @optional
   @versionClass( version5.class )
   void setIpv6Route(IpRouteEntry[] ipv6Route);
}
