/*
 * Holds a virtual ethernet card as a serializable bean: an address type, a MAC address and a
 * wake-on-LAN flag on top of the device fields kept by VirtualDeviceImpl. Three nested classes
 * describe what can back the card: a network reference with a passthrough flag, a legacy
 * device-name backing, and a distributed port connection. Each class offers a no-arg constructor
 * for an empty bean and a full constructor that forwards inherited values to its superclass. Their
 * getters and setters store and return values without checks, and each toString lists its own
 * fields and then appends its superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.vm.device;

import com.vmware.vim.binding.test.vim.Description;
import com.vmware.vim.binding.test.vim.dvs.PortConnection;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;
import com.vmware.vim.binding.test.vim.vm.device.VirtualEthernetCard;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class VirtualEthernetCardImpl extends VirtualDeviceImpl implements VirtualEthernetCard {
   private static final long serialVersionUID = 1L;
   /**
    * The three card fields are stored as given with no validation, so any of them, the Boolean
    * included, stays null after the no-arg constructor or a null argument.
    */
   private String addressType;
   private String macAddress;
   private Boolean wakeOnLanEnabled;

   /**
    * Backing that names a network by managed object reference; deviceName and useAutoDetect are
    * passed on to DeviceBackingInfoImpl.
    */
   public static class NetworkBackingInfoImpl extends VirtualDeviceImpl.DeviceBackingInfoImpl implements VirtualEthernetCard.NetworkBackingInfo {
      private static final long serialVersionUID = 1L;
      private ManagedObjectReference network;
      private Boolean inPassthroughMode;

      public NetworkBackingInfoImpl() {
      }

      public NetworkBackingInfoImpl(final String deviceName,
                      final Boolean useAutoDetect,
                      final ManagedObjectReference network,
                      final Boolean inPassthroughMode) {
         super(deviceName, useAutoDetect);
         this.network = network;
         this.inPassthroughMode = inPassthroughMode;
      }

      @Override
	public ManagedObjectReference getNetwork() {
         return this.network;
      }

      @Override
	public void setNetwork(final ManagedObjectReference network) {
         this.network = network;
      }

      /**
       * isInPassthroughMode and getInPassthroughMode read the same field, so they always agree.
       * The Boolean can be null, and unboxing it to boolean without a check throws
       * NullPointerException.
       */
      @Override
	public Boolean isInPassthroughMode() {
         return this.inPassthroughMode;
      }

      @Override
	public Boolean getInPassthroughMode() {
         return this.inPassthroughMode;
      }

      @Override
	public void setInPassthroughMode(final Boolean inPassthroughMode) {
         this.inPassthroughMode = inPassthroughMode;
      }

      @Override
	public String toString() {
         // The network is shown only as its class name, "@" and its hash code in hex, not through
         // its own toString. For example, a reference of class R with hash code 255 prints as
         // "R@ff", and a null inPassthroughMode prints as "null".
         final StringBuilder objString = new StringBuilder(80);
         // The name is a literal with "." before the nested class name, whereas Class.getName
         // would give "$" there.
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualEthernetCardImpl.NetworkBackingInfoImpl");
         objString.append(":\n");
         objString.append("network = ");
         if (this.network == null) {
            objString.append("null");
         }
         else {
            objString.append(this.network.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.network.hashCode()));
         }
         objString.append(",\n");
         objString.append("inPassthroughMode = ");
         objString.append(this.inPassthroughMode);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }
   /**
    * Has no fields of its own; all of its state is the device name and auto-detect flag held by
    * DeviceBackingInfoImpl.
    */
   public static class LegacyNetworkBackingInfoImpl extends VirtualDeviceImpl.DeviceBackingInfoImpl implements VirtualEthernetCard.LegacyNetworkBackingInfo {
      private static final long serialVersionUID = 1L;

      public LegacyNetworkBackingInfoImpl() {
      }

      public LegacyNetworkBackingInfoImpl(final String deviceName,
                      final Boolean useAutoDetect) {
         super(deviceName, useAutoDetect);
      }

      @Override
	public String toString() {
         final StringBuilder objString = new StringBuilder(0);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualEthernetCardImpl.LegacyNetworkBackingInfoImpl");
         objString.append(":\n");
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }
   /**
    * Unlike the two backings above, this one extends BackingInfoImpl rather than
    * DeviceBackingInfoImpl, so it has no device name, and its only state is the port connection.
    */
   public static class DistributedVirtualPortBackingInfoImpl extends VirtualDeviceImpl.BackingInfoImpl implements VirtualEthernetCard.DistributedVirtualPortBackingInfo {
      private static final long serialVersionUID = 1L;
      private PortConnection port;

      public DistributedVirtualPortBackingInfoImpl() {
      }

      public DistributedVirtualPortBackingInfoImpl(final PortConnection port) {
         this.port = port;
      }

      @Override
	public PortConnection getPort() {
         return this.port;
      }

      @Override
	public void setPort(final PortConnection port) {
         this.port = port;
      }

      @Override
	public String toString() {
         // Like the network above, the port is shown only as its class name and hex hash code. No
         // ",\n" follows it, so "inherited from" begins on the very next line.
         final StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualEthernetCardImpl.DistributedVirtualPortBackingInfoImpl");
         objString.append(":\n");
         objString.append("port = ");
         if (this.port == null) {
            objString.append("null");
         }
         else {
            objString.append(this.port.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.port.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }
   public VirtualEthernetCardImpl() {
   }

   public VirtualEthernetCardImpl(final int key,
                   final Description deviceInfo,
                   final VirtualDevice.BackingInfo backing,
                   final VirtualDevice.ConnectInfo connectable,
                   final Integer controllerKey,
                   final Integer unitNumber,
                   final String addressType,
                   final String macAddress,
                   final Boolean wakeOnLanEnabled) {
      // Only the first six values go up to VirtualDeviceImpl. The three card values are stored
      // after that call, because Java requires the super call to come first.
      super(
               key,
               deviceInfo,
               backing,
               connectable,
               controllerKey,
               unitNumber);
      this.addressType = addressType;
      this.macAddress = macAddress;
      this.wakeOnLanEnabled = wakeOnLanEnabled;
   }

   @Override
	public String getAddressType() {
      return this.addressType;
   }

   @Override
	public void setAddressType(final String addressType) {
      this.addressType = addressType;
   }

   @Override
	public String getMacAddress() {
      return this.macAddress;
   }

   @Override
	public void setMacAddress(final String macAddress) {
      this.macAddress = macAddress;
   }

   @Override
	public Boolean isWakeOnLanEnabled() {
      return this.wakeOnLanEnabled;
   }

   @Override
	public Boolean getWakeOnLanEnabled() {
      return this.wakeOnLanEnabled;
   }

   @Override
	public void setWakeOnLanEnabled(final Boolean wakeOnLanEnabled) {
      this.wakeOnLanEnabled = wakeOnLanEnabled;
   }

   @Override
	public String toString() {
      // The text starts with the class name and ":", then one "name = value" line for each field,
      // joined by ",\n", then the parent text. A null field prints as "null", so a bean built with
      // the no-arg constructor shows "addressType = null".
      final StringBuilder objString = new StringBuilder(120);
      objString.append(VirtualEthernetCardImpl.class.getName());
      objString.append(":\n");
      objString.append("addressType = ");
      objString.append(this.addressType);
      objString.append(",\n");
      objString.append("macAddress = ");
      objString.append(this.macAddress);
      objString.append(",\n");
      objString.append("wakeOnLanEnabled = ");
      objString.append(this.wakeOnLanEnabled);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
