package com.vmware.vim.binding.test.vim.vm.device;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version4;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.test.vim.dvs.PortConnection;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * This class is the base class for various virtual ethernet cards. See sub-classes
 * for features that differs for each device type.
 */
@versionClass(version1.class)
@wsdlName("VirtualEthernetCard")
@data
@propertyOrder({
         "addressType",
         "macAddress",
         "wakeOnLanEnabled"})
public interface VirtualEthernetCard extends VirtualDevice {
   /**
    * How the MAC address of the ethernet card is assigned.
    */
   @optional
   @versionClass(version1.class)
   public String getAddressType();

   // Optional, so null leaves the assignment method unstated.
   @optional
   @versionClass(version1.class)
   public void setAddressType(String _v);

   /**
    * MAC address assigned to the ethernet card.
    */
   @optional
   @versionClass(version1.class)
   public String getMacAddress();

   // Stored as a plain String. This type neither parses nor checks its format.
   @optional
   @versionClass(version1.class)
   public void setMacAddress(String _v);

   /**
    * Flag to specify if wake-on-LAN is enabled on this virtual network
    * interface.
    */
   @Deprecated
   @optional
   @versionClass(version1.class)
   public Boolean isWakeOnLanEnabled();

   // The preferred accessor. It reads the same wakeOnLanEnabled property as the deprecated
   // isWakeOnLanEnabled.
   @optional
   @versionClass(version1.class)
   public Boolean getWakeOnLanEnabled();

   // Null clears the flag instead of setting it to false.
   @optional
   @versionClass(version1.class)
   public void setWakeOnLanEnabled(Boolean _v);

   /**
    * This data object type describes the network backing of a virtual
    * ethernet card.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualEthernetCardNetworkBackingInfo")
   @data
   @propertyOrder({
            "network",
            "inPassthroughMode"})
   public interface NetworkBackingInfo extends VirtualDevice.DeviceBackingInfo {
      /**
       * The managed object reference to the network.
       */
      @managedObjectType("com.vmware.vim.binding.test.vim.Network")
      @optional
      @versionClass(version1.class)
      public ManagedObjectReference getNetwork();

      // Must reference a Network managed object. Optional, so null is allowed.
      @managedObjectType("com.vmware.vim.binding.test.vim.Network")
      @optional
      @versionClass(version1.class)
      public void setNetwork(ManagedObjectReference _v);

      /**
       * Whether network passthrough mode is set.
       */
      @Deprecated
      @optional
      @versionClass(version4.class)
      public Boolean isInPassthroughMode();

      // Unlike the other flag pairs here, this getter and the setter are also deprecated, so the
      // whole inPassthroughMode property is deprecated. It was added in version4.
      @Deprecated
      @optional
      @versionClass(version4.class)
      public Boolean getInPassthroughMode();

      @Deprecated
      @optional
      @versionClass(version4.class)
      public void setInPassthroughMode(Boolean _v);
   }

   /**
    * This legacy data object is essentially empty.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualEthernetCardLegacyNetworkBackingInfo")
   @data
   public interface LegacyNetworkBackingInfo extends VirtualDevice.DeviceBackingInfo {
   }

   /**
    * This type describes a backing type for the virtual NIC.
    */
   @versionClass(version5.class)
   @wsdlName("VirtualEthernetCardDistributedVirtualPortBackingInfo")
   @data
   @propertyOrder({
            "port"})
   public interface DistributedVirtualPortBackingInfo extends VirtualDevice.BackingInfo {
      /**
       * The DistributedVirtualPort that this ethernet card connects to.
       */
      @versionClass(version5.class)
      public PortConnection getPort();

      // Required, unlike the optional network reference in NetworkBackingInfo. This type extends
      // BackingInfo directly and exists only from version5.
      @versionClass(version5.class)
      public void setPort(PortConnection _v);
   }
}
