/*
 * Holds a set of network capability values as a mutable bean extending DynamicDataImpl and
 * implementing NetCapabilities. Five flags are primitive booleans that default to false.
 * nicTeamingPolicy is a string array, maxPortGroupsPerVswitch is an Integer, and six further flags
 * are boxed Booleans, so those eight references can be null as well as hold a value. Each boxed
 * Boolean has both an is- and a get- accessor that return the same field, and every setter stores
 * its argument as given. toString writes all thirteen fields in declaration order, followed by the
 * parent's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.NetCapabilities;

public class NetCapabilitiesImpl extends DynamicDataImpl
                         implements NetCapabilities
{

   private static final long  serialVersionUID = 1L;

   private boolean  canSetPhysicalNicLinkSpeed;

   private boolean  supportsNicTeaming;

   /**
    * Array held by reference, so no copy is made on set or get and later edits by the caller show
    * through the getter.
    */
   private java.lang.String[]  nicTeamingPolicy;

   private boolean  supportsVlan;

   private boolean  usesServiceConsoleNic;

   private boolean  supportsNetworkHints;

   /**
    * Boxed so it can be null; unboxing it to int when it is null throws NullPointerException, so
    * callers must check it first.
    */
   private Integer  maxPortGroupsPerVswitch;

   /**
    * This and the five Boolean fields after it can be null, which is distinct from false; writing
    * if (caps.getVswitchConfigSupported()) unboxes the value and throws when it is null.
    */
   private Boolean  vswitchConfigSupported;

   private Boolean  vnicConfigSupported;

   private Boolean  ipRouteConfigSupported;

   private Boolean  dnsConfigSupported;

   private Boolean  dhcpOnVnicSupported;

   private Boolean  ipV6Supported;

   /**
    * Primitive flags start false; the array, the Integer and the Boolean fields start null.
    */
   public   NetCapabilitiesImpl()
   {
   }

   /**
    * Takes all thirteen values by position; many boolean and Boolean parameters sit side by side,
    * so swapped arguments still compile and must be matched against the field order by hand.
    */
   public   NetCapabilitiesImpl(boolean  canSetPhysicalNicLinkSpeed,
                                      boolean  supportsNicTeaming,
                                      java.lang.String[]  nicTeamingPolicy,
                                      boolean  supportsVlan,
                                      boolean  usesServiceConsoleNic,
                                      boolean  supportsNetworkHints,
                                      Integer  maxPortGroupsPerVswitch,
                                      Boolean  vswitchConfigSupported,
                                      Boolean  vnicConfigSupported,
                                      Boolean  ipRouteConfigSupported,
                                      Boolean  dnsConfigSupported,
                                      Boolean  dhcpOnVnicSupported,
                                      Boolean  ipV6Supported)
   {

      this.canSetPhysicalNicLinkSpeed = canSetPhysicalNicLinkSpeed;
      this.supportsNicTeaming = supportsNicTeaming;
      this.nicTeamingPolicy = nicTeamingPolicy;
      this.supportsVlan = supportsVlan;
      this.usesServiceConsoleNic = usesServiceConsoleNic;
      this.supportsNetworkHints = supportsNetworkHints;
      this.maxPortGroupsPerVswitch = maxPortGroupsPerVswitch;
      this.vswitchConfigSupported = vswitchConfigSupported;
      this.vnicConfigSupported = vnicConfigSupported;
      this.ipRouteConfigSupported = ipRouteConfigSupported;
      this.dnsConfigSupported = dnsConfigSupported;
      this.dhcpOnVnicSupported = dhcpOnVnicSupported;
      this.ipV6Supported = ipV6Supported;
   }

   public boolean isCanSetPhysicalNicLinkSpeed()
   {
      return canSetPhysicalNicLinkSpeed;
   }

   public void setCanSetPhysicalNicLinkSpeed(boolean  canSetPhysicalNicLinkSpeed)
   {
      this.canSetPhysicalNicLinkSpeed = canSetPhysicalNicLinkSpeed;
   }

   public boolean isSupportsNicTeaming()
   {
      return supportsNicTeaming;
   }

   public void setSupportsNicTeaming(boolean  supportsNicTeaming)
   {
      this.supportsNicTeaming = supportsNicTeaming;
   }

   public java.lang.String[] getNicTeamingPolicy()
   {
      return nicTeamingPolicy;
   }

   public void setNicTeamingPolicy(java.lang.String[]  nicTeamingPolicy)
   {
      this.nicTeamingPolicy = nicTeamingPolicy;
   }

   public boolean isSupportsVlan()
   {
      return supportsVlan;
   }

   public void setSupportsVlan(boolean  supportsVlan)
   {
      this.supportsVlan = supportsVlan;
   }

   public boolean isUsesServiceConsoleNic()
   {
      return usesServiceConsoleNic;
   }

   public void setUsesServiceConsoleNic(boolean  usesServiceConsoleNic)
   {
      this.usesServiceConsoleNic = usesServiceConsoleNic;
   }

   public boolean isSupportsNetworkHints()
   {
      return supportsNetworkHints;
   }

   public void setSupportsNetworkHints(boolean  supportsNetworkHints)
   {
      this.supportsNetworkHints = supportsNetworkHints;
   }

   public Integer getMaxPortGroupsPerVswitch()
   {
      return maxPortGroupsPerVswitch;
   }

   public void setMaxPortGroupsPerVswitch(Integer  maxPortGroupsPerVswitch)
   {
      this.maxPortGroupsPerVswitch = maxPortGroupsPerVswitch;
   }

   /**
    * isVswitchConfigSupported and getVswitchConfigSupported read the same field, so a call to
    * setVswitchConfigSupported changes what both report; the same pairing holds for the other five
    * Boolean flags.
    */
   public Boolean isVswitchConfigSupported()
   {
      return vswitchConfigSupported;
   }

   public Boolean getVswitchConfigSupported()
   {
      return vswitchConfigSupported;
   }

   public void setVswitchConfigSupported(Boolean  vswitchConfigSupported)
   {
      this.vswitchConfigSupported = vswitchConfigSupported;
   }

   public Boolean isVnicConfigSupported()
   {
      return vnicConfigSupported;
   }

   public Boolean getVnicConfigSupported()
   {
      return vnicConfigSupported;
   }

   public void setVnicConfigSupported(Boolean  vnicConfigSupported)
   {
      this.vnicConfigSupported = vnicConfigSupported;
   }

   public Boolean isIpRouteConfigSupported()
   {
      return ipRouteConfigSupported;
   }

   public Boolean getIpRouteConfigSupported()
   {
      return ipRouteConfigSupported;
   }

   public void setIpRouteConfigSupported(Boolean  ipRouteConfigSupported)
   {
      this.ipRouteConfigSupported = ipRouteConfigSupported;
   }

   public Boolean isDnsConfigSupported()
   {
      return dnsConfigSupported;
   }

   public Boolean getDnsConfigSupported()
   {
      return dnsConfigSupported;
   }

   public void setDnsConfigSupported(Boolean  dnsConfigSupported)
   {
      this.dnsConfigSupported = dnsConfigSupported;
   }

   public Boolean isDhcpOnVnicSupported()
   {
      return dhcpOnVnicSupported;
   }

   public Boolean getDhcpOnVnicSupported()
   {
      return dhcpOnVnicSupported;
   }

   public void setDhcpOnVnicSupported(Boolean  dhcpOnVnicSupported)
   {
      this.dhcpOnVnicSupported = dhcpOnVnicSupported;
   }

   public Boolean isIpV6Supported()
   {
      return ipV6Supported;
   }

   public Boolean getIpV6Supported()
   {
      return ipV6Supported;
   }

   public void setIpV6Supported(Boolean  ipV6Supported)
   {
      this.ipV6Supported = ipV6Supported;
   }

   @Override
   public String toString()
   {
      // Null Integer or Boolean values print as "null", and Boolean.TRUE prints "true" just like a
      // primitive true, so the output does not show which fields are boxed.
      final StringBuilder  objString = new StringBuilder(520);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.NetCapabilitiesImpl");
      objString.append(":\n");
      objString.append("canSetPhysicalNicLinkSpeed = ");
      objString.append(this.canSetPhysicalNicLinkSpeed);
      objString.append(",\n");
      objString.append("supportsNicTeaming = ");
      objString.append(this.supportsNicTeaming);
      objString.append(",\n");
      objString.append("nicTeamingPolicy = ");
      // Appended as an object, so this line shows the array's String.valueOf form rather than its
      // elements.
      objString.append(this.nicTeamingPolicy);
      objString.append(",\n");
      objString.append("supportsVlan = ");
      objString.append(this.supportsVlan);
      objString.append(",\n");
      objString.append("usesServiceConsoleNic = ");
      objString.append(this.usesServiceConsoleNic);
      objString.append(",\n");
      objString.append("supportsNetworkHints = ");
      objString.append(this.supportsNetworkHints);
      objString.append(",\n");
      objString.append("maxPortGroupsPerVswitch = ");
      objString.append(this.maxPortGroupsPerVswitch);
      objString.append(",\n");
      objString.append("vswitchConfigSupported = ");
      objString.append(this.vswitchConfigSupported);
      objString.append(",\n");
      objString.append("vnicConfigSupported = ");
      objString.append(this.vnicConfigSupported);
      objString.append(",\n");
      objString.append("ipRouteConfigSupported = ");
      objString.append(this.ipRouteConfigSupported);
      objString.append(",\n");
      objString.append("dnsConfigSupported = ");
      objString.append(this.dnsConfigSupported);
      objString.append(",\n");
      objString.append("dhcpOnVnicSupported = ");
      objString.append(this.dhcpOnVnicSupported);
      objString.append(",\n");
      objString.append("ipV6Supported = ");
      objString.append(this.ipV6Supported);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
