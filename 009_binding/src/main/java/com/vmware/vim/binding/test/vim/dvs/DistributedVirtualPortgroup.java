package com.vmware.vim.binding.test.vim.dvs;

import com.vmware.vim.binding.test.vim.Network;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * A <code>vim.dvs.DistributedVirtualPortgroup</code> is logical entity
 * that is composed of one or more
 * <code>vim.dvs.DistributedVirtualPort</code> entities. It is of a
 * certain type: early binding, late binding or ephemeral.
 */
@managed
@versionClass(value = com.vmware.vim.binding.test.version.version5.class)
@wsdlName("DistributedVirtualPortgroup")
public interface DistributedVirtualPortgroup extends Network {
   /**
    * The possible types of a port group:
    * <ul>
    * <li>early binding, for ports that are assigned when created and
    * retained until deleted.</li>
    * <li>late binding, for ports that are allocated when a VM connects
    * to the port group.</li>
    * <li>ephemeral, for ports that get created and deleted as VMs
    * connect and disconnect from the port group.</li>
    * </ul>
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   @wsdlName("DistributedVirtualPortgroupPortgroupType")
   public enum PortgroupType {
        /**
         * The type property of ConfigInfo and ConfigSpec below is declared as a String, not as
         * this enum, so nothing in the types links them. A renamed or removed constant is not
         * flagged where type is read or set, and values must be compared by name. The constants
         * are in lower camel case and match the three kinds listed above. EarlyBinding ports exist
         * from creation until deletion. LateBinding ports are allocated when a VM connects.
         * Ephemeral ports are created and deleted as VMs connect and disconnect. ConfigInfo.type
         * is required, while ConfigSpec.type is optional, so a spec may leave the type unchanged
         * by omitting it.
         */
        earlyBinding, lateBinding, ephemeral
   }


   /**
    * <code>DistributedVirtualPortgroupMetaTagName</code> defines the
    * possible meta tag names.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   @wsdlName("DistributedVirtualPortgroupMetaTagName")
   public enum MetaTagName {
        /**
         * Like the PortgroupType constants, these names are spelled in lower camel case rather
         * than Java's usual upper case, and they keep that spelling. The wsdlName annotation, not
         * the short Java name MetaTagName, gives the name the enum is declared under.
         */
        dvsName, portgroupName, portIndex
   }


   /**
    * The <code>DVPortgroupConfigInfo</code> data object type contains the
    * configuration information for a distributed port group.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   @wsdlName("DVPortgroupConfigInfo")
   @data
   @propertyOrder({"key","name","numPorts","distributedVirtualSwitch","defaultPortConfig","description","type","policy","portNameFormat","scope","vendorSpecificConfig","configVersion"})
   public interface ConfigInfo extends DynamicData {
      /**
       * The unique identifier of the distributed port group.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getKey();

      /**
       * The unique identifier of the distributed port group.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setKey(String key);

      /**
       * The name of the port group as the user would want to see.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getName();

      /**
       * The name of the port group as the user would want to see.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setName(String name);

      /**
       * The number of ports in this port group.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public int getNumPorts();

      /**
       * The number of ports in this port group.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setNumPorts(int numPorts);

      /**
       * A reference to the DVS which is hosting this port group.
       */
      @managedObjectType("com.vmware.vim.binding.test.vim.DistributedVirtualSwitch")
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public ManagedObjectReference getDistributedVirtualSwitch();

      /**
       * A reference to the DVS which is hosting this port group.
       */
      @managedObjectType("com.vmware.vim.binding.test.vim.DistributedVirtualSwitch")
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setDistributedVirtualSwitch(ManagedObjectReference distributedVirtualSwitch);

      /**
       * The default port configuration for new ports.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public DistributedVirtualPort.Setting getDefaultPortConfig();

      /**
       * The default port configuration for new ports.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setDefaultPortConfig(DistributedVirtualPort.Setting defaultPortConfig);

      /**
       * An optional description of the port group.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getDescription();

      /**
       * An optional description of the port group.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setDescription(String description);

      /**
       * The type of port group determines how and when ports get allocated
       * from the port group.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getType();

      /**
       * The type of port group determines how and when ports get allocated
       * from the port group.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setType(String type);

      /**
       * Port allocation policy defines the rules that are used to allocate
       * ports from this port group.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public PortgroupPolicy getPolicy();

      /**
       * Port allocation policy defines the rules that are used to allocate
       * ports from this port group.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setPolicy(PortgroupPolicy policy);

      /**
       * Determines how the name of a port is set for the port group.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getPortNameFormat();

      /**
       * Determines how the name of a port is set for the port group.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setPortNameFormat(String portNameFormat);

      /**
       * The scope of the logical port represented as a reference list.
       */
      @managedObjectType("com.vmware.vim.binding.test.vim.ManagedEntity")
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public ManagedObjectReference[] getScope();

      /**
       * The scope of the logical port represented as a reference list.
       */
      @managedObjectType("com.vmware.vim.binding.test.vim.ManagedEntity")
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setScope(ManagedObjectReference[] scope);

      /**
       * Vendor specific config.
       */
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public KeyedOpaqueBlob[] getVendorSpecificConfig();

      /**
       * Vendor specific config.
       */
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setVendorSpecificConfig(KeyedOpaqueBlob[] vendorSpecificConfig);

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
    * The <code>DVPortgroupConfigSpec</code> data object type contains the
    * configuration specification for a distributed port group.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   @wsdlName("DVPortgroupConfigSpec")
   @data
   @propertyOrder({"configVersion","name","numPorts","portNameFormat","defaultPortConfig","description","type","scope","policy","vendorSpecificConfig"})
   public interface ConfigSpec extends DynamicData {
      /**
       * The internal version corresponding to the current port group
       * configuration.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getConfigVersion();

      /**
       * The internal version corresponding to the current port group
       * configuration.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setConfigVersion(String configVersion);

      /**
       * The name of the port group as the user would want to see.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getName();

      /**
       * The name of the port group as the user would want to see.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setName(String name);

      /**
       * The number of ports in this port group.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public Integer getNumPorts();

      /**
       * The number of ports in this port group.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setNumPorts(Integer numPorts);

      /**
       * Determines how the name of a port is set for the port group.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getPortNameFormat();

      /**
       * Determines how the name of a port is set for the port group.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setPortNameFormat(String portNameFormat);

      /**
       * The default port configuration.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public DistributedVirtualPort.Setting getDefaultPortConfig();

      /**
       * The default port configuration.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setDefaultPortConfig(DistributedVirtualPort.Setting defaultPortConfig);

      /**
       * An optional description of the port group.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getDescription();

      /**
       * An optional description of the port group.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setDescription(String description);

      /**
       * The type of port group determines how and when ports get allocated
       * from the port group.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public String getType();

      /**
       * The type of port group determines how and when ports get allocated
       * from the port group.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setType(String type);

      /**
       * The scope of the logical port represented as a reference list.
       */
      @managedObjectType("com.vmware.vim.binding.test.vim.ManagedEntity")
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public ManagedObjectReference[] getScope();

      /**
       * The scope of the logical port represented as a reference list.
       */
      @managedObjectType("com.vmware.vim.binding.test.vim.ManagedEntity")
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setScope(ManagedObjectReference[] scope);

      /**
       * Port allocation policy defines the rules that are used to allocate
       * ports from this port group.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public PortgroupPolicy getPolicy();

      /**
       * Port allocation policy defines the rules that are used to allocate
       * ports from this port group.
       */
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setPolicy(PortgroupPolicy policy);

      /**
       * Vendor specific config.
       */
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public KeyedOpaqueBlob[] getVendorSpecificConfig();

      /**
       * Vendor specific config.
       */
      @map
      @optional
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setVendorSpecificConfig(KeyedOpaqueBlob[] vendorSpecificConfig);

   }


   /**
    * <code>DVPortgroupPolicy</code> defines the portgroup specific
    * policies when adding ports to a distributed port group.
    */
   @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
   @wsdlName("DVPortgroupPolicy")
   @data
   @propertyOrder({"blockOverrideAllowed","shapingOverrideAllowed","vendorConfigOverrideAllowed","livePortMovingAllowed","portConfigResetAtDisconnect"})
   public interface PortgroupPolicy extends DynamicData {
      /**
       * If true, allow overriding the block configuration in a portgroup.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public boolean isBlockOverrideAllowed();

      /**
       * If true, allow overriding the block configuration in a portgroup.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setBlockOverrideAllowed(boolean blockOverrideAllowed);

      /**
       * If true, allow overriding the shaping configuration in a
       * portgroup.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public boolean isShapingOverrideAllowed();

      /**
       * If true, allow overriding the shaping configuration in a
       * portgroup.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setShapingOverrideAllowed(boolean shapingOverrideAllowed);

      /**
       * If true, allow overriding the vendor configuration in a portgroup.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public boolean isVendorConfigOverrideAllowed();

      /**
       * If true, allow overriding the vendor configuration in a portgroup.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setVendorConfigOverrideAllowed(boolean vendorConfigOverrideAllowed);

      /**
       * If true, allow moving a port into this portgroup while the port is
       * connected.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public boolean isLivePortMovingAllowed();

      /**
       * If true, allow moving a port into this portgroup while the port is
       * connected.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setLivePortMovingAllowed(boolean livePortMovingAllowed);

      /**
       * If true, the portConfig of the disconnected port will be reset to
       * portgroup default.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public boolean isPortConfigResetAtDisconnect();

      /**
       * If true, the portConfig of the disconnected port will be reset to
       * portgroup default.
       */
      @versionClass(value = com.vmware.vim.binding.test.version.version5.class)
      public void setPortConfigResetAtDisconnect(boolean portConfigResetAtDisconnect);

   }

}
