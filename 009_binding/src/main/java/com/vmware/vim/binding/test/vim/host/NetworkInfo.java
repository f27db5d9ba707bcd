/*
 * Declares the data interface that aggregates network state: arrays of virtual and proxy switches,
 * port groups, physical and virtual NICs and DHCP and NAT services, plus single DNS, route and
 * IPsec configuration objects. Each property has a getter and a setter carrying matching
 * annotations, and every property is @optional, so any of them may be null. Array-valued
 * properties are marked @map, and only the vswitch, portgroup and pnic arrays are also marked
 * @linkable. Properties are tagged with the version1, version2 or version5 classes, and
 * @propertyOrder fixes the sequence in which they are listed.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.linkable;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("HostNetworkInfo")
@data
@propertyOrder({ "vswitch", "proxySwitch", "portgroup", "pnic",
                 "vnic", "consoleVnic", "dnsConfig",
                 "ipRouteConfig", "consoleIpRouteConfig",
                 "routeTableInfo", "dhcp", "nat", "ipV6Enabled",
                 "ipSecConfig", "consoleIpSecConfig" })
public interface NetworkInfo extends DynamicData {
    // @linkable appears on both the getter and the setter; a change to the annotations of one
    // accessor is mirrored on the other so the pair stays consistent.
    @linkable
    @map
    @optional
    @versionClass(version1.class)
    public VirtualSwitch[] getVswitch();
    @linkable
    @map
    @optional
    @versionClass(version1.class)
    public void    setVswitch(VirtualSwitch[] vswitch);

    // Proxy switches are tagged version5 and, unlike the vswitch, portgroup and pnic arrays, are
    // not @linkable.
    @map
    @optional
    @versionClass(version5.class)
    public HostProxySwitch[] getProxySwitch();
    @map
    @optional
    @versionClass(version5.class)
    public void    setProxySwitch(HostProxySwitch[] proxySwitch);

    @linkable
    @map
    @optional
    @versionClass(version1.class)
    public PortGroup[] getPortgroup();
    @linkable
    @map
    @optional
    @versionClass(version1.class)
    public void    setPortgroup(PortGroup[] portgroup);

    @linkable
    @map
    @optional
    @versionClass(version1.class)
    public PhysicalNic[] getPnic();
    @linkable
    @map
    @optional
    @versionClass(version1.class)
    public void    setPnic(PhysicalNic[] pnic);

    @map
    @optional
    @versionClass(version1.class)
    public VirtualNic[] getVnic();
    @map
    @optional
    @versionClass(version1.class)
    public void    setVnic(VirtualNic[] vnic);

    // Console NICs reuse the VirtualNic element type of the vnic property but are held in a
    // separate array with its own accessors.
    @map
    @optional
    @versionClass(version1.class)
    public VirtualNic[] getConsoleVnic();
    @map
    @optional
    @versionClass(version1.class)
    public void    setConsoleVnic(VirtualNic[] consoleVnic);

    @optional
    @versionClass(version1.class)
    public DnsConfig getDnsConfig();
    @optional
    @versionClass(version1.class)
    public void    setDnsConfig(DnsConfig dnsConfig);

    @optional
    @versionClass(version1.class)
    public IpRouteConfig getIpRouteConfig();
    @optional
    @versionClass(version1.class)
    public void    setIpRouteConfig(IpRouteConfig ipRouteConfig);

    // Console route configuration shares the IpRouteConfig type with ipRouteConfig; the same split
    // between a plain and a console variant appears for IPsec at the end of the interface.
    @optional
    @versionClass(version1.class)
    public IpRouteConfig getConsoleIpRouteConfig();
    @optional
    @versionClass(version1.class)
    public void    setConsoleIpRouteConfig(IpRouteConfig consoleIpRouteConfig);

    @optional
    @versionClass(version5.class)
    public IpRouteTableInfo getRouteTableInfo();
    @optional
    @versionClass(version5.class)
    public void    setRouteTableInfo(IpRouteTableInfo routeTableInfo);

    // The DHCP and NAT service arrays are tagged version2, between the version1 core properties
    // and the version5 additions.
    @map
    @optional
    @versionClass(version2.class)
    public DhcpService[] getDhcp();
    @map
    @optional
    @versionClass(version2.class)
    public void    setDhcp(DhcpService[] dhcp);

    @map
    @optional
    @versionClass(version2.class)
    public NatService[] getNat();
    @map
    @optional
    @versionClass(version2.class)
    public void    setNat(NatService[] nat);

    // Boolean wrapper, so null differs from false; isIpV6Enabled is the deprecated reader and
    // getIpV6Enabled returns the same type.
    @optional
    @versionClass(version5.class)
    @Deprecated
    public java.lang.Boolean isIpV6Enabled();
    @optional
    @versionClass(version5.class)
    public java.lang.Boolean getIpV6Enabled();
    @optional
    @versionClass(version5.class)
    public void    setIpV6Enabled(java.lang.Boolean ipV6Enabled);

    @optional
    @versionClass(version5.class)
    public IpSecConfig getIpSecConfig();
    @optional
    @versionClass(version5.class)
    public void    setIpSecConfig(IpSecConfig ipSecConfig);

    @optional
    @versionClass(version5.class)
    public IpSecConfig getConsoleIpSecConfig();
    @optional
    @versionClass(version5.class)
    public void    setConsoleIpSecConfig(IpSecConfig consoleIpSecConfig);
}
