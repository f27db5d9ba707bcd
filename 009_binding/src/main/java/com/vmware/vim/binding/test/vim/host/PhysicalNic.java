package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * The <code>PhysicalNic</code> data object type
 * represents a physical Ethernet adapter in a host.
 */
@versionClass(version1.class)
@wsdlName("PhysicalNic") @data

@propertyOrder({ 
               "key", 
               "device", 
               "pci", 
               "driver", 
               "linkSpeed", 
               "validLinkSpecification", 
               "spec", 
               "wakeOnLanSupported", 
               "mac" 
})
public interface PhysicalNic extends DynamicData {
   /**
    *  (optional).
    */
   @optional
   @versionClass(version1.class)
   String getKey();

   /**
    *  (optional).
    */
   @optional
   @versionClass(version1.class)
   void setKey(String key);

   /**
    * The name of the adapter device.
    */
   @versionClass(version1.class)
   String getDevice();

   /**
    * The name of the adapter device.
    */
   @versionClass(version1.class)
   void setDevice(String device);

   /**
    * The PCI address of the adapter.
    */
   @versionClass(version1.class)
   String getPci();

   /**
    * The PCI address of the adapter.
    */
   @versionClass(version1.class)
   void setPci(String pci);

   /**
    * The host's adapter driver. (optional).
    */
   @optional
   @versionClass(version1.class)
   String getDriver();

   /**
    * The host's adapter driver. (optional).
    */
   @optional
   @versionClass(version1.class)
   void setDriver(String driver);

   /**
    * (optional).
    */
   @optional
   @versionClass(version1.class)
   LinkSpeedDuplex getLinkSpeed();

   /**
    * (optional).
    */
   @optional
   @versionClass(version1.class)
   void setLinkSpeed(LinkSpeedDuplex linkSpeed);

   /**
    * A list of possible values for link speed configuration.
    */
   @list
   @optional
   @versionClass(version1.class)
   LinkSpeedDuplex[] getValidLinkSpecification();

   /**
    * A list of possible values for link speed configuration.
    */
   @list
   @optional
   @versionClass(version1.class)
   void setValidLinkSpecification(LinkSpeedDuplex[] validLinkSpecification);

   /**
    * Network specification for the physical network adapter.
    */
   @versionClass(version1.class)
   Specification getSpec();

   /**
    * Network specification for the physical network adapter.
    */
   @versionClass(version1.class)
   void setSpec(Specification spec);

   // Deprecated twin of getWakeOnLanSupported, kept beside it for the same wakeOnLanSupported
   // entry in propertyOrder; call the get form instead. The type is a boxed Boolean and the member
   // is optional, so null means the host did not report the capability, which is not the same as
   // false. Like mac, this member is tagged version2 while the older members of PhysicalNic are
   // tagged version1.
   @optional
   @versionClass(version2.class)
   @Deprecated
   Boolean isWakeOnLanSupported();

   // Preferred accessor for wakeOnLanSupported. Test the result for null before unboxing it; an
   // unboxed null throws NullPointerException, and the member is optional.
   @optional
   @versionClass(version2.class)
   Boolean getWakeOnLanSupported();

   // Passing null leaves wakeOnLanSupported unset instead of false. Boolean.FALSE states that the
   // adapter cannot wake on LAN. If this property is renamed, rename its entry in propertyOrder as
   // well.
   @optional
   @versionClass(version2.class)
   void setWakeOnLanSupported(Boolean wakeOnLanSupported);

   /**
    * Corresponding virtual adapter MAC address. (optional).
    */
   @optional
   @versionClass(version2.class)
   String getMac();

   /**
    * Corresponding virtual adapter MAC address. (optional).
    */
   @optional
   @versionClass(version2.class)
   void setMac(String mac);

   /**
    * CDP enables the sharing of system name, interface name, port description
    * and capabilities between switches.
    */
   @versionClass(version2.class)
   @wsdlName("PhysicalNicCdpInfo") @data

   @propertyOrder({ 
                  "cdpVersion", 
                  "timeout", 
                  "ttl", 
                  "samples", 
                  "devId", 
                  "address", 
                  "portId", 
                  "deviceCapability", 
                  "softwareVersion", 
                  "hardwarePlatform", 
                  "ipPrefix", 
                  "ipPrefixLen", 
                  "vlan", 
                  "fullDuplex", 
                  "mtu", 
                  "systemName", 
                  "systemOID", 
                  "mgmtAddr", 
                  "location" 
   })
   public interface CdpInfo extends DynamicData {
      /**
       * CDP version number.
       */
      @optional
      @versionClass(version2.class)
      Integer getCdpVersion();

      /**
       * CDP version number.
       */
      @optional
      @versionClass(version2.class)
      void setCdpVersion(Integer cdpVersion);

      // Optional boxed Integer, so null means no timeout was reported; read it as absent, not as
      // zero. The code fixes no unit for this value, unlike ttl below, which is documented in
      // seconds. Check the source of the CDP data before treating the number as a duration or a
      // count.
      @optional
      @versionClass(version2.class)
      Integer getTimeout();

      // Accepts null to clear the value. The position between cdpVersion and ttl comes from
      // propertyOrder, so keep that list in step if this property is renamed.
      @optional
      @versionClass(version2.class)
      void setTimeout(Integer timeout);

      /**
       * Time-To-Live (TTL) of a particular address. Routing information
       * advertised by this sender is considered valid only for this period of
       * time. Units: Seconds
       */
      @optional
      @versionClass(version2.class)
      Integer getTtl();

      /**
       * Time-To-Live (TTL) of a particular address. Routing information
       * advertised by this sender is considered valid only for this period of
       * time. Units: Seconds
       */
      @optional
      @versionClass(version2.class)
      void setTtl(Integer ttl);

      // Optional boxed Integer, like every numeric field in CdpInfo; null means samples was not
      // reported. The code says nothing about how it is counted, so do not derive a rate from it
      // together with timeout or ttl.
      @optional
      @versionClass(version2.class)
      Integer getSamples();

      // Null clears samples. Because the type is Integer rather than int, unboxing a null value
      // from the getter throws, so callers have to check first.
      @optional
      @versionClass(version2.class)
      void setSamples(Integer samples);

      /**
       * Device ID sent in CDP packets. (optional).
       */
      @optional
      @versionClass(version2.class)
      String getDevId();

      /**
       * Device ID sent in CDP packets. (optional).
       */
      @optional
      @versionClass(version2.class)
      void setDevId(String devId);

      /**
       * Device address sent in CDP packets. (optional).
       */
      @optional
      @versionClass(version2.class)
      String getAddress();

      /**
       * Device address sent in CDP packets. (optional).
       */
      @optional
      @versionClass(version2.class)
      void setAddress(String address);

      /**
       * Port ID sent in CDP packets. (optional).
       */
      @optional
      @versionClass(version2.class)
      String getPortId();

      /**
       * Port ID sent in CDP packets. (optional).
       */
      @optional
      @versionClass(version2.class)
      void setPortId(String portId);

      /**
       * Capabilities of the device sending CDP packets (optional).
       */
      @optional
      @versionClass(version2.class)
      CdpDeviceCapability getDeviceCapability();

      /**
       * Capabilities of the device sending CDP packets (optional).
       */
      @optional
      @versionClass(version2.class)
      void setDeviceCapability(CdpDeviceCapability deviceCapability);

      /**
       * Software version sent in CDP packets. (optional).
       */
      @optional
      @versionClass(version2.class)
      String getSoftwareVersion();

      /**
       * Software version sent in CDP packets. (optional).
       */
      @optional
      @versionClass(version2.class)
      void setSoftwareVersion(String softwareVersion);

      /**
       * Hardware platform sent in CDP packets. (optional).
       */
      @optional
      @versionClass(version2.class)
      String getHardwarePlatform();

      /**
       * Hardware platform sent in CDP packets. (optional).
       */
      @optional
      @versionClass(version2.class)
      void setHardwarePlatform(String hardwarePlatform);

      /**
       * Prefix advertised by device. (optional).
       */
      @optional
      @versionClass(version2.class)
      String getIpPrefix();

      /**
       * Prefix advertised by device. (optional).
       */
      @optional
      @versionClass(version2.class)
      void setIpPrefix(String ipPrefix);

      /**
       * Prefix length advertised by device. (optional).
       */
      @optional
      @versionClass(version2.class)
      Integer getIpPrefixLen();

      /**
       * Prefix length advertised by device. (optional).
       */
      @optional
      @versionClass(version2.class)
      void setIpPrefixLen(Integer ipPrefixLen);

      /**
       * Native VLAN sent in CDP packets. (optional).
       */
      @optional
      @versionClass(version2.class)
      Integer getVlan();

      /**
       * Native VLAN sent in CDP packets. (optional).
       */
      @optional
      @versionClass(version2.class)
      void setVlan(Integer vlan);

      /**
       * "true" if full-duplex enabled.
       */
      @optional
      @versionClass(version2.class)
      @Deprecated
      Boolean isFullDuplex();

      /**
       * "true" if full-duplex enabled.
       */
      @optional
      @versionClass(version2.class)
      Boolean getFullDuplex();

      /**
       * "true" if full-duplex enabled.
       */
      @optional
      @versionClass(version2.class)
      void setFullDuplex(Boolean fullDuplex);

      /**
       * Maximum Transmission Unit specified by device. (optional).
       */
      @optional
      @versionClass(version2.class)
      Integer getMtu();

      /**
       * Maximum Transmission Unit specified by device. (optional).
       */
      @optional
      @versionClass(version2.class)
      void setMtu(Integer mtu);

      /**
       * System name of switch
       */
      @optional
      @versionClass(version2.class)
      String getSystemName();

      /**
       * System name of switch
       */
      @optional
      @versionClass(version2.class)
      void setSystemName(String systemName);

      /**
       * System OID of adjacent device. (optional).
       */
      @optional
      @versionClass(version2.class)
      String getSystemOID();

      /**
       * System OID of adjacent device. (optional).
       */
      @optional
      @versionClass(version2.class)
      void setSystemOID(String systemOID);

      /**
       * Management address of switch
       */
      @optional
      @versionClass(version2.class)
      String getMgmtAddr();

      /**
       * Management address of switch
       */
      @optional
      @versionClass(version2.class)
      void setMgmtAddr(String mgmtAddr);

      /**
       * Location of device
       */
      @optional
      @versionClass(version2.class)
      String getLocation();

      /**
       * Location of device
       */
      @optional
      @versionClass(version2.class)
      void setLocation(String location);

   }

   // Capability flags of the device sending CDP packets, reached through
   // CdpInfo.getDeviceCapability. Unlike CdpInfo, none of the seven flags is optional and each is
   // a primitive boolean, so once this object exists every flag has a value and none can be null.
   // The whole object can still be missing, because deviceCapability is optional on CdpInfo.
   // propertyOrder lists the flags from router to repeater; a new flag needs an entry there as
   // well as accessors.
   @versionClass(version2.class)
   @wsdlName("PhysicalNicCdpDeviceCapability") @data

   @propertyOrder({ 
                  "router", 
                  "transparentBridge", 
                  "sourceRouteBridge", 
                  "networkSwitch", 
                  "host", 
                  "igmpEnabled", 
                  "repeater" 
   })
   public interface CdpDeviceCapability extends DynamicData {
      /**
       * Router capable of routing network layer protocols.
       */
      @versionClass(version2.class)
      boolean isRouter();

      /**
       * Router capable of routing network layer protocols.
       */
      @versionClass(version2.class)
      void setRouter(boolean router);

      /**
       * Router capable of transparent bridging.
       */
      @versionClass(version2.class)
      boolean isTransparentBridge();

      /**
       * Router capable of transparent bridging.
       */
      @versionClass(version2.class)
      void setTransparentBridge(boolean transparentBridge);

      /**
       * Router capable of source route bridging.
       */
      @versionClass(version2.class)
      boolean isSourceRouteBridge();

      /**
       * Router capable of source route bridging.
       */
      @versionClass(version2.class)
      void setSourceRouteBridge(boolean sourceRouteBridge);

      /**
       * Router capable of performing the functions of a network switch.
       */
      @versionClass(version2.class)
      boolean isNetworkSwitch();

      /**
       * Router capable of performing the functions of a network switch.
       */
      @versionClass(version2.class)
      void setNetworkSwitch(boolean networkSwitch);

      /**
       * Device sending CDP messages is a host.
       */
      @versionClass(version2.class)
      boolean isHost();

      /**
       * Device sending CDP messages is a host.
       */
      @versionClass(version2.class)
      void setHost(boolean host);

      /**
       * Router capable of IGMP snooping.
       */
      @versionClass(version2.class)
      boolean isIgmpEnabled();

      /**
       * Router capable of IGMP snooping.
       */
      @versionClass(version2.class)
      void setIgmpEnabled(boolean igmpEnabled);

      /**
       * Router capable of forwarding CDP packets sent from other devices.
       */
      @versionClass(version2.class)
      boolean isRepeater();

      /**
       * Router capable of forwarding CDP packets sent from other devices.
       */
      @versionClass(version2.class)
      void setRepeater(boolean repeater);

   }

   /**
    * The <code>NetworkHint</code> data object type
    * reports information specific to a Network, for example
    * a network name, or a subnet.
    */
   @versionClass(version1.class)
   @wsdlName("PhysicalNicHintInfo") @data

   @propertyOrder({ 
                  "device", 
                  "subnet", 
                  "network", 
                  "connectedSwitchPort" 
   })
   public interface NetworkHint extends DynamicData {
      /**
       * The <code>device</code> field identifies the
       * physical network adapter that received the network traffic.
       * <p>  For example, "vmnic0".  </p>
       */
      @versionClass(version1.class)
      String getDevice();

      /**
       * The <code>device</code> field identifies the
       * physical network adapter that received the network traffic.
       * <p>  For example, "vmnic0".  </p>
       */
      @versionClass(version1.class)
      void setDevice(String device);

      /**
       * Provides the IP subnet(s) of network traffic
       * received at the adapter that match the subnet
       * configuration of the host uplink port. (optional)
       */
      @list
      @optional
      @versionClass(version1.class)
      IpNetwork[] getSubnet();

      /**
       * Provides the IP subnet(s) of network traffic
       * received at the adapter that match the subnet
       * configuration of the host uplink port. (optional)
       */
      @list
      @optional
      @versionClass(version1.class)
      void setSubnet(IpNetwork[] subnet);

      /**
       * Provides the name(s) of network that have been recorded
       * for traffic received at the adapter. (optional)
       */
      @list
      @optional
      @versionClass(version1.class)
      NamedNetwork[] getNetwork();

      /**
       * Provides the name(s) of network that have been recorded
       * for traffic received at the adapter. (optional)
       */
      @list
      @optional
      @versionClass(version1.class)
      void setNetwork(NamedNetwork[] network);

      /**
       * Information about switch port that adapter is connected to (optional).
       */
      @optional
      @versionClass(version2.class)
      CdpInfo getConnectedSwitchPort();

      /**
       * Information about switch port that adapter is connected to (optional).
       */
      @optional
      @versionClass(version2.class)
      void setConnectedSwitchPort(CdpInfo connectedSwitchPort);

      /**
       * The <code>IpNetwork</code> data object type
       * reports an IP subnet of network traffic seen at the adapter.
       */
      @versionClass(version1.class)
      @wsdlName("PhysicalNicIpHint") @data

      @propertyOrder({ 
                     "ipSubnet" 
      })
      public interface IpNetwork extends HintElement {
         /**
          * Identifies network traffic that matches the configuration of
          * the adapter, represented in standard
          * subnet/prefix notation, for example, <code>192.0.2.0/24</code>.
          */
         @versionClass(version1.class)
         String getIpSubnet();

         /**
          * Identifies network traffic that matches the configuration of
          * the adapter, represented in standard
          * subnet/prefix notation, for example, <code>192.0.2.0/24</code>.
          */
         @versionClass(version1.class)
         void setIpSubnet(String ipSubnet);

      }

      /**
       * The <code>NamedNetwork</code> data object type
       * reports a network name recorded for traffic at the adapter.
       */
      @versionClass(version1.class)
      @wsdlName("PhysicalNicNameHint") @data

      @propertyOrder({ 
                     "network" 
      })
      public interface NamedNetwork extends HintElement {
         /**
          * Identifies traffic names that have been captured at the adapter,
          * for example, <code>VM Network</code>.
          */
         @versionClass(version1.class)
         String getNetwork();

         /**
          * Identifies traffic names that have been captured at the adapter,
          * for example, <code>VM Network</code>.
          */
         @versionClass(version1.class)
         void setNetwork(String network);

      }

      /**
       * The <code>HintElement</code> data object type
       * contains information common to specific networks traffic reported
       * to the vSphere client.
       */
      @versionClass(version1.class)
      @wsdlName("PhysicalNicHint") @data

      @propertyOrder({ 
                     "vlanId" 
      })
      public interface HintElement extends DynamicData {
         /**
          * 802.1Q VLAN identifier (optional).
          */
         @optional
         @versionClass(version1.class)
         Integer getVlanId();

         /**
          * 802.1Q VLAN identifier (optional).
          */
         @optional
         @versionClass(version1.class)
         void setVlanId(Integer vlanId);

      }
   }

   /**
    * The <code>LinkSpeedDuplex</code> data object
    * type describes the physical NIC link speed settings and duplex setting.
    *
    * @see PhysicalNic
    */
   @versionClass(version1.class)
   @wsdlName("PhysicalNicLinkInfo") @data

   @propertyOrder({ 
                  "speedMb", 
                  "duplex" 
   })
   public interface LinkSpeedDuplex extends DynamicData {
      /**
       * Physical device speed in megabits per second.
       */
      @versionClass(version1.class)
      int getSpeedMb();

      /**
       * Physical device speed in megabits per second.
       */
      @versionClass(version1.class)
      void setSpeedMb(int speedMb);

      /**
       * Duplex setting; true means full duplex.
       */
      @versionClass(version1.class)
      boolean isDuplex();

      /**
       * Duplex setting; true means full duplex.
       */
      @versionClass(version1.class)
      void setDuplex(boolean duplex);

   }

   /**
    * The <code>Config</code> data object type
    * contains the configuration information for a physical network adapter.
    *
    * @see PhysicalNic
    */
   @versionClass(version1.class)
   @wsdlName("PhysicalNicConfig") @data

   @propertyOrder({ 
                  "device", 
                  "spec" 
   })
   public interface Config extends DynamicData {
      /**
       * Device name for the physical network adapter.
       */
      @versionClass(version1.class)
      String getDevice();

      /**
       * Device name for the physical network adapter.
       */
      @versionClass(version1.class)
      void setDevice(String device);

      /**
       * Network specification for the physical network adapter.
       */
      @versionClass(version1.class)
      Specification getSpec();

      /**
       * Network specification for the physical network adapter.
       */
      @versionClass(version1.class)
      void setSpec(Specification spec);

   }

   /**
    * The <code>Specification</code> data object
    * type exports the network specification for a physical network adapter.
    *
    * @see PhysicalNic
    */
   @versionClass(version1.class)
   @wsdlName("PhysicalNicSpec") @data

   @propertyOrder({ 
                  "ip", 
                  "linkSpeed" 
   })
   public interface Specification extends DynamicData {
      /**
       * IP configuration changes that need to occur on the physical network
       * adapter (optional).
       */
      @optional
      @versionClass(version1.class)
      IpConfig getIp();

      /**
       * IP configuration changes that need to occur on the physical network
       * adapter (optional).
       */
      @optional
      @versionClass(version1.class)
      void setIp(IpConfig ip);

      /**
       * Link speed setting (optional).
       */
      @optional
      @versionClass(version1.class)
      LinkSpeedDuplex getLinkSpeed();

      /**
       * Link speed setting (optional).
       */
      @optional
      @versionClass(version1.class)
      void setLinkSpeed(LinkSpeedDuplex linkSpeed);

   }
}
