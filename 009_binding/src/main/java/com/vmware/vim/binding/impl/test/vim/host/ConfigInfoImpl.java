/*
 * Carries 29 properties as a mutable value object. Each property is a private field filled either
 * by the all-arguments constructor or by its own setter, and read back through a matching getter.
 * There is no validation, copying or cross-field check anywhere. No method depends on another
 * having run first, so any property may be null until it is set, and callers must allow for that.
 * toString reads every field in constructor order and builds a multi-line description; nested
 * objects appear only as class name and hash code, and the superclass's own rendering is appended
 * after the fields.
 */
package com.vmware.vim.binding.impl.test.vim.host;

/**
 * Implements the ConfigInfo interface by supplying the get/set pairs below, and extends
 * DynamicDataImpl, which is reached explicitly only through super.toString() at the end of
 * toString. The state this class adds is exactly the private fields declared here.
 */
public class ConfigInfoImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl implements com.vmware.vim.binding.test.vim.host.ConfigInfo {
    /**
     * Explicit serialization version identifier, used by Java serialization if an instance is
     * serialized. It stays fixed rather than being computed from the class shape, so adding or
     * removing fields does not change it by itself.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No-argument constructor: every field starts null, so every getter returns null until its
     * setter is called. The object is then filled one property at a time.
     */
    public ConfigInfoImpl() {
    }

    /**
     * All-arguments constructor. Its parameter order matches the order in which toString prints
     * the fields, so keep the two in step when adding a property. Any argument may be null and is
     * stored exactly as given.
     */
    public ConfigInfoImpl(
            final com.vmware.vim.binding.vmodl.ManagedObjectReference host,
            final com.vmware.vim.binding.test.vim.AboutInfo product,
            final com.vmware.vim.binding.test.vim.host.CpuSchedulerSystem.HyperThreadScheduleInfo hyperThread,
            final com.vmware.vim.binding.test.vim.host.MemoryManagerSystem.ServiceConsoleReservationInfo consoleReservation,
            final com.vmware.vim.binding.test.vim.host.MemoryManagerSystem.VirtualMachineReservationInfo virtualMachineReservation,
            final com.vmware.vim.binding.test.vim.host.StorageDeviceInfo storageDevice,
            final com.vmware.vim.binding.test.vim.host.MultipathStateInfo multipathState,
            final com.vmware.vim.binding.test.vim.host.FileSystemVolumeInfo fileSystemVolume,
            final com.vmware.vim.binding.test.vim.host.NetworkInfo network,
            final com.vmware.vim.binding.test.vim.host.VMotionInfo vmotion,
            final com.vmware.vim.binding.test.vim.host.VirtualNicManagerInfo virtualNicManagerInfo,
            final com.vmware.vim.binding.test.vim.host.NetCapabilities capabilities,
            final com.vmware.vim.binding.test.vim.host.DatastoreSystem.Capabilities datastoreCapabilities,
            final com.vmware.vim.binding.test.vim.host.NetOffloadCapabilities offloadCapabilities,
            final com.vmware.vim.binding.test.vim.host.ServiceInfo service,
            final com.vmware.vim.binding.test.vim.host.FirewallInfo firewall,
            final com.vmware.vim.binding.test.vim.host.AutoStartManager.Config autoStart,
            final com.vmware.vim.binding.test.vim.host.DiagnosticPartition activeDiagnosticPartition,
            final com.vmware.vim.binding.test.vim.option.OptionValue[] option,
            final com.vmware.vim.binding.test.vim.option.OptionDef[] optionDef,
            final java.lang.String datastorePrincipal,
            final com.vmware.vim.binding.vmodl.ManagedObjectReference localSwapDatastore,
            final com.vmware.vim.binding.test.vim.host.SystemResourceInfo systemResources,
            final com.vmware.vim.binding.test.vim.host.DateTimeInfo dateTimeInfo,
            final com.vmware.vim.binding.test.vim.host.FlagInfo flags,
            final java.lang.Boolean adminDisabled,
            final com.vmware.vim.binding.test.vim.host.IpmiInfo ipmi,
            final com.vmware.vim.binding.test.vim.host.SslThumbprintInfo sslThumbprintInfo,
            final com.vmware.vim.binding.test.vim.host.PciPassthruInfo[] pciPassthruInfo) {
        // Each assignment stores the caller's reference itself, not a copy. Later changes to a
        // passed object, or to the elements of the option, optionDef or pciPassthruInfo arrays,
        // show through this instance's getters and in toString.
        this.host = host;
        this.product = product;
        this.hyperThread = hyperThread;
        this.consoleReservation = consoleReservation;
        this.virtualMachineReservation = virtualMachineReservation;
        this.storageDevice = storageDevice;
        this.multipathState = multipathState;
        this.fileSystemVolume = fileSystemVolume;
        this.network = network;
        this.vmotion = vmotion;
        this.virtualNicManagerInfo = virtualNicManagerInfo;
        this.capabilities = capabilities;
        this.datastoreCapabilities = datastoreCapabilities;
        this.offloadCapabilities = offloadCapabilities;
        this.service = service;
        this.firewall = firewall;
        this.autoStart = autoStart;
        this.activeDiagnosticPartition = activeDiagnosticPartition;
        this.option = option;
        this.optionDef = optionDef;
        this.datastorePrincipal = datastorePrincipal;
        this.localSwapDatastore = localSwapDatastore;
        this.systemResources = systemResources;
        this.dateTimeInfo = dateTimeInfo;
        this.flags = flags;
        // adminDisabled is a boxed Boolean, so a null argument is kept as a third state distinct
        // from true and false.
        this.adminDisabled = adminDisabled;
        this.ipmi = ipmi;
        this.sslThumbprintInfo = sslThumbprintInfo;
        this.pciPassthruInfo = pciPassthruInfo;
    }

    /**
     * Holds the ManagedObjectReference instance supplied by the caller. toString never renders its
     * contents, only its class name and hash, the same as localSwapDatastore.
     */
    private com.vmware.vim.binding.vmodl.ManagedObjectReference host;

    /**
     * Every getter in this class returns the stored reference directly. A null result means the
     * property was never set or was set to null, and the two cases cannot be told apart.
     */
    public com.vmware.vim.binding.vmodl.ManagedObjectReference getHost() {
        return host;
    }

    /**
     * Every setter replaces its field outright, null included, with no check and no notification.
     * Passing null is therefore how a property is cleared.
     */
    public void setHost(
            com.vmware.vim.binding.vmodl.ManagedObjectReference host) {
        this.host = host;
    }

    private com.vmware.vim.binding.test.vim.AboutInfo product;

    public com.vmware.vim.binding.test.vim.AboutInfo getProduct() {
        return product;
    }

    public void setProduct(com.vmware.vim.binding.test.vim.AboutInfo product) {
        this.product = product;
    }

    private com.vmware.vim.binding.test.vim.host.CpuSchedulerSystem.HyperThreadScheduleInfo hyperThread;

    public com.vmware.vim.binding.test.vim.host.CpuSchedulerSystem.HyperThreadScheduleInfo getHyperThread() {
        return hyperThread;
    }

    public void setHyperThread(
            com.vmware.vim.binding.test.vim.host.CpuSchedulerSystem.HyperThreadScheduleInfo hyperThread) {
        this.hyperThread = hyperThread;
    }

    /**
     * consoleReservation and virtualMachineReservation hold two different nested types of
     * MemoryManagerSystem. They are independent fields, and setting one never touches the other.
     */
    private com.vmware.vim.binding.test.vim.host.MemoryManagerSystem.ServiceConsoleReservationInfo consoleReservation;

    public com.vmware.vim.binding.test.vim.host.MemoryManagerSystem.ServiceConsoleReservationInfo getConsoleReservation() {
        return consoleReservation;
    }

    public void setConsoleReservation(
            com.vmware.vim.binding.test.vim.host.MemoryManagerSystem.ServiceConsoleReservationInfo consoleReservation) {
        this.consoleReservation = consoleReservation;
    }

    private com.vmware.vim.binding.test.vim.host.MemoryManagerSystem.VirtualMachineReservationInfo virtualMachineReservation;

    public com.vmware.vim.binding.test.vim.host.MemoryManagerSystem.VirtualMachineReservationInfo getVirtualMachineReservation() {
        return virtualMachineReservation;
    }

    public void setVirtualMachineReservation(
            com.vmware.vim.binding.test.vim.host.MemoryManagerSystem.VirtualMachineReservationInfo virtualMachineReservation) {
        this.virtualMachineReservation = virtualMachineReservation;
    }

    private com.vmware.vim.binding.test.vim.host.StorageDeviceInfo storageDevice;

    public com.vmware.vim.binding.test.vim.host.StorageDeviceInfo getStorageDevice() {
        return storageDevice;
    }

    public void setStorageDevice(
            com.vmware.vim.binding.test.vim.host.StorageDeviceInfo storageDevice) {
        this.storageDevice = storageDevice;
    }

    private com.vmware.vim.binding.test.vim.host.MultipathStateInfo multipathState;

    public com.vmware.vim.binding.test.vim.host.MultipathStateInfo getMultipathState() {
        return multipathState;
    }

    public void setMultipathState(
            com.vmware.vim.binding.test.vim.host.MultipathStateInfo multipathState) {
        this.multipathState = multipathState;
    }

    /**
     * Like every object-valued field here apart from the arrays, adminDisabled and
     * datastorePrincipal, this one appears in toString only as class name and hex hash.
     */
    private com.vmware.vim.binding.test.vim.host.FileSystemVolumeInfo fileSystemVolume;

    public com.vmware.vim.binding.test.vim.host.FileSystemVolumeInfo getFileSystemVolume() {
        return fileSystemVolume;
    }

    public void setFileSystemVolume(
            com.vmware.vim.binding.test.vim.host.FileSystemVolumeInfo fileSystemVolume) {
        this.fileSystemVolume = fileSystemVolume;
    }

    private com.vmware.vim.binding.test.vim.host.NetworkInfo network;

    public com.vmware.vim.binding.test.vim.host.NetworkInfo getNetwork() {
        return network;
    }

    public void setNetwork(
            com.vmware.vim.binding.test.vim.host.NetworkInfo network) {
        this.network = network;
    }

    private com.vmware.vim.binding.test.vim.host.VMotionInfo vmotion;

    public com.vmware.vim.binding.test.vim.host.VMotionInfo getVmotion() {
        return vmotion;
    }

    public void setVmotion(com.vmware.vim.binding.test.vim.host.VMotionInfo vmotion) {
        this.vmotion = vmotion;
    }

    private com.vmware.vim.binding.test.vim.host.VirtualNicManagerInfo virtualNicManagerInfo;

    public com.vmware.vim.binding.test.vim.host.VirtualNicManagerInfo getVirtualNicManagerInfo() {
        return virtualNicManagerInfo;
    }

    public void setVirtualNicManagerInfo(
            com.vmware.vim.binding.test.vim.host.VirtualNicManagerInfo virtualNicManagerInfo) {
        this.virtualNicManagerInfo = virtualNicManagerInfo;
    }

    /**
     * The plainly named capabilities field holds a NetCapabilities. datastoreCapabilities and
     * offloadCapabilities hold other types, and accessor names follow the field names, not the
     * types.
     */
    private com.vmware.vim.binding.test.vim.host.NetCapabilities capabilities;

    public com.vmware.vim.binding.test.vim.host.NetCapabilities getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(
            com.vmware.vim.binding.test.vim.host.NetCapabilities capabilities) {
        this.capabilities = capabilities;
    }

    private com.vmware.vim.binding.test.vim.host.DatastoreSystem.Capabilities datastoreCapabilities;

    public com.vmware.vim.binding.test.vim.host.DatastoreSystem.Capabilities getDatastoreCapabilities() {
        return datastoreCapabilities;
    }

    public void setDatastoreCapabilities(
            com.vmware.vim.binding.test.vim.host.DatastoreSystem.Capabilities datastoreCapabilities) {
        this.datastoreCapabilities = datastoreCapabilities;
    }

    private com.vmware.vim.binding.test.vim.host.NetOffloadCapabilities offloadCapabilities;

    public com.vmware.vim.binding.test.vim.host.NetOffloadCapabilities getOffloadCapabilities() {
        return offloadCapabilities;
    }

    public void setOffloadCapabilities(
            com.vmware.vim.binding.test.vim.host.NetOffloadCapabilities offloadCapabilities) {
        this.offloadCapabilities = offloadCapabilities;
    }

    private com.vmware.vim.binding.test.vim.host.ServiceInfo service;

    public com.vmware.vim.binding.test.vim.host.ServiceInfo getService() {
        return service;
    }

    public void setService(com.vmware.vim.binding.test.vim.host.ServiceInfo service) {
        this.service = service;
    }

    private com.vmware.vim.binding.test.vim.host.FirewallInfo firewall;

    public com.vmware.vim.binding.test.vim.host.FirewallInfo getFirewall() {
        return firewall;
    }

    public void setFirewall(com.vmware.vim.binding.test.vim.host.FirewallInfo firewall) {
        this.firewall = firewall;
    }

    /**
     * The field type is the nested Config type of AutoStartManager, stored by reference like the
     * rest.
     */
    private com.vmware.vim.binding.test.vim.host.AutoStartManager.Config autoStart;

    public com.vmware.vim.binding.test.vim.host.AutoStartManager.Config getAutoStart() {
        return autoStart;
    }

    public void setAutoStart(
            com.vmware.vim.binding.test.vim.host.AutoStartManager.Config autoStart) {
        this.autoStart = autoStart;
    }

    private com.vmware.vim.binding.test.vim.host.DiagnosticPartition activeDiagnosticPartition;

    public com.vmware.vim.binding.test.vim.host.DiagnosticPartition getActiveDiagnosticPartition() {
        return activeDiagnosticPartition;
    }

    public void setActiveDiagnosticPartition(
            com.vmware.vim.binding.test.vim.host.DiagnosticPartition activeDiagnosticPartition) {
        this.activeDiagnosticPartition = activeDiagnosticPartition;
    }

    /**
     * First of three array-valued properties. Null and an empty array are both accepted and stay
     * distinct, because nothing here turns one into the other.
     */
    private com.vmware.vim.binding.test.vim.option.OptionValue[] option;

    /**
     * Returns the stored array itself, so a caller that writes into its elements changes this
     * object's state.
     */
    public com.vmware.vim.binding.test.vim.option.OptionValue[] getOption() {
        return option;
    }

    /**
     * Keeps the caller's array rather than a copy, so the caller's later writes to its elements
     * are seen here too.
     */
    public void setOption(com.vmware.vim.binding.test.vim.option.OptionValue[] option) {
        this.option = option;
    }

    private com.vmware.vim.binding.test.vim.option.OptionDef[] optionDef;

    public com.vmware.vim.binding.test.vim.option.OptionDef[] getOptionDef() {
        return optionDef;
    }

    public void setOptionDef(com.vmware.vim.binding.test.vim.option.OptionDef[] optionDef) {
        this.optionDef = optionDef;
    }

    /**
     * datastorePrincipal is the only String property. toString appends it verbatim, so a null
     * value shows as the word null.
     */
    private java.lang.String datastorePrincipal;

    public java.lang.String getDatastorePrincipal() {
        return datastorePrincipal;
    }

    public void setDatastorePrincipal(java.lang.String datastorePrincipal) {
        this.datastorePrincipal = datastorePrincipal;
    }

    /**
     * Second ManagedObjectReference property, independent of host. Nothing ties the two together
     * or checks that they differ.
     */
    private com.vmware.vim.binding.vmodl.ManagedObjectReference localSwapDatastore;

    public com.vmware.vim.binding.vmodl.ManagedObjectReference getLocalSwapDatastore() {
        return localSwapDatastore;
    }

    public void setLocalSwapDatastore(
            com.vmware.vim.binding.vmodl.ManagedObjectReference localSwapDatastore) {
        this.localSwapDatastore = localSwapDatastore;
    }

    private com.vmware.vim.binding.test.vim.host.SystemResourceInfo systemResources;

    public com.vmware.vim.binding.test.vim.host.SystemResourceInfo getSystemResources() {
        return systemResources;
    }

    public void setSystemResources(
            com.vmware.vim.binding.test.vim.host.SystemResourceInfo systemResources) {
        this.systemResources = systemResources;
    }

    private com.vmware.vim.binding.test.vim.host.DateTimeInfo dateTimeInfo;

    public com.vmware.vim.binding.test.vim.host.DateTimeInfo getDateTimeInfo() {
        return dateTimeInfo;
    }

    public void setDateTimeInfo(
            com.vmware.vim.binding.test.vim.host.DateTimeInfo dateTimeInfo) {
        this.dateTimeInfo = dateTimeInfo;
    }

    private com.vmware.vim.binding.test.vim.host.FlagInfo flags;

    public com.vmware.vim.binding.test.vim.host.FlagInfo getFlags() {
        return flags;
    }

    public void setFlags(com.vmware.vim.binding.test.vim.host.FlagInfo flags) {
        this.flags = flags;
    }

    /**
     * Boxed so it can be null. Unboxing either getter's result into a primitive boolean throws
     * NullPointerException when the property is unset.
     */
    private java.lang.Boolean adminDisabled;

    /**
     * isAdminDisabled and getAdminDisabled return the same field, so code using either the is- or
     * the get- accessor convention sees one value.
     */
    public java.lang.Boolean isAdminDisabled() {
        return adminDisabled;
    }

    public java.lang.Boolean getAdminDisabled() {
        return adminDisabled;
    }

    /**
     * The single setter serves both getters. Setting null makes both of them return null.
     */
    public void setAdminDisabled(java.lang.Boolean adminDisabled) {
        this.adminDisabled = adminDisabled;
    }

    private com.vmware.vim.binding.test.vim.host.IpmiInfo ipmi;

    public com.vmware.vim.binding.test.vim.host.IpmiInfo getIpmi() {
        return ipmi;
    }

    public void setIpmi(com.vmware.vim.binding.test.vim.host.IpmiInfo ipmi) {
        this.ipmi = ipmi;
    }

    private com.vmware.vim.binding.test.vim.host.SslThumbprintInfo sslThumbprintInfo;

    public com.vmware.vim.binding.test.vim.host.SslThumbprintInfo getSslThumbprintInfo() {
        return sslThumbprintInfo;
    }

    public void setSslThumbprintInfo(
            com.vmware.vim.binding.test.vim.host.SslThumbprintInfo sslThumbprintInfo) {
        this.sslThumbprintInfo = sslThumbprintInfo;
    }

    /**
     * Third array property. Like option and optionDef, its elements never appear in toString.
     */
    private com.vmware.vim.binding.test.vim.host.PciPassthruInfo[] pciPassthruInfo;

    /**
     * Returns the caller-supplied array unchanged, so element writes through the result alter this
     * object.
     */
    public com.vmware.vim.binding.test.vim.host.PciPassthruInfo[] getPciPassthruInfo() {
        return pciPassthruInfo;
    }

    public void setPciPassthruInfo(
            com.vmware.vim.binding.test.vim.host.PciPassthruInfo[] pciPassthruInfo) {
        this.pciPassthruInfo = pciPassthruInfo;
    }

    /**
     * Builds a debug description with one "name = value" line per field, separated by ",\n", in
     * constructor parameter order. A final line starts "inherited from " and carries the
     * superclass text. Nested data objects print as class name, "@" and the lowercase hex of their
     * own hashCode() result, so their toString is never called and their contents never appear; a
     * null field prints as null.
     */
    @Override
    public String toString() {
        // 1160 is only the initial capacity. The builder grows when the output is longer, for
        // example with long class names or a long superclass text, so changing this number affects
        // only allocation.
        StringBuilder objString = new StringBuilder(1160);
        // The header is a literal fully qualified name, not getClass().getName(), so a subclass
        // instance still prints this class's name here.
        objString.append("com.vmware.vim.binding.impl.test.vim.host.ConfigInfoImpl");
        objString.append(":\n");
        objString.append("host = ");
        // The null check comes first because calling getClass() or hashCode() on a null field
        // would throw NullPointerException. Every object-valued field below repeats this guard.
        if(host == null) {
            objString.append("null");
        }
        else {
            // Prints the runtime class, which may be a subtype of the declared field type.
            objString.append(host.getClass().getName());
            objString.append("@");
            // Integer.toHexString renders the hash as unsigned lowercase hex with no padding. For
            // example, a hash of 255 prints as ff and a hash of -1 prints as ffffffff.
            objString.append(Integer.toHexString(host.hashCode()));
        }
        // Every field except the last is followed by ",\n". pciPassthruInfo instead runs straight
        // into the inherited section.
        objString.append(",\n");
        objString.append("product = ");
        if(product == null) {
            objString.append("null");
        }
        else {
            objString.append(product.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(product.hashCode()));
        }
        objString.append(",\n");
        objString.append("hyperThread = ");
        if(hyperThread == null) {
            objString.append("null");
        }
        else {
            objString.append(hyperThread.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(hyperThread.hashCode()));
        }
        objString.append(",\n");
        objString.append("consoleReservation = ");
        if(consoleReservation == null) {
            objString.append("null");
        }
        else {
            objString.append(consoleReservation.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(consoleReservation.hashCode()));
        }
        objString.append(",\n");
        objString.append("virtualMachineReservation = ");
        if(virtualMachineReservation == null) {
            objString.append("null");
        }
        else {
            objString.append(virtualMachineReservation.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(virtualMachineReservation.hashCode()));
        }
        objString.append(",\n");
        objString.append("storageDevice = ");
        if(storageDevice == null) {
            objString.append("null");
        }
        else {
            objString.append(storageDevice.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(storageDevice.hashCode()));
        }
        objString.append(",\n");
        objString.append("multipathState = ");
        if(multipathState == null) {
            objString.append("null");
        }
        else {
            objString.append(multipathState.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(multipathState.hashCode()));
        }
        objString.append(",\n");
        objString.append("fileSystemVolume = ");
        if(fileSystemVolume == null) {
            objString.append("null");
        }
        else {
            objString.append(fileSystemVolume.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(fileSystemVolume.hashCode()));
        }
        objString.append(",\n");
        objString.append("network = ");
        if(network == null) {
            objString.append("null");
        }
        else {
            objString.append(network.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(network.hashCode()));
        }
        objString.append(",\n");
        objString.append("vmotion = ");
        if(vmotion == null) {
            objString.append("null");
        }
        else {
            objString.append(vmotion.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(vmotion.hashCode()));
        }
        objString.append(",\n");
        objString.append("virtualNicManagerInfo = ");
        if(virtualNicManagerInfo == null) {
            objString.append("null");
        }
        else {
            objString.append(virtualNicManagerInfo.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(virtualNicManagerInfo.hashCode()));
        }
        objString.append(",\n");
        objString.append("capabilities = ");
        if(capabilities == null) {
            objString.append("null");
        }
        else {
            objString.append(capabilities.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(capabilities.hashCode()));
        }
        objString.append(",\n");
        objString.append("datastoreCapabilities = ");
        if(datastoreCapabilities == null) {
            objString.append("null");
        }
        else {
            objString.append(datastoreCapabilities.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(datastoreCapabilities.hashCode()));
        }
        objString.append(",\n");
        objString.append("offloadCapabilities = ");
        if(offloadCapabilities == null) {
            objString.append("null");
        }
        else {
            objString.append(offloadCapabilities.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(offloadCapabilities.hashCode()));
        }
        objString.append(",\n");
        objString.append("service = ");
        if(service == null) {
            objString.append("null");
        }
        else {
            objString.append(service.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(service.hashCode()));
        }
        objString.append(",\n");
        objString.append("firewall = ");
        if(firewall == null) {
            objString.append("null");
        }
        else {
            objString.append(firewall.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(firewall.hashCode()));
        }
        objString.append(",\n");
        objString.append("autoStart = ");
        if(autoStart == null) {
            objString.append("null");
        }
        else {
            objString.append(autoStart.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(autoStart.hashCode()));
        }
        objString.append(",\n");
        objString.append("activeDiagnosticPartition = ");
        if(activeDiagnosticPartition == null) {
            objString.append("null");
        }
        else {
            objString.append(activeDiagnosticPartition.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(activeDiagnosticPartition.hashCode()));
        }
        objString.append(",\n");
        // option and optionDef are appended without a null check. StringBuilder.append(Object)
        // goes through String.valueOf, which turns null into the word null and turns an array into
        // its type descriptor, "@" and a hex hash (such as
        // [Lcom.vmware.vim.binding.test.vim.option.OptionValue; followed by @ and hex digits),
        // never its elements.
        objString.append("option = ");
        objString.append(option);
        objString.append(",\n");
        objString.append("optionDef = ");
        objString.append(optionDef);
        objString.append(",\n");
        objString.append("datastorePrincipal = ");
        // A String is appended directly, so its whole text appears.
        objString.append(datastorePrincipal);
        objString.append(",\n");
        objString.append("localSwapDatastore = ");
        // localSwapDatastore gets the same class-name-and-hash treatment as host.
        if(localSwapDatastore == null) {
            objString.append("null");
        }
        else {
            objString.append(localSwapDatastore.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(localSwapDatastore.hashCode()));
        }
        objString.append(",\n");
        objString.append("systemResources = ");
        if(systemResources == null) {
            objString.append("null");
        }
        else {
            objString.append(systemResources.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(systemResources.hashCode()));
        }
        objString.append(",\n");
        objString.append("dateTimeInfo = ");
        if(dateTimeInfo == null) {
            objString.append("null");
        }
        else {
            objString.append(dateTimeInfo.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(dateTimeInfo.hashCode()));
        }
        objString.append(",\n");
        objString.append("flags = ");
        if(flags == null) {
            objString.append("null");
        }
        else {
            objString.append(flags.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(flags.hashCode()));
        }
        objString.append(",\n");
        objString.append("adminDisabled = ");
        // Appending a Boolean prints true, false or null, so the unset state is visible in the
        // output.
        objString.append(adminDisabled);
        objString.append(",\n");
        objString.append("ipmi = ");
        if(ipmi == null) {
            objString.append("null");
        }
        else {
            objString.append(ipmi.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(ipmi.hashCode()));
        }
        objString.append(",\n");
        objString.append("sslThumbprintInfo = ");
        if(sslThumbprintInfo == null) {
            objString.append("null");
        }
        else {
            objString.append(sslThumbprintInfo.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(sslThumbprintInfo.hashCode()));
        }
        objString.append(",\n");
        objString.append("pciPassthruInfo = ");
        // The array is appended as-is, like option, so a non-null array shows only its type
        // descriptor and hash.
        objString.append(pciPassthruInfo);
        // The leading newline puts the superclass text on its own line after the last field.
        objString.append("\ninherited from ");
        // super.toString() runs last, so the superclass's rendering always follows this class's
        // fields, whatever it contains.
        objString.append(super.toString());
        return objString.toString();
    }
}
