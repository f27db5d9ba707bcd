/*
 * Holds three mutable data classes for a distributed virtual portgroup: a set of policy flags, a
 * configuration request, and a configuration snapshot. Each extends DynamicDataImpl and implements
 * the matching nested interface of DistributedVirtualPortgroup. The classes share no state and
 * call no methods on one another; a policy object reaches a spec or info object only by reference,
 * through its policy field. Each class is filled either by its all-fields constructor or by the
 * no-arg constructor followed by setters, and is read back through getters with no validation in
 * between. Each toString prints its own fields one per line, then the text of the inherited
 * toString.
 */
package com.vmware.vim.binding.impl.test.vim.dvs;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort;
import com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPortgroup;
import com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

/**
 * Serves only as a namespace: it has no fields or methods, and its nested classes are static, so
 * each is created with, for example, new DistributedVirtualPortgroup_Impl.ConfigSpecImpl() without
 * any outer instance.
 */
public class DistributedVirtualPortgroup_Impl {

   /**
    * Five independent boolean switches with no rule linking them; any combination of true and
    * false is accepted.
    */
   public static class PortgroupPolicyImpl extends DynamicDataImpl
                                           implements DistributedVirtualPortgroup.PortgroupPolicy {

      /**
       * Version id that Java serialization compares when reading a stored object, if the
       * superclass chain makes this class serializable; changing it makes objects written under
       * the old value unreadable.
       */
      private static final long serialVersionUID = 1L;

         /**
          * Primitive flags, so an object from the no-arg constructor reports false for all five
          * until a setter runs, and an unset flag cannot be told apart from an explicit false.
          */
         private boolean blockOverrideAllowed;

         private boolean shapingOverrideAllowed;

         private boolean vendorConfigOverrideAllowed;

         private boolean livePortMovingAllowed;

         private boolean portConfigResetAtDisconnect;

      /**
       * Leaves every flag at false; setters can then fill them in any order.
       */
      public PortgroupPolicyImpl() {
      }

      /**
       * Arguments are positional and all boolean, so swapping two compiles without error; their
       * order matches the field order and the toString output order.
       */
      public PortgroupPolicyImpl(
            boolean blockOverrideAllowed,
            boolean shapingOverrideAllowed,
            boolean vendorConfigOverrideAllowed,
            boolean livePortMovingAllowed,
            boolean portConfigResetAtDisconnect) {
         this.blockOverrideAllowed = blockOverrideAllowed;
         this.shapingOverrideAllowed = shapingOverrideAllowed;
         this.vendorConfigOverrideAllowed = vendorConfigOverrideAllowed;
         this.livePortMovingAllowed = livePortMovingAllowed;
         this.portConfigResetAtDisconnect = portConfigResetAtDisconnect;
      }

      public boolean isBlockOverrideAllowed() {
         return this.blockOverrideAllowed;
      }

      public void setBlockOverrideAllowed(boolean blockOverrideAllowed) {
         this.blockOverrideAllowed = blockOverrideAllowed;
      }

      public boolean isShapingOverrideAllowed() {
         return this.shapingOverrideAllowed;
      }

      public void setShapingOverrideAllowed(boolean shapingOverrideAllowed) {
         this.shapingOverrideAllowed = shapingOverrideAllowed;
      }

      public boolean isVendorConfigOverrideAllowed() {
         return this.vendorConfigOverrideAllowed;
      }

      public void setVendorConfigOverrideAllowed(boolean vendorConfigOverrideAllowed) {
         this.vendorConfigOverrideAllowed = vendorConfigOverrideAllowed;
      }

      public boolean isLivePortMovingAllowed() {
         return this.livePortMovingAllowed;
      }

      public void setLivePortMovingAllowed(boolean livePortMovingAllowed) {
         this.livePortMovingAllowed = livePortMovingAllowed;
      }

      public boolean isPortConfigResetAtDisconnect() {
         return this.portConfigResetAtDisconnect;
      }

      public void setPortConfigResetAtDisconnect(boolean portConfigResetAtDisconnect) {
         this.portConfigResetAtDisconnect = portConfigResetAtDisconnect;
      }

      /**
       * Writes a header with this class's fully qualified name as a fixed literal, so a subclass
       * still prints this name, then one name = value line per flag, such as blockOverrideAllowed
       * = false. The last flag ends with a bare newline instead of a comma, and the inherited text
       * follows it.
       */
      @Override
      public String toString() {
         // 200 is only the starting capacity; the builder grows on its own if the superclass text
         // makes the result longer.
         StringBuilder objString = new StringBuilder(200);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.DistributedVirtualPortgroup_Impl.PortgroupPolicyImpl");
         objString.append(":\n");
         objString.append("blockOverrideAllowed = ");
         objString.append(this.blockOverrideAllowed);
         objString.append(",\n");
         objString.append("shapingOverrideAllowed = ");
         objString.append(this.shapingOverrideAllowed);
         objString.append(",\n");
         objString.append("vendorConfigOverrideAllowed = ");
         objString.append(this.vendorConfigOverrideAllowed);
         objString.append(",\n");
         objString.append("livePortMovingAllowed = ");
         objString.append(this.livePortMovingAllowed);
         objString.append(",\n");
         objString.append("portConfigResetAtDisconnect = ");
         objString.append(this.portConfigResetAtDisconnect);
         objString.append("\n");
         // Whatever DynamicDataImpl.toString returns is placed after this class's fields, so any
         // state kept by the superclass appears at the end.
         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Carries requested settings; every field is a reference type, including numPorts as Integer,
    * so each one can be null, and the class checks none of them.
    */
   public static class ConfigSpecImpl extends DynamicDataImpl
                                      implements DistributedVirtualPortgroup.ConfigSpec {

      private static final long serialVersionUID = 1L;

         private String configVersion;

         private String name;

         /**
          * Boxed so it can be null, unlike the primitive int in ConfigInfoImpl; a caller that
          * assigns a null getNumPorts() result to an int gets a NullPointerException from
          * unboxing.
          */
         private Integer numPorts;

         private String portNameFormat;

         private DistributedVirtualPort.Setting defaultPortConfig;

         private String description;

         private String type;

         /**
          * Arrays are stored by reference here, through the constructor and through the setters,
          * so later writes by the caller to the same array show through getScope and
          * getVendorSpecificConfig, and the reverse.
          */
         private ManagedObjectReference[] scope;

         private DistributedVirtualPortgroup.PortgroupPolicy policy;

         private KeyedOpaqueBlob[] vendorSpecificConfig;

      /**
       * Every field starts as null.
       */
      public ConfigSpecImpl() {
      }

      /**
       * Parameter order differs from ConfigInfoImpl's constructor, which puts configVersion last
       * and adds key and distributedVirtualSwitch; several neighbours are Strings, such as
       * description and type, so a swapped pair compiles and silently lands in the wrong field.
       */
      public ConfigSpecImpl(
            String configVersion,
            String name,
            Integer numPorts,
            String portNameFormat,
            DistributedVirtualPort.Setting defaultPortConfig,
            String description,
            String type,
            ManagedObjectReference[] scope,
            DistributedVirtualPortgroup.PortgroupPolicy policy,
            KeyedOpaqueBlob[] vendorSpecificConfig) {
         this.configVersion = configVersion;
         this.name = name;
         this.numPorts = numPorts;
         this.portNameFormat = portNameFormat;
         this.defaultPortConfig = defaultPortConfig;
         this.description = description;
         this.type = type;
         this.scope = scope;
         this.policy = policy;
         this.vendorSpecificConfig = vendorSpecificConfig;
      }

      public java.lang.String getConfigVersion() {
         return this.configVersion;
      }

      public void setConfigVersion(java.lang.String configVersion) {
         this.configVersion = configVersion;
      }

      public java.lang.String getName() {
         return this.name;
      }

      public void setName(java.lang.String name) {
         this.name = name;
      }

      public java.lang.Integer getNumPorts() {
         return this.numPorts;
      }

      public void setNumPorts(java.lang.Integer numPorts) {
         this.numPorts = numPorts;
      }

      public java.lang.String getPortNameFormat() {
         return this.portNameFormat;
      }

      public void setPortNameFormat(java.lang.String portNameFormat) {
         this.portNameFormat = portNameFormat;
      }

      public com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.Setting getDefaultPortConfig() {
         return this.defaultPortConfig;
      }

      public void setDefaultPortConfig(com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.Setting defaultPortConfig) {
         this.defaultPortConfig = defaultPortConfig;
      }

      public java.lang.String getDescription() {
         return this.description;
      }

      public void setDescription(java.lang.String description) {
         this.description = description;
      }

      public java.lang.String getType() {
         return this.type;
      }

      public void setType(java.lang.String type) {
         this.type = type;
      }

      public com.vmware.vim.binding.vmodl.ManagedObjectReference[] getScope() {
         return this.scope;
      }

      public void setScope(com.vmware.vim.binding.vmodl.ManagedObjectReference[] scope) {
         this.scope = scope;
      }

      /**
       * Returns the stored policy object itself, so changing its flags through the returned
       * reference also changes what this spec holds.
       */
      public com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPortgroup.PortgroupPolicy getPolicy() {
         return this.policy;
      }

      public void setPolicy(com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPortgroup.PortgroupPolicy policy) {
         this.policy = policy;
      }

      public com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob[] getVendorSpecificConfig() {
         return this.vendorSpecificConfig;
      }

      public void setVendorSpecificConfig(com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob[] vendorSpecificConfig) {
         this.vendorSpecificConfig = vendorSpecificConfig;
      }

      /**
       * Prints fields in constructor order; Strings and numPorts print their value or null. The
       * nested data objects defaultPortConfig and policy print only as class name, @ and hex hash
       * code rather than through their own toString, which keeps each to one line. A hash code of
       * 255 prints as ff, and -1 prints as ffffffff because toHexString treats the int as
       * unsigned.
       */
      @Override
      public String toString() {
         // 400 is a starting capacity only; longer output just makes the builder grow.
         StringBuilder objString = new StringBuilder(400);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.DistributedVirtualPortgroup_Impl.ConfigSpecImpl");
         objString.append(":\n");
         objString.append("configVersion = ");
         objString.append(this.configVersion);
         objString.append(",\n");
         objString.append("name = ");
         objString.append(this.name);
         objString.append(",\n");
         objString.append("numPorts = ");
         objString.append(this.numPorts);
         objString.append(",\n");
         objString.append("portNameFormat = ");
         objString.append(this.portNameFormat);
         objString.append(",\n");
         objString.append("defaultPortConfig = ");
         if (this.defaultPortConfig == null) {
            objString.append("null");
         } else {
            objString.append(this.defaultPortConfig.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.defaultPortConfig.hashCode()));
         }
         objString.append(",\n");
         objString.append("description = ");
         objString.append(this.description);
         objString.append(",\n");
         objString.append("type = ");
         objString.append(this.type);
         objString.append(",\n");
         // Appending an array through append(Object) prints its type code and hash, such as [L
         // followed by the element class name, @ and hex digits, not the elements; a null array
         // prints null.
         objString.append("scope = ");
         objString.append(this.scope);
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
         objString.append("vendorSpecificConfig = ");
         objString.append(this.vendorSpecificConfig);
         objString.append("\n");
         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Describes an existing portgroup's configuration; compared with ConfigSpecImpl it adds key and
    * distributedVirtualSwitch and holds numPorts as a primitive int.
    */
   public static class ConfigInfoImpl extends DynamicDataImpl
                                      implements DistributedVirtualPortgroup.ConfigInfo {

      private static final long serialVersionUID = 1L;

         private String key;

         private String name;

         /**
          * Primitive, so it reads 0 after the no-arg constructor and can never be null; the setter
          * accepts any int, including negatives.
          */
         private int numPorts;

         private ManagedObjectReference distributedVirtualSwitch;

         private DistributedVirtualPort.Setting defaultPortConfig;

         private String description;

         private String type;

         private DistributedVirtualPortgroup.PortgroupPolicy policy;

         private String portNameFormat;

         private ManagedObjectReference[] scope;

         private KeyedOpaqueBlob[] vendorSpecificConfig;

         private String configVersion;

      /**
       * References start as null and numPorts as 0.
       */
      public ConfigInfoImpl() {
      }

      /**
       * Twelve positional arguments in field order; configVersion comes last here but first in
       * ConfigSpecImpl, so code copying values between the two must match them by name, not by
       * position.
       */
      public ConfigInfoImpl(
            String key,
            String name,
            int numPorts,
            ManagedObjectReference distributedVirtualSwitch,
            DistributedVirtualPort.Setting defaultPortConfig,
            String description,
            String type,
            DistributedVirtualPortgroup.PortgroupPolicy policy,
            String portNameFormat,
            ManagedObjectReference[] scope,
            KeyedOpaqueBlob[] vendorSpecificConfig,
            String configVersion) {
         this.key = key;
         this.name = name;
         this.numPorts = numPorts;
         this.distributedVirtualSwitch = distributedVirtualSwitch;
         this.defaultPortConfig = defaultPortConfig;
         this.description = description;
         this.type = type;
         this.policy = policy;
         this.portNameFormat = portNameFormat;
         this.scope = scope;
         this.vendorSpecificConfig = vendorSpecificConfig;
         this.configVersion = configVersion;
      }

      public java.lang.String getKey() {
         return this.key;
      }

      public void setKey(java.lang.String key) {
         this.key = key;
      }

      public java.lang.String getName() {
         return this.name;
      }

      public void setName(java.lang.String name) {
         this.name = name;
      }

      public int getNumPorts() {
         return this.numPorts;
      }

      public void setNumPorts(int numPorts) {
         this.numPorts = numPorts;
      }

      public com.vmware.vim.binding.vmodl.ManagedObjectReference getDistributedVirtualSwitch() {
         return this.distributedVirtualSwitch;
      }

      public void setDistributedVirtualSwitch(com.vmware.vim.binding.vmodl.ManagedObjectReference distributedVirtualSwitch) {
         this.distributedVirtualSwitch = distributedVirtualSwitch;
      }

      public com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.Setting getDefaultPortConfig() {
         return this.defaultPortConfig;
      }

      public void setDefaultPortConfig(com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.Setting defaultPortConfig) {
         this.defaultPortConfig = defaultPortConfig;
      }

      public java.lang.String getDescription() {
         return this.description;
      }

      public void setDescription(java.lang.String description) {
         this.description = description;
      }

      public java.lang.String getType() {
         return this.type;
      }

      public void setType(java.lang.String type) {
         this.type = type;
      }

      public com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPortgroup.PortgroupPolicy getPolicy() {
         return this.policy;
      }

      public void setPolicy(com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPortgroup.PortgroupPolicy policy) {
         this.policy = policy;
      }

      public java.lang.String getPortNameFormat() {
         return this.portNameFormat;
      }

      public void setPortNameFormat(java.lang.String portNameFormat) {
         this.portNameFormat = portNameFormat;
      }

      public com.vmware.vim.binding.vmodl.ManagedObjectReference[] getScope() {
         return this.scope;
      }

      public void setScope(com.vmware.vim.binding.vmodl.ManagedObjectReference[] scope) {
         this.scope = scope;
      }

      public com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob[] getVendorSpecificConfig() {
         return this.vendorSpecificConfig;
      }

      public void setVendorSpecificConfig(com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob[] vendorSpecificConfig) {
         this.vendorSpecificConfig = vendorSpecificConfig;
      }

      public java.lang.String getConfigVersion() {
         return this.configVersion;
      }

      public void setConfigVersion(java.lang.String configVersion) {
         this.configVersion = configVersion;
      }

      /**
       * Same layout as ConfigSpecImpl.toString, with distributedVirtualSwitch also shortened to
       * class name and hex hash code; only the last field, configVersion, is followed by a bare
       * newline before the inherited text. With a null key and numPorts 0, the first two field
       * lines read key = null and numPorts = 0.
       */
      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(480);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.DistributedVirtualPortgroup_Impl.ConfigInfoImpl");
         objString.append(":\n");
         objString.append("key = ");
         objString.append(this.key);
         objString.append(",\n");
         objString.append("name = ");
         objString.append(this.name);
         objString.append(",\n");
         objString.append("numPorts = ");
         objString.append(this.numPorts);
         objString.append(",\n");
         objString.append("distributedVirtualSwitch = ");
         // The null check is needed because calling getClass on a null reference would throw
         // NullPointerException; the null case prints the word null, like the plain fields do.
         if (this.distributedVirtualSwitch == null) {
            objString.append("null");
         } else {
            objString.append(this.distributedVirtualSwitch.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.distributedVirtualSwitch.hashCode()));
         }
         objString.append(",\n");
         objString.append("defaultPortConfig = ");
         if (this.defaultPortConfig == null) {
            objString.append("null");
         } else {
            objString.append(this.defaultPortConfig.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.defaultPortConfig.hashCode()));
         }
         objString.append(",\n");
         objString.append("description = ");
         objString.append(this.description);
         objString.append(",\n");
         objString.append("type = ");
         objString.append(this.type);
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
         objString.append("portNameFormat = ");
         objString.append(this.portNameFormat);
         objString.append(",\n");
         // Both arrays print as type code and hash, never as their elements, so two info objects
         // with equal contents but different array instances print differently here.
         objString.append("scope = ");
         objString.append(this.scope);
         objString.append(",\n");
         objString.append("vendorSpecificConfig = ");
         objString.append(this.vendorSpecificConfig);
         objString.append(",\n");
         objString.append("configVersion = ");
         objString.append(this.configVersion);
         objString.append("\n");
         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }
}
