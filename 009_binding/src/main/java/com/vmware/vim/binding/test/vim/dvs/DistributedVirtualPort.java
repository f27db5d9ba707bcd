package com.vmware.vim.binding.test.vim.dvs;

import com.vmware.vim.binding.test.vim.BoolPolicy;
import com.vmware.vim.binding.test.vim.InheritablePolicy;
import com.vmware.vim.binding.test.vim.LongPolicy;
import com.vmware.vim.binding.test.vim.NumericRange;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.util.Calendar;

/**
 * The <code>Port</code> data object type provides information on one DVS
 * port.
 */
@versionClass(value = com.vmware.vim.binding.test.version.version5.class)
@wsdlName("DistributedVirtualPort")
@data
@propertyOrder({"key","config","dvsUuid","portgroupKey","proxyHost","connectee","conflict","conflictPortKey","state","connectionCookie","lastStatusChange"})
public interface DistributedVirtualPort extends DynamicData {
   /**
    * The unique identifier of the port. This is assigned by the server.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public String getKey();

   /**
    * The unique identifier of the port. This is assigned by the server.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public void setKey(String key);

   /**
    * Information needed to configure the port.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public ConfigInfo getConfig();

   /**
    * Information needed to configure the port.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public void setConfig(ConfigInfo config);

   /**
    * The UUID of the distributed virtual switch the port belongs to.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public String getDvsUuid();

   /**
    * The UUID of the distributed virtual switch the port belongs to.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public void setDvsUuid(String dvsUuid);

   /**
    * If the port belongs to a port group, this property contains the key
    * of the port group the port belongs to.
    */
   @optional
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public String getPortgroupKey();

   /**
    * If the port belongs to a port group, this property contains the key
    * of the port group the port belongs to.
    */
   @optional
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public void setPortgroupKey(String portgroupKey);

   /**
    * The host on which the port is being proxied.
    */
   @optional
   @managedObjectType("com.vmware.vim.binding.test.vim.HostSystem")
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public ManagedObjectReference getProxyHost();

   /**
    * The host on which the port is being proxied.
    */
   @optional
   @managedObjectType("com.vmware.vim.binding.test.vim.HostSystem")
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public void setProxyHost(ManagedObjectReference proxyHost);

   /**
    * If the port is in use, this property contains information on what
    * entity is connected to the port.
    */
   @optional
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public PortConnectee getConnectee();

   /**
    * If the port is in use, this property contains information on what
    * entity is connected to the port.
    */
   @optional
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public void setConnectee(PortConnectee connectee);

   /**
    * If true, this port has conflict with other ports. The conflictPortKey
    * specifies the key of the conflicting port.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public boolean isConflict();

   /**
    * If true, this port has conflict with other ports. The conflictPortKey
    * specifies the key of the conflicting port.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public void setConflict(boolean conflict);

   /**
    * If the port has conflict, this property contains the key of the port
    * that it conflicts with.
    */
   @optional
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public String getConflictPortKey();

   /**
    * If the port has conflict, this property contains the key of the port
    * that it conflicts with.
    */
   @optional
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public void setConflictPortKey(String conflictPortKey);

   /**
    * Detailed state of the port.
    */
   @optional
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public State getState();

   /**
    * Detailed state of the port.
    */
   @optional
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public void setState(State state);

   /**
    * An integer representing the connectionCookie associated with a VM's
    * NIC when it connects to the port.
    */
   @optional
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public Integer getConnectionCookie();

   /**
    * An integer representing the connectionCookie associated with a VM's
    * NIC when it connects to the port.
    */
   @optional
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public void setConnectionCookie(Integer connectionCookie);

   /**
    * Time when the port's link status changed.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public Calendar getLastStatusChange();

   /**
    * Time when the port's link status changed.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   public void setLastStatusChange(Calendar lastStatusChange);

   /**
    * <code>DVPortState</code> is a data object type that contains
    * attributes that represent the state of a distributed virtual port.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   @wsdlName("DVPortState")
   @data
   @propertyOrder({"runtimeInfo","stats","vendorSpecificState"})
   public interface State extends DynamicData {
      /**
       * Short term state info on a DVport.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public RuntimeInfo getRuntimeInfo();

      /**
       * Short term state info on a DVport.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setRuntimeInfo(RuntimeInfo runtimeInfo);

      /**
       * Runtime statistics on a DVport.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public PortStatistics getStats();

      /**
       * Runtime statistics on a DVport.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setStats(PortStatistics stats);

      /**
       * Vendor specific state.
       */
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public KeyedOpaqueBlob[] getVendorSpecificState();

      /**
       * Vendor specific state.
       */
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setVendorSpecificState(KeyedOpaqueBlob[] vendorSpecificState);

   }


   /**
    * <code>DVPortStatus</code> is a data object type that contains
    * attributes that represent the runtime status of a distributed virtual
    * port.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   @wsdlName("DVPortStatus")
   @data
   @propertyOrder({"linkUp","blocked","vlanIds","trunkingMode","mtu","linkPeer","macAddress"})
   public interface RuntimeInfo extends DynamicData {
      /**
       * Indicates whether the link is up.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public boolean isLinkUp();

      /**
       * Indicates whether the link is up.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setLinkUp(boolean linkUp);

      /**
       * Indicates whether the port is blocked.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public boolean isBlocked();

      /**
       * Indicates whether the port is blocked.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setBlocked(boolean blocked);

      /**
       * Indicates current VLAN ID or VLAN ID ranges the port is using.
       */
      @list
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public NumericRange[] getVlanIds();

      /**
       * Indicates current VLAN ID or VLAN ID ranges the port is using.
       */
      @list
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setVlanIds(NumericRange[] vlanIds);

      /**
       * Indicates if the port is trunking or not
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      @Deprecated()
      public Boolean isTrunkingMode();

      /**
       * Indicates if the port is trunking or not
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public Boolean getTrunkingMode();

      /**
       * Indicates if the port is trunking or not
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setTrunkingMode(Boolean trunkingMode);

      /**
       * The MTU on the physical link the port is connected.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public Integer getMtu();

      /**
       * The MTU on the physical link the port is connected.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setMtu(Integer mtu);

      /**
       * The name of the switch on the other end of the connection.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getLinkPeer();

      /**
       * The name of the switch on the other end of the connection.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setLinkPeer(String linkPeer);

      /**
       * The MAC address of the port.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getMacAddress();

      /**
       * The MAC address of the port.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setMacAddress(String macAddress);

   }


   /**
    * <code>DVPortSetting</code> is the config specification for
    * distributed virtual ports.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   @wsdlName("DVPortSetting")
   @data
   @propertyOrder({"blocked","inShapingPolicy","outShapingPolicy","overlayParameter","vendorSpecificConfig"})
   public interface Setting extends DynamicData {
      /**
       * A flag to indicate whether the port is blocked or not.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public BoolPolicy getBlocked();

      /**
       * A flag to indicate whether the port is blocked or not.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setBlocked(BoolPolicy blocked);

      /**
       * Ingress traffic shaping policy.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public TrafficShapingPolicy getInShapingPolicy();

      /**
       * Ingress traffic shaping policy.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setInShapingPolicy(TrafficShapingPolicy inShapingPolicy);

      /**
       * Egress traffic shaping policy.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public TrafficShapingPolicy getOutShapingPolicy();

      /**
       * Egress traffic shaping policy.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setOutShapingPolicy(TrafficShapingPolicy outShapingPolicy);

      /**
       * Overlay network parameter.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public OverlayParameterPolicy getOverlayParameter();

      /**
       * Overlay network parameter.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setOverlayParameter(OverlayParameterPolicy overlayParameter);

      /**
       * A opaque set of name-value pair of vendor specific configuration.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public VendorSpecificConfig getVendorSpecificConfig();

      /**
       * A opaque set of name-value pair of vendor specific configuration.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setVendorSpecificConfig(VendorSpecificConfig vendorSpecificConfig);

   }


   /**
    * <code>DVSoverlayParameterPolicy</code> is the config specification
    * for overlay network parameters.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   @wsdlName("DVSoverlayParameterPolicy")
   @data
   @propertyOrder("keyValue")
   public interface OverlayParameterPolicy extends InheritablePolicy {
      /**
       * List of overlay parameters.
       */
      @list
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public OverlayParameter[] getKeyValue();

      /**
       * List of overlay parameters.
       */
      @list
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setKeyValue(OverlayParameter[] keyValue);

   }


   /**
    * <code>DVSVendorSpecificConfig</code> defines the configuration of
    * vendor specific setting, which is a set of opaque key-value pairs.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   @wsdlName("DVSVendorSpecificConfig")
   @data
   @propertyOrder("keyValue")
   public interface VendorSpecificConfig extends InheritablePolicy {
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public KeyedOpaqueBlob[] getKeyValue();

      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setKeyValue(KeyedOpaqueBlob[] keyValue);

   }


   /**
    * <code>TrafficShapingPolicy</code> defines the traffic shaping policy.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   @wsdlName("DVSTrafficShapingPolicy")
   @data
   @propertyOrder({"enabled","averageBandwidth","peakBandwidth","burstSize"})
   public interface TrafficShapingPolicy extends InheritablePolicy {
      /**
       * Indicates whether the traffic shaping is enabled or not.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public BoolPolicy getEnabled();

      /**
       * Indicates whether the traffic shaping is enabled or not.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setEnabled(BoolPolicy enabled);

      /**
       * Average bandwidth if traffic shaping is enabled.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public LongPolicy getAverageBandwidth();

      /**
       * Average bandwidth if traffic shaping is enabled.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setAverageBandwidth(LongPolicy averageBandwidth);

      /**
       * Peak bandwidth during bursts if traffic shaping is enabled.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public LongPolicy getPeakBandwidth();

      /**
       * Peak bandwidth during bursts if traffic shaping is enabled.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setPeakBandwidth(LongPolicy peakBandwidth);

      /**
       * Maximum burst size allowed if traffic shaping is enabled.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public LongPolicy getBurstSize();

      /**
       * Maximum burst size allowed if traffic shaping is enabled.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setBurstSize(LongPolicy burstSize);

   }


   /**
    * <code>DVPortConfigInfo</code> is a data object type that contains
    * attributes that are used to configure a distributed virtual port.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   @wsdlName("DVPortConfigInfo")
   @data
   @propertyOrder({"name","scope","description","setting","configVersion"})
   public interface ConfigInfo extends DynamicData {
      /**
       * The name of the logical port.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getName();

      /**
       * The name of the logical port.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setName(String name);

      /**
       * This property is the scope of the logical port represented as a
       * list of managed object references.
       */
      @managedObjectType("com.vmware.vim.binding.test.vim.ManagedEntity")
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public ManagedObjectReference[] getScope();

      /**
       * This property is the scope of the logical port represented as a
       * list of managed object references.
       */
      @managedObjectType("com.vmware.vim.binding.test.vim.ManagedEntity")
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setScope(ManagedObjectReference[] scope);

      /**
       * The description of the logical port.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getDescription();

      /**
       * The description of the logical port.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setDescription(String description);

      /**
       * The setting of the logical port.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public Setting getSetting();

      /**
       * The setting of the logical port.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setSetting(Setting setting);

      /**
       * The internal version corresponding to the current config.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getConfigVersion();

      /**
       * The internal version corresponding to the current config.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setConfigVersion(String configVersion);

   }


   /**
    * <code>DVPortConfigSpec</code> is a data object type that contains
    * attributes that are used to configure a distributed virtual port.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   @wsdlName("DVPortConfigSpec")
   @data
   @propertyOrder({"operation","key","name","scope","description","setting","configVersion"})
   public interface ConfigSpec extends DynamicData {
      // Operation is the only property of ConfigSpec not marked @optional, so every spec must
      // carry it. Key, name, scope, description, setting and configVersion may all be absent. It
      // is a plain String, and no enum in this file constrains its value, so a misspelt operation
      // is not caught at compile time. It comes first in propertyOrder, and that list has to keep
      // naming every property of this interface. ConfigVersion is required in ConfigInfo but
      // optional here, so a spec may be built without a version.
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getOperation();

      // The property is required, so give the setter a value rather than null before the spec is
      // used. It carries the same versionClass as the enclosing type.
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setOperation(String operation);

      /**
       * The key of the port to configure.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getKey();

      /**
       * The key of the port to configure.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setKey(String key);

      /**
       * The name of the logical port.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getName();

      /**
       * The name of the logical port.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setName(String name);

      /**
       * This property is the scope of the logical port represented as a
       * reference list.
       */
      @managedObjectType("com.vmware.vim.binding.test.vim.ManagedEntity")
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public ManagedObjectReference[] getScope();

      /**
       * This property is the scope of the logical port represented as a
       * reference list.
       */
      @managedObjectType("com.vmware.vim.binding.test.vim.ManagedEntity")
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setScope(ManagedObjectReference[] scope);

      /**
       * The description of the logical port.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getDescription();

      /**
       * The description of the logical port.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setDescription(String description);

      /**
       * The setting of the logical port.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public Setting getSetting();

      /**
       * The setting of the logical port.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setSetting(Setting setting);

      /**
       * The internal version corresponding to the current config.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getConfigVersion();

      /**
       * The internal version corresponding to the current config.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setConfigVersion(String configVersion);

   }


   /**
    * Overlay network parameter
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   @wsdlName("DVPortOverlayParameter")
   @data
   @propertyOrder({"overlayInstanceKey","value"})
   public interface OverlayParameter extends DynamicData {
      /**
       * Overlay instance the parameter to attach.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getOverlayInstanceKey();

      /**
       * Overlay instance the parameter to attach.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setOverlayInstanceKey(String overlayInstanceKey);

      /**
       * Parameter value.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public int getValue();

      /**
       * Parameter value.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setValue(int value);

   }

}
