/*
 * Mutable data holders for a distributed virtual port and the records nested inside it, each
 * extending DynamicDataImpl or InheritablePolicyImpl and implementing the matching
 * DistributedVirtualPort interface. The outer port refers to a ConfigInfo and a State through
 * their interfaces, and the nested classes implement them. ConfigInfo and ConfigSpec point to a
 * Setting, Setting points to shaping, overlay and vendor policies, and State points to a
 * RuntimeInfo. Fields are filled by the all-argument constructors or by setters with no checks and
 * no required call order, and getters return the stored reference. Each toString lists the fields
 * line by line, shows nested objects only as class name and hash, and ends with the superclass's
 * text.
 */
package com.vmware.vim.binding.impl.test.vim.dvs;

/**
 * Top-level record for one port. Scalar identifiers sit beside references to its configuration,
 * connectee and state objects, and nothing here links or checks their values against one another.
 */
public class DistributedVirtualPortImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl implements com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort {

   /**
    * Only Java serialization reads this identifier. It is fixed at 1L, so editing the fields does
    * not change it, and compatibility with earlier serialized forms has to be judged by hand.
    */
   private static final long serialVersionUID = 1L;

   private java.lang.String key;
   /**
    * Held through the interface, so any ConfigInfo implementation, including ConfigInfoImpl below,
    * may be stored. toString prints only its class and hash, not its fields.
    */
   private com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.ConfigInfo config;
   /**
    * Kept exactly as passed. No format or null check is made here or in setDvsUuid.
    */
   private java.lang.String dvsUuid;
   private java.lang.String portgroupKey;
   /**
    * A reference object rather than a name string. Like the other object fields, toString shows it
    * only as class name and hex hash.
    */
   private com.vmware.vim.binding.vmodl.ManagedObjectReference proxyHost;
   private com.vmware.vim.binding.test.vim.dvs.PortConnectee connectee;
   /**
    * Primitive, so it is false after the no-argument constructor and can never be null, unlike the
    * boxed connectionCookie.
    */
   private boolean conflict;
   /**
    * Independent of conflict: nothing here keeps the two consistent, so conflict may be true with
    * a null key, or false with a key set.
    */
   private java.lang.String conflictPortKey;
   private com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.State state;
   /**
    * Boxed, so null means no value was given. toString prints that case as null, and a caller
    * unboxing it into an int would get a NullPointerException.
    */
   private java.lang.Integer connectionCookie;
   private java.util.Calendar lastStatusChange;

   /**
    * Leaves every reference field null and conflict false. All values then come through the
    * setters.
    */
   public DistributedVirtualPortImpl() {
   }

   /**
    * Assigns each argument to the field of the same name without checks, so nulls are accepted and
    * kept. Array and Calendar arguments are stored by reference, not copied.
    */
   public DistributedVirtualPortImpl(
      final java.lang.String key,
      final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.ConfigInfo config,
      final java.lang.String dvsUuid,
      final java.lang.String portgroupKey,
      final com.vmware.vim.binding.vmodl.ManagedObjectReference proxyHost,
      final com.vmware.vim.binding.test.vim.dvs.PortConnectee connectee,
      final boolean conflict,
      final java.lang.String conflictPortKey,
      final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.State state,
      final java.lang.Integer connectionCookie,
      final java.util.Calendar lastStatusChange) {
      this.key = key;
      this.config = config;
      this.dvsUuid = dvsUuid;
      this.portgroupKey = portgroupKey;
      this.proxyHost = proxyHost;
      this.connectee = connectee;
      this.conflict = conflict;
      this.conflictPortKey = conflictPortKey;
      this.state = state;
      this.connectionCookie = connectionCookie;
      this.lastStatusChange = lastStatusChange;
   }

   public java.lang.String getKey() {
      return this.key;
   }

   public void setKey(final java.lang.String key) {
      this.key = key;
   }

   public com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.ConfigInfo getConfig() {
      return this.config;
   }

   public void setConfig(final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.ConfigInfo config) {
      this.config = config;
   }

   public java.lang.String getDvsUuid() {
      return this.dvsUuid;
   }

   public void setDvsUuid(final java.lang.String dvsUuid) {
      this.dvsUuid = dvsUuid;
   }

   public java.lang.String getPortgroupKey() {
      return this.portgroupKey;
   }

   public void setPortgroupKey(final java.lang.String portgroupKey) {
      this.portgroupKey = portgroupKey;
   }

   public com.vmware.vim.binding.vmodl.ManagedObjectReference getProxyHost() {
      return this.proxyHost;
   }

   public void setProxyHost(final com.vmware.vim.binding.vmodl.ManagedObjectReference proxyHost) {
      this.proxyHost = proxyHost;
   }

   public com.vmware.vim.binding.test.vim.dvs.PortConnectee getConnectee() {
      return this.connectee;
   }

   public void setConnectee(final com.vmware.vim.binding.test.vim.dvs.PortConnectee connectee) {
      this.connectee = connectee;
   }

   public boolean isConflict() {
      return this.conflict;
   }

   public void setConflict(final boolean conflict) {
      this.conflict = conflict;
   }

   public java.lang.String getConflictPortKey() {
      return this.conflictPortKey;
   }

   public void setConflictPortKey(final java.lang.String conflictPortKey) {
      this.conflictPortKey = conflictPortKey;
   }

   public com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.State getState() {
      return this.state;
   }

   public void setState(final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.State state) {
      this.state = state;
   }

   public java.lang.Integer getConnectionCookie() {
      return this.connectionCookie;
   }

   public void setConnectionCookie(final java.lang.Integer connectionCookie) {
      this.connectionCookie = connectionCookie;
   }

   /**
    * Returns the same Calendar object held in the field, so a caller that changes it also changes
    * this port's value.
    */
   public java.util.Calendar getLastStatusChange() {
      return this.lastStatusChange;
   }

   public void setLastStatusChange(final java.util.Calendar lastStatusChange) {
      this.lastStatusChange = lastStatusChange;
   }

   /**
    * Builds a multi-line description: the class name and a colon, then one name = value line per
    * field in declaration order, each but the last ending in a comma, then an inherited from line
    * with the superclass's text. For example, with only key set to k1, the text starts with the
    * class name, then key = k1, then config = null, and conflict = false appears further down.
    */
   @Override
   @SuppressWarnings("nls")
   public String toString() {
      // 440 is only the starting capacity. The builder grows when the text is longer, so the
      // figure affects allocation, never the output.
      final StringBuilder objString = new StringBuilder(440);
      objString.append("com.vmware.vim.binding.impl.test.vim.dvs.DistributedVirtualPortImpl").append(":\n");
      // StringBuilder appends a null String as the text null, so String fields need no null check,
      // unlike the object fields below.
      objString.append("key").append(" = ").append(key).append(",\n");
      objString.append("config").append(" = ");
      // The null check is needed because getClass on null would throw. A non-null nested object is
      // shown in the same class@hex-hash form that Object's default toString uses, so its own
      // toString and its contents are never included.
      if (config == null) {
         objString.append("null");
      } else {
         objString.append(config.getClass().getName()).append("@").append(Integer.toHexString(config.hashCode()));
      }
      objString.append(",\n");
      objString.append("dvsUuid").append(" = ").append(dvsUuid).append(",\n");
      objString.append("portgroupKey").append(" = ").append(portgroupKey).append(",\n");
      objString.append("proxyHost").append(" = ");
      if (proxyHost == null) {
         objString.append("null");
      } else {
         objString.append(proxyHost.getClass().getName()).append("@").append(Integer.toHexString(proxyHost.hashCode()));
      }
      objString.append(",\n");
      objString.append("connectee").append(" = ");
      if (connectee == null) {
         objString.append("null");
      } else {
         objString.append(connectee.getClass().getName()).append("@").append(Integer.toHexString(connectee.hashCode()));
      }
      objString.append(",\n");
      // The primitive flag appends as true or false.
      objString.append("conflict").append(" = ").append(conflict).append(",\n");
      objString.append("conflictPortKey").append(" = ").append(conflictPortKey).append(",\n");
      objString.append("state").append(" = ");
      if (state == null) {
         objString.append("null");
      } else {
         objString.append(state.getClass().getName()).append("@").append(Integer.toHexString(state.hashCode()));
      }
      objString.append(",\n");
      // A null cookie prints as null. Otherwise the Integer prints in decimal.
      objString.append("connectionCookie").append(" = ").append(connectionCookie).append(",\n");
      // The last field gets no trailing comma. The line break before the inherited text comes from
      // the next statement.
      objString.append("lastStatusChange").append(" = ").append(lastStatusChange);
      // The superclass's description is appended last, so whatever DynamicDataImpl prints always
      // follows this class's fields.
      objString.append("\n").append("inherited from ").append(super.toString());
      return objString.toString();
   }

   /**
    * Pairs an overlay instance key with an int value. OverlayParameterPolicyImpl below holds an
    * array of entries of this interface type.
    */
   public static class OverlayParameterImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl implements com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.OverlayParameter {

      private static final long serialVersionUID = 1L;

      private java.lang.String overlayInstanceKey;
      /**
       * Primitive, so it is 0 after the no-argument constructor and cannot be told apart from an
       * explicit 0.
       */
      private int value;

      public OverlayParameterImpl() {
      }

      /**
       * Stores both arguments unchecked. A null key is accepted, and any int, including negatives,
       * is kept as given.
       */
      public OverlayParameterImpl(
         final java.lang.String overlayInstanceKey,
         final int value) {
         this.overlayInstanceKey = overlayInstanceKey;
         this.value = value;
      }

      public java.lang.String getOverlayInstanceKey() {
         return this.overlayInstanceKey;
      }

      public void setOverlayInstanceKey(final java.lang.String overlayInstanceKey) {
         this.overlayInstanceKey = overlayInstanceKey;
      }

      public int getValue() {
         return this.value;
      }

      public void setValue(final int value) {
         this.value = value;
      }

      /**
       * Both fields are appended directly with no class-and-hash form. For example, key a and
       * value 5 give overlayInstanceKey = a, then value = 5, then the inherited line.
       */
      @Override
      @SuppressWarnings("nls")
      public String toString() {
         final StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.DistributedVirtualPortImpl.OverlayParameterImpl").append(":\n");
         objString.append("overlayInstanceKey").append(" = ").append(overlayInstanceKey).append(",\n");
         objString.append("value").append(" = ").append(value);
         objString.append("\n").append("inherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Carries the fields of ConfigInfoImpl plus operation and key in front of them. The two classes
    * share no code, so a field added to one is not added to the other.
    */
   public static class ConfigSpecImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl implements com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.ConfigSpec {

      private static final long serialVersionUID = 1L;

      /**
       * Free-form String. Nothing in this class limits it to particular values.
       */
      private java.lang.String operation;
      private java.lang.String key;
      private java.lang.String name;
      /**
       * The array reference is kept as given, so later edits to the caller's array show through
       * getScope, and edits through the returned array change this object. Null and an empty array
       * stay distinct.
       */
      private com.vmware.vim.binding.vmodl.ManagedObjectReference[] scope;
      private java.lang.String description;
      private com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.Setting setting;
      private java.lang.String configVersion;

      public ConfigSpecImpl() {
      }

      /**
       * Arguments run in field order: operation, key, name, scope, description, setting,
       * configVersion. Five are Strings, so swapped String arguments would compile without error.
       */
      public ConfigSpecImpl(
         final java.lang.String operation,
         final java.lang.String key,
         final java.lang.String name,
         final com.vmware.vim.binding.vmodl.ManagedObjectReference[] scope,
         final java.lang.String description,
         final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.Setting setting,
         final java.lang.String configVersion) {
         this.operation = operation;
         this.key = key;
         this.name = name;
         this.scope = scope;
         this.description = description;
         this.setting = setting;
         this.configVersion = configVersion;
      }

      public java.lang.String getOperation() {
         return this.operation;
      }

      public void setOperation(final java.lang.String operation) {
         this.operation = operation;
      }

      public java.lang.String getKey() {
         return this.key;
      }

      public void setKey(final java.lang.String key) {
         this.key = key;
      }

      public java.lang.String getName() {
         return this.name;
      }

      public void setName(final java.lang.String name) {
         this.name = name;
      }

      /**
       * Returns the stored array itself, not a copy.
       */
      public com.vmware.vim.binding.vmodl.ManagedObjectReference[] getScope() {
         return this.scope;
      }

      public void setScope(final com.vmware.vim.binding.vmodl.ManagedObjectReference[] scope) {
         this.scope = scope;
      }

      public java.lang.String getDescription() {
         return this.description;
      }

      public void setDescription(final java.lang.String description) {
         this.description = description;
      }

      public com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.Setting getSetting() {
         return this.setting;
      }

      public void setSetting(final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.Setting setting) {
         this.setting = setting;
      }

      public java.lang.String getConfigVersion() {
         return this.configVersion;
      }

      public void setConfigVersion(final java.lang.String configVersion) {
         this.configVersion = configVersion;
      }

      @Override
      @SuppressWarnings("nls")
      public String toString() {
         // Starting capacity only; the builder grows as needed.
         final StringBuilder objString = new StringBuilder(280);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.DistributedVirtualPortImpl.ConfigSpecImpl").append(":\n");
         objString.append("operation").append(" = ").append(operation).append(",\n");
         objString.append("key").append(" = ").append(key).append(",\n");
         objString.append("name").append(" = ").append(name).append(",\n");
         // Appending an array goes through String.valueOf, which gives the array's type and hash,
         // not its elements.
         objString.append("scope").append(" = ").append(scope).append(",\n");
         objString.append("description").append(" = ").append(description).append(",\n");
         // Setting is shown only by class and hash. The policies inside it are not printed here.
         objString.append("setting").append(" = ");
         if (setting == null) {
            objString.append("null");
         } else {
            objString.append(setting.getClass().getName()).append("@").append(Integer.toHexString(setting.hashCode()));
         }
         objString.append(",\n");
         // The last field has no trailing comma before the inherited line.
         objString.append("configVersion").append(" = ").append(configVersion);
         objString.append("\n").append("inherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Holds the same five fields as ConfigSpecImpl minus operation and key. Its interface is the
    * type of the outer port's config field.
    */
   public static class ConfigInfoImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl implements com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.ConfigInfo {

      private static final long serialVersionUID = 1L;

      private java.lang.String name;
      private com.vmware.vim.binding.vmodl.ManagedObjectReference[] scope;
      private java.lang.String description;
      private com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.Setting setting;
      private java.lang.String configVersion;

      public ConfigInfoImpl() {
      }

      /**
       * Stores each argument unchecked, keeping the scope array by reference.
       */
      public ConfigInfoImpl(
         final java.lang.String name,
         final com.vmware.vim.binding.vmodl.ManagedObjectReference[] scope,
         final java.lang.String description,
         final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.Setting setting,
         final java.lang.String configVersion) {
         this.name = name;
         this.scope = scope;
         this.description = description;
         this.setting = setting;
         this.configVersion = configVersion;
      }

      public java.lang.String getName() {
         return this.name;
      }

      public void setName(final java.lang.String name) {
         this.name = name;
      }

      public com.vmware.vim.binding.vmodl.ManagedObjectReference[] getScope() {
         return this.scope;
      }

      public void setScope(final com.vmware.vim.binding.vmodl.ManagedObjectReference[] scope) {
         this.scope = scope;
      }

      public java.lang.String getDescription() {
         return this.description;
      }

      public void setDescription(final java.lang.String description) {
         this.description = description;
      }

      public com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.Setting getSetting() {
         return this.setting;
      }

      public void setSetting(final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.Setting setting) {
         this.setting = setting;
      }

      public java.lang.String getConfigVersion() {
         return this.configVersion;
      }

      public void setConfigVersion(final java.lang.String configVersion) {
         this.configVersion = configVersion;
      }

      @Override
      @SuppressWarnings("nls")
      public String toString() {
         // Starting capacity only. Output follows the same rules as ConfigSpecImpl's toString,
         // including the array shown by type and hash.
         final StringBuilder objString = new StringBuilder(200);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.DistributedVirtualPortImpl.ConfigInfoImpl").append(":\n");
         objString.append("name").append(" = ").append(name).append(",\n");
         objString.append("scope").append(" = ").append(scope).append(",\n");
         objString.append("description").append(" = ").append(description).append(",\n");
         objString.append("setting").append(" = ");
         if (setting == null) {
            objString.append("null");
         } else {
            objString.append(setting.getClass().getName()).append("@").append(Integer.toHexString(setting.hashCode()));
         }
         objString.append(",\n");
         objString.append("configVersion").append(" = ").append(configVersion);
         objString.append("\n").append("inherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Extends InheritablePolicyImpl rather than DynamicDataImpl, so it also carries the inherited
    * flag kept by that superclass. Its four fields are BoolPolicy and LongPolicy objects.
    */
   public static class TrafficShapingPolicyImpl extends com.vmware.vim.binding.impl.test.vim.InheritablePolicyImpl implements com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.TrafficShapingPolicy {

      private static final long serialVersionUID = 1L;

      private com.vmware.vim.binding.test.vim.BoolPolicy enabled;
      private com.vmware.vim.binding.test.vim.LongPolicy averageBandwidth;
      private com.vmware.vim.binding.test.vim.LongPolicy peakBandwidth;
      private com.vmware.vim.binding.test.vim.LongPolicy burstSize;

      /**
       * Calls the superclass no-argument constructor implicitly, so inherited takes whatever
       * default InheritablePolicyImpl gives, and the four policy fields stay null.
       */
      public TrafficShapingPolicyImpl() {
      }

      public TrafficShapingPolicyImpl(
         final boolean inherited,
         final com.vmware.vim.binding.test.vim.BoolPolicy enabled,
         final com.vmware.vim.binding.test.vim.LongPolicy averageBandwidth,
         final com.vmware.vim.binding.test.vim.LongPolicy peakBandwidth,
         final com.vmware.vim.binding.test.vim.LongPolicy burstSize) {
         // The flag goes to the superclass constructor, which Java requires to run first. This
         // class declares no field of its own for it.
         super(inherited);
         this.enabled = enabled;
         this.averageBandwidth = averageBandwidth;
         this.peakBandwidth = peakBandwidth;
         this.burstSize = burstSize;
      }

      public com.vmware.vim.binding.test.vim.BoolPolicy getEnabled() {
         return this.enabled;
      }

      public void setEnabled(final com.vmware.vim.binding.test.vim.BoolPolicy enabled) {
         this.enabled = enabled;
      }

      public com.vmware.vim.binding.test.vim.LongPolicy getAverageBandwidth() {
         return this.averageBandwidth;
      }

      public void setAverageBandwidth(final com.vmware.vim.binding.test.vim.LongPolicy averageBandwidth) {
         this.averageBandwidth = averageBandwidth;
      }

      public com.vmware.vim.binding.test.vim.LongPolicy getPeakBandwidth() {
         return this.peakBandwidth;
      }

      public void setPeakBandwidth(final com.vmware.vim.binding.test.vim.LongPolicy peakBandwidth) {
         this.peakBandwidth = peakBandwidth;
      }

      public com.vmware.vim.binding.test.vim.LongPolicy getBurstSize() {
         return this.burstSize;
      }

      public void setBurstSize(final com.vmware.vim.binding.test.vim.LongPolicy burstSize) {
         this.burstSize = burstSize;
      }

      /**
       * The inherited flag is not listed among these fields. Any output for it comes from the
       * superclass text appended at the end.
       */
      @Override
      @SuppressWarnings("nls")
      public String toString() {
         final StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.DistributedVirtualPortImpl.TrafficShapingPolicyImpl").append(":\n");
         objString.append("enabled").append(" = ");
         if (enabled == null) {
            objString.append("null");
         } else {
            objString.append(enabled.getClass().getName()).append("@").append(Integer.toHexString(enabled.hashCode()));
         }
         objString.append(",\n");
         objString.append("averageBandwidth").append(" = ");
         if (averageBandwidth == null) {
            objString.append("null");
         } else {
            objString.append(averageBandwidth.getClass().getName()).append("@").append(Integer.toHexString(averageBandwidth.hashCode()));
         }
         objString.append(",\n");
         objString.append("peakBandwidth").append(" = ");
         if (peakBandwidth == null) {
            objString.append("null");
         } else {
            objString.append(peakBandwidth.getClass().getName()).append("@").append(Integer.toHexString(peakBandwidth.hashCode()));
         }
         objString.append(",\n");
         // burstSize is the last field, so no comma line follows it before the inherited text.
         objString.append("burstSize").append(" = ");
         if (burstSize == null) {
            objString.append("null");
         } else {
            objString.append(burstSize.getClass().getName()).append("@").append(Integer.toHexString(burstSize.hashCode()));
         }
         objString.append("\n").append("inherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Inheritable policy whose only own field is an array of KeyedOpaqueBlob entries. The inherited
    * flag again lives in the superclass.
    */
   public static class VendorSpecificConfigImpl extends com.vmware.vim.binding.impl.test.vim.InheritablePolicyImpl implements com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.VendorSpecificConfig {

      private static final long serialVersionUID = 1L;

      /**
       * Stored by reference. Null and an empty array are kept distinct, and nothing checks the
       * entries for null or duplicate keys.
       */
      private com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob[] keyValue;

      public VendorSpecificConfigImpl() {
      }

      /**
       * Passes inherited to the superclass first, then stores the array as given.
       */
      public VendorSpecificConfigImpl(
         final boolean inherited,
         final com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob[] keyValue) {
         super(inherited);
         this.keyValue = keyValue;
      }

      public com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob[] getKeyValue() {
         return this.keyValue;
      }

      public void setKeyValue(final com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob[] keyValue) {
         this.keyValue = keyValue;
      }

      @Override
      @SuppressWarnings("nls")
      public String toString() {
         final StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.DistributedVirtualPortImpl.VendorSpecificConfigImpl").append(":\n");
         // The array prints as its type and hash through String.valueOf, and a null array prints
         // as null.
         objString.append("keyValue").append(" = ").append(keyValue);
         objString.append("\n").append("inherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Same shape as VendorSpecificConfigImpl, but its array holds OverlayParameter entries, such as
    * OverlayParameterImpl instances.
    */
   public static class OverlayParameterPolicyImpl extends com.vmware.vim.binding.impl.test.vim.InheritablePolicyImpl implements com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.OverlayParameterPolicy {

      private static final long serialVersionUID = 1L;

      /**
       * Kept as given. Nothing here rejects two entries with the same overlayInstanceKey or null
       * entries.
       */
      private com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.OverlayParameter[] keyValue;

      public OverlayParameterPolicyImpl() {
      }

      public OverlayParameterPolicyImpl(
         final boolean inherited,
         final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.OverlayParameter[] keyValue) {
         super(inherited);
         this.keyValue = keyValue;
      }

      public com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.OverlayParameter[] getKeyValue() {
         return this.keyValue;
      }

      public void setKeyValue(final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.OverlayParameter[] keyValue) {
         this.keyValue = keyValue;
      }

      @Override
      @SuppressWarnings("nls")
      public String toString() {
         final StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.DistributedVirtualPortImpl.OverlayParameterPolicyImpl").append(":\n");
         // Entries are not expanded, so their keys and values do not appear in this text.
         objString.append("keyValue").append(" = ").append(keyValue);
         objString.append("\n").append("inherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Groups the port policies: a blocked BoolPolicy, in and out TrafficShapingPolicy objects, the
    * overlay parameter policy and the vendor-specific config. ConfigInfoImpl and ConfigSpecImpl
    * each refer to one through their setting field.
    */
   public static class SettingImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl implements com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.Setting {

      private static final long serialVersionUID = 1L;

      private com.vmware.vim.binding.test.vim.BoolPolicy blocked;
      private com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.TrafficShapingPolicy inShapingPolicy;
      private com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.TrafficShapingPolicy outShapingPolicy;
      /**
       * Typed as the policy holding an array of OverlayParameter entries, not a single entry,
       * despite the singular name.
       */
      private com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.OverlayParameterPolicy overlayParameter;
      private com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.VendorSpecificConfig vendorSpecificConfig;

      public SettingImpl() {
      }

      /**
       * inShapingPolicy and outShapingPolicy share a type, so the compiler cannot catch swapped
       * arguments: the second argument is stored as in, the third as out.
       */
      public SettingImpl(
         final com.vmware.vim.binding.test.vim.BoolPolicy blocked,
         final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.TrafficShapingPolicy inShapingPolicy,
         final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.TrafficShapingPolicy outShapingPolicy,
         final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.OverlayParameterPolicy overlayParameter,
         final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.VendorSpecificConfig vendorSpecificConfig) {
         this.blocked = blocked;
         this.inShapingPolicy = inShapingPolicy;
         this.outShapingPolicy = outShapingPolicy;
         this.overlayParameter = overlayParameter;
         this.vendorSpecificConfig = vendorSpecificConfig;
      }

      public com.vmware.vim.binding.test.vim.BoolPolicy getBlocked() {
         return this.blocked;
      }

      public void setBlocked(final com.vmware.vim.binding.test.vim.BoolPolicy blocked) {
         this.blocked = blocked;
      }

      public com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.TrafficShapingPolicy getInShapingPolicy() {
         return this.inShapingPolicy;
      }

      public void setInShapingPolicy(final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.TrafficShapingPolicy inShapingPolicy) {
         this.inShapingPolicy = inShapingPolicy;
      }

      public com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.TrafficShapingPolicy getOutShapingPolicy() {
         return this.outShapingPolicy;
      }

      public void setOutShapingPolicy(final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.TrafficShapingPolicy outShapingPolicy) {
         this.outShapingPolicy = outShapingPolicy;
      }

      public com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.OverlayParameterPolicy getOverlayParameter() {
         return this.overlayParameter;
      }

      public void setOverlayParameter(final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.OverlayParameterPolicy overlayParameter) {
         this.overlayParameter = overlayParameter;
      }

      public com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.VendorSpecificConfig getVendorSpecificConfig() {
         return this.vendorSpecificConfig;
      }

      public void setVendorSpecificConfig(final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.VendorSpecificConfig vendorSpecificConfig) {
         this.vendorSpecificConfig = vendorSpecificConfig;
      }

      @Override
      @SuppressWarnings("nls")
      public String toString() {
         // Starting capacity only. All five fields are objects and print by class and hash, so
         // none of the nested policy values appear.
         final StringBuilder objString = new StringBuilder(200);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.DistributedVirtualPortImpl.SettingImpl").append(":\n");
         objString.append("blocked").append(" = ");
         if (blocked == null) {
            objString.append("null");
         } else {
            objString.append(blocked.getClass().getName()).append("@").append(Integer.toHexString(blocked.hashCode()));
         }
         objString.append(",\n");
         objString.append("inShapingPolicy").append(" = ");
         if (inShapingPolicy == null) {
            objString.append("null");
         } else {
            objString.append(inShapingPolicy.getClass().getName()).append("@").append(Integer.toHexString(inShapingPolicy.hashCode()));
         }
         objString.append(",\n");
         objString.append("outShapingPolicy").append(" = ");
         if (outShapingPolicy == null) {
            objString.append("null");
         } else {
            objString.append(outShapingPolicy.getClass().getName()).append("@").append(Integer.toHexString(outShapingPolicy.hashCode()));
         }
         objString.append(",\n");
         objString.append("overlayParameter").append(" = ");
         if (overlayParameter == null) {
            objString.append("null");
         } else {
            objString.append(overlayParameter.getClass().getName()).append("@").append(Integer.toHexString(overlayParameter.hashCode()));
         }
         objString.append(",\n");
         // The last field is followed directly by the inherited line, with no comma.
         objString.append("vendorSpecificConfig").append(" = ");
         if (vendorSpecificConfig == null) {
            objString.append("null");
         } else {
            objString.append(vendorSpecificConfig.getClass().getName()).append("@").append(Integer.toHexString(vendorSpecificConfig.hashCode()));
         }
         objString.append("\n").append("inherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Holds runtime values for a port. Two primitive flags always have a value, while the boxed and
    * reference fields are null when unset.
    */
   public static class RuntimeInfoImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl implements com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.RuntimeInfo {

      private static final long serialVersionUID = 1L;

      private boolean linkUp;
      /**
       * Primitive boolean, separate from SettingImpl's blocked field, which is a BoolPolicy
       * object. Nothing here keeps the two in step.
       */
      private boolean blocked;
      /**
       * Array of NumericRange objects kept by reference. Null and empty are distinct, and ranges
       * are not checked for overlap or order.
       */
      private com.vmware.vim.binding.test.vim.NumericRange[] vlanIds;
      /**
       * Boxed, so it has three states: true, false or null.
       */
      private java.lang.Boolean trunkingMode;
      /**
       * Boxed and unchecked. Null means unset, and any int, even zero or negative, is stored as
       * given.
       */
      private java.lang.Integer mtu;
      private java.lang.String linkPeer;
      /**
       * Plain String with no format check.
       */
      private java.lang.String macAddress;

      public RuntimeInfoImpl() {
      }

      /**
       * Assigns every argument unchecked. The two leading booleans have the same type, so their
       * order must be kept: linkUp first, then blocked.
       */
      public RuntimeInfoImpl(
         final boolean linkUp,
         final boolean blocked,
         final com.vmware.vim.binding.test.vim.NumericRange[] vlanIds,
         final java.lang.Boolean trunkingMode,
         final java.lang.Integer mtu,
         final java.lang.String linkPeer,
         final java.lang.String macAddress) {
         this.linkUp = linkUp;
         this.blocked = blocked;
         this.vlanIds = vlanIds;
         this.trunkingMode = trunkingMode;
         this.mtu = mtu;
         this.linkPeer = linkPeer;
         this.macAddress = macAddress;
      }

      public boolean isLinkUp() {
         return this.linkUp;
      }

      public void setLinkUp(final boolean linkUp) {
         this.linkUp = linkUp;
      }

      public boolean isBlocked() {
         return this.blocked;
      }

      public void setBlocked(final boolean blocked) {
         this.blocked = blocked;
      }

      public com.vmware.vim.binding.test.vim.NumericRange[] getVlanIds() {
         return this.vlanIds;
      }

      public void setVlanIds(final com.vmware.vim.binding.test.vim.NumericRange[] vlanIds) {
         this.vlanIds = vlanIds;
      }

      /**
       * Returns the boxed value, so a caller that unboxes it into a boolean gets a
       * NullPointerException when the field is null.
       */
      public java.lang.Boolean isTrunkingMode() {
         return this.trunkingMode;
      }
      
      /**
       * Reads the same field as isTrunkingMode, so the two always return the same value.
       */
      public java.lang.Boolean getTrunkingMode() {
         return this.trunkingMode;
      }

      public void setTrunkingMode(final java.lang.Boolean trunkingMode) {
         this.trunkingMode = trunkingMode;
      }

      public java.lang.Integer getMtu() {
         return this.mtu;
      }

      public void setMtu(final java.lang.Integer mtu) {
         this.mtu = mtu;
      }

      public java.lang.String getLinkPeer() {
         return this.linkPeer;
      }

      public void setLinkPeer(final java.lang.String linkPeer) {
         this.linkPeer = linkPeer;
      }

      public java.lang.String getMacAddress() {
         return this.macAddress;
      }

      public void setMacAddress(final java.lang.String macAddress) {
         this.macAddress = macAddress;
      }

      /**
       * Every field is appended directly, with no class-and-hash form. For example, linkUp true,
       * blocked false and mtu 1500 give linkUp = true, blocked = false, and later mtu = 1500.
       * vlanIds still prints as the array's type and hash.
       */
      @Override
      @SuppressWarnings("nls")
      public String toString() {
         final StringBuilder objString = new StringBuilder(280);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.DistributedVirtualPortImpl.RuntimeInfoImpl").append(":\n");
         objString.append("linkUp").append(" = ").append(linkUp).append(",\n");
         objString.append("blocked").append(" = ").append(blocked).append(",\n");
         objString.append("vlanIds").append(" = ").append(vlanIds).append(",\n");
         objString.append("trunkingMode").append(" = ").append(trunkingMode).append(",\n");
         objString.append("mtu").append(" = ").append(mtu).append(",\n");
         objString.append("linkPeer").append(" = ").append(linkPeer).append(",\n");
         objString.append("macAddress").append(" = ").append(macAddress);
         objString.append("\n").append("inherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Groups a RuntimeInfo, a PortStatistics object and an array of KeyedOpaqueBlob entries. Its
    * interface is the type of the outer port's state field.
    */
   public static class StateImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl implements com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.State {

      private static final long serialVersionUID = 1L;

      private com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.RuntimeInfo runtimeInfo;
      private com.vmware.vim.binding.test.vim.dvs.PortStatistics stats;
      /**
       * Array kept by reference. Null and empty are distinct.
       */
      private com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob[] vendorSpecificState;

      public StateImpl() {
      }

      /**
       * Stores the three arguments unchecked, keeping the array by reference.
       */
      public StateImpl(
         final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.RuntimeInfo runtimeInfo,
         final com.vmware.vim.binding.test.vim.dvs.PortStatistics stats,
         final com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob[] vendorSpecificState) {
         this.runtimeInfo = runtimeInfo;
         this.stats = stats;
         this.vendorSpecificState = vendorSpecificState;
      }

      public com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.RuntimeInfo getRuntimeInfo() {
         return this.runtimeInfo;
      }

      public void setRuntimeInfo(final com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort.RuntimeInfo runtimeInfo) {
         this.runtimeInfo = runtimeInfo;
      }

      public com.vmware.vim.binding.test.vim.dvs.PortStatistics getStats() {
         return this.stats;
      }

      public void setStats(final com.vmware.vim.binding.test.vim.dvs.PortStatistics stats) {
         this.stats = stats;
      }

      public com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob[] getVendorSpecificState() {
         return this.vendorSpecificState;
      }

      public void setVendorSpecificState(final com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob[] vendorSpecificState) {
         this.vendorSpecificState = vendorSpecificState;
      }

      @Override
      @SuppressWarnings("nls")
      public String toString() {
         // runtimeInfo and stats print by class and hash, so the runtime values from
         // RuntimeInfoImpl's own toString are not included. vendorSpecificState prints as the
         // array's type and hash.
         final StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.DistributedVirtualPortImpl.StateImpl").append(":\n");
         objString.append("runtimeInfo").append(" = ");
         if (runtimeInfo == null) {
            objString.append("null");
         } else {
            objString.append(runtimeInfo.getClass().getName()).append("@").append(Integer.toHexString(runtimeInfo.hashCode()));
         }
         objString.append(",\n");
         objString.append("stats").append(" = ");
         if (stats == null) {
            objString.append("null");
         } else {
            objString.append(stats.getClass().getName()).append("@").append(Integer.toHexString(stats.hashCode()));
         }
         objString.append(",\n");
         // The last field has no trailing comma before the inherited line.
         objString.append("vendorSpecificState").append(" = ").append(vendorSpecificState);
         objString.append("\n").append("inherited from ").append(super.toString());
         return objString.toString();
      }
   }
}
