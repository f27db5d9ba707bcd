/*
 * Describes an iSCSI host bus adapter as a HostBusAdapter subtype, with nested data objects for
 * each area of its settings. Discovery, authentication, digest and IP settings each come as a
 * Capabilities object of flags next to a Properties object of values. Targets take two forms,
 * SendTarget and StaticTarget, which share authentication, digest and advanced-option fields;
 * TargetSet groups arrays of both. ParamValue extends OptionValue with an inherited flag and is
 * the element type of every advancedOptions array.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.vim.option.OptionDef;
import com.vmware.vim.binding.test.vim.option.OptionValue;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object InternetScsiHba, the interface its implementation class
 * InternetScsiHbaImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostInternetScsiHba")
@data
@propertyOrder({"isSoftwareBased", "discoveryCapabilities", "discoveryProperties", "authenticationCapabilities", "authenticationProperties", "digestCapabilities", "digestProperties", "ipCapabilities", "ipProperties", "supportedAdvancedOptions", "advancedOptions", "iScsiName", "iScsiAlias", "configuredSendTarget", "configuredStaticTarget", "maxSpeedMb", "currentSpeedMb"})
public interface InternetScsiHba extends HostBusAdapter {
   // The property is named isSoftwareBased, so its boolean accessor gets a second is prefix
   // (isIsSoftwareBased) while the setter is setIsSoftwareBased. Throughout this file, each
   // accessor name is the property name with its first letter capitalized after get, set or is.
   @versionClass(version1.class)
   boolean isIsSoftwareBased();

   @versionClass(version1.class)
   void setIsSoftwareBased(boolean isSoftwareBased);

   // discoveryCapabilities and discoveryProperties form a pair. Each ...Settable flag in
   // DiscoveryCapabilities lines up by name with an ...Enabled flag in DiscoveryProperties,
   // covering iSns, slp, staticTarget and sendTargets discovery.
   @versionClass(version1.class)
   DiscoveryCapabilities getDiscoveryCapabilities();

   @versionClass(version1.class)
   void setDiscoveryCapabilities(DiscoveryCapabilities discoveryCapabilities);

   @versionClass(version1.class)
   DiscoveryProperties getDiscoveryProperties();

   @versionClass(version1.class)
   void setDiscoveryProperties(DiscoveryProperties discoveryProperties);

   // These are the adapter-level authentication pair. SendTarget and StaticTarget each carry their
   // own AuthenticationProperties of the same type, so the same fields exist at both the adapter
   // level and the target level.
   @versionClass(version1.class)
   AuthenticationCapabilities getAuthenticationCapabilities();

   @versionClass(version1.class)
   void setAuthenticationCapabilities(AuthenticationCapabilities authenticationCapabilities);

   @versionClass(version1.class)
   AuthenticationProperties getAuthenticationProperties();

   @versionClass(version1.class)
   void setAuthenticationProperties(AuthenticationProperties authenticationProperties);

   // digestCapabilities and digestProperties follow the same capability/value split. Every member
   // of DigestCapabilities is optional, so any of its flags may come back null.
   @versionClass(version1.class)
   DigestCapabilities getDigestCapabilities();

   @versionClass(version1.class)
   void setDigestCapabilities(DigestCapabilities digestCapabilities);

   @versionClass(version1.class)
   DigestProperties getDigestProperties();

   @versionClass(version1.class)
   void setDigestProperties(DigestProperties digestProperties);

   // The IPCapabilities flags, such as addressSettable and subnetMaskSettable, line up by name
   // with the String values in IPProperties.
   @versionClass(version1.class)
   IPCapabilities getIpCapabilities();

   @versionClass(version1.class)
   void setIpCapabilities(IPCapabilities ipCapabilities);

   @versionClass(version1.class)
   IPProperties getIpProperties();

   @versionClass(version1.class)
   void setIpProperties(IPProperties ipProperties);

   // supportedAdvancedOptions (OptionDef[]) and advancedOptions (ParamValue[]) are separate
   // arrays. Nothing in this interface links a value to its definition, so callers must match the
   // entries of the two arrays themselves.
   @versionClass(version1.class)
   OptionDef [] getSupportedAdvancedOptions();

   @versionClass(version1.class)
   void setSupportedAdvancedOptions(OptionDef [] supportedAdvancedOptions);

   @versionClass(version1.class)
   ParamValue [] getAdvancedOptions();

   @versionClass(version1.class)
   void setAdvancedOptions(ParamValue [] advancedOptions);

   // By the first-letter rule, iScsiName becomes getIScsiName and setIScsiName; the same applies
   // to iScsiAlias.
   @versionClass(version1.class)
   String getIScsiName();

   @versionClass(version1.class)
   void setIScsiName(String iScsiName);

   @versionClass(version1.class)
   String getIScsiAlias();

   @versionClass(version1.class)
   void setIScsiAlias(String iScsiAlias);

   // configuredSendTarget and configuredStaticTarget have singular names but hold arrays. The same
   // element types appear again under plural names inside TargetSet.
   @versionClass(version1.class)
   SendTarget [] getConfiguredSendTarget();

   @versionClass(version1.class)
   void setConfiguredSendTarget(SendTarget [] configuredSendTarget);

   @versionClass(version1.class)
   StaticTarget [] getConfiguredStaticTarget();

   @versionClass(version1.class)
   void setConfiguredStaticTarget(StaticTarget [] configuredStaticTarget);

   // maxSpeedMb and currentSpeedMb are the only optional top-level properties, so they alone are
   // boxed Integers and may be null. Unboxing either into an int without a null check throws
   // NullPointerException.
   @optional
   @versionClass(version1.class)
   Integer getMaxSpeedMb();

   @optional
   @versionClass(version1.class)
   void setMaxSpeedMb(Integer maxSpeedMb);

   @optional
   @versionClass(version1.class)
   Integer getCurrentSpeedMb();

   @optional
   @versionClass(version1.class)
   void setCurrentSpeedMb(Integer currentSpeedMb);

   // ParamValue adds one optional Boolean, isInherited, to whatever OptionValue carries. Because
   // the property name itself starts with is, the accessors are isIsInherited and getIsInherited,
   // both returning Boolean.
   @versionClass(version1.class)
   @wsdlName("HostInternetScsiHbaParamValue")
   @data
   @propertyOrder({"isInherited"})
   public interface ParamValue extends OptionValue {
      @optional
      @versionClass(version1.class)
      Boolean isIsInherited();

      @optional
      @versionClass(version1.class)
      Boolean getIsInherited();

      @optional
      @versionClass(version1.class)
      void setIsInherited(Boolean isInherited);
   }

   // DiscoveryCapabilities holds four primitive booleans, so each is always true or false and
   // never null. AuthenticationCapabilities and DigestCapabilities, by contrast, have optional
   // flags.
   @versionClass(version1.class)
   @wsdlName("HostInternetScsiHbaDiscoveryCapabilities")
   @data
   @propertyOrder({"iSnsDiscoverySettable", "slpDiscoverySettable", "staticTargetDiscoverySettable", "sendTargetsDiscoverySettable"})
   public interface DiscoveryCapabilities extends DynamicData {
      // iSnsDiscoverySettable yields isISnsDiscoverySettable and setISnsDiscoverySettable,
      // following the same first-letter rule as iScsiName.
      @versionClass(version1.class)
      boolean isISnsDiscoverySettable();

      @versionClass(version1.class)
      void setISnsDiscoverySettable(boolean iSnsDiscoverySettable);

      @versionClass(version1.class)
      boolean isSlpDiscoverySettable();

      @versionClass(version1.class)
      void setSlpDiscoverySettable(boolean slpDiscoverySettable);

      @versionClass(version1.class)
      boolean isStaticTargetDiscoverySettable();

      @versionClass(version1.class)
      void setStaticTargetDiscoverySettable(boolean staticTargetDiscoverySettable);

      @versionClass(version1.class)
      boolean isSendTargetsDiscoverySettable();

      @versionClass(version1.class)
      void setSendTargetsDiscoverySettable(boolean sendTargetsDiscoverySettable);
   }

   // DiscoveryProperties gives each discovery mechanism an enabled flag. For iSns and slp it also
   // adds a method string and a host string, while static target and send targets discovery have
   // only the flag.
   @versionClass(version1.class)
   @wsdlName("HostInternetScsiHbaDiscoveryProperties")
   @data
   @propertyOrder({"iSnsDiscoveryEnabled", "iSnsDiscoveryMethod", "iSnsHost", "slpDiscoveryEnabled", "slpDiscoveryMethod", "slpHost", "staticTargetDiscoveryEnabled", "sendTargetsDiscoveryEnabled"})
   public interface DiscoveryProperties extends DynamicData {
      @versionClass(version1.class)
      boolean isISnsDiscoveryEnabled();

      @versionClass(version1.class)
      void setISnsDiscoveryEnabled(boolean iSnsDiscoveryEnabled);

      // The method and host values are free-form Strings, with no enum or format declared for them
      // here.
      @versionClass(version1.class)
      String getISnsDiscoveryMethod();

      @versionClass(version1.class)
      void setISnsDiscoveryMethod(String iSnsDiscoveryMethod);

      @versionClass(version1.class)
      String getISnsHost();

      @versionClass(version1.class)
      void setISnsHost(String iSnsHost);

      // The slp group repeats the iSns layout: an enabled flag, a method string and a host string,
      // in the same property order.
      @versionClass(version1.class)
      boolean isSlpDiscoveryEnabled();

      @versionClass(version1.class)
      void setSlpDiscoveryEnabled(boolean slpDiscoveryEnabled);

      @versionClass(version1.class)
      String getSlpDiscoveryMethod();

      @versionClass(version1.class)
      void setSlpDiscoveryMethod(String slpDiscoveryMethod);

      @versionClass(version1.class)
      String getSlpHost();

      @versionClass(version1.class)
      void setSlpHost(String slpHost);

      // staticTargetDiscoveryEnabled and sendTargetsDiscoveryEnabled correspond by name to
      // staticTargetDiscoverySettable and sendTargetsDiscoverySettable in DiscoveryCapabilities.
      @versionClass(version1.class)
      boolean isStaticTargetDiscoveryEnabled();

      @versionClass(version1.class)
      void setStaticTargetDiscoveryEnabled(boolean staticTargetDiscoveryEnabled);

      @versionClass(version1.class)
      boolean isSendTargetsDiscoveryEnabled();

      @versionClass(version1.class)
      void setSendTargetsDiscoveryEnabled(boolean sendTargetsDiscoveryEnabled);
   }

   // AuthenticationCapabilities has four required primitive booleans: chapAuthSettable,
   // krb5AuthSettable, srpAuthSettable and spkmAuthSettable. It also has three optional Boolean
   // flags: mutualChapSettable, targetChapSettable and targetMutualChapSettable.
   @versionClass(version1.class)
   @wsdlName("HostInternetScsiHbaAuthenticationCapabilities")
   @data
   @propertyOrder({"chapAuthSettable", "krb5AuthSettable", "srpAuthSettable", "spkmAuthSettable", "mutualChapSettable", "targetChapSettable", "targetMutualChapSettable"})
   public interface AuthenticationCapabilities extends DynamicData {
      @versionClass(version1.class)
      boolean isChapAuthSettable();

      @versionClass(version1.class)
      void setChapAuthSettable(boolean chapAuthSettable);

      @versionClass(version1.class)
      boolean isKrb5AuthSettable();

      @versionClass(version1.class)
      void setKrb5AuthSettable(boolean krb5AuthSettable);

      @versionClass(version1.class)
      boolean isSrpAuthSettable();

      @versionClass(version1.class)
      void setSrpAuthSettable(boolean srpAuthSettable);

      @versionClass(version1.class)
      boolean isSpkmAuthSettable();

      @versionClass(version1.class)
      void setSpkmAuthSettable(boolean spkmAuthSettable);

      // Each of the three optional flags has is, get and set accessors. The is and get forms are
      // both declared to return Boolean, and null is possible for any of them.
      @optional
      @versionClass(version1.class)
      Boolean isMutualChapSettable();

      @optional
      @versionClass(version1.class)
      Boolean getMutualChapSettable();

      @optional
      @versionClass(version1.class)
      void setMutualChapSettable(Boolean mutualChapSettable);

      @optional
      @versionClass(version1.class)
      Boolean isTargetChapSettable();

      @optional
      @versionClass(version1.class)
      Boolean getTargetChapSettable();

      @optional
      @versionClass(version1.class)
      void setTargetChapSettable(Boolean targetChapSettable);

      @optional
      @versionClass(version1.class)
      Boolean isTargetMutualChapSettable();

      @optional
      @versionClass(version1.class)
      Boolean getTargetMutualChapSettable();

      @optional
      @versionClass(version1.class)
      void setTargetMutualChapSettable(Boolean targetMutualChapSettable);
   }

   // AuthenticationProperties holds two parallel credential groups, chap and mutualChap. Each
   // group has a name, a secret, an authentication type string and an optional inherited flag.
   // chapAuthEnabled is the only primitive boolean in this type.
   @versionClass(version1.class)
   @wsdlName("HostInternetScsiHbaAuthenticationProperties")
   @data
   @propertyOrder({"chapAuthEnabled", "chapName", "chapSecret", "chapAuthenticationType", "chapInherited", "mutualChapName", "mutualChapSecret", "mutualChapAuthenticationType", "mutualChapInherited"})
   public interface AuthenticationProperties extends DynamicData {
      @versionClass(version1.class)
      boolean isChapAuthEnabled();

      @versionClass(version1.class)
      void setChapAuthEnabled(boolean chapAuthEnabled);

      @versionClass(version1.class)
      String getChapName();

      @versionClass(version1.class)
      void setChapName(String chapName);

      @versionClass(version1.class)
      String getChapSecret();

      @versionClass(version1.class)
      void setChapSecret(String chapSecret);

      // chapAuthenticationType is a free-form String; no enum restricts its values in this
      // interface.
      @versionClass(version1.class)
      String getChapAuthenticationType();

      @versionClass(version1.class)
      void setChapAuthenticationType(String chapAuthenticationType);

      // chapInherited is optional, so null is distinct from FALSE. Copying it through a primitive
      // boolean would turn null into false and lose that distinction.
      @optional
      @versionClass(version1.class)
      Boolean isChapInherited();

      @optional
      @versionClass(version1.class)
      Boolean getChapInherited();

      @optional
      @versionClass(version1.class)
      void setChapInherited(Boolean chapInherited);

      // The mutualChap group repeats the chap group's four members in the same order (name,
      // secret, authentication type, inherited flag) but has no enabled flag of its own.
      @versionClass(version1.class)
      String getMutualChapName();

      @versionClass(version1.class)
      void setMutualChapName(String mutualChapName);

      @versionClass(version1.class)
      String getMutualChapSecret();

      @versionClass(version1.class)
      void setMutualChapSecret(String mutualChapSecret);

      @versionClass(version1.class)
      String getMutualChapAuthenticationType();

      @versionClass(version1.class)
      void setMutualChapAuthenticationType(String mutualChapAuthenticationType);

      @optional
      @versionClass(version1.class)
      Boolean isMutualChapInherited();

      @optional
      @versionClass(version1.class)
      Boolean getMutualChapInherited();

      @optional
      @versionClass(version1.class)
      void setMutualChapInherited(Boolean mutualChapInherited);
   }

   // Every DigestCapabilities member is @optional, so all four ...Settable flags are boxed and may
   // be null. Two cover header and data digests, and two repeat them with a target prefix.
   @versionClass(version1.class)
   @wsdlName("HostInternetScsiHbaDigestCapabilities")
   @data
   @propertyOrder({"headerDigestSettable", "dataDigestSettable", "targetHeaderDigestSettable", "targetDataDigestSettable"})
   public interface DigestCapabilities extends DynamicData {
      @optional
      @versionClass(version1.class)
      Boolean isHeaderDigestSettable();

      @optional
      @versionClass(version1.class)
      Boolean getHeaderDigestSettable();

      @optional
      @versionClass(version1.class)
      void setHeaderDigestSettable(Boolean headerDigestSettable);

      @optional
      @versionClass(version1.class)
      Boolean isDataDigestSettable();

      @optional
      @versionClass(version1.class)
      Boolean getDataDigestSettable();

      @optional
      @versionClass(version1.class)
      void setDataDigestSettable(Boolean dataDigestSettable);

      @optional
      @versionClass(version1.class)
      Boolean isTargetHeaderDigestSettable();

      @optional
      @versionClass(version1.class)
      Boolean getTargetHeaderDigestSettable();

      @optional
      @versionClass(version1.class)
      void setTargetHeaderDigestSettable(Boolean targetHeaderDigestSettable);

      @optional
      @versionClass(version1.class)
      Boolean isTargetDataDigestSettable();

      @optional
      @versionClass(version1.class)
      Boolean getTargetDataDigestSettable();

      @optional
      @versionClass(version1.class)
      void setTargetDataDigestSettable(Boolean targetDataDigestSettable);
   }

   // DigestProperties pairs each digest type String with an optional inherited flag, the header
   // pair first and then the data pair.
   @versionClass(version1.class)
   @wsdlName("HostInternetScsiHbaDigestProperties")
   @data
   @propertyOrder({"headerDigestType", "headerDigestInherited", "dataDigestType", "dataDigestInherited"})
   public interface DigestProperties extends DynamicData {
      @versionClass(version1.class)
      String getHeaderDigestType();

      @versionClass(version1.class)
      void setHeaderDigestType(String headerDigestType);

      @optional
      @versionClass(version1.class)
      Boolean isHeaderDigestInherited();

      @optional
      @versionClass(version1.class)
      Boolean getHeaderDigestInherited();

      @optional
      @versionClass(version1.class)
      void setHeaderDigestInherited(Boolean headerDigestInherited);

      // dataDigestType and dataDigestInherited mirror headerDigestType and headerDigestInherited
      // in type and optionality.
      @versionClass(version1.class)
      String getDataDigestType();

      @versionClass(version1.class)
      void setDataDigestType(String dataDigestType);

      @optional
      @versionClass(version1.class)
      Boolean isDataDigestInherited();

      @optional
      @versionClass(version1.class)
      Boolean getDataDigestInherited();

      @optional
      @versionClass(version1.class)
      void setDataDigestInherited(Boolean dataDigestInherited);
   }

   // IPCapabilities starts with six primitive booleans that are always present. It ends with four
   // optional ones that may be null: ipv6Supported, arpRedirectSettable, mtuSettable and
   // hostNameAsTargetAddress.
   @versionClass(version1.class)
   @wsdlName("HostInternetScsiHbaIPCapabilities")
   @data
   @propertyOrder({"addressSettable", "ipConfigurationMethodSettable", "subnetMaskSettable", "defaultGatewaySettable", "primaryDnsServerAddressSettable", "alternateDnsServerAddressSettable", "ipv6Supported", "arpRedirectSettable", "mtuSettable", "hostNameAsTargetAddress"})
   public interface IPCapabilities extends DynamicData {
      @versionClass(version1.class)
      boolean isAddressSettable();

      @versionClass(version1.class)
      void setAddressSettable(boolean addressSettable);

      @versionClass(version1.class)
      boolean isIpConfigurationMethodSettable();

      @versionClass(version1.class)
      void setIpConfigurationMethodSettable(boolean ipConfigurationMethodSettable);

      @versionClass(version1.class)
      boolean isSubnetMaskSettable();

      @versionClass(version1.class)
      void setSubnetMaskSettable(boolean subnetMaskSettable);

      @versionClass(version1.class)
      boolean isDefaultGatewaySettable();

      @versionClass(version1.class)
      void setDefaultGatewaySettable(boolean defaultGatewaySettable);

      @versionClass(version1.class)
      boolean isPrimaryDnsServerAddressSettable();

      @versionClass(version1.class)
      void setPrimaryDnsServerAddressSettable(boolean primaryDnsServerAddressSettable);

      @versionClass(version1.class)
      boolean isAlternateDnsServerAddressSettable();

      @versionClass(version1.class)
      void setAlternateDnsServerAddressSettable(boolean alternateDnsServerAddressSettable);

      // ipv6Supported is listed among the capabilities, but unlike most of its neighbours it is
      // not named ...Settable.
      @optional
      @versionClass(version1.class)
      Boolean isIpv6Supported();

      @optional
      @versionClass(version1.class)
      Boolean getIpv6Supported();

      @optional
      @versionClass(version1.class)
      void setIpv6Supported(Boolean ipv6Supported);

      @optional
      @versionClass(version1.class)
      Boolean isArpRedirectSettable();

      @optional
      @versionClass(version1.class)
      Boolean getArpRedirectSettable();

      @optional
      @versionClass(version1.class)
      void setArpRedirectSettable(Boolean arpRedirectSettable);

      @optional
      @versionClass(version1.class)
      Boolean isMtuSettable();

      @optional
      @versionClass(version1.class)
      Boolean getMtuSettable();

      @optional
      @versionClass(version1.class)
      void setMtuSettable(Boolean mtuSettable);

      // hostNameAsTargetAddress comes last in @propertyOrder, and no property of that name exists
      // in IPProperties.
      @optional
      @versionClass(version1.class)
      Boolean isHostNameAsTargetAddress();

      @optional
      @versionClass(version1.class)
      Boolean getHostNameAsTargetAddress();

      @optional
      @versionClass(version1.class)
      void setHostNameAsTargetAddress(Boolean hostNameAsTargetAddress);
   }

   // IPProperties stores every address, mask and gateway as a String, with separate Strings for
   // the ipv6 values, so this type does no parsing or validation of them.
   @versionClass(version1.class)
   @wsdlName("HostInternetScsiHbaIPProperties")
   @data
   @propertyOrder({"mac", "address", "dhcpConfigurationEnabled", "subnetMask", "defaultGateway", "primaryDnsServerAddress", "alternateDnsServerAddress", "ipv6Address", "ipv6SubnetMask", "ipv6DefaultGateway", "arpRedirectEnabled", "mtu", "jumboFramesEnabled"})
   public interface IPProperties extends DynamicData {
      @versionClass(version1.class)
      String getMac();

      @versionClass(version1.class)
      void setMac(String mac);

      @versionClass(version1.class)
      String getAddress();

      @versionClass(version1.class)
      void setAddress(String address);

      // dhcpConfigurationEnabled is the only primitive boolean in IPProperties; arpRedirectEnabled
      // and jumboFramesEnabled are optional Booleans.
      @versionClass(version1.class)
      boolean isDhcpConfigurationEnabled();

      @versionClass(version1.class)
      void setDhcpConfigurationEnabled(boolean dhcpConfigurationEnabled);

      @versionClass(version1.class)
      String getSubnetMask();

      @versionClass(version1.class)
      void setSubnetMask(String subnetMask);

      @versionClass(version1.class)
      String getDefaultGateway();

      @versionClass(version1.class)
      void setDefaultGateway(String defaultGateway);

      @versionClass(version1.class)
      String getPrimaryDnsServerAddress();

      @versionClass(version1.class)
      void setPrimaryDnsServerAddress(String primaryDnsServerAddress);

      @versionClass(version1.class)
      String getAlternateDnsServerAddress();

      @versionClass(version1.class)
      void setAlternateDnsServerAddress(String alternateDnsServerAddress);

      @versionClass(version1.class)
      String getIpv6Address();

      @versionClass(version1.class)
      void setIpv6Address(String ipv6Address);

      @versionClass(version1.class)
      String getIpv6SubnetMask();

      @versionClass(version1.class)
      void setIpv6SubnetMask(String ipv6SubnetMask);

      @versionClass(version1.class)
      String getIpv6DefaultGateway();

      @versionClass(version1.class)
      void setIpv6DefaultGateway(String ipv6DefaultGateway);

      @optional
      @versionClass(version1.class)
      Boolean isArpRedirectEnabled();

      @optional
      @versionClass(version1.class)
      Boolean getArpRedirectEnabled();

      @optional
      @versionClass(version1.class)
      void setArpRedirectEnabled(Boolean arpRedirectEnabled);

      // mtu is an optional Integer, so null and 0 are different values, and a caller unboxing it
      // must handle null first.
      @optional
      @versionClass(version1.class)
      Integer getMtu();

      @optional
      @versionClass(version1.class)
      void setMtu(Integer mtu);

      @optional
      @versionClass(version1.class)
      Boolean isJumboFramesEnabled();

      @optional
      @versionClass(version1.class)
      Boolean getJumboFramesEnabled();

      @optional
      @versionClass(version1.class)
      void setJumboFramesEnabled(Boolean jumboFramesEnabled);
   }

   // SendTarget identifies a target by an address String and an optional port. It carries its own
   // authentication, digest and advanced-option settings, and a parent given as a plain String
   // rather than a reference to another data object.
   @versionClass(version1.class)
   @wsdlName("HostInternetScsiHbaSendTarget")
   @data
   @propertyOrder({"address", "port", "authenticationProperties", "digestProperties", "supportedAdvancedOptions", "advancedOptions", "parent"})
   public interface SendTarget extends DynamicData {
      @versionClass(version1.class)
      String getAddress();

      @versionClass(version1.class)
      void setAddress(String address);

      // port is an optional Integer in both SendTarget and StaticTarget, so a target can be
      // recorded without one.
      @optional
      @versionClass(version1.class)
      Integer getPort();

      @optional
      @versionClass(version1.class)
      void setPort(Integer port);

      // These members reuse the adapter-level AuthenticationProperties and DigestProperties types,
      // including their optional inherited flags.
      @versionClass(version1.class)
      AuthenticationProperties getAuthenticationProperties();

      @versionClass(version1.class)
      void setAuthenticationProperties(AuthenticationProperties authenticationProperties);

      @versionClass(version1.class)
      DigestProperties getDigestProperties();

      @versionClass(version1.class)
      void setDigestProperties(DigestProperties digestProperties);

      // These have the same types as the adapter's own advanced-option arrays, OptionDef[] and
      // ParamValue[], and are likewise not linked to each other here.
      @versionClass(version1.class)
      OptionDef [] getSupportedAdvancedOptions();

      @versionClass(version1.class)
      void setSupportedAdvancedOptions(OptionDef [] supportedAdvancedOptions);

      @versionClass(version1.class)
      ParamValue [] getAdvancedOptions();

      @versionClass(version1.class)
      void setAdvancedOptions(ParamValue [] advancedOptions);

      @versionClass(version1.class)
      String getParent();

      @versionClass(version1.class)
      void setParent(String parent);
   }

   // StaticTarget has every SendTarget property plus iScsiName, which sits third in @propertyOrder
   // between port and authenticationProperties.
   @versionClass(version1.class)
   @wsdlName("HostInternetScsiHbaStaticTarget")
   @data
   @propertyOrder({"address", "port", "iScsiName", "authenticationProperties", "digestProperties", "supportedAdvancedOptions", "advancedOptions", "parent"})
   public interface StaticTarget extends DynamicData {
      @versionClass(version1.class)
      String getAddress();

      @versionClass(version1.class)
      void setAddress(String address);

      @optional
      @versionClass(version1.class)
      Integer getPort();

      @optional
      @versionClass(version1.class)
      void setPort(Integer port);

      // This iScsiName has the same name and String type as the adapter's top-level iScsiName
      // property.
      @versionClass(version1.class)
      String getIScsiName();

      @versionClass(version1.class)
      void setIScsiName(String iScsiName);

      @versionClass(version1.class)
      AuthenticationProperties getAuthenticationProperties();

      @versionClass(version1.class)
      void setAuthenticationProperties(AuthenticationProperties authenticationProperties);

      @versionClass(version1.class)
      DigestProperties getDigestProperties();

      @versionClass(version1.class)
      void setDigestProperties(DigestProperties digestProperties);

      @versionClass(version1.class)
      OptionDef [] getSupportedAdvancedOptions();

      @versionClass(version1.class)
      void setSupportedAdvancedOptions(OptionDef [] supportedAdvancedOptions);

      @versionClass(version1.class)
      ParamValue [] getAdvancedOptions();

      @versionClass(version1.class)
      void setAdvancedOptions(ParamValue [] advancedOptions);

      @versionClass(version1.class)
      String getParent();

      @versionClass(version1.class)
      void setParent(String parent);
   }

   // TargetSet holds a StaticTarget array and a SendTarget array side by side. Its property names
   // are plural, unlike the adapter's configuredStaticTarget and configuredSendTarget, which hold
   // the same element types.
   @versionClass(version1.class)
   @wsdlName("HostInternetScsiHbaTargetSet")
   @data
   @propertyOrder({"staticTargets", "sendTargets"})
   public interface TargetSet extends DynamicData {
      @versionClass(version1.class)
      StaticTarget [] getStaticTargets();

      @versionClass(version1.class)
      void setStaticTargets(StaticTarget [] staticTargets);

      @versionClass(version1.class)
      SendTarget [] getSendTargets();

      @versionClass(version1.class)
      void setSendTargets(SendTarget [] sendTargets);
   }
}
