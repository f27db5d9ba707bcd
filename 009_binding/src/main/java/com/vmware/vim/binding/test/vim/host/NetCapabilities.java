/*
 * Declares a data interface of networking capability properties as getter and setter pairs, with
 * no behaviour of its own; an implementation supplies the storage. Properties tagged version1 use
 * primitive boolean or a String array, while those tagged version2 and version5 use wrapper types
 * marked @optional, so null can stand for an absent value. Each Boolean wrapper property also has
 * a deprecated isX reader beside its getX reader, and both return Boolean.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("HostNetCapabilities")
@data
@propertyOrder({ "canSetPhysicalNicLinkSpeed", "supportsNicTeaming",
                 "nicTeamingPolicy", "supportsVlan",
                 "usesServiceConsoleNic", "supportsNetworkHints",
                 "maxPortGroupsPerVswitch",
                 "vswitchConfigSupported", "vnicConfigSupported",
                 "ipRouteConfigSupported", "dnsConfigSupported",
                 "dhcpOnVnicSupported", "ipV6Supported" })
public interface NetCapabilities extends DynamicData {
    // The version1 flags are primitive boolean without @optional, so unlike the later wrapper
    // properties they cannot hold null.
    @versionClass(version1.class)
    public boolean isCanSetPhysicalNicLinkSpeed ();
    @versionClass(version1.class)
    public void    setCanSetPhysicalNicLinkSpeed (boolean canSetPhysicalNicLinkSpeed);

    @versionClass(version1.class)
    public boolean isSupportsNicTeaming();
    @versionClass(version1.class)
    public void    setSupportsNicTeaming(boolean supportsNicTeaming);

    // The only array property here, annotated @map and @optional on both getter and setter; as a
    // reference it can be null, and the type itself allows an empty array or repeated entries.
    @map
    @optional
    @versionClass(version1.class)
    public java.lang.String[] getNicTeamingPolicy();
    @map
    @optional
    @versionClass(version1.class)
    public void    setNicTeamingPolicy(java.lang.String[] nicTeamingPolicy);

    @versionClass(version1.class)
    public boolean isSupportsVlan();
    @versionClass(version1.class)
    public void    setSupportsVlan(boolean supportsVlan);

    @versionClass(version1.class)
    public boolean isUsesServiceConsoleNic();
    @versionClass(version1.class)
    public void    setUsesServiceConsoleNic(boolean usesServiceConsoleNic);

    @versionClass(version1.class)
    public boolean isSupportsNetworkHints();
    @versionClass(version1.class)
    public void    setSupportsNetworkHints(boolean supportsNetworkHints);

    // Integer rather than int, so null can stand for an absent value; from here on every property
    // is tagged version2 or version5.
    @optional
    @versionClass(version2.class)
    public java.lang.Integer getMaxPortGroupsPerVswitch();
    @optional
    @versionClass(version2.class)
    public void    setMaxPortGroupsPerVswitch(java.lang.Integer maxPortGroupsPerVswitch);

    // Deprecated is-prefixed reader with the same Boolean return type as
    // getVswitchConfigSupported; the vnic, IP route, DNS, DHCP and IPv6 flags below repeat this
    // is, get and set trio.
    @optional
    @versionClass(version2.class)
    @Deprecated
    public java.lang.Boolean isVswitchConfigSupported();
    @optional
    @versionClass(version2.class)
    public java.lang.Boolean getVswitchConfigSupported();
    @optional
    @versionClass(version2.class)
    public void    setVswitchConfigSupported(java.lang.Boolean vswitchConfigSupported);

    @optional
    @versionClass(version2.class)
    @Deprecated
    public java.lang.Boolean isVnicConfigSupported();
    @optional
    @versionClass(version2.class)
    public java.lang.Boolean getVnicConfigSupported();
    @optional
    @versionClass(version2.class)
    public void    setVnicConfigSupported(java.lang.Boolean vnicConfigSupported);

    @optional
    @versionClass(version2.class)
    @Deprecated
    public java.lang.Boolean isIpRouteConfigSupported();
    @optional
    @versionClass(version2.class)
    public java.lang.Boolean getIpRouteConfigSupported();
    @optional
    @versionClass(version2.class)
    public void    setIpRouteConfigSupported(java.lang.Boolean ipRouteConfigSupported);

    @optional
    @versionClass(version2.class)
    @Deprecated
    public java.lang.Boolean isDnsConfigSupported();
    @optional
    @versionClass(version2.class)
    public java.lang.Boolean getDnsConfigSupported();
    @optional
    @versionClass(version2.class)
    public void    setDnsConfigSupported(java.lang.Boolean dnsConfigSupported);

    @optional
    @versionClass(version2.class)
    @Deprecated
    public java.lang.Boolean isDhcpOnVnicSupported();
    @optional
    @versionClass(version2.class)
    public java.lang.Boolean getDhcpOnVnicSupported();
    @optional
    @versionClass(version2.class)
    public void    setDhcpOnVnicSupported(java.lang.Boolean dhcpOnVnicSupported);

    // IPv6 support is the one property here tagged version5, on all three of its accessors.
    @optional
    @versionClass(version5.class)
    @Deprecated
    public java.lang.Boolean isIpV6Supported();
    @optional
    @versionClass(version5.class)
    public java.lang.Boolean getIpV6Supported();
    @optional
    @versionClass(version5.class)
    public void    setIpV6Supported(java.lang.Boolean ipV6Supported);
}
