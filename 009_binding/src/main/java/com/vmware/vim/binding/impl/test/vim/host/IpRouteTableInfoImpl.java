/*
 * Groups route entries into two arrays, ipRoute and ipv6Route, each stored and returned by
 * reference. Nothing requires either array to be non-null or non-empty, and the no-arg constructor
 * leaves both null.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.IpRouteEntry;
import com.vmware.vim.binding.test.vim.host.IpRouteTableInfo;

public class IpRouteTableInfoImpl
   extends DynamicDataImpl
   implements IpRouteTableInfo
{
   private static final long serialVersionUID = 1L;

   // Instance Fields
   private IpRouteEntry[] ipRoute;
   private IpRouteEntry[] ipv6Route;

   // Constructors
   public IpRouteTableInfoImpl()
   {
   }

   public IpRouteTableInfoImpl(
      IpRouteEntry[] ipRoute,
      IpRouteEntry[] ipv6Route)
   {
      this.ipRoute = ipRoute;
      this.ipv6Route = ipv6Route;
   }

   // Property accessors
   public IpRouteEntry[] getIpRoute()
   {
      // Returns the stored array itself, so replacing an element through it changes this table.
      return this.ipRoute;
   }

   public void setIpRoute(IpRouteEntry[] ipRoute)
   {
      this.ipRoute = ipRoute;
   }

   public IpRouteEntry[] getIpv6Route()
   {
      return this.ipv6Route;
   }

   public void setIpv6Route(IpRouteEntry[] ipv6Route)
   {
      this.ipv6Route = ipv6Route;
   }

   @Override
   public String toString()
   {
      StringBuilder objString =
         new StringBuilder(
            80);

      objString
         .append("com.vmware.vim.binding.impl.test.vim.host.IpRouteTableInfoImpl")
         .append(":\n");

      // Arrays print as type and hash code, so the text shows whether each array is present, not
      // how many routes it holds or which.
      objString.append("ipRoute").append(" = ").append(this.ipRoute).append(",\n");
      objString.append("ipv6Route").append(" = ").append(this.ipv6Route).append("\n");

      objString.append("inherited from ");

      objString.append(super.toString());

      return objString.toString();
   }
}
