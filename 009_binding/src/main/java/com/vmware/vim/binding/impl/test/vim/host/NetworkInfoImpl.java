/*
 * Holds a host's network state as a mutable data object: virtual and proxy switches, port groups,
 * physical and virtual NICs, DNS, routing, DHCP, NAT, an IPv6 flag and IPsec settings. Either
 * constructor can create it: the no-argument one leaves every field null, and the full one assigns
 * all fifteen fields in declaration order. Getters return the stored references and setters
 * replace them, with no copying, validation or cross-field checks. toString lists each field on
 * its own line and ends with the superclass's string.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.DhcpService;
import com.vmware.vim.binding.test.vim.host.DnsConfig;
import com.vmware.vim.binding.test.vim.host.HostProxySwitch;
import com.vmware.vim.binding.test.vim.host.IpRouteConfig;
import com.vmware.vim.binding.test.vim.host.IpRouteTableInfo;
import com.vmware.vim.binding.test.vim.host.IpSecConfig;
import com.vmware.vim.binding.test.vim.host.NatService;
import com.vmware.vim.binding.test.vim.host.NetworkInfo;
import com.vmware.vim.binding.test.vim.host.PhysicalNic;
import com.vmware.vim.binding.test.vim.host.PortGroup;
import com.vmware.vim.binding.test.vim.host.VirtualNic;
import com.vmware.vim.binding.test.vim.host.VirtualSwitch;

/**
 * The dynamic-data behaviour comes from DynamicDataImpl; this class adds only the typed fields and
 * their accessors required by NetworkInfo.
 */
public class NetworkInfoImpl extends DynamicDataImpl
   implements NetworkInfo {

   /**
    * If instances go through Java serialization, changing this value makes streams written with
    * the old value fail to deserialize.
    */
   private static final long serialVersionUID = 
   1L;
   /**
    * Each array field may be null, and nothing here tells null apart from an empty array or checks
    * for null elements.
    */
   private VirtualSwitch[] vswitch;
   private HostProxySwitch[] proxySwitch;
   private PortGroup[] portgroup;
   private PhysicalNic[] pnic;
   private VirtualNic[] vnic;
   /**
    * Same element type as vnic but kept as a separate list; nothing here links or compares the
    * two.
    */
   private VirtualNic[] consoleVnic;
   private DnsConfig dnsConfig;
   private IpRouteConfig ipRouteConfig;
   private IpRouteConfig consoleIpRouteConfig;
   private IpRouteTableInfo routeTableInfo;
   private DhcpService[] dhcp;
   private NatService[] nat;
   /**
    * A Boolean wrapper, so the flag has three states: true, false or null for unset.
    */
   private Boolean ipV6Enabled;
   private IpSecConfig ipSecConfig;
   private IpSecConfig consoleIpSecConfig;

   /**
    * Every field starts null; callers fill it through the setters.
    */
   public NetworkInfoImpl() {
   }

   /**
    * Arguments are positional, and the pairs ipRouteConfig/consoleIpRouteConfig and
    * ipSecConfig/consoleIpSecConfig share a type, so swapping either pair still compiles.
    */
   public NetworkInfoImpl(
      VirtualSwitch[] vswitch,
      HostProxySwitch[] proxySwitch,
      PortGroup[] portgroup,
      PhysicalNic[] pnic,
      VirtualNic[] vnic,
      VirtualNic[] consoleVnic,
      DnsConfig dnsConfig,
      IpRouteConfig ipRouteConfig,
      IpRouteConfig consoleIpRouteConfig,
      IpRouteTableInfo routeTableInfo,
      DhcpService[] dhcp,
      NatService[] nat,
      Boolean ipV6Enabled,
      IpSecConfig ipSecConfig,
      IpSecConfig consoleIpSecConfig) {
      // References are stored as given, so later changes to a caller's arrays show up in this
      // object.
      this.vswitch = vswitch;
      this.proxySwitch = proxySwitch;
      this.portgroup = portgroup;
      this.pnic = pnic;
      this.vnic = vnic;
      this.consoleVnic = consoleVnic;
      this.dnsConfig = dnsConfig;
      this.ipRouteConfig = ipRouteConfig;
      this.consoleIpRouteConfig = consoleIpRouteConfig;
      this.routeTableInfo = routeTableInfo;
      this.dhcp = dhcp;
      this.nat = nat;
      this.ipV6Enabled = ipV6Enabled;
      this.ipSecConfig = ipSecConfig;
      this.consoleIpSecConfig = consoleIpSecConfig;
   }

   /**
    * Returns the internal array itself; writing to its elements changes this object's state.
    */
   @Override
   public VirtualSwitch[] getVswitch() {
      return this.vswitch;
   }

   @Override
   public void setVswitch(VirtualSwitch[] vswitch) {
      this.vswitch = vswitch;
   }

   @Override
   public HostProxySwitch[] getProxySwitch() {
      return this.proxySwitch;
   }

   @Override
   public void setProxySwitch(HostProxySwitch[] proxySwitch) {
      this.proxySwitch = proxySwitch;
   }

   @Override
   public PortGroup[] getPortgroup() {
      return this.portgroup;
   }

   @Override
   public void setPortgroup(PortGroup[] portgroup) {
      this.portgroup = portgroup;
   }

   @Override
   public PhysicalNic[] getPnic() {
      return this.pnic;
   }

   @Override
   public void setPnic(PhysicalNic[] pnic) {
      this.pnic = pnic;
   }

   @Override
   public VirtualNic[] getVnic() {
      return this.vnic;
   }

   @Override
   public void setVnic(VirtualNic[] vnic) {
      this.vnic = vnic;
   }

   @Override
   public VirtualNic[] getConsoleVnic() {
      return this.consoleVnic;
   }

   @Override
   public void setConsoleVnic(VirtualNic[] consoleVnic) {
      this.consoleVnic = consoleVnic;
   }

   @Override
   public DnsConfig getDnsConfig() {
      return this.dnsConfig;
   }

   @Override
   public void setDnsConfig(DnsConfig dnsConfig) {
      this.dnsConfig = dnsConfig;
   }

   @Override
   public IpRouteConfig getIpRouteConfig() {
      return this.ipRouteConfig;
   }

   @Override
   public void setIpRouteConfig(IpRouteConfig ipRouteConfig) {
      this.ipRouteConfig = ipRouteConfig;
   }

   @Override
   public IpRouteConfig getConsoleIpRouteConfig() {
      return this.consoleIpRouteConfig;
   }

   @Override
   public void setConsoleIpRouteConfig(IpRouteConfig consoleIpRouteConfig) {
      this.consoleIpRouteConfig = consoleIpRouteConfig;
   }

   @Override
   public IpRouteTableInfo getRouteTableInfo() {
      return this.routeTableInfo;
   }

   @Override
   public void setRouteTableInfo(IpRouteTableInfo routeTableInfo) {
      this.routeTableInfo = routeTableInfo;
   }

   @Override
   public DhcpService[] getDhcp() {
      return this.dhcp;
   }

   @Override
   public void setDhcp(DhcpService[] dhcp) {
      this.dhcp = dhcp;
   }

   @Override
   public NatService[] getNat() {
      return this.nat;
   }

   @Override
   public void setNat(NatService[] nat) {
      this.nat = nat;
   }

   /**
    * Returns the same field as getIpV6Enabled; unboxing a null result into a primitive boolean
    * throws NullPointerException.
    */
   @Override
   public Boolean isIpV6Enabled() {
      return this.ipV6Enabled;
   }

   /**
    * Duplicate accessor for the same field as isIpV6Enabled, so both always agree.
    */
   @Override
   public Boolean getIpV6Enabled() {
      return this.ipV6Enabled;
   }

   @Override
   public void setIpV6Enabled(Boolean ipV6Enabled) {
      this.ipV6Enabled = ipV6Enabled;
   }

   @Override
   public IpSecConfig getIpSecConfig() {
      return this.ipSecConfig;
   }

   @Override
   public void setIpSecConfig(IpSecConfig ipSecConfig) {
      this.ipSecConfig = ipSecConfig;
   }

   @Override
   public IpSecConfig getConsoleIpSecConfig() {
      return this.consoleIpSecConfig;
   }

   @Override
   public void setConsoleIpSecConfig(IpSecConfig consoleIpSecConfig) {
      this.consoleIpSecConfig = consoleIpSecConfig;
   }

   @Override
   public String toString() {
      // 600 is only an initial capacity; the builder grows if the text is longer.
      StringBuilder objString = new StringBuilder(600);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.NetworkInfoImpl");
      objString.append(":\n");
      objString.append("vswitch = ");
      // Appending an array goes through String.valueOf, so it prints the array's type and identity
      // hash rather than its elements, or "null" when unset; the other array fields print the same
      // way.
      objString.append(this.vswitch);
      objString.append(",\n");
      objString.append("proxySwitch = ");
      objString.append(this.proxySwitch);
      objString.append(",\n");
      objString.append("portgroup = ");
      objString.append(this.portgroup);
      objString.append(",\n");
      objString.append("pnic = ");
      objString.append(this.pnic);
      objString.append(",\n");
      objString.append("vnic = ");
      objString.append(this.vnic);
      objString.append(",\n");
      objString.append("consoleVnic = ");
      objString.append(this.consoleVnic);
      objString.append(",\n");
      objString.append("dnsConfig = ");
      // Nested objects are printed as class name plus hex hash code, not through their own
      // toString, so the output never recurses into them; for example, a hashCode of 255 prints as
      // "@ff".
      if (this.dnsConfig == null) {
         objString.append("null");
      } else {
         objString.append(this.dnsConfig.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.dnsConfig.hashCode()));
      }
      objString.append(",\n");
      objString.append("ipRouteConfig = ");
      if (this.ipRouteConfig == null) {
         objString.append("null");
      } else {
         objString.append(this.ipRouteConfig.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.ipRouteConfig.hashCode()));
      }
      objString.append(",\n");
      objString.append("consoleIpRouteConfig = ");
      if (this.consoleIpRouteConfig == null) {
         objString.append("null");
      } else {
         objString.append(this.consoleIpRouteConfig.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.consoleIpRouteConfig.hashCode()));
      }
      objString.append(",\n");
      objString.append("routeTableInfo = ");
      if (this.routeTableInfo == null) {
         objString.append("null");
      } else {
         objString.append(this.routeTableInfo.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.routeTableInfo.hashCode()));
      }
      objString.append(",\n");
      objString.append("dhcp = ");
      objString.append(this.dhcp);
      objString.append(",\n");
      objString.append("nat = ");
      objString.append(this.nat);
      objString.append(",\n");
      objString.append("ipV6Enabled = ");
      // The Boolean prints as "true", "false" or "null".
      objString.append(this.ipV6Enabled);
      objString.append(",\n");
      objString.append("ipSecConfig = ");
      if (this.ipSecConfig == null) {
         objString.append("null");
      } else {
         objString.append(this.ipSecConfig.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.ipSecConfig.hashCode()));
      }
      objString.append(",\n");
      objString.append("consoleIpSecConfig = ");
      if (this.consoleIpSecConfig == null) {
         objString.append("null");
      } else {
         objString.append(this.consoleIpSecConfig.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.consoleIpSecConfig.hashCode()));
      }
      // No comma comes after the last field; a newline and the label introduce the superclass's
      // text, which is appended last.
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
