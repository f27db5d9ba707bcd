/*
 * Declares, as annotated Java interfaces with no executable code, the data model around one
 * managed switch object. The outer managed interface holds nested data types that each extend
 * DynamicData and expose paired getters and setters. The types mostly refer to each other through
 * properties. CreateSpec bundles a ConfigSpec, a ProductSpec and a Capability. ConfigSpec and
 * ConfigInfo both hold a SwitchPolicy, a ContactInfo and an UplinkPortPolicy, and ConfigInfo also
 * lists OverlayInstance entries, which OverlayConfigSpec wraps one at a time. Every type and
 * accessor carries the same version5 version class, and each data type's propertyOrder names its
 * own properties in a fixed sequence.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort;
import com.vmware.vim.binding.test.vim.dvs.HostMember;
import com.vmware.vim.binding.test.vim.dvs.HostProductSpec;
import com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob;
import com.vmware.vim.binding.test.vim.dvs.ProductSpec;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.util.Calendar;

/**
 * Declares no methods of its own beyond what ManagedObject supplies; the nested interfaces and the
 * enum below are its only members. Each member's wsdlName differs from its Java name, mostly by a
 * DVS prefix, so searches by the annotated name must use the annotation string rather than the
 * Java identifier.
 */
@versionClass(version5.class)
@managed
@wsdlName("DistributedVirtualSwitch")
public interface DistributedVirtualSwitch extends ManagedObject {
   /**
    * Both properties are optional here, so the annotations allow an instance with neither name nor
    * contact set. Summary and ConfigSpec hold it as optional, while ConfigInfo declares its
    * contact property without the optional mark.
    */
   @versionClass(version5.class)
   @wsdlName("DVSContactInfo")
   @data
   @propertyOrder({ "name", "contact" })
   public static interface ContactInfo extends DynamicData {
      @versionClass(version5.class)
      @optional
      public abstract String getName();

      @versionClass(version5.class)
      @optional
      public abstract void setName(String name);

      @versionClass(version5.class)
      @optional
      public abstract String getContact();

      @versionClass(version5.class)
      @optional
      public abstract void setContact(String contact);
   }

   /**
    * Constant order fixes ordinal(): preInstall is 0, upgrade 1, notifyAvailableUpgrade 2,
    * proceedWithUpgrade 3 and updateBundleInfo 4. Inserting or reordering constants changes what
    * ordinal() and compareTo report.
    */
   @versionClass(version5.class)
   @wsdlName("DistributedVirtualSwitchProductSpecOperationType")
   public static enum ProductSpecOperationType {
      preInstall,
      upgrade,
      notifyAvailableUpgrade,
      proceedWithUpgrade,
      updateBundleInfo;
   }

   /**
    * Every property is optional and boxed, so each flag can be true, false or null. propertyOrder
    * names each flag once, even though two readers are declared for it below.
    */
   @versionClass(version5.class)
   @wsdlName("DVSCapability")
   @data
   @propertyOrder({
                     "dvsOperationSupported",
                     "dvPortGroupOperationSupported",
                     "dvPortOperationSupported",
                     "compatibleHostComponentProductInfo" })
   public static interface Capability extends DynamicData {
      // The deprecated is-form and getDvsOperationSupported both return Boolean for the same
      // listed property. @Deprecated makes the compiler warn wherever this form is used, so the
      // get-form is the one to call, and the same holds for the other two flags.
      @versionClass(version5.class)
      @optional
      @Deprecated
      public abstract Boolean isDvsOperationSupported();

      @versionClass(version5.class)
      @optional
      public abstract Boolean getDvsOperationSupported();

      @versionClass(version5.class)
      @optional
      public abstract void setDvsOperationSupported(
         Boolean dvsOperationSupported);

      @versionClass(version5.class)
      @optional
      @Deprecated
      public abstract Boolean isDvPortGroupOperationSupported();

      @versionClass(version5.class)
      @optional
      public abstract Boolean getDvPortGroupOperationSupported();

      @versionClass(version5.class)
      @optional
      public abstract void setDvPortGroupOperationSupported(
         Boolean dvPortGroupOperationSupported);

      @versionClass(version5.class)
      @optional
      @Deprecated
      public abstract Boolean isDvPortOperationSupported();

      @versionClass(version5.class)
      @optional
      public abstract Boolean getDvPortOperationSupported();

      @versionClass(version5.class)
      @optional
      public abstract void setDvPortOperationSupported(
         Boolean dvPortOperationSupported);

      // Marked list rather than map, unlike the reference and string arrays elsewhere in this type
      // tree. The setter repeats the same three annotations, as every setter here repeats its
      // getter's annotations.
      @versionClass(version5.class)
      @optional
      @list
      public abstract HostProductSpec[] getCompatibleHostComponentProductInfo();

      @versionClass(version5.class)
      @optional
      @list
      public abstract void setCompatibleHostComponentProductInfo(
         HostProductSpec[] compatibleHostComponentProductInfo);
   }

   /**
    * Only name, uuid and numPorts lack the optional mark; the other seven of the ten listed
    * properties may be absent.
    */
   @versionClass(version5.class)
   @wsdlName("DVSSummary")
   @data
   @propertyOrder({
                     "name",
                     "uuid",
                     "numPorts",
                     "productInfo",
                     "hostMember",
                     "vm",
                     "host",
                     "portgroupName",
                     "description",
                     "contact" })
   public static interface Summary extends DynamicData {
      @versionClass(version5.class)
      public abstract String getName();

      @versionClass(version5.class)
      public abstract void setName(String name);

      @versionClass(version5.class)
      public abstract String getUuid();

      @versionClass(version5.class)
      public abstract void setUuid(String uuid);

      // A primitive int, so unlike the boxed optional counts in ConfigSpec it cannot hold null,
      // matching its lack of an optional mark.
      @versionClass(version5.class)
      public abstract int getNumPorts();

      @versionClass(version5.class)
      public abstract void setNumPorts(int numPorts);

      @versionClass(version5.class)
      @optional
      public abstract ProductSpec getProductInfo();

      @versionClass(version5.class)
      @optional
      public abstract void setProductInfo(ProductSpec productInfo);

      // The element target type is given only by this string, since the array is declared as plain
      // ManagedObjectReference[]. The string matches the fully qualified name of the HostSystem
      // interface in this package, but the compiler does not check it, so renaming or moving that
      // interface requires editing each such string by hand.
      @versionClass(version5.class)
      @managedObjectType("com.vmware.vim.binding.test.vim.HostSystem")
      @optional
      @map
      public abstract ManagedObjectReference[] getHostMember();

      @versionClass(version5.class)
      @managedObjectType("com.vmware.vim.binding.test.vim.HostSystem")
      @optional
      @map
      public abstract void setHostMember(ManagedObjectReference[] hostMember);

      // Tagged with the VirtualMachine class name instead, so the vm and host arrays hold
      // references of different target types despite sharing one Java type.
      @versionClass(version5.class)
      @managedObjectType("com.vmware.vim.binding.test.vim.VirtualMachine")
      @optional
      @map
      public abstract ManagedObjectReference[] getVm();

      @versionClass(version5.class)
      @managedObjectType("com.vmware.vim.binding.test.vim.VirtualMachine")
      @optional
      @map
      public abstract void setVm(ManagedObjectReference[] vm);

      // A second HostSystem reference array, separate from hostMember. propertyOrder lists them as
      // distinct entries, so neither accessor pair stands in for the other.
      @versionClass(version5.class)
      @managedObjectType("com.vmware.vim.binding.test.vim.HostSystem")
      @optional
      @map
      public abstract ManagedObjectReference[] getHost();

      @versionClass(version5.class)
      @managedObjectType("com.vmware.vim.binding.test.vim.HostSystem")
      @optional
      @map
      public abstract void setHost(ManagedObjectReference[] host);

      // Holds plain strings rather than references, yet is tagged map like the reference arrays
      // above.
      @versionClass(version5.class)
      @optional
      @map
      public abstract String[] getPortgroupName();

      @versionClass(version5.class)
      @optional
      @map
      public abstract void setPortgroupName(String[] portgroupName);

      @versionClass(version5.class)
      @optional
      public abstract String getDescription();

      @versionClass(version5.class)
      @optional
      public abstract void setDescription(String description);

      @versionClass(version5.class)
      @optional
      public abstract ContactInfo getContact();

      @versionClass(version5.class)
      @optional
      public abstract void setContact(ContactInfo contact);
   }

   /**
    * Three optional Boolean flags, each with a deprecated is-reader, a get-reader and a setter,
    * the same pattern as Capability. ConfigSpec and ConfigInfo both hold it as optional.
    */
   @versionClass(version5.class)
   @wsdlName("DVSPolicy")
   @data
   @propertyOrder({
                     "autoPreInstallAllowed",
                     "autoUpgradeAllowed",
                     "partialUpgradeAllowed" })
   public static interface SwitchPolicy extends DynamicData {
      @versionClass(version5.class)
      @optional
      @Deprecated
      public abstract Boolean isAutoPreInstallAllowed();

      @versionClass(version5.class)
      @optional
      public abstract Boolean getAutoPreInstallAllowed();

      @versionClass(version5.class)
      @optional
      public abstract void setAutoPreInstallAllowed(
         Boolean autoPreInstallAllowed);

      @versionClass(version5.class)
      @optional
      @Deprecated
      public abstract Boolean isAutoUpgradeAllowed();

      @versionClass(version5.class)
      @optional
      public abstract Boolean getAutoUpgradeAllowed();

      @versionClass(version5.class)
      @optional
      public abstract void setAutoUpgradeAllowed(Boolean autoUpgradeAllowed);

      @versionClass(version5.class)
      @optional
      @Deprecated
      public abstract Boolean isPartialUpgradeAllowed();

      @versionClass(version5.class)
      @optional
      public abstract Boolean getPartialUpgradeAllowed();

      @versionClass(version5.class)
      @optional
      public abstract void setPartialUpgradeAllowed(
         Boolean partialUpgradeAllowed);
   }

   /**
    * A subtype of the empty UplinkPortPolicy, so an instance can be passed wherever ConfigSpec or
    * ConfigInfo takes an UplinkPortPolicy. Its propertyOrder lists only its own uplinkPortName,
    * which, unlike most properties here, is required.
    */
   @versionClass(version5.class)
   @wsdlName("DVSNameArrayUplinkPortPolicy")
   @data
   @propertyOrder({ "uplinkPortName" })
   public static interface NameArrayUplinkPortPolicy extends UplinkPortPolicy {
      @versionClass(version5.class)
      @map
      public abstract String[] getUplinkPortName();

      @versionClass(version5.class)
      @map
      public abstract void setUplinkPortName(String[] uplinkPortName);
   }

   /**
    * Has no properties and no propertyOrder. It serves as the declared type of uplinkPortPolicy in
    * ConfigSpec and ConfigInfo, and NameArrayUplinkPortPolicy is the subtype here that carries
    * data.
    */
   @versionClass(version5.class)
   @wsdlName("DVSUplinkPortPolicy")
   @data
   public static interface UplinkPortPolicy extends DynamicData {}

   /**
    * All fourteen properties are optional, so any subset may be set. ConfigInfo repeats all
    * fourteen in a different order and adds six of its own: uuid, numPorts, productInfo,
    * targetInfo, overlayInstance and createTime.
    */
   @versionClass(version5.class)
   @wsdlName("DVSConfigSpec")
   @data
   @propertyOrder({
                     "configVersion",
                     "name",
                     "numStandalonePorts",
                     "maxPorts",
                     "uplinkPortPolicy",
                     "uplinkPortgroup",
                     "defaultPortConfig",
                     "host",
                     "extensionKey",
                     "description",
                     "policy",
                     "vendorSpecificConfig",
                     "contact",
                     "switchIpAddress" })
   public static interface ConfigSpec extends DynamicData {
      @versionClass(version5.class)
      @optional
      public abstract String getConfigVersion();

      @versionClass(version5.class)
      @optional
      public abstract void setConfigVersion(String configVersion);

      @versionClass(version5.class)
      @optional
      public abstract String getName();

      @versionClass(version5.class)
      @optional
      public abstract void setName(String name);

      // A boxed Integer, so the value can be null. The matching ConfigInfo property is a primitive
      // int without the optional mark, so copying from a spec into an info needs a null check to
      // avoid the NullPointerException thrown when null is unboxed.
      @versionClass(version5.class)
      @optional
      public abstract Integer getNumStandalonePorts();

      @versionClass(version5.class)
      @optional
      public abstract void setNumStandalonePorts(Integer numStandalonePorts);

      @versionClass(version5.class)
      @optional
      public abstract Integer getMaxPorts();

      @versionClass(version5.class)
      @optional
      public abstract void setMaxPorts(Integer maxPorts);

      @versionClass(version5.class)
      @optional
      public abstract UplinkPortPolicy getUplinkPortPolicy();

      @versionClass(version5.class)
      @optional
      public abstract void setUplinkPortPolicy(
         UplinkPortPolicy uplinkPortPolicy);

      // Tagged with the DistributedVirtualPortgroup class name in the dvs package, a string the
      // compiler does not check. ConfigInfo tags its uplinkPortgroup the same way.
      @versionClass(version5.class)
      @managedObjectType("com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPortgroup")
      @optional
      @map
      public abstract ManagedObjectReference[] getUplinkPortgroup();

      @versionClass(version5.class)
      @managedObjectType("com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPortgroup")
      @optional
      @map
      public abstract void setUplinkPortgroup(
         ManagedObjectReference[] uplinkPortgroup);

      @versionClass(version5.class)
      @optional
      public abstract DistributedVirtualPort.Setting getDefaultPortConfig();

      @versionClass(version5.class)
      @optional
      public abstract void setDefaultPortConfig(
         DistributedVirtualPort.Setting defaultPortConfig);

      // The element type is HostMember.ConfigSpec, whereas ConfigInfo's host property holds
      // HostMember itself, so the two arrays are not assignable to each other.
      @versionClass(version5.class)
      @optional
      @list
      public abstract HostMember.ConfigSpec[] getHost();

      @versionClass(version5.class)
      @optional
      @list
      public abstract void setHost(HostMember.ConfigSpec[] host);

      @versionClass(version5.class)
      @optional
      public abstract String getExtensionKey();

      @versionClass(version5.class)
      @optional
      public abstract void setExtensionKey(String extensionKey);

      @versionClass(version5.class)
      @optional
      public abstract String getDescription();

      @versionClass(version5.class)
      @optional
      public abstract void setDescription(String description);

      @versionClass(version5.class)
      @optional
      public abstract SwitchPolicy getPolicy();

      @versionClass(version5.class)
      @optional
      public abstract void setPolicy(SwitchPolicy policy);

      // KeyedOpaqueBlob entries tagged map, with the same type and annotations as ConfigInfo's
      // vendorSpecificConfig, so these arrays can pass between the two without conversion.
      @versionClass(version5.class)
      @optional
      @map
      public abstract KeyedOpaqueBlob[] getVendorSpecificConfig();

      @versionClass(version5.class)
      @optional
      @map
      public abstract void setVendorSpecificConfig(
         KeyedOpaqueBlob[] vendorSpecificConfig);

      @versionClass(version5.class)
      @optional
      public abstract ContactInfo getContact();

      @versionClass(version5.class)
      @optional
      public abstract void setContact(ContactInfo contact);

      @versionClass(version5.class)
      @optional
      public abstract String getSwitchIpAddress();

      @versionClass(version5.class)
      @optional
      public abstract void setSwitchIpAddress(String switchIpAddress);
   }

   /**
    * Only configSpec is required; productInfo and capability are optional. The required configSpec
    * may still have every field unset, since all ConfigSpec properties are optional.
    */
   @versionClass(version5.class)
   @wsdlName("DVSCreateSpec")
   @data
   @propertyOrder({ "configSpec", "productInfo", "capability" })
   public static interface CreateSpec extends DynamicData {
      @versionClass(version5.class)
      public abstract ConfigSpec getConfigSpec();

      @versionClass(version5.class)
      public abstract void setConfigSpec(ConfigSpec configSpec);

      @versionClass(version5.class)
      @optional
      public abstract ProductSpec getProductInfo();

      @versionClass(version5.class)
      @optional
      public abstract void setProductInfo(ProductSpec productInfo);

      @versionClass(version5.class)
      @optional
      public abstract Capability getCapability();

      @versionClass(version5.class)
      @optional
      public abstract void setCapability(Capability capability);
   }

   /**
    * Eleven of the twenty listed properties lack the optional mark: uuid, name, the three int port
    * counts, uplinkPortPolicy, defaultPortConfig, productInfo, configVersion, contact and
    * createTime. Several of these are optional in ConfigSpec.
    */
   @versionClass(version5.class)
   @wsdlName("DVSConfigInfo")
   @data
   @propertyOrder({
                     "uuid",
                     "name",
                     "numStandalonePorts",
                     "numPorts",
                     "maxPorts",
                     "uplinkPortPolicy",
                     "uplinkPortgroup",
                     "defaultPortConfig",
                     "host",
                     "productInfo",
                     "targetInfo",
                     "extensionKey",
                     "vendorSpecificConfig",
                     "policy",
                     "description",
                     "configVersion",
                     "contact",
                     "switchIpAddress",
                     "overlayInstance",
                     "createTime" })
   public static interface ConfigInfo extends DynamicData {
      @versionClass(version5.class)
      public abstract String getUuid();

      @versionClass(version5.class)
      public abstract void setUuid(String uuid);

      @versionClass(version5.class)
      public abstract String getName();

      @versionClass(version5.class)
      public abstract void setName(String name);

      // numStandalonePorts, numPorts and maxPorts are all primitive ints and so cannot be null.
      // numPorts has no counterpart in ConfigSpec at all.
      @versionClass(version5.class)
      public abstract int getNumStandalonePorts();

      @versionClass(version5.class)
      public abstract void setNumStandalonePorts(int numStandalonePorts);

      @versionClass(version5.class)
      public abstract int getNumPorts();

      @versionClass(version5.class)
      public abstract void setNumPorts(int numPorts);

      @versionClass(version5.class)
      public abstract int getMaxPorts();

      @versionClass(version5.class)
      public abstract void setMaxPorts(int maxPorts);

      @versionClass(version5.class)
      public abstract UplinkPortPolicy getUplinkPortPolicy();

      @versionClass(version5.class)
      public abstract void setUplinkPortPolicy(
         UplinkPortPolicy uplinkPortPolicy);

      @versionClass(version5.class)
      @managedObjectType("com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPortgroup")
      @optional
      @map
      public abstract ManagedObjectReference[] getUplinkPortgroup();

      @versionClass(version5.class)
      @managedObjectType("com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPortgroup")
      @optional
      @map
      public abstract void setUplinkPortgroup(
         ManagedObjectReference[] uplinkPortgroup);

      @versionClass(version5.class)
      public abstract DistributedVirtualPort.Setting getDefaultPortConfig();

      @versionClass(version5.class)
      public abstract void setDefaultPortConfig(
         DistributedVirtualPort.Setting defaultPortConfig);

      @versionClass(version5.class)
      @optional
      @list
      public abstract HostMember[] getHost();

      @versionClass(version5.class)
      @optional
      @list
      public abstract void setHost(HostMember[] host);

      @versionClass(version5.class)
      public abstract ProductSpec getProductInfo();

      @versionClass(version5.class)
      public abstract void setProductInfo(ProductSpec productInfo);

      // Both productInfo and targetInfo use ProductSpec, but only productInfo is required;
      // targetInfo may be absent.
      @versionClass(version5.class)
      @optional
      public abstract ProductSpec getTargetInfo();

      @versionClass(version5.class)
      @optional
      public abstract void setTargetInfo(ProductSpec targetInfo);

      @versionClass(version5.class)
      @optional
      public abstract String getExtensionKey();

      @versionClass(version5.class)
      @optional
      public abstract void setExtensionKey(String extensionKey);

      @versionClass(version5.class)
      @optional
      @map
      public abstract KeyedOpaqueBlob[] getVendorSpecificConfig();

      @versionClass(version5.class)
      @optional
      @map
      public abstract void setVendorSpecificConfig(
         KeyedOpaqueBlob[] vendorSpecificConfig);

      @versionClass(version5.class)
      @optional
      public abstract SwitchPolicy getPolicy();

      @versionClass(version5.class)
      @optional
      public abstract void setPolicy(SwitchPolicy policy);

      @versionClass(version5.class)
      @optional
      public abstract String getDescription();

      @versionClass(version5.class)
      @optional
      public abstract void setDescription(String description);

      // Required here, while ConfigSpec declares configVersion optional and lists it first rather
      // than sixteenth.
      @versionClass(version5.class)
      public abstract String getConfigVersion();

      @versionClass(version5.class)
      public abstract void setConfigVersion(String configVersion);

      @versionClass(version5.class)
      public abstract ContactInfo getContact();

      @versionClass(version5.class)
      public abstract void setContact(ContactInfo contact);

      @versionClass(version5.class)
      @optional
      public abstract String getSwitchIpAddress();

      @versionClass(version5.class)
      @optional
      public abstract void setSwitchIpAddress(String switchIpAddress);

      // Holds OverlayInstance elements tagged map. OverlayConfigSpec wraps a single
      // OverlayInstance rather than an array.
      @versionClass(version5.class)
      @optional
      @map
      public abstract OverlayInstance[] getOverlayInstance();

      @versionClass(version5.class)
      @optional
      @map
      public abstract void setOverlayInstance(
         OverlayInstance[] overlayInstance);

      // A required java.util.Calendar with no counterpart in ConfigSpec, so no ConfigSpec accessor
      // can set it.
      @versionClass(version5.class)
      public abstract Calendar getCreateTime();

      @versionClass(version5.class)
      public abstract void setCreateTime(Calendar createTime);
   }

   /**
    * All four properties are optional, including depth, which is a boxed Integer so that it can be
    * null. key, dvsUuid and overlayClass are plain strings whose format these declarations do not
    * fix.
    */
   @versionClass(version5.class)
   @wsdlName("DVSOverlayInstance")
   @data
   @propertyOrder({ "key", "dvsUuid", "overlayClass", "depth" })
   public static interface OverlayInstance extends DynamicData {
      @versionClass(version5.class)
      @optional
      public abstract String getKey();

      @versionClass(version5.class)
      @optional
      public abstract void setKey(String key);

      @versionClass(version5.class)
      @optional
      public abstract String getDvsUuid();

      @versionClass(version5.class)
      @optional
      public abstract void setDvsUuid(String dvsUuid);

      @versionClass(version5.class)
      @optional
      public abstract String getOverlayClass();

      @versionClass(version5.class)
      @optional
      public abstract void setOverlayClass(String overlayClass);

      @versionClass(version5.class)
      @optional
      public abstract Integer getDepth();

      @versionClass(version5.class)
      @optional
      public abstract void setDepth(Integer depth);
   }

   /**
    * Both properties are required: exactly one OverlayInstance and an operation.
    */
   @versionClass(version5.class)
   @wsdlName("DVSOverlayConfigSpec")
   @data
   @propertyOrder({ "overlayInstance", "operation" })
   public static interface OverlayConfigSpec extends DynamicData {
      @versionClass(version5.class)
      public abstract OverlayInstance getOverlayInstance();

      @versionClass(version5.class)
      public abstract void setOverlayInstance(
         OverlayInstance overlayInstance);

      // The operation is a free String rather than an enum such as ProductSpecOperationType, so
      // the compiler places no limit on which values are set.
      @versionClass(version5.class)
      public abstract String getOperation();

      @versionClass(version5.class)
      public abstract void setOperation(String operation);
   }
}
