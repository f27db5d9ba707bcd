/*
 * Models an IP setup as three nested property holders. IpConfigImpl carries a dhcp flag, address
 * and mask strings and an optional IpV6AddressConfiguration. IpV6AddressConfigurationImpl holds an
 * array of IpV6Address entries plus two nullable Boolean flags. IpV6AddressImpl describes one
 * address with a prefix length, state strings and a Calendar lifetime. Objects are built bottom-up
 * by passing inner ones to outer constructors or setters, and each level only stores references.
 * On the two outer levels, toString shows inner objects by class and hash or array identity, not
 * by their contents.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.IpConfig;

import java.util.Calendar;

public class IpConfigImpl
   extends DynamicDataImpl
   implements IpConfig
{
   private static final long serialVersionUID = 1L;

   // Instance Fields
   private boolean dhcp;
   private String ipAddress;
   private String subnetMask;
   private IpConfig.IpV6AddressConfiguration ipV6Config;

   // Constructors
   public IpConfigImpl()
   {
   }

   /**
    * dhcp is a primitive, so the no-arg constructor leaves it false and an unset flag reads the
    * same as a disabled one; the other three fields start null.
    */
   public IpConfigImpl(
      boolean dhcp,
      String ipAddress,
      String subnetMask,
      IpConfig.IpV6AddressConfiguration ipV6Config)
   {
      this.dhcp = dhcp;
      this.ipAddress = ipAddress;
      this.subnetMask = subnetMask;
      this.ipV6Config = ipV6Config;
   }

   /**
    * @see IpV6Address
    */
   static public class IpV6AddressImpl
      extends DynamicDataImpl
      implements IpConfig.IpV6Address
   {
      private static final long serialVersionUID = 1L;

      // Instance Fields
      private String ipAddress;
      /**
       * prefixLength is stored exactly as given with no range check, and is 0 after the no-arg
       * constructor.
       */
      private int prefixLength;
      private String origin;
      private String dadState;
      /**
       * lifetime is a mutable Calendar held by reference, so changing the caller's Calendar after
       * the set also changes what getLifetime returns.
       */
      private Calendar lifetime;
      private String operation;

      // Constructors
      public IpV6AddressImpl()
      {
      }

      /**
       * All six values are stored unchecked; origin, dadState and operation are free strings here,
       * with no list of allowed values enforced.
       */
      public IpV6AddressImpl(
         String ipAddress,
         int prefixLength,
         String origin,
         String dadState,
         Calendar lifetime,
         String operation)
      {
         this.ipAddress = ipAddress;
         this.prefixLength = prefixLength;
         this.origin = origin;
         this.dadState = dadState;
         this.lifetime = lifetime;
         this.operation = operation;
      }

      // Property accessors
      public String getIpAddress()
      {
         return this.ipAddress;
      }

      public void setIpAddress(String ipAddress)
      {
         this.ipAddress = ipAddress;
      }

      public int getPrefixLength()
      {
         return this.prefixLength;
      }

      public void setPrefixLength(int prefixLength)
      {
         this.prefixLength = prefixLength;
      }

      public String getOrigin()
      {
         return this.origin;
      }

      public void setOrigin(String origin)
      {
         this.origin = origin;
      }

      public String getDadState()
      {
         return this.dadState;
      }

      public void setDadState(String dadState)
      {
         this.dadState = dadState;
      }

      public Calendar getLifetime()
      {
         return this.lifetime;
      }

      public void setLifetime(Calendar lifetime)
      {
         this.lifetime = lifetime;
      }

      public String getOperation()
      {
         return this.operation;
      }

      public void setOperation(String operation)
      {
         this.operation = operation;
      }

      @Override
      public String toString()
      {
         // 240 is only an initial capacity; the Calendar line alone can exceed it, and the builder
         // grows as needed.
         StringBuilder objString =
            new StringBuilder(
               240);

         objString
            .append("com.vmware.vim.binding.impl.test.vim.host.IpConfigImpl.IpV6AddressImpl")
            .append(":\n");

         objString.append("ipAddress").append(" = ").append(this.ipAddress).append(",\n");
         objString.append("prefixLength").append(" = ").append(this.prefixLength).append(",\n");
         objString.append("origin").append(" = ").append(this.origin).append(",\n");
         objString.append("dadState").append(" = ").append(this.dadState).append(",\n");
         // A Calendar prints through its own toString, which dumps its internal fields rather than
         // a formatted date, so this line can be long.
         objString.append("lifetime").append(" = ").append(this.lifetime).append(",\n");
         objString.append("operation").append(" = ").append(this.operation).append("\n");

         objString.append("inherited from ");

         objString.append(super.toString());

         return objString.toString();
      }
   }

   /**
    * @see IpV6AddressConfiguration
    */
   static public class IpV6AddressConfigurationImpl
      extends DynamicDataImpl
      implements IpConfig.IpV6AddressConfiguration
   {
      private static final long serialVersionUID = 1L;

      // Instance Fields
      private IpConfig.IpV6Address[] ipV6Address;
      /**
       * Boolean wrappers let each flag be null for not set, kept apart from an explicit false.
       */
      private Boolean autoConfigurationEnabled;
      private Boolean dhcpV6Enabled;

      // Constructors
      public IpV6AddressConfigurationImpl()
      {
      }

      public IpV6AddressConfigurationImpl(
         IpConfig.IpV6Address[] ipV6Address,
         Boolean autoConfigurationEnabled,
         Boolean dhcpV6Enabled)
      {
         this.ipV6Address = ipV6Address;
         this.autoConfigurationEnabled = autoConfigurationEnabled;
         this.dhcpV6Enabled = dhcpV6Enabled;
      }

      // Property accessors
      public IpConfig.IpV6Address[] getIpV6Address()
      {
         // Returns the stored array without copying, so replacing an entry through it edits this
         // configuration directly.
         return this.ipV6Address;
      }

      public void setIpV6Address(IpConfig.IpV6Address[] ipV6Address)
      {
         this.ipV6Address = ipV6Address;
      }

      /**
       * The is and get forms read the same field, null included; a caller unboxing the result to
       * boolean gets a NullPointerException while it is unset.
       */
      public Boolean isAutoConfigurationEnabled()
      {
         return this.autoConfigurationEnabled;
      }

      public Boolean getAutoConfigurationEnabled()
      {
         return this.autoConfigurationEnabled;
      }

      public void setAutoConfigurationEnabled(Boolean autoConfigurationEnabled)
      {
         this.autoConfigurationEnabled = autoConfigurationEnabled;
      }

      public Boolean isDhcpV6Enabled()
      {
         return this.dhcpV6Enabled;
      }

      public Boolean getDhcpV6Enabled()
      {
         return this.dhcpV6Enabled;
      }

      public void setDhcpV6Enabled(Boolean dhcpV6Enabled)
      {
         this.dhcpV6Enabled = dhcpV6Enabled;
      }

      @Override
      public String toString()
      {
         StringBuilder objString =
            new StringBuilder(
               120);

         objString
            .append("com.vmware.vim.binding.impl.test.vim.host.IpConfigImpl.IpV6AddressConfigurationImpl")
            .append(":\n");

         // The address array prints as type and hash code, so its entries are not listed, while
         // each flag prints as true, false or null.
         objString.append("ipV6Address").append(" = ").append(this.ipV6Address).append(",\n");
         objString.append("autoConfigurationEnabled").append(" = ").append(this.autoConfigurationEnabled).append(",\n");
         objString.append("dhcpV6Enabled").append(" = ").append(this.dhcpV6Enabled).append("\n");

         objString.append("inherited from ");

         objString.append(super.toString());

         return objString.toString();
      }
   }

   // Property accessors
   public boolean isDhcp()
   {
      return this.dhcp;
   }

   public void setDhcp(boolean dhcp)
   {
      this.dhcp = dhcp;
   }

   public String getIpAddress()
   {
      return this.ipAddress;
   }

   public void setIpAddress(String ipAddress)
   {
      this.ipAddress = ipAddress;
   }

   public String getSubnetMask()
   {
      return this.subnetMask;
   }

   public void setSubnetMask(String subnetMask)
   {
      this.subnetMask = subnetMask;
   }

   public IpConfig.IpV6AddressConfiguration getIpV6Config()
   {
      return this.ipV6Config;
   }

   public void setIpV6Config(IpConfig.IpV6AddressConfiguration ipV6Config)
   {
      this.ipV6Config = ipV6Config;
   }

   @Override
   public String toString()
   {
      StringBuilder objString =
         new StringBuilder(
            160);

      objString
         .append("com.vmware.vim.binding.impl.test.vim.host.IpConfigImpl")
         .append(":\n");

      // A boolean appends as true or false; a default-built object prints dhcp = false, then
      // ipAddress, subnetMask and ipV6Config as null.
      objString.append("dhcp").append(" = ").append(this.dhcp).append(",\n");
      objString.append("ipAddress").append(" = ").append(this.ipAddress).append(",\n");
      objString.append("subnetMask").append(" = ").append(this.subnetMask).append(",\n");

      objString.append("ipV6Config").append(" = ");
      if (this.ipV6Config == null) {
         objString.append("null");
      } else {
         // Only the class name and hex hash of the IPv6 configuration appear here; its addresses
         // are shown only by calling its own toString.
         objString.append(this.ipV6Config.getClass().getName()).append("@")
            .append(Integer.toHexString(this.ipV6Config.hashCode()));
      }
      objString.append("\n");

      objString.append("inherited from ");

      objString.append(super.toString());

      return objString.toString();
   }
}
