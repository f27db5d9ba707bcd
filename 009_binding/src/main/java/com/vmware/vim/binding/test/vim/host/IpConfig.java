package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.util.Calendar;

// IpConfig data object type contains the Internet Protocol specific configuration information.
@versionClass( version1.class )
@wsdlName( "HostIpConfig" )
@data
@propertyOrder({ "dhcp", "ipAddress", "subnetMask", "ipV6Config" })
public interface IpConfig extends DynamicData {
   // A value of false indicates that this instance should not use DHCP to
   // configure the IP subnet.
   @versionClass( version1.class )
   boolean isDhcp();

   @versionClass( version1.class )
   void setDhcp(boolean dhcp);

   // The numeric Internet Protocol (IP) address. The dotted-quad notation 0.0.0.0
   // indicates the result of DHCP is not yet known. This is a clear-text value, inlined in
   // SOAP requests and replies. Unlike other non-Label string fields in HostConfigInfo,
   // this is is not a system-generated or opaque string.
   @optional
   @versionClass( version1.class )
   String getIpAddress();

   @optional
   @versionClass( version1.class )
   void setIpAddress(String ipAddress);

   // The Internet Protocol (IP) subnet mask address in dotted-quad notation. The
   // dotted-quad notation 0.0.0.0 indicates the result of DHCP is not yet known. This is
   // a clear-text value, inlined in SOAP requests and replies. Unlike other non-Label
   // string fields in HostConfigInfo, this is is not a system-generated or opaque string.
   @optional
   @versionClass( version1.class )
   String getSubnetMask();

   @optional
   @versionClass( version1.class )
   void setSubnetMask(String subnetMask);

   // Added in version5 on a version1 type; it is optional so older peers can leave it out.
   @optional
   @versionClass( version5.class )
   IpV6AddressConfiguration getIpV6Config();

   @optional
   @versionClass( version5.class )
   void setIpV6Config(IpV6AddressConfiguration ipV6Config);

   // IpV6Address.origin carries these values as a String rather than as this enum type.
   @versionClass( version5.class )
   @wsdlName( "HostIpConfigIpV6AddressConfigType" )
   public enum IpV6AddressConfigType {
      // Default when both autoConfigurationEnabled and dhcpV6Enabled are false
      other,
      // IP addresses are assigned manually
      manual,
      // IP addresses are obtained from dhcp server.: The <dhcpV6Enabled> property
      // indicates that the host should use the dhcpV6 protocol to obtain IPv6 network
      // addresses. It uses the DHCPv6 Solicit message to locate the server.
      dhcp,
      // Interface link-local address: The <autoConfigurationEnabled> property
      // indicates that the host IPv6 stack should use stateless autoconfiguration to
      // configure the address.
      linklayer,
      // This is Microsoft Teredo technology.
      random
   }


   // IpV6Address.dadState carries these values as a String rather than as this enum type.
   @versionClass( version5.class )
   @wsdlName( "HostIpConfigIpV6AddressStatus" )
   public enum IpV6AddressStatus {
      // This status means that IPv6 address is assigned to an interface on the
      // link and has been determined to be unique.
      preferred,
      // This status means that this IPv6 address is available to be used but
      // should not be the use of new connections.
      deprecated,
      // This is the status when address fails validation.
      invalid,
      // This means the IPv6 address is no longer reachable.
      inaccessible,
      // The IPv6 address status cannot be found.
      unknown,
      // The duplicate address detection processing has not yet been completed.
      tentative,
      // The IPv6 address is a duplicate of another on the network.
      duplicate
   }


   // IPv6 settings grouped under IpConfig; all three properties are optional.
   @versionClass( version5.class )
   @wsdlName( "HostIpConfigIpV6AddressConfiguration" )
   @data
   @propertyOrder({ "ipV6Address", "autoConfigurationEnabled", "dhcpV6Enabled" })
   public interface IpV6AddressConfiguration extends DynamicData {
      // IPv6 addresses that must be unique in a IPv6 MAN
      @list
      @optional
      @versionClass( version5.class )
      IpV6Address[] getIpV6Address();

      // List semantics: the entries form an ordered sequence, and null means no addresses are
      // configured.
      @list
      @optional
      @versionClass( version5.class )
      void setIpV6Address(IpV6Address[] ipV6Address);

      // Enable IPv6 stateless autoconfiguration.
      // Don't use obsolete <code>isAutoConfigurationEnabled</code>
      @optional
      @versionClass( version5.class )
      @Deprecated
      Boolean isAutoConfigurationEnabled();

      // The preferred accessor; the deprecated is-form above refers to the same property. Null
      // means not specified.
      @optional
      @versionClass( version5.class )
      Boolean getAutoConfigurationEnabled();

      @optional
      @versionClass( version5.class )
      void setAutoConfigurationEnabled(Boolean autoConfigurationEnabled);

      // Enables DHCPv6, as an alternative or as a complement to IPv6
      // stateless autoconfiguration.
      // Don't use obsolete <code>isDhcpV6Enabled</code>
      @optional
      @versionClass( version5.class )
      @Deprecated
      Boolean isDhcpV6Enabled();

      // The preferred accessor; the deprecated is-form above refers to the same property. Null
      // means not specified.
      @optional
      @versionClass( version5.class )
      Boolean getDhcpV6Enabled();

      @optional
      @versionClass( version5.class )
      void setDhcpV6Enabled(Boolean dhcpV6Enabled);
   }


   @versionClass( version5.class )
   @wsdlName( "HostIpConfigIpV6Address" )
   @data
   @propertyOrder({ "ipAddress", "prefixLength", "origin", "dadState", "lifetime", "operation" })
   public interface IpV6Address extends DynamicData {
      // The IPv6 address
      @versionClass( version5.class )
      String getIpAddress();

      // Required for every entry, unlike the optional origin, dadState, lifetime and operation.
      @versionClass( version5.class )
      void setIpAddress(String ipAddress);

      // The left most number of bits of the IPv6 address that defines
      // the routing prefix. It must be 0-128.
      @versionClass( version5.class )
      int getPrefixLength();

      // Must be 0 to 128, but the int type does not enforce that; for example 64 marks the first
      // 64 bits as the prefix.
      @versionClass( version5.class )
      void setPrefixLength(int prefixLength);

      // The origin value is opaque to the vSphere client. The value references
      // an enum type <code>IpV6AddressConfigType</code>
      @optional
      @versionClass( version5.class )
      String getOrigin();

      // Expected to hold an IpV6AddressConfigType name such as "manual" or "dhcp".
      @optional
      @versionClass( version5.class )
      void setOrigin(String origin);

      // This value is opaque to the vSphere client, it references
      // an enum type <code>IpV6AddressStatus</code>
      @optional
      @versionClass( version5.class )
      String getDadState();

      // Expected to hold an IpV6AddressStatus name such as "preferred" or "duplicate".
      @optional
      @versionClass( version5.class )
      void setDadState(String dadState);

      // Indicates when the address configuration expires.
      // If not present, the address is assumed to be valid for infinity or
      // set to an application specific value.
      @optional
      @versionClass( version5.class )
      Calendar getLifetime();

      // Null means no expiry was given, which is not the same as expired.
      @optional
      @versionClass( version5.class )
      void setLifetime(Calendar lifetime);

      // This field is opaque to the vSphere client, it provides further
      // context to the operation.
      @optional
      @versionClass( version5.class )
      String getOperation();

      @optional
      @versionClass( version5.class )
      void setOperation(String operation);
   }
}
