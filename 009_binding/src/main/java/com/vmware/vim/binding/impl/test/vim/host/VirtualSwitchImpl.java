/*
 * Models a virtual switch as plain mutable data. VirtualSwitchImpl holds a name, key, port counts,
 * an optional mtu, portgroup and pnic string arrays, and a Specification. The Specification
 * carries its own port count and mtu, a NetworkPolicy and a Bridge. The bridge variants are
 * AutoBridgeImpl with excluded nic devices, SimpleBridgeImpl with one nic device, and
 * BondBridgeImpl with several nic devices, a BeaconConfig and a LinkDiscoveryProtocolConfig.
 * ConfigImpl pairs a change operation string and a name with a Specification, and every toString
 * lists its own fields and then appends super.toString(), so bridge output nests through
 * BridgeImpl before the DynamicDataImpl text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.LinkDiscoveryProtocolConfig;
import com.vmware.vim.binding.test.vim.host.NetworkPolicy;
import com.vmware.vim.binding.test.vim.host.VirtualSwitch;

public class VirtualSwitchImpl
      extends DynamicDataImpl
      implements VirtualSwitch {

   private static final long serialVersionUID =
      1L;
   private String name;
   private String key;
   /**
    * Nothing here ties numPortsAvailable to numPorts; any int, including a negative one or one
    * above numPorts, is stored as given.
    */
   private int numPorts;
   private int numPortsAvailable;
   /**
    * Integer rather than int, so it can be null and toString then prints mtu = null, while both
    * port counts default to 0.
    */
   private Integer mtu;
   private String[] portgroup;
   private String[] pnic;
   /**
    * The switch-level numPorts and mtu and the copies inside spec are separate fields; setting one
    * never updates the other.
    */
   private VirtualSwitch.Specification spec;

   /**
    * Leaves every reference field null and both counts 0.
    */
   public VirtualSwitchImpl() {
   }

   public VirtualSwitchImpl(
         String name,
         String key,
         int numPorts,
         int numPortsAvailable,
         Integer mtu,
         String[] portgroup,
         String[] pnic,
         VirtualSwitch.Specification spec) {
      this.name = name;
      this.key = key;
      this.numPorts = numPorts;
      this.numPortsAvailable = numPortsAvailable;
      this.mtu = mtu;
      this.portgroup = portgroup;
      this.pnic = pnic;
      this.spec = spec;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public void setName(String name) {
      this.name = name;
   }

   @Override
   public String getKey() {
      return this.key;
   }

   @Override
   public void setKey(String key) {
      this.key = key;
   }

   @Override
   public int getNumPorts() {
      return this.numPorts;
   }

   @Override
   public void setNumPorts(int numPorts) {
      this.numPorts = numPorts;
   }

   @Override
   public int getNumPortsAvailable() {
      return this.numPortsAvailable;
   }

   @Override
   public void setNumPortsAvailable(int numPortsAvailable) {
      this.numPortsAvailable = numPortsAvailable;
   }

   @Override
   public Integer getMtu() {
      return this.mtu;
   }

   @Override
   public void setMtu(Integer mtu) {
      this.mtu = mtu;
   }

   @Override
   public String[] getPortgroup() {
      return this.portgroup;
   }

   @Override
   public void setPortgroup(String[] portgroup) {
      this.portgroup = portgroup;
   }

   @Override
   public String[] getPnic() {
      return this.pnic;
   }

   @Override
   public void setPnic(String[] pnic) {
      this.pnic = pnic;
   }

   @Override
   public VirtualSwitch.Specification getSpec() {
      return this.spec;
   }

   @Override
   public void setSpec(VirtualSwitch.Specification spec) {
      this.spec = spec;
   }

   @Override
   public String toString() {
      // 320 is only a starting capacity; the builder grows if the eight fields need more.
      StringBuilder objString = new StringBuilder(320);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualSwitchImpl");
      objString.append(":\n");
      objString.append("name = ");
      objString.append(this.name);
      objString.append(",\n");
      objString.append("key = ");
      objString.append(this.key);
      objString.append(",\n");
      objString.append("numPorts = ");
      // append(int) prints decimal, so a numPorts of 128 appears as numPorts = 128.
      objString.append(this.numPorts);
      objString.append(",\n");
      objString.append("numPortsAvailable = ");
      objString.append(this.numPortsAvailable);
      objString.append(",\n");
      objString.append("mtu = ");
      objString.append(this.mtu);
      objString.append(",\n");
      objString.append("portgroup = ");
      // Both string arrays print as type and identity hash, not as their element names.
      objString.append(this.portgroup);
      objString.append(",\n");
      objString.append("pnic = ");
      objString.append(this.pnic);
      objString.append(",\n");
      objString.append("spec = ");
      // spec shows only as class name and hex hashCode, so its fields are absent here and need
      // spec.toString() to be seen.
      if (this.spec == null) {
         objString.append("null");
      } else {
         objString.append(this.spec.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.spec.hashCode()));
      }
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }

   /**
    * Empty base for the three bridge variants; SpecificationImpl stores one through the Bridge
    * interface, and the concrete subclass decides which fields exist.
    */
   public static class BridgeImpl
         extends DynamicDataImpl
         implements VirtualSwitch.Bridge {

      private static final long serialVersionUID =
         1L;

      public BridgeImpl() {
      }

      @Override
      public String toString() {
         // A capacity of 0 is valid; the builder enlarges itself on the first append.
         StringBuilder objString = new StringBuilder(0);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualSwitchImpl.BridgeImpl");
         objString.append(":\n");
         // With no fields, this block is just the class name, a blank line and then the
         // DynamicDataImpl text.
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   /**
    * Bridge variant holding a list of nic device names that are excluded.
    */
   public static class AutoBridgeImpl
         extends BridgeImpl
         implements VirtualSwitch.AutoBridge {

      private static final long serialVersionUID =
         1L;
      private String[] excludedNicDevice;

      public AutoBridgeImpl() {
      }

      public AutoBridgeImpl(String[] excludedNicDevice) {
         this.excludedNicDevice = excludedNicDevice;
      }

      @Override
      public String[] getExcludedNicDevice() {
         return this.excludedNicDevice;
      }

      @Override
      public void setExcludedNicDevice(String[] excludedNicDevice) {
         this.excludedNicDevice = excludedNicDevice;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualSwitchImpl.AutoBridgeImpl");
         objString.append(":\n");
         objString.append("excludedNicDevice = ");
         objString.append(this.excludedNicDevice);
         objString.append("\ninherited from ");
         // super.toString() is BridgeImpl's, so the output reads AutoBridgeImpl and
         // excludedNicDevice, then the BridgeImpl block, then DynamicDataImpl, with two
         // inherited-from markers in all.
         objString.append(super.toString());
         return objString.toString();
      }

   }

   public static class SimpleBridgeImpl
         extends BridgeImpl
         implements VirtualSwitch.SimpleBridge {

      private static final long serialVersionUID =
         1L;
      /**
       * A single device name, while BondBridgeImpl keeps an array under the same property name.
       */
      private String nicDevice;

      public SimpleBridgeImpl() {
      }

      public SimpleBridgeImpl(String nicDevice) {
         this.nicDevice = nicDevice;
      }

      @Override
      public String getNicDevice() {
         return this.nicDevice;
      }

      @Override
      public void setNicDevice(String nicDevice) {
         this.nicDevice = nicDevice;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualSwitchImpl.SimpleBridgeImpl");
         objString.append(":\n");
         objString.append("nicDevice = ");
         objString.append(this.nicDevice);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   /**
    * Bridge variant for several nic devices, with its beacon and link discovery settings held as
    * object references.
    */
   public static class BondBridgeImpl
         extends BridgeImpl
         implements VirtualSwitch.BondBridge {

      private static final long serialVersionUID =
         1L;
      private String[] nicDevice;
      /**
       * Holds any VirtualSwitch.BeaconConfig, such as BeaconConfigImpl; setBeacon swaps the
       * reference and leaves the old object unchanged.
       */
      private VirtualSwitch.BeaconConfig beacon;
      private LinkDiscoveryProtocolConfig linkDiscoveryProtocolConfig;

      public BondBridgeImpl() {
      }

      public BondBridgeImpl(
            String[] nicDevice,
            VirtualSwitch.BeaconConfig beacon,
            LinkDiscoveryProtocolConfig linkDiscoveryProtocolConfig) {
         this.nicDevice = nicDevice;
         this.beacon = beacon;
         this.linkDiscoveryProtocolConfig = linkDiscoveryProtocolConfig;
      }

      @Override
      public String[] getNicDevice() {
         return this.nicDevice;
      }

      @Override
      public void setNicDevice(String[] nicDevice) {
         this.nicDevice = nicDevice;
      }

      @Override
      public VirtualSwitch.BeaconConfig getBeacon() {
         return this.beacon;
      }

      @Override
      public void setBeacon(VirtualSwitch.BeaconConfig beacon) {
         this.beacon = beacon;
      }

      @Override
      public LinkDiscoveryProtocolConfig getLinkDiscoveryProtocolConfig() {
         return this.linkDiscoveryProtocolConfig;
      }

      @Override
      public void setLinkDiscoveryProtocolConfig(LinkDiscoveryProtocolConfig linkDiscoveryProtocolConfig) {
         this.linkDiscoveryProtocolConfig = linkDiscoveryProtocolConfig;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualSwitchImpl.BondBridgeImpl");
         objString.append(":\n");
         objString.append("nicDevice = ");
         objString.append(this.nicDevice);
         objString.append(",\n");
         objString.append("beacon = ");
         // Both object fields print by identity only, so a beacon with interval 5 shows no 5 here;
         // its own toString holds the interval.
         if (this.beacon == null) {
            objString.append("null");
         } else {
            objString.append(this.beacon.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.beacon.hashCode()));
         }
         objString.append(",\n");
         objString.append("linkDiscoveryProtocolConfig = ");
         if (this.linkDiscoveryProtocolConfig == null) {
            objString.append("null");
         } else {
            objString.append(this.linkDiscoveryProtocolConfig.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.linkDiscoveryProtocolConfig.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   public static class BeaconConfigImpl
         extends DynamicDataImpl
         implements VirtualSwitch.BeaconConfig {

      private static final long serialVersionUID =
         1L;
      /**
       * Any int is accepted with no range check, and 0 is both the default and a storable value.
       */
      private int interval;

      public BeaconConfigImpl() {
      }

      public BeaconConfigImpl(int interval) {
         this.interval = interval;
      }

      @Override
      public int getInterval() {
         return this.interval;
      }

      @Override
      public void setInterval(int interval) {
         this.interval = interval;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualSwitchImpl.BeaconConfigImpl");
         objString.append(":\n");
         objString.append("interval = ");
         objString.append(this.interval);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   public static class SpecificationImpl
         extends DynamicDataImpl
         implements VirtualSwitch.Specification {

      private static final long serialVersionUID =
         1L;
      private int numPorts;
      /**
       * Declared as the Bridge interface, so an AutoBridgeImpl, SimpleBridgeImpl, BondBridgeImpl
       * or null can be stored.
       */
      private VirtualSwitch.Bridge bridge;
      private NetworkPolicy policy;
      /**
       * Nullable like VirtualSwitchImpl.mtu, and it prints as mtu = null when unset.
       */
      private Integer mtu;

      public SpecificationImpl() {
      }

      public SpecificationImpl(
            int numPorts,
            VirtualSwitch.Bridge bridge,
            NetworkPolicy policy,
            Integer mtu) {
         this.numPorts = numPorts;
         this.bridge = bridge;
         this.policy = policy;
         this.mtu = mtu;
      }

      @Override
      public int getNumPorts() {
         return this.numPorts;
      }

      @Override
      public void setNumPorts(int numPorts) {
         this.numPorts = numPorts;
      }

      @Override
      public VirtualSwitch.Bridge getBridge() {
         return this.bridge;
      }

      @Override
      public void setBridge(VirtualSwitch.Bridge bridge) {
         this.bridge = bridge;
      }

      @Override
      public NetworkPolicy getPolicy() {
         return this.policy;
      }

      @Override
      public void setPolicy(NetworkPolicy policy) {
         this.policy = policy;
      }

      @Override
      public Integer getMtu() {
         return this.mtu;
      }

      @Override
      public void setMtu(Integer mtu) {
         this.mtu = mtu;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualSwitchImpl.SpecificationImpl");
         objString.append(":\n");
         objString.append("numPorts = ");
         objString.append(this.numPorts);
         objString.append(",\n");
         objString.append("bridge = ");
         // Printing by identity still reveals which bridge variant is stored, through the class
         // name appended here.
         if (this.bridge == null) {
            objString.append("null");
         } else {
            objString.append(this.bridge.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.bridge.hashCode()));
         }
         objString.append(",\n");
         objString.append("policy = ");
         if (this.policy == null) {
            objString.append("null");
         } else {
            objString.append(this.policy.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.policy.hashCode()));
         }
         objString.append(",\n");
         objString.append("mtu = ");
         objString.append(this.mtu);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   public static class ConfigImpl
         extends DynamicDataImpl
         implements VirtualSwitch.Config {

      private static final long serialVersionUID =
         1L;
      /**
       * Kept as a free-form String; this class checks it against no set of allowed operations.
       */
      private String changeOperation;
      private String name;
      private VirtualSwitch.Specification spec;

      public ConfigImpl() {
      }

      public ConfigImpl(
            String changeOperation,
            String name,
            VirtualSwitch.Specification spec) {
         this.changeOperation = changeOperation;
         this.name = name;
         this.spec = spec;
      }

      @Override
      public String getChangeOperation() {
         return this.changeOperation;
      }

      @Override
      public void setChangeOperation(String changeOperation) {
         this.changeOperation = changeOperation;
      }

      @Override
      public String getName() {
         return this.name;
      }

      @Override
      public void setName(String name) {
         this.name = name;
      }

      @Override
      public VirtualSwitch.Specification getSpec() {
         return this.spec;
      }

      @Override
      public void setSpec(VirtualSwitch.Specification spec) {
         this.spec = spec;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualSwitchImpl.ConfigImpl");
         objString.append(":\n");
         objString.append("changeOperation = ");
         objString.append(this.changeOperation);
         objString.append(",\n");
         objString.append("name = ");
         objString.append(this.name);
         objString.append(",\n");
         objString.append("spec = ");
         // spec gets the same identity-only printing as in VirtualSwitchImpl.
         if (this.spec == null) {
            objString.append("null");
         } else {
            objString.append(this.spec.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.spec.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

}
