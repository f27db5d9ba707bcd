/*
 * Defines plain data carriers for a distributed virtual switch: contact details, capabilities,
 * summary, switch and uplink policies, configuration and creation specs, and overlay instances.
 * Each is a static nested class that extends DynamicDataImpl and implements the matching interface
 * nested in DistributedVirtualSwitch. A caller fills an object either through the all-fields
 * constructor or through the no-argument constructor and then setters. Nothing here validates,
 * copies or derives a value, so each getter returns exactly the reference or number last stored.
 * Several carriers point at others: SummaryImpl, ConfigSpecImpl and ConfigInfoImpl hold a
 * ContactInfo, CreateSpecImpl wraps a ConfigSpec and a Capability, and OverlayConfigSpecImpl wraps
 * an OverlayInstance.
 */
package com.vmware.vim.binding.impl.test.vim;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.DistributedVirtualSwitch;
import com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort;
import com.vmware.vim.binding.test.vim.dvs.HostMember;
import com.vmware.vim.binding.test.vim.dvs.HostProductSpec;
import com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob;
import com.vmware.vim.binding.test.vim.dvs.ProductSpec;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import java.util.Calendar;

/**
 * Serves only as a namespace for the nested classes and has no fields or methods of its own.
 * Because every nested class is static, each can be created without an instance of this outer
 * class.
 */
public class DistributedVirtualSwitch_Impl {
    /**
     * Pairs a name with a contact string. Both are stored exactly as given, with no trimming or
     * checking, and either may be null.
     */
    public static class ContactInfoImpl extends DynamicDataImpl
        implements DistributedVirtualSwitch.ContactInfo {
        /**
         * Fixed at 1L, as in every class below. If an instance is written through java.io
         * serialization, this id is compared on reading, so changing it rejects data written with
         * the old value.
         */
        private static final long serialVersionUID = 1L;

        private String name;

        private String contact;

        /**
         * Leaves name and contact null. A caller using this constructor must call the setters to
         * fill them.
         */
        public ContactInfoImpl() {
        }

        /**
         * Stores both arguments as given and accepts null for either; a null field later prints as
         * 'null' in toString.
         */
        public ContactInfoImpl(String name,
                               String contact) {
            this.name = name;
            this.contact = contact;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String val) {
            this.name = val;
        }

        public String getContact() {
            return this.contact;
        }

        public void setContact(String val) {
            this.contact = val;
        }

        /**
         * Builds a multi-line text: the fully qualified class name and a colon, then one 'field =
         * value' line per field joined by ',\n', then 'inherited from ' and DynamicDataImpl's
         * toString. For name "Ops" and contact "desk 4", the field lines read 'name = Ops,' and
         * 'contact = desk 4'.
         */
        @Override
        public String toString() {
            // 80 is only the starting capacity. StringBuilder grows as needed, so a long name or
            // contact still prints in full.
            final StringBuilder objString = new StringBuilder(80);
            objString.append("com.vmware.vim.binding.impl.test.vim.DistributedVirtualSwitch_Impl.ContactInfoImpl");
            objString.append(":\n");
            objString.append("name");
            objString.append(" = ");
            // StringBuilder.append of a null String writes the four characters 'null', so an unset
            // field prints as 'name = null' instead of throwing.
            objString.append(this.name);
            objString.append(",\n");
            objString.append("contact");
            objString.append(" = ");
            objString.append(this.contact);
            // Whatever DynamicDataImpl.toString returns is placed last, after a newline and
            // 'inherited from '. Subclasses that call this method therefore get that section
            // nested inside their own output.
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Records three support flags and an array of compatible host product specs. The flags are
     * Boolean objects, so each has three states: true, false or null.
     */
    public static class CapabilityImpl extends DynamicDataImpl
        implements DistributedVirtualSwitch.Capability {
        private static final long serialVersionUID = 1L;

        private Boolean dvsOperationSupported;

        private Boolean dvPortGroupOperationSupported;

        private Boolean dvPortOperationSupported;

        /**
         * Held by reference. If a caller changes an element of the array after passing it in, the
         * change shows through the getter, because no copy is made.
         */
        private HostProductSpec[] compatibleHostComponentProductInfo;

        public CapabilityImpl() {
        }

        /**
         * Assigns the four arguments in parameter order. The three Boolean parameters are adjacent
         * and of the same type, so swapping two of them still compiles.
         */
        public CapabilityImpl(Boolean dvsOperationSupported,
                              Boolean dvPortGroupOperationSupported,
                              Boolean dvPortOperationSupported,
                              HostProductSpec[] compatibleHostComponentProductInfo) {
            this.dvsOperationSupported = dvsOperationSupported;
            this.dvPortGroupOperationSupported = dvPortGroupOperationSupported;
            this.dvPortOperationSupported = dvPortOperationSupported;
            this.compatibleHostComponentProductInfo = compatibleHostComponentProductInfo;
        }

        /**
         * The is- and get- forms both read this one field. When the field is unset, both return
         * null, and a caller that unboxes the result to boolean gets a NullPointerException.
         */
        public Boolean isDvsOperationSupported() {
            return this.dvsOperationSupported;
        }

        public Boolean getDvsOperationSupported() {
            return this.dvsOperationSupported;
        }

        /**
         * Accepts null, which puts the flag back into its unset state for both the is- and get-
         * accessors.
         */
        public void setDvsOperationSupported(Boolean val) {
            this.dvsOperationSupported = val;
        }

        /**
         * Same accessor pair as above, over dvPortGroupOperationSupported, with the same null
         * behaviour.
         */
        public Boolean isDvPortGroupOperationSupported() {
            return this.dvPortGroupOperationSupported;
        }

        public Boolean getDvPortGroupOperationSupported() {
            return this.dvPortGroupOperationSupported;
        }

        public void setDvPortGroupOperationSupported(Boolean val) {
            this.dvPortGroupOperationSupported = val;
        }

        /**
         * Same accessor pair again, over dvPortOperationSupported. A single setter updates what
         * both readers return.
         */
        public Boolean isDvPortOperationSupported() {
            return this.dvPortOperationSupported;
        }

        public Boolean getDvPortOperationSupported() {
            return this.dvPortOperationSupported;
        }

        public void setDvPortOperationSupported(Boolean val) {
            this.dvPortOperationSupported = val;
        }

        /**
         * Returns the stored array itself, not a copy, or null if it was never set.
         */
        public HostProductSpec[] getCompatibleHostComponentProductInfo() {
            return this.compatibleHostComponentProductInfo;
        }

        public void setCompatibleHostComponentProductInfo(HostProductSpec[] val) {
            this.compatibleHostComponentProductInfo = val;
        }

        /**
         * Prints each flag as true, false or null. The array goes through
         * StringBuilder.append(Object), which uses the array's default text, '[L', the element
         * class name, ';@' and a hex hash, so the product specs themselves are not listed.
         */
        @Override
        public String toString() {
            // The starting capacity of 160 is a sizing hint only. A longer text simply grows the
            // buffer.
            final StringBuilder objString = new StringBuilder(160);
            objString.append("com.vmware.vim.binding.impl.test.vim.DistributedVirtualSwitch_Impl.CapabilityImpl");
            objString.append(":\n");
            objString.append("dvsOperationSupported");
            objString.append(" = ");
            objString.append(this.dvsOperationSupported);
            objString.append(",\n");
            objString.append("dvPortGroupOperationSupported");
            objString.append(" = ");
            objString.append(this.dvPortGroupOperationSupported);
            objString.append(",\n");
            objString.append("dvPortOperationSupported");
            objString.append(" = ");
            objString.append(this.dvPortOperationSupported);
            objString.append(",\n");
            objString.append("compatibleHostComponentProductInfo");
            objString.append(" = ");
            // A null array prints 'null'. A non-null one, even an empty one, prints its default
            // identity form and never its length or elements.
            objString.append(this.compatibleHostComponentProductInfo);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Condensed view of one switch: name and uuid strings, a port count, product info, three
     * arrays of managed object references, port group names, a description and a contact. numPorts
     * is a primitive int, so an object made with the no-argument constructor reports 0 rather than
     * null.
     */
    public static class SummaryImpl extends DynamicDataImpl
        implements DistributedVirtualSwitch.Summary {
        private static final long serialVersionUID = 1L;

        private String name;

        private String uuid;

        /**
         * Plain int with no range check. Negative values are stored just as given.
         */
        private int numPorts;

        private ProductSpec productInfo;

        /**
         * The code keeps no relation between hostMember, vm and host. Each array is set and read
         * on its own, and any of them may be null or empty regardless of the others.
         */
        private ManagedObjectReference[] hostMember;

        private ManagedObjectReference[] vm;

        private ManagedObjectReference[] host;

        /**
         * Port group names are kept as plain strings in the order given. Duplicates and nulls
         * inside the array are not checked.
         */
        private String[] portgroupName;

        private String description;

        private DistributedVirtualSwitch.ContactInfo contact;

        /**
         * Leaves every reference field null and numPorts at 0.
         */
        public SummaryImpl() {
        }

        /**
         * Assigns the ten arguments in parameter order without checks. Arrays and the two nested
         * objects are stored by reference, so later changes made through the caller's references
         * show through the getters.
         */
        public SummaryImpl(String name,
                           String uuid,
                           int numPorts,
                           ProductSpec productInfo,
                           ManagedObjectReference[] hostMember,
                           ManagedObjectReference[] vm,
                           ManagedObjectReference[] host,
                           String[] portgroupName,
                           String description,
                           DistributedVirtualSwitch.ContactInfo contact) {
            this.name = name;
            this.uuid = uuid;
            this.numPorts = numPorts;
            this.productInfo = productInfo;
            this.hostMember = hostMember;
            this.vm = vm;
            this.host = host;
            this.portgroupName = portgroupName;
            this.description = description;
            this.contact = contact;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String val) {
            this.name = val;
        }

        public String getUuid() {
            return this.uuid;
        }

        public void setUuid(String val) {
            this.uuid = val;
        }

        /**
         * Returns the stored int. Nothing here ties it to the length of any array field.
         */
        public int getNumPorts() {
            return this.numPorts;
        }

        public void setNumPorts(int val) {
            this.numPorts = val;
        }

        public ProductSpec getProductInfo() {
            return this.productInfo;
        }

        public void setProductInfo(ProductSpec val) {
            this.productInfo = val;
        }

        public ManagedObjectReference[] getHostMember() {
            return this.hostMember;
        }

        /**
         * Replaces the reference outright. Passing null clears it, and toString then shows
         * 'hostMember = null'.
         */
        public void setHostMember(ManagedObjectReference[] val) {
            this.hostMember = val;
        }

        public ManagedObjectReference[] getVm() {
            return this.vm;
        }

        public void setVm(ManagedObjectReference[] val) {
            this.vm = val;
        }

        public ManagedObjectReference[] getHost() {
            return this.host;
        }

        public void setHost(ManagedObjectReference[] val) {
            this.host = val;
        }

        public String[] getPortgroupName() {
            return this.portgroupName;
        }

        public void setPortgroupName(String[] val) {
            this.portgroupName = val;
        }

        public String getDescription() {
            return this.description;
        }

        public void setDescription(String val) {
            this.description = val;
        }

        /**
         * Returns the same ContactInfo object that was stored. Setting a field on it therefore
         * changes this summary's contact as well.
         */
        public DistributedVirtualSwitch.ContactInfo getContact() {
            return this.contact;
        }

        public void setContact(DistributedVirtualSwitch.ContactInfo val) {
            this.contact = val;
        }

        /**
         * Uses a 400-character starting buffer for ten fields. productInfo and contact print as
         * class name and hex hash rather than through their own toString, which keeps this text
         * short and leaves their fields out. The four arrays print in the default array form.
         */
        @Override
        public String toString() {
            final StringBuilder objString = new StringBuilder(400);
            objString.append("com.vmware.vim.binding.impl.test.vim.DistributedVirtualSwitch_Impl.SummaryImpl");
            objString.append(":\n");
            objString.append("name");
            objString.append(" = ");
            objString.append(this.name);
            objString.append(",\n");
            objString.append("uuid");
            objString.append(" = ");
            objString.append(this.uuid);
            objString.append(",\n");
            objString.append("numPorts");
            objString.append(" = ");
            // append(int) writes the decimal form, so an object made with the no-argument
            // constructor shows 'numPorts = 0'.
            objString.append(this.numPorts);
            objString.append(",\n");
            objString.append("productInfo");
            objString.append(" = ");
            // The null test is required because calling productInfo.getClass() on null would
            // throw. The null branch writes the same 'null' text that append gives for other
            // fields.
            if (this.productInfo == null) {
                objString.append("null");
            } else {
                // Class name, '@' and the hex of hashCode() follow the Object.toString layout. For
                // an object whose hashCode returns 255, this writes its class name followed by
                // '@ff'.
                objString.append(this.productInfo.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.productInfo.hashCode()));
            }
            objString.append(",\n");
            objString.append("hostMember");
            objString.append(" = ");
            // Like the other array fields, hostMember prints as its default identity text, so the
            // references inside are not listed.
            objString.append(this.hostMember);
            objString.append(",\n");
            objString.append("vm");
            objString.append(" = ");
            objString.append(this.vm);
            objString.append(",\n");
            objString.append("host");
            objString.append(" = ");
            objString.append(this.host);
            objString.append(",\n");
            objString.append("portgroupName");
            objString.append(" = ");
            objString.append(this.portgroupName);
            objString.append(",\n");
            objString.append("description");
            objString.append(" = ");
            objString.append(this.description);
            objString.append(",\n");
            objString.append("contact");
            objString.append(" = ");
            // Same null test and class@hex form as productInfo. A ContactInfoImpl stored here
            // therefore does not have its name or contact shown.
            if (this.contact == null) {
                objString.append("null");
            } else {
                objString.append(this.contact.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.contact.hashCode()));
            }
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Holds three install and upgrade permissions as Boolean objects. Each field has is-, get- and
     * set- accessors, and null stays distinct from false.
     */
    public static class SwitchPolicyImpl extends DynamicDataImpl
        implements DistributedVirtualSwitch.SwitchPolicy {
        private static final long serialVersionUID = 1L;

        private Boolean autoPreInstallAllowed;

        private Boolean autoUpgradeAllowed;

        private Boolean partialUpgradeAllowed;

        public SwitchPolicyImpl() {
        }

        /**
         * Assigns the three Boolean arguments in order. Because they share a type, a caller must
         * keep the positions straight; the compiler will not catch a swap.
         */
        public SwitchPolicyImpl(Boolean autoPreInstallAllowed,
                                Boolean autoUpgradeAllowed,
                                Boolean partialUpgradeAllowed) {
            this.autoPreInstallAllowed = autoPreInstallAllowed;
            this.autoUpgradeAllowed = autoUpgradeAllowed;
            this.partialUpgradeAllowed = partialUpgradeAllowed;
        }

        /**
         * Both readers return the same field, null when unset. Unboxing that null into a boolean
         * throws NullPointerException.
         */
        public Boolean isAutoPreInstallAllowed() {
            return this.autoPreInstallAllowed;
        }

        public Boolean getAutoPreInstallAllowed() {
            return this.autoPreInstallAllowed;
        }

        public void setAutoPreInstallAllowed(Boolean val) {
            this.autoPreInstallAllowed = val;
        }

        /**
         * Same accessor pair, over autoUpgradeAllowed.
         */
        public Boolean isAutoUpgradeAllowed() {
            return this.autoUpgradeAllowed;
        }

        public Boolean getAutoUpgradeAllowed() {
            return this.autoUpgradeAllowed;
        }

        public void setAutoUpgradeAllowed(Boolean val) {
            this.autoUpgradeAllowed = val;
        }

        /**
         * Same accessor pair, over partialUpgradeAllowed.
         */
        public Boolean isPartialUpgradeAllowed() {
            return this.partialUpgradeAllowed;
        }

        public Boolean getPartialUpgradeAllowed() {
            return this.partialUpgradeAllowed;
        }

        public void setPartialUpgradeAllowed(Boolean val) {
            this.partialUpgradeAllowed = val;
        }

        /**
         * Lists the three flags as true, false or null, one per line. Then it appends the
         * DynamicDataImpl section.
         */
        @Override
        public String toString() {
            final StringBuilder objString = new StringBuilder(120);
            objString.append("com.vmware.vim.binding.impl.test.vim.DistributedVirtualSwitch_Impl.SwitchPolicyImpl");
            objString.append(":\n");
            objString.append("autoPreInstallAllowed");
            objString.append(" = ");
            objString.append(this.autoPreInstallAllowed);
            objString.append(",\n");
            objString.append("autoUpgradeAllowed");
            objString.append(" = ");
            objString.append(this.autoUpgradeAllowed);
            objString.append(",\n");
            objString.append("partialUpgradeAllowed");
            objString.append(" = ");
            objString.append(this.partialUpgradeAllowed);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Has no fields of its own. It supplies the UplinkPortPolicy type, and
     * NameArrayUplinkPortPolicyImpl extends it. ConfigSpecImpl and ConfigInfoImpl store a value of
     * the interface type, so either class fits there.
     */
    public static class UplinkPortPolicyImpl extends DynamicDataImpl
        implements DistributedVirtualSwitch.UplinkPortPolicy {
        private static final long serialVersionUID = 1L;

        /**
         * Nothing to initialise; a subclass constructor runs this implicitly before setting its
         * own fields.
         */
        public UplinkPortPolicyImpl() {
        }

        /**
         * With no fields, the header's ':\n' is followed directly by '\ninherited from ', which
         * leaves an empty line between the class name and the superclass text.
         */
        @Override
        public String toString() {
            // A capacity of 0 only sizes the first buffer. StringBuilder enlarges it on the first
            // append, so the resulting text is unchanged.
            final StringBuilder objString = new StringBuilder(0);
            objString.append("com.vmware.vim.binding.impl.test.vim.DistributedVirtualSwitch_Impl.UplinkPortPolicyImpl");
            objString.append(":\n");

            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Adds an ordered array of uplink port names to the empty base policy. Because it subclasses
     * UplinkPortPolicyImpl, its toString contains two nested superclass sections.
     */
    public static class NameArrayUplinkPortPolicyImpl extends UplinkPortPolicyImpl
        implements DistributedVirtualSwitch.NameArrayUplinkPortPolicy {
        private static final long serialVersionUID = 1L;

        /**
         * The array is kept by reference, in caller order. Duplicate or null names are not
         * rejected.
         */
        private String[] uplinkPortName;

        public NameArrayUplinkPortPolicyImpl() {
        }

        /**
         * Stores the array as given. The implicit super() call runs first, and it sets nothing.
         */
        public NameArrayUplinkPortPolicyImpl(String[] uplinkPortName) {
            this.uplinkPortName = uplinkPortName;
        }

        public String[] getUplinkPortName() {
            return this.uplinkPortName;
        }

        /**
         * Replaces the reference. Passing null clears it, and toString then shows 'uplinkPortName
         * = null'.
         */
        public void setUplinkPortName(String[] val) {
            this.uplinkPortName = val;
        }

        /**
         * For names {"u1","u2"}, the text is this class's header, then 'uplinkPortName = ' with
         * the array's default form such as '[Ljava.lang.String;@' plus hex. After that come
         * 'inherited from ' and the whole UplinkPortPolicyImpl text, which carries a second
         * 'inherited from ' line with DynamicDataImpl's text. The element strings themselves are
         * not listed.
         */
        @Override
        public String toString() {
            final StringBuilder objString = new StringBuilder(40);
            objString.append("com.vmware.vim.binding.impl.test.vim.DistributedVirtualSwitch_Impl.NameArrayUplinkPortPolicyImpl");
            objString.append(":\n");
            objString.append("uplinkPortName");
            objString.append(" = ");
            objString.append(this.uplinkPortName);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Describes a requested switch configuration in fourteen fields. Unlike ConfigInfoImpl, its
     * two port counts are Integer objects, so each may be null, while the matching ConfigInfoImpl
     * counts are ints that default to 0.
     */
    public static class ConfigSpecImpl extends DynamicDataImpl
        implements DistributedVirtualSwitch.ConfigSpec {
        private static final long serialVersionUID = 1L;

        private String configVersion;

        private String name;

        /**
         * Integer field. A caller that unboxes getNumStandalonePorts or getMaxPorts into an int
         * gets a NullPointerException when the field is unset.
         */
        private Integer numStandalonePorts;

        private Integer maxPorts;

        /**
         * Declared with the interface type, so a NameArrayUplinkPortPolicyImpl or any other
         * implementation can be stored. toString shows only its class and hash.
         */
        private DistributedVirtualSwitch.UplinkPortPolicy uplinkPortPolicy;

        private ManagedObjectReference[] uplinkPortgroup;

        private DistributedVirtualPort.Setting defaultPortConfig;

        /**
         * Its element type is HostMember.ConfigSpec. ConfigInfoImpl.host holds HostMember and
         * SummaryImpl.host holds ManagedObjectReference, even though all three fields are named
         * host.
         */
        private HostMember.ConfigSpec[] host;

        private String extensionKey;

        private String description;

        private DistributedVirtualSwitch.SwitchPolicy policy;

        /**
         * Array of keyed blobs, stored and returned as the same array object. Nothing here reads
         * the keys or checks them for duplicates.
         */
        private KeyedOpaqueBlob[] vendorSpecificConfig;

        private DistributedVirtualSwitch.ContactInfo contact;

        /**
         * Kept as a plain String, with no parsing or format check here.
         */
        private String switchIpAddress;

        /**
         * Leaves every field null, including both Integer counts.
         */
        public ConfigSpecImpl() {
        }

        /**
         * Stores the fourteen arguments in declared order with no validation or copying.
         * numStandalonePorts and maxPorts are adjacent Integer parameters, so swapping them
         * compiles.
         */
        public ConfigSpecImpl(String configVersion,
                              String name,
                              Integer numStandalonePorts,
                              Integer maxPorts,
                              DistributedVirtualSwitch.UplinkPortPolicy uplinkPortPolicy,
                              ManagedObjectReference[] uplinkPortgroup,
                              DistributedVirtualPort.Setting defaultPortConfig,
                              HostMember.ConfigSpec[] host,
                              String extensionKey,
                              String description,
                              DistributedVirtualSwitch.SwitchPolicy policy,
                              KeyedOpaqueBlob[] vendorSpecificConfig,
                              DistributedVirtualSwitch.ContactInfo contact,
                              String switchIpAddress) {
            this.configVersion = configVersion;
            this.name = name;
            this.numStandalonePorts = numStandalonePorts;
            this.maxPorts = maxPorts;
            this.uplinkPortPolicy = uplinkPortPolicy;
            this.uplinkPortgroup = uplinkPortgroup;
            this.defaultPortConfig = defaultPortConfig;
            this.host = host;
            this.extensionKey = extensionKey;
            this.description = description;
            this.policy = policy;
            this.vendorSpecificConfig = vendorSpecificConfig;
            this.contact = contact;
            this.switchIpAddress = switchIpAddress;
        }

        public String getConfigVersion() {
            return this.configVersion;
        }

        public void setConfigVersion(String val) {
            this.configVersion = val;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String val) {
            this.name = val;
        }

        /**
         * Returns the boxed value, or null when the field was never set.
         */
        public Integer getNumStandalonePorts() {
            return this.numStandalonePorts;
        }

        public void setNumStandalonePorts(Integer val) {
            this.numStandalonePorts = val;
        }

        public Integer getMaxPorts() {
            return this.maxPorts;
        }

        public void setMaxPorts(Integer val) {
            this.maxPorts = val;
        }

        public DistributedVirtualSwitch.UplinkPortPolicy getUplinkPortPolicy() {
            return this.uplinkPortPolicy;
        }

        public void setUplinkPortPolicy(DistributedVirtualSwitch.UplinkPortPolicy val) {
            this.uplinkPortPolicy = val;
        }

        public ManagedObjectReference[] getUplinkPortgroup() {
            return this.uplinkPortgroup;
        }

        public void setUplinkPortgroup(ManagedObjectReference[] val) {
            this.uplinkPortgroup = val;
        }

        public DistributedVirtualPort.Setting getDefaultPortConfig() {
            return this.defaultPortConfig;
        }

        public void setDefaultPortConfig(DistributedVirtualPort.Setting val) {
            this.defaultPortConfig = val;
        }

        public HostMember.ConfigSpec[] getHost() {
            return this.host;
        }

        /**
         * Replaces the whole array reference; entries are not merged with a previous array.
         */
        public void setHost(HostMember.ConfigSpec[] val) {
            this.host = val;
        }

        public String getExtensionKey() {
            return this.extensionKey;
        }

        public void setExtensionKey(String val) {
            this.extensionKey = val;
        }

        public String getDescription() {
            return this.description;
        }

        public void setDescription(String val) {
            this.description = val;
        }

        public DistributedVirtualSwitch.SwitchPolicy getPolicy() {
            return this.policy;
        }

        public void setPolicy(DistributedVirtualSwitch.SwitchPolicy val) {
            this.policy = val;
        }

        public KeyedOpaqueBlob[] getVendorSpecificConfig() {
            return this.vendorSpecificConfig;
        }

        public void setVendorSpecificConfig(KeyedOpaqueBlob[] val) {
            this.vendorSpecificConfig = val;
        }

        public DistributedVirtualSwitch.ContactInfo getContact() {
            return this.contact;
        }

        public void setContact(DistributedVirtualSwitch.ContactInfo val) {
            this.contact = val;
        }

        public String getSwitchIpAddress() {
            return this.switchIpAddress;
        }

        public void setSwitchIpAddress(String val) {
            this.switchIpAddress = val;
        }

        /**
         * Prints the fourteen fields in declaration order. uplinkPortPolicy, defaultPortConfig,
         * policy and contact get the null test and the class@hex form. The three arrays and the
         * String and Integer fields go straight to append, where null prints as 'null'.
         */
        @Override
        public String toString() {
            final StringBuilder objString = new StringBuilder(560);
            objString.append("com.vmware.vim.binding.impl.test.vim.DistributedVirtualSwitch_Impl.ConfigSpecImpl");
            objString.append(":\n");
            objString.append("configVersion");
            objString.append(" = ");
            objString.append(this.configVersion);
            objString.append(",\n");
            objString.append("name");
            objString.append(" = ");
            objString.append(this.name);
            objString.append(",\n");
            objString.append("numStandalonePorts");
            objString.append(" = ");
            objString.append(this.numStandalonePorts);
            objString.append(",\n");
            objString.append("maxPorts");
            objString.append(" = ");
            // An Integer of 512 prints as 'maxPorts = 512', and an unset one as 'maxPorts = null'.
            objString.append(this.maxPorts);
            objString.append(",\n");
            objString.append("uplinkPortPolicy");
            objString.append(" = ");
            // Guard against calling getClass() on null. The same guard repeats below for
            // defaultPortConfig, policy and contact.
            if (this.uplinkPortPolicy == null) {
                objString.append("null");
            } else {
                objString.append(this.uplinkPortPolicy.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.uplinkPortPolicy.hashCode()));
            }
            objString.append(",\n");
            objString.append("uplinkPortgroup");
            objString.append(" = ");
            // Array fields print in the default identity form, so uplinkPortgroup, host and
            // vendorSpecificConfig never show their contents here.
            objString.append(this.uplinkPortgroup);
            objString.append(",\n");
            objString.append("defaultPortConfig");
            objString.append(" = ");
            if (this.defaultPortConfig == null) {
                objString.append("null");
            } else {
                objString.append(this.defaultPortConfig.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.defaultPortConfig.hashCode()));
            }
            objString.append(",\n");
            objString.append("host");
            objString.append(" = ");
            objString.append(this.host);
            objString.append(",\n");
            objString.append("extensionKey");
            objString.append(" = ");
            objString.append(this.extensionKey);
            objString.append(",\n");
            objString.append("description");
            objString.append(" = ");
            objString.append(this.description);
            objString.append(",\n");
            objString.append("policy");
            objString.append(" = ");
            if (this.policy == null) {
                objString.append("null");
            } else {
                objString.append(this.policy.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.policy.hashCode()));
            }
            objString.append(",\n");
            objString.append("vendorSpecificConfig");
            objString.append(" = ");
            objString.append(this.vendorSpecificConfig);
            objString.append(",\n");
            objString.append("contact");
            objString.append(" = ");
            if (this.contact == null) {
                objString.append("null");
            } else {
                objString.append(this.contact.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.contact.hashCode()));
            }
            objString.append(",\n");
            objString.append("switchIpAddress");
            objString.append(" = ");
            objString.append(this.switchIpAddress);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Bundles a ConfigSpec with product info and a Capability. It only holds the three references;
     * nothing checks that they are present or agree with one another.
     */
    public static class CreateSpecImpl extends DynamicDataImpl
        implements DistributedVirtualSwitch.CreateSpec {
        private static final long serialVersionUID = 1L;

        private DistributedVirtualSwitch.ConfigSpec configSpec;

        private ProductSpec productInfo;

        private DistributedVirtualSwitch.Capability capability;

        public CreateSpecImpl() {
        }

        /**
         * Assigns the three references in order. The nested objects are shared with the caller
         * rather than copied.
         */
        public CreateSpecImpl(DistributedVirtualSwitch.ConfigSpec configSpec,
                              ProductSpec productInfo,
                              DistributedVirtualSwitch.Capability capability) {
            this.configSpec = configSpec;
            this.productInfo = productInfo;
            this.capability = capability;
        }

        public DistributedVirtualSwitch.ConfigSpec getConfigSpec() {
            return this.configSpec;
        }

        /**
         * Stores the given ConfigSpec object itself, so later setter calls on that object change
         * what getConfigSpec returns.
         */
        public void setConfigSpec(DistributedVirtualSwitch.ConfigSpec val) {
            this.configSpec = val;
        }

        public ProductSpec getProductInfo() {
            return this.productInfo;
        }

        public void setProductInfo(ProductSpec val) {
            this.productInfo = val;
        }

        public DistributedVirtualSwitch.Capability getCapability() {
            return this.capability;
        }

        public void setCapability(DistributedVirtualSwitch.Capability val) {
            this.capability = val;
        }

        /**
         * Each of the three fields is a nested data object, so each goes through the null test and
         * the class@hex form, and none of their contents appear. With only configSpec set, the
         * lines read 'configSpec = <class>@<hex>,', 'productInfo = null,' and 'capability = null'.
         */
        @Override
        public String toString() {
            final StringBuilder objString = new StringBuilder(120);
            objString.append("com.vmware.vim.binding.impl.test.vim.DistributedVirtualSwitch_Impl.CreateSpecImpl");
            objString.append(":\n");
            objString.append("configSpec");
            objString.append(" = ");
            if (this.configSpec == null) {
                objString.append("null");
            } else {
                objString.append(this.configSpec.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.configSpec.hashCode()));
            }
            objString.append(",\n");
            objString.append("productInfo");
            objString.append(" = ");
            if (this.productInfo == null) {
                objString.append("null");
            } else {
                objString.append(this.productInfo.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.productInfo.hashCode()));
            }
            objString.append(",\n");
            objString.append("capability");
            objString.append(" = ");
            if (this.capability == null) {
                objString.append("null");
            } else {
                objString.append(this.capability.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.capability.hashCode()));
            }
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Reports a switch's current configuration in twenty fields. Compared with ConfigSpecImpl it
     * adds uuid, numPorts, productInfo, targetInfo, overlayInstance and createTime, its three port
     * counts are primitive ints, and its host array holds HostMember values.
     */
    public static class ConfigInfoImpl extends DynamicDataImpl
        implements DistributedVirtualSwitch.ConfigInfo {
        private static final long serialVersionUID = 1L;

        private String uuid;

        private String name;

        /**
         * The three counts, numStandalonePorts, numPorts and maxPorts, are ints with no range
         * check. Nothing here relates one to another.
         */
        private int numStandalonePorts;

        private int numPorts;

        private int maxPorts;

        private DistributedVirtualSwitch.UplinkPortPolicy uplinkPortPolicy;

        private ManagedObjectReference[] uplinkPortgroup;

        private DistributedVirtualPort.Setting defaultPortConfig;

        private HostMember[] host;

        private ProductSpec productInfo;

        /**
         * Same type as productInfo. The two are separate fields, and either may be null
         * independently.
         */
        private ProductSpec targetInfo;

        private String extensionKey;

        private KeyedOpaqueBlob[] vendorSpecificConfig;

        private DistributedVirtualSwitch.SwitchPolicy policy;

        private String description;

        private String configVersion;

        private DistributedVirtualSwitch.ContactInfo contact;

        private String switchIpAddress;

        /**
         * Array of OverlayInstance values, held by reference. Nothing checks their keys for
         * uniqueness.
         */
        private DistributedVirtualSwitch.OverlayInstance[] overlayInstance;

        /**
         * Calendar is mutable and stored by reference. Changing the caller's Calendar after
         * setCreateTime alters what getCreateTime returns.
         */
        private Calendar createTime;

        /**
         * Leaves all reference fields null and the three counts at 0.
         */
        public ConfigInfoImpl() {
        }

        /**
         * Assigns the twenty arguments in order. numStandalonePorts, numPorts and maxPorts are
         * three adjacent ints, and productInfo and targetInfo are two adjacent ProductSpec values,
         * so swapped arguments compile without error.
         */
        public ConfigInfoImpl(String uuid,
                              String name,
                              int numStandalonePorts,
                              int numPorts,
                              int maxPorts,
                              DistributedVirtualSwitch.UplinkPortPolicy uplinkPortPolicy,
                              ManagedObjectReference[] uplinkPortgroup,
                              DistributedVirtualPort.Setting defaultPortConfig,
                              HostMember[] host,
                              ProductSpec productInfo,
                              ProductSpec targetInfo,
                              String extensionKey,
                              KeyedOpaqueBlob[] vendorSpecificConfig,
                              DistributedVirtualSwitch.SwitchPolicy policy,
                              String description,
                              String configVersion,
                              DistributedVirtualSwitch.ContactInfo contact,
                              String switchIpAddress,
                              DistributedVirtualSwitch.OverlayInstance[] overlayInstance,
                              Calendar createTime) {
            this.uuid = uuid;
            this.name = name;
            this.numStandalonePorts = numStandalonePorts;
            this.numPorts = numPorts;
            this.maxPorts = maxPorts;
            this.uplinkPortPolicy = uplinkPortPolicy;
            this.uplinkPortgroup = uplinkPortgroup;
            this.defaultPortConfig = defaultPortConfig;
            this.host = host;
            this.productInfo = productInfo;
            this.targetInfo = targetInfo;
            this.extensionKey = extensionKey;
            this.vendorSpecificConfig = vendorSpecificConfig;
            this.policy = policy;
            this.description = description;
            this.configVersion = configVersion;
            this.contact = contact;
            this.switchIpAddress = switchIpAddress;
            this.overlayInstance = overlayInstance;
            this.createTime = createTime;
        }

        public String getUuid() {
            return this.uuid;
        }

        public void setUuid(String val) {
            this.uuid = val;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String val) {
            this.name = val;
        }

        /**
         * Returns the primitive directly. It is never null, so 0 cannot be told apart from a count
         * that was never set.
         */
        public int getNumStandalonePorts() {
            return this.numStandalonePorts;
        }

        public void setNumStandalonePorts(int val) {
            this.numStandalonePorts = val;
        }

        public int getNumPorts() {
            return this.numPorts;
        }

        public void setNumPorts(int val) {
            this.numPorts = val;
        }

        public int getMaxPorts() {
            return this.maxPorts;
        }

        public void setMaxPorts(int val) {
            this.maxPorts = val;
        }

        public DistributedVirtualSwitch.UplinkPortPolicy getUplinkPortPolicy() {
            return this.uplinkPortPolicy;
        }

        public void setUplinkPortPolicy(DistributedVirtualSwitch.UplinkPortPolicy val) {
            this.uplinkPortPolicy = val;
        }

        public ManagedObjectReference[] getUplinkPortgroup() {
            return this.uplinkPortgroup;
        }

        public void setUplinkPortgroup(ManagedObjectReference[] val) {
            this.uplinkPortgroup = val;
        }

        public DistributedVirtualPort.Setting getDefaultPortConfig() {
            return this.defaultPortConfig;
        }

        public void setDefaultPortConfig(DistributedVirtualPort.Setting val) {
            this.defaultPortConfig = val;
        }

        public HostMember[] getHost() {
            return this.host;
        }

        /**
         * Replaces the HostMember array reference. Unlike ConfigSpecImpl.setHost, it takes
         * HostMember values, not HostMember.ConfigSpec values.
         */
        public void setHost(HostMember[] val) {
            this.host = val;
        }

        public ProductSpec getProductInfo() {
            return this.productInfo;
        }

        public void setProductInfo(ProductSpec val) {
            this.productInfo = val;
        }

        public ProductSpec getTargetInfo() {
            return this.targetInfo;
        }

        public void setTargetInfo(ProductSpec val) {
            this.targetInfo = val;
        }

        public String getExtensionKey() {
            return this.extensionKey;
        }

        public void setExtensionKey(String val) {
            this.extensionKey = val;
        }

        public KeyedOpaqueBlob[] getVendorSpecificConfig() {
            return this.vendorSpecificConfig;
        }

        public void setVendorSpecificConfig(KeyedOpaqueBlob[] val) {
            this.vendorSpecificConfig = val;
        }

        public DistributedVirtualSwitch.SwitchPolicy getPolicy() {
            return this.policy;
        }

        public void setPolicy(DistributedVirtualSwitch.SwitchPolicy val) {
            this.policy = val;
        }

        public String getDescription() {
            return this.description;
        }

        public void setDescription(String val) {
            this.description = val;
        }

        public String getConfigVersion() {
            return this.configVersion;
        }

        public void setConfigVersion(String val) {
            this.configVersion = val;
        }

        public DistributedVirtualSwitch.ContactInfo getContact() {
            return this.contact;
        }

        public void setContact(DistributedVirtualSwitch.ContactInfo val) {
            this.contact = val;
        }

        public String getSwitchIpAddress() {
            return this.switchIpAddress;
        }

        public void setSwitchIpAddress(String val) {
            this.switchIpAddress = val;
        }

        public DistributedVirtualSwitch.OverlayInstance[] getOverlayInstance() {
            return this.overlayInstance;
        }

        public void setOverlayInstance(DistributedVirtualSwitch.OverlayInstance[] val) {
            this.overlayInstance = val;
        }

        /**
         * Returns the same Calendar object that was stored. A caller that calls add or set on it
         * changes this object's creation time.
         */
        public Calendar getCreateTime() {
            return this.createTime;
        }

        public void setCreateTime(Calendar val) {
            this.createTime = val;
        }

        /**
         * Starts with an 800-character buffer for twenty fields. Six fields use the null-tested
         * class@hex form: uplinkPortPolicy, defaultPortConfig, productInfo, targetInfo, policy and
         * contact. Four arrays print in the default form: uplinkPortgroup, host,
         * vendorSpecificConfig and overlayInstance.
         */
        @Override
        public String toString() {
            final StringBuilder objString = new StringBuilder(800);
            objString.append("com.vmware.vim.binding.impl.test.vim.DistributedVirtualSwitch_Impl.ConfigInfoImpl");
            objString.append(":\n");
            objString.append("uuid");
            objString.append(" = ");
            objString.append(this.uuid);
            objString.append(",\n");
            objString.append("name");
            objString.append(" = ");
            objString.append(this.name);
            objString.append(",\n");
            objString.append("numStandalonePorts");
            objString.append(" = ");
            objString.append(this.numStandalonePorts);
            objString.append(",\n");
            objString.append("numPorts");
            objString.append(" = ");
            objString.append(this.numPorts);
            objString.append(",\n");
            objString.append("maxPorts");
            objString.append(" = ");
            objString.append(this.maxPorts);
            objString.append(",\n");
            objString.append("uplinkPortPolicy");
            objString.append(" = ");
            if (this.uplinkPortPolicy == null) {
                objString.append("null");
            } else {
                objString.append(this.uplinkPortPolicy.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.uplinkPortPolicy.hashCode()));
            }
            objString.append(",\n");
            objString.append("uplinkPortgroup");
            objString.append(" = ");
            objString.append(this.uplinkPortgroup);
            objString.append(",\n");
            objString.append("defaultPortConfig");
            objString.append(" = ");
            if (this.defaultPortConfig == null) {
                objString.append("null");
            } else {
                objString.append(this.defaultPortConfig.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.defaultPortConfig.hashCode()));
            }
            objString.append(",\n");
            objString.append("host");
            objString.append(" = ");
            objString.append(this.host);
            objString.append(",\n");
            objString.append("productInfo");
            objString.append(" = ");
            // productInfo and targetInfo are tested separately, so one can print 'null' while the
            // other prints its class and hash.
            if (this.productInfo == null) {
                objString.append("null");
            } else {
                objString.append(this.productInfo.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.productInfo.hashCode()));
            }
            objString.append(",\n");
            objString.append("targetInfo");
            objString.append(" = ");
            if (this.targetInfo == null) {
                objString.append("null");
            } else {
                objString.append(this.targetInfo.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.targetInfo.hashCode()));
            }
            objString.append(",\n");
            objString.append("extensionKey");
            objString.append(" = ");
            objString.append(this.extensionKey);
            objString.append(",\n");
            objString.append("vendorSpecificConfig");
            objString.append(" = ");
            objString.append(this.vendorSpecificConfig);
            objString.append(",\n");
            objString.append("policy");
            objString.append(" = ");
            if (this.policy == null) {
                objString.append("null");
            } else {
                objString.append(this.policy.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.policy.hashCode()));
            }
            objString.append(",\n");
            objString.append("description");
            objString.append(" = ");
            objString.append(this.description);
            objString.append(",\n");
            objString.append("configVersion");
            objString.append(" = ");
            objString.append(this.configVersion);
            objString.append(",\n");
            objString.append("contact");
            objString.append(" = ");
            if (this.contact == null) {
                objString.append("null");
            } else {
                objString.append(this.contact.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.contact.hashCode()));
            }
            objString.append(",\n");
            objString.append("switchIpAddress");
            objString.append(" = ");
            objString.append(this.switchIpAddress);
            objString.append(",\n");
            objString.append("overlayInstance");
            objString.append(" = ");
            // The overlay array prints as its identity text. To see each overlay's key and depth,
            // the elements have to be printed one by one.
            objString.append(this.overlayInstance);
            objString.append(",\n");
            objString.append("createTime");
            objString.append(" = ");
            // append(Object) calls Calendar's own toString, which lists its internal fields, so
            // this line can be far longer than the others. A null createTime prints 'null'.
            objString.append(this.createTime);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Identifies one overlay through key, dvsUuid, overlayClass and depth. dvsUuid is only a
     * String, and nothing here links it to a ConfigInfoImpl uuid.
     */
    public static class OverlayInstanceImpl extends DynamicDataImpl
        implements DistributedVirtualSwitch.OverlayInstance {
        private static final long serialVersionUID = 1L;

        private String key;

        private String dvsUuid;

        private String overlayClass;

        /**
         * Integer, so depth may be null. Unboxing an unset value into an int throws
         * NullPointerException.
         */
        private Integer depth;

        public OverlayInstanceImpl() {
        }

        /**
         * Stores the four arguments in order. The first three are adjacent Strings, so a swap
         * among them is not caught at compile time.
         */
        public OverlayInstanceImpl(String key,
                                   String dvsUuid,
                                   String overlayClass,
                                   Integer depth) {
            this.key = key;
            this.dvsUuid = dvsUuid;
            this.overlayClass = overlayClass;
            this.depth = depth;
        }

        public String getKey() {
            return this.key;
        }

        public void setKey(String val) {
            this.key = val;
        }

        public String getDvsUuid() {
            return this.dvsUuid;
        }

        public void setDvsUuid(String val) {
            this.dvsUuid = val;
        }

        public String getOverlayClass() {
            return this.overlayClass;
        }

        public void setOverlayClass(String val) {
            this.overlayClass = val;
        }

        public Integer getDepth() {
            return this.depth;
        }

        /**
         * Accepts null or any int value, including negative ones, with no check.
         */
        public void setDepth(Integer val) {
            this.depth = val;
        }

        /**
         * All four fields are Strings or an Integer, so each prints directly. For key "k1",
         * overlayClass "c" and depth 2, the lines read 'key = k1,', the dvsUuid line,
         * 'overlayClass = c,' and 'depth = 2'.
         */
        @Override
        public String toString() {
            final StringBuilder objString = new StringBuilder(160);
            objString.append("com.vmware.vim.binding.impl.test.vim.DistributedVirtualSwitch_Impl.OverlayInstanceImpl");
            objString.append(":\n");
            objString.append("key");
            objString.append(" = ");
            objString.append(this.key);
            objString.append(",\n");
            objString.append("dvsUuid");
            objString.append(" = ");
            objString.append(this.dvsUuid);
            objString.append(",\n");
            objString.append("overlayClass");
            objString.append(" = ");
            objString.append(this.overlayClass);
            objString.append(",\n");
            objString.append("depth");
            objString.append(" = ");
            objString.append(this.depth);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

    /**
     * Pairs one OverlayInstance with an operation string. The operation is free text, and no set
     * of allowed values is checked here.
     */
    public static class OverlayConfigSpecImpl extends DynamicDataImpl
        implements DistributedVirtualSwitch.OverlayConfigSpec {
        private static final long serialVersionUID = 1L;

        private DistributedVirtualSwitch.OverlayInstance overlayInstance;

        private String operation;

        public OverlayConfigSpecImpl() {
        }

        /**
         * Stores the overlay reference and the operation as given. Either may be null.
         */
        public OverlayConfigSpecImpl(DistributedVirtualSwitch.OverlayInstance overlayInstance,
                                     String operation) {
            this.overlayInstance = overlayInstance;
            this.operation = operation;
        }

        public DistributedVirtualSwitch.OverlayInstance getOverlayInstance() {
            return this.overlayInstance;
        }

        public void setOverlayInstance(DistributedVirtualSwitch.OverlayInstance val) {
            this.overlayInstance = val;
        }

        public String getOperation() {
            return this.operation;
        }

        /**
         * Any string is accepted, including empty or null; interpreting it is left to whatever
         * reads this spec.
         */
        public void setOperation(String val) {
            this.operation = val;
        }

        /**
         * overlayInstance prints only as class@hex, so the key, class and depth of the overlay it
         * holds are not shown. Printing the OverlayInstance itself lists them.
         */
        @Override
        public String toString() {
            final StringBuilder objString = new StringBuilder(80);
            objString.append("com.vmware.vim.binding.impl.test.vim.DistributedVirtualSwitch_Impl.OverlayConfigSpecImpl");
            objString.append(":\n");
            objString.append("overlayInstance");
            objString.append(" = ");
            if (this.overlayInstance == null) {
                objString.append("null");
            } else {
                objString.append(this.overlayInstance.getClass().getName());
                objString.append("@");
                objString.append(Integer.toHexString(this.overlayInstance.hashCode()));
            }
            objString.append(",\n");
            objString.append("operation");
            objString.append(" = ");
            objString.append(this.operation);
            // As in every class here, the DynamicDataImpl section comes last, after the operation
            // line.
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }
}
