/*
 * Holds host route settings as four strings: a default gateway and a gateway device, plus a second
 * pair whose names carry the ipV6 prefix. Constructors, getters and setters pass each string
 * through unchanged, and toString lists all four before the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.IpRouteConfig;

public class IpRouteConfigImpl
   extends DynamicDataImpl
   implements IpRouteConfig
{
   private static final long serialVersionUID = 1L;

   // Instance Fields
   private String defaultGateway;
   private String gatewayDevice;
   private String ipV6DefaultGateway;
   private String ipV6GatewayDevice;

   // Constructors
   public IpRouteConfigImpl()
   {
   }

   /**
    * Any argument may be null; nothing ties a gateway to its device or checks the text's format,
    * and the no-arg constructor leaves all four null.
    */
   public IpRouteConfigImpl(
      String defaultGateway,
      String gatewayDevice,
      String ipV6DefaultGateway,
      String ipV6GatewayDevice)
   {
      this.defaultGateway = defaultGateway;
      this.gatewayDevice = gatewayDevice;
      this.ipV6DefaultGateway = ipV6DefaultGateway;
      this.ipV6GatewayDevice = ipV6GatewayDevice;
   }

   // Property accessors
   public String getDefaultGateway()
   {
      return this.defaultGateway;
   }

   public void setDefaultGateway(String defaultGateway)
   {
      this.defaultGateway = defaultGateway;
   }

   public String getGatewayDevice()
   {
      return this.gatewayDevice;
   }

   public void setGatewayDevice(String gatewayDevice)
   {
      this.gatewayDevice = gatewayDevice;
   }

   public String getIpV6DefaultGateway()
   {
      return this.ipV6DefaultGateway;
   }

   public void setIpV6DefaultGateway(String ipV6DefaultGateway)
   {
      this.ipV6DefaultGateway = ipV6DefaultGateway;
   }

   public String getIpV6GatewayDevice()
   {
      return this.ipV6GatewayDevice;
   }

   public void setIpV6GatewayDevice(String ipV6GatewayDevice)
   {
      this.ipV6GatewayDevice = ipV6GatewayDevice;
   }

   @Override
   public String toString()
   {
      StringBuilder objString =
         new StringBuilder(
            160);

      objString
         .append("com.vmware.vim.binding.impl.test.vim.host.IpRouteConfigImpl")
         .append(":\n");

      // Each string is appended with String.valueOf behaviour, so with only defaultGateway set,
      // the other three lines read null; the final field line carries no comma.
      objString.append("defaultGateway").append(" = ").append(this.defaultGateway).append(",\n");
      objString.append("gatewayDevice").append(" = ").append(this.gatewayDevice).append(",\n");
      objString.append("ipV6DefaultGateway").append(" = ").append(this.ipV6DefaultGateway).append(",\n");
      objString.append("ipV6GatewayDevice").append(" = ").append(this.ipV6GatewayDevice).append("\n");

      objString.append("inherited from ");

      objString.append(super.toString());

      return objString.toString();
   }
}
