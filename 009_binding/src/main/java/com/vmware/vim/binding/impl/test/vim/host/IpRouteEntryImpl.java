/*
 * Holds one route entry as a network string, an int prefix length and a gateway string,
 * implementing the IpRouteEntry type that IpRouteTableInfoImpl collects in its arrays. Values pass
 * through constructors and accessors unchanged.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.IpRouteEntry;

public class IpRouteEntryImpl
   extends DynamicDataImpl
   implements IpRouteEntry
{
   private static final long serialVersionUID = 1L;

   // Instance Fields
   private String network;
   /**
    * prefixLength is stored as given with no range check, and reads 0 after the no-arg
    * constructor.
    */
   private int prefixLength;
   private String gateway;

   // Constructors
   public IpRouteEntryImpl()
   {
   }

   public IpRouteEntryImpl(
      String network,
      int prefixLength,
      String gateway)
   {
      this.network = network;
      this.prefixLength = prefixLength;
      this.gateway = gateway;
   }

   // Property accessors
   public String getNetwork()
   {
      return this.network;
   }

   public void setNetwork(String network)
   {
      this.network = network;
   }

   public int getPrefixLength()
   {
      return this.prefixLength;
   }

   public void setPrefixLength(int prefixLength)
   {
      this.prefixLength = prefixLength;
   }

   public String getGateway()
   {
      return this.gateway;
   }

   public void setGateway(String gateway)
   {
      this.gateway = gateway;
   }

   @Override
   public String toString()
   {
      StringBuilder objString =
         new StringBuilder(
            120);

      objString
         .append("com.vmware.vim.binding.impl.test.vim.host.IpRouteEntryImpl")
         .append(":\n");

      objString.append("network").append(" = ").append(this.network).append(",\n");
      // Worked example: prefixLength 24 with both strings null prints network = null, prefixLength
      // = 24, gateway = null, the last line without a trailing comma.
      objString.append("prefixLength").append(" = ").append(this.prefixLength).append(",\n");
      objString.append("gateway").append(" = ").append(this.gateway).append("\n");

      objString.append("inherited from ");

      objString.append(super.toString());

      return objString.toString();
   }
}
