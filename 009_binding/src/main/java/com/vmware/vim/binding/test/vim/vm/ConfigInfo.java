package com.vmware.vim.binding.test.vim.vm;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.test.version.version4;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.test.vim.ResourceAllocationInfo;
import com.vmware.vim.binding.test.vim.host.CpuIdInfo;
import com.vmware.vim.binding.test.vim.option.OptionValue;
import com.vmware.vim.binding.test.vim.vApp.VmConfigInfo;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.localizable;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.silent;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.util.Calendar;

/**
 * Configuration properties for a virtual machine.
 */
@versionClass(version1.class)
@wsdlName("VirtualMachineConfigInfo")
@data
@propertyOrder({
    "changeVersion",
    "modified",
    "name",
    "guestFullName",
    "version",
    "uuid",
    "instanceUuid",
    "npivNodeWorldWideName",
    "npivPortWorldWideName",
    "npivWorldWideNameType",
    "npivDesiredNodeWwns",
    "npivDesiredPortWwns",
    "npivTemporaryDisabled",
    "npivOnNonRdmDisks",
    "locationId",
    "template",
    "guestId",
    "alternateGuestName",
    "annotation",
    "files",
    "tools",
    "flags",
    "consolePreferences",
    "defaultPowerOps",
    "hardware",
    "cpuAllocation",
    "memoryAllocation",
    "memoryHotAddEnabled",
    "cpuHotAddEnabled",
    "cpuHotRemoveEnabled",
    "hotPlugMemoryLimit",
    "hotPlugMemoryIncrementSize",
    "cpuAffinity",
    "memoryAffinity",
    "networkShaper",
    "extraConfig",
    "cpuFeatureMask",
    "datastoreUrl",
    "swapPlacement",
    "swapDirectory",
    "preserveSwapOnPowerOff",
    "bootOptions",
    "ftInfo",
    "vAppConfig",
    "vAssertsEnabled",
    "changeTrackingEnabled",
})
public interface ConfigInfo extends DynamicData {

    /**
     * Used to support incremental updates of the configuration information.
     */
    @versionClass(version1.class)
    String getChangeVersion();

    // This property is not @optional, unlike most here, so a change version is expected on every
    // config. Keep this setter's annotations identical to the getter's.
    @versionClass(version1.class)
    void setChangeVersion(String changeVersion);

    /**
     * Time the configuration was modified.
     */
    @versionClass(version1.class)
    Calendar getModified();

    // Not @optional. Calendar carries the time zone along with the instant.
    @versionClass(version1.class)
    void setModified(Calendar modified);

    /**
     * Name of virtual machine.
     */
    @versionClass(version1.class)
    String getName();

    @versionClass(version1.class)
    void setName(String name);

    /**
     * Full name of the guest operating system.
     * @return The full name of the guest OS.
     */
    @versionClass(version1.class)
    @localizable
    String getGuestFullName();

    // @localizable must stay on both the getter and the setter of guestFullName.
    @versionClass(version1.class)
    @localizable
    void setGuestFullName(String guestFullName);

    /**
     * The virtual machine hardware version.
     * @return The version (formatted string) of the virtual hardware.
     */
    @versionClass(version1.class)
    String getVersion();

    @versionClass(version1.class)
    void setVersion(String version);

    /**
     * BIOS UUID.
     * @return The BIOS uuid (UUID).
     */
    @versionClass(version1.class)
    String getUuid();

    @versionClass(version1.class)
    void setUuid(String uuid);

    /**
     * Unique ID for virtual machine instance.
     * @return The UUID (UUID).
     */
    @optional
    @versionClass(version5.class)
    String getInstanceUuid();

    // This property is tied to version5, while the type itself is version1. Only version5 clients
    // see it, and null leaves it unset.
    @optional
    @versionClass(version5.class)
    void setInstanceUuid(String instanceUuid);

    /**
     * The NPIV node World Wide Names of the virtual machine.
     * @return A list of long values.
     */
    @list
    @optional
    @versionClass(version2.class)
    long[] getNpivNodeWorldWideName();

    // Both accessors carry @list. The property is @optional, so null is accepted.
    @list
    @optional
    @versionClass(version2.class)
    void setNpivNodeWorldWideName(long[] npivNodeWorldWideName);

    /**
     * Port WWN (WWPN).
     * @return A list of long values.
     */
    @list
    @optional
    @versionClass(version2.class)
    long[] getNpivPortWorldWideName();

    @list
    @optional
    @versionClass(version2.class)
    void setNpivPortWorldWideName(long[] npivPortWorldWideName);

    /**
     * The source of the NPIV World Wide Names.
     * @return A VirtualMachineConfigInfoNpivWwnType value.
     */
    @optional
    @versionClass(version2.class)
    String getNpivWorldWideNameType();

    // Per the getter's doc, this holds the name of an NpivWwnType constant as a String, for
    // example "vc". The String parameter does not itself restrict the value to those names.
    @optional
    @versionClass(version2.class)
    void setNpivWorldWideNameType(String npivWorldWideNameType);

    /**
     * Desired number of virtual node WWNs that would be generated.
     * @return A short value.
     */
    @optional
    @versionClass(version5.class)
    Short getNpivDesiredNodeWwns();

    // Short bounds this count to 32767. Null leaves it unset.
    @optional
    @versionClass(version5.class)
    void setNpivDesiredNodeWwns(Short npivDesiredNodeWwns);

    /**
     * Desired number of virtual port WWNs that would be generated.
     * @return A short value.
     */
    @optional
    @versionClass(version5.class)
    Short getNpivDesiredPortWwns();

    @optional
    @versionClass(version5.class)
    void setNpivDesiredPortWwns(Short npivDesiredPortWwns);

    /**
     * Flag to temporarily disable an NPIV configuration that's been setup for
     * the virtual machine.
     * @return A Boolean value.
     */
    @Deprecated
    @optional
    @versionClass(version5.class)
    Boolean isNpivTemporaryDisabled();

    /**
     * Flag to temporarily disable an NPIV configuration that's been setup for
     * the virtual machine.
     * @return A Boolean value.
     */
    @optional
    @versionClass(version5.class)
    Boolean getNpivTemporaryDisabled();

    // Pairs with getNpivTemporaryDisabled. The deprecated isNpivTemporaryDisabled names the same
    // property.
    @optional
    @versionClass(version5.class)
    void setNpivTemporaryDisabled(Boolean npivTemporaryDisabled);

    /**
     * Flag to specify whether or not to create virtual ports when VM doesn't
     * have any RDM (Raw Device Mapping) disks.
     * @return A Boolean value.
     */
    @Deprecated
    @optional
    @versionClass(version5.class)
    Boolean isNpivOnNonRdmDisks();

    /**
     * Flag to specify whether or not to create virtual ports when VM doesn't
     * have any RDM (Raw Device Mapping) disks.
     * @return A Boolean value.
     */
    @optional
    @versionClass(version5.class)
    Boolean getNpivOnNonRdmDisks();

    // Pairs with getNpivOnNonRdmDisks, not the deprecated isNpivOnNonRdmDisks. Null leaves the
    // flag unset.
    @optional
    @versionClass(version5.class)
    void setNpivOnNonRdmDisks(Boolean npivOnNonRdmDisks);

    /**
     * A client-supplied value that can be used to associate a virtual machine
     * with a record in another system.
     * @return A String value.
     */
    @optional
    @versionClass(version1.class)
    String getLocationId();

    @optional
    @versionClass(version1.class)
    void setLocationId(String locationId);

    /**
     * Flag to indicate whether or not the virtual machine is a template.
     * @return A {@code boolean} value.
     */
    @versionClass(version1.class)
    boolean isTemplate();

    // This is a primitive boolean, unlike the Boolean flags in this type, so template can never be
    // null and is not @optional. The parameter is named isTemplate, but the property is
    // "template".
    @versionClass(version1.class)
    void setTemplate(boolean isTemplate);

    /**
     * Identifier for the guest operating system type.
     * @return The guest OS identifier.
     */
    @versionClass(version1.class)
    String getGuestId();

    @versionClass(version1.class)
    void setGuestId(String guestId);

    /**
     * Alternate Guest OS name.
     * @return A String value.
     */
    @optional
    @versionClass(version2.class)
    String getAlternateGuestName();

    // Introduced with version2, not version1 like guestId.
    @optional
    @versionClass(version2.class)
    void setAlternateGuestName(String alternateGuestName);

    /**
     * User-provided description of the virtual machine.
     * @return The annotation or description.
     */
    @optional
    @versionClass(version1.class)
    String getAnnotation();

    @optional
    @versionClass(version1.class)
    void setAnnotation(String annotation);

    /**
     * The directory and file path names of the configuration files which
     * comprise the virtual machine.
     * @return The path names of the files that comprise the virtual machine.
     */
    @versionClass(version1.class)
    FileInfo getFiles();

    // FileInfo is required here, not @optional.
    @versionClass(version1.class)
    void setFiles(FileInfo files);

    /**
     * Info about the configuration of VMware Tools on the guest OS.
     * @return The properties of VMware Tools for the virtual machine.
     */
    @optional
    @versionClass(version1.class)
    ToolsConfigInfo getTools();

    @optional
    @versionClass(version1.class)
    void setTools(ToolsConfigInfo tools);

    /**
     * Additional flags for a virtual machine.
     * @return A set of flags.
     */
    @versionClass(version1.class)
    FlagInfo getFlags();

    // FlagInfo is required, like files and hardware.
    @versionClass(version1.class)
    void setFlags(FlagInfo flags);

    /**
     * Console resource settings for a virtual machine.
     * @return A set of properties for the virtual machine console.
     */
    @optional
    @versionClass(version1.class)
    ConsolePreferences getConsolePreferences();

    @optional
    @versionClass(version1.class)
    void setConsolePreferences(ConsolePreferences consolePreferences);

    /**
     * Defaults for the user-invoked power operations on a virtual machine.
     * @return Default power operations configurations.
     */
    @versionClass(version1.class)
    DefaultPowerOpInfo getDefaultPowerOps();

    @versionClass(version1.class)
    void setDefaultPowerOps(DefaultPowerOpInfo defaultPowerOps);

    /**
     * Hardware configuration of the virtual machine.
     * @return The virtual hardware of the virtual machine.
     */
    @versionClass(version1.class)
    VirtualHardware getHardware();

    // Required. The hardware description is never optional in this type.
    @versionClass(version1.class)
    void setHardware(VirtualHardware hardware);

    /**
     * Resource limits for CPU.
     * @return The CPU resource allocation limits.
     */
    @optional
    @versionClass(version1.class)
    ResourceAllocationInfo getCpuAllocation();

    // ResourceAllocationInfo is shared with memoryAllocation, but the two properties are set
    // independently.
    @optional
    @versionClass(version1.class)
    void setCpuAllocation(ResourceAllocationInfo cpuAllocation);

    /**
     * Resource limits for memory.
     * @return The resource limits for memory.
     */
    @optional
    @versionClass(version1.class)
    ResourceAllocationInfo getMemoryAllocation();

    @optional
    @versionClass(version1.class)
    void setMemoryAllocation(ResourceAllocationInfo memoryAllocation);

    /**
     * Indicates if memory hot-add is enabled.
     * @return A Boolean value.
     */
    @Deprecated
    @optional
    @versionClass(version4.class)
    Boolean isMemoryHotAddEnabled();

    /**
     * Indicates if memory hot-add is enabled.
     * @return A Boolean value.
     */
    @optional
    @versionClass(version4.class)
    Boolean getMemoryHotAddEnabled();

    // Pairs with getMemoryHotAddEnabled. The deprecated isMemoryHotAddEnabled names the same
    // property.
    @optional
    @versionClass(version4.class)
    void setMemoryHotAddEnabled(Boolean memoryHotAddEnabled);

    /**
     * Indicates if CPU hot-add is enabled.
     * @return A Boolean value.
     */
    @Deprecated
    @optional
    @versionClass(version4.class)
    Boolean isCpuHotAddEnabled();

    /**
     * Indicates if CPU hot-add is enabled.
     * @return A Boolean value.
     */
    @optional
    @versionClass(version4.class)
    Boolean getCpuHotAddEnabled();

    // Pairs with getCpuHotAddEnabled. The deprecated isCpuHotAddEnabled names the same property.
    @optional
    @versionClass(version4.class)
    void setCpuHotAddEnabled(Boolean cpuHotAddEnabled);

    /**
     * Indicates if CPU hot-remove is enabled.
     * @return A Boolean value.
     */
    @Deprecated
    @optional
    @versionClass(version4.class)
    Boolean isCpuHotRemoveEnabled();

    /**
     * Indicates if CPU hot-remove is enabled.
     * @return A Boolean value.
     */
    @optional
    @versionClass(version4.class)
    Boolean getCpuHotRemoveEnabled();

    // Pairs with getCpuHotRemoveEnabled. This flag is separate from cpuHotAddEnabled, and the two
    // are set independently.
    @optional
    @versionClass(version4.class)
    void setCpuHotRemoveEnabled(Boolean cpuHotRemoveEnabled);

    /**
     * The maximum memory size for hot plugging.
     * @return A long value.
     */
    @optional
    @versionClass(version4.class)
    Long getHotPlugMemoryLimit();

    // Long may be null to leave the limit unset. The getter's doc gives no unit.
    @optional
    @versionClass(version4.class)
    void setHotPlugMemoryLimit(Long hotPlugMemoryLimit);

    /**
     * The increment size in which the virtual machine memory can hot plugged.
     * @return A long value.
     */
    @optional
    @versionClass(version4.class)
    Long getHotPlugMemoryIncrementSize();

    // Long may be null. The getter's doc gives no unit for the increment.
    @optional
    @versionClass(version4.class)
    void setHotPlugMemoryIncrementSize(Long hotPlugMemoryIncrementSize);

    /**
     * Affinity settings for CPU.
     * @return A set of affinity information settings.
     */
    @optional
    @versionClass(version1.class)
    AffinityInfo getCpuAffinity();

    // CPU and memory affinity share the AffinityInfo type but are separate properties.
    @optional
    @versionClass(version1.class)
    void setCpuAffinity(AffinityInfo cpuAffinity);

    /**
     * Affinity settings for memory.
     * @return A set of affinity information settings.
     */
    @optional
    @versionClass(version1.class)
    AffinityInfo getMemoryAffinity();

    @optional
    @versionClass(version1.class)
    void setMemoryAffinity(AffinityInfo memoryAffinity);

    /**
     * Network shaper settings for the virtual machine.
     * @return A set of network shaper settings.
     */
    @optional
    @versionClass(version1.class)
    NetworkShaperInfo getNetworkShaper();

    @optional
    @versionClass(version1.class)
    void setNetworkShaper(NetworkShaperInfo networkShaper);

    /**
     * Additional configuration information as name/value pairs.
     * @return Extra configuration data.
     */
    @optional
    @map
    @versionClass(version1.class)
    OptionValue[] getExtraConfig();

    // @map must stay on both accessors of extraConfig. Null is allowed because the property is
    // @optional.
    @optional
    @map
    @versionClass(version1.class)
    void setExtraConfig(OptionValue[] extraConfig);

    /**
     * Desired settings for the virtual machine's CPU ID mask.
     * @return The CPU ID mask entries.
     */
    @optional
    @list
    @versionClass(version1.class)
    CpuIdInfo[] getCpuFeatureMask();

    // @list must stay on both accessors of cpuFeatureMask.
    @optional
    @list
    @versionClass(version1.class)
    void setCpuFeatureMask(CpuIdInfo[] cpuFeatureMask);

    /**
     * The datastore names and locations used by the virtual machine.
     * @return The datastore names and locations.
     */
    @optional
    @list
    @silent
    @versionClass(version1.class)
    DatastoreUrlPair[] getDatastoreUrl();

    // @silent, @list and @optional appear on both accessors of datastoreUrl and must stay matched.
    @optional
    @list
    @silent
    @versionClass(version1.class)
    void setDatastoreUrl(DatastoreUrlPair[] datastoreUrl);

    /**
     * Where to store swap files for the virtual machine.
     * @return A VirtualMachineConfigInfoSwapPlacementType value.
     */
    @optional
    @versionClass(version2.class)
    String getSwapPlacement();

    // Per the getter's doc, this holds the name of a SwapPlacementType constant as a String, for
    // example "hostLocal".
    @optional
    @versionClass(version2.class)
    void setSwapPlacement(String swapPlacement);

    /**
     * Directory for the swap files of the virtual machine.
     * @return A String value.
     */
    @optional
    @versionClass(version5.class)
    String getSwapDirectory();

    // Tied to version5, later than swapPlacement's version2.
    @optional
    @versionClass(version5.class)
    void setSwapDirectory(String swapDirectory);

    /**
     * Setting to indicate if the swap file should be preserved on power off.
     * @return A Boolean value.
     */
    @optional
    @Deprecated
    @versionClass(version5.class)
    Boolean isPreserveSwapOnPowerOff();

    /**
     * Setting to indicate if the swap file should be preserved on power off.
     * @return A Boolean value.
     */
    @optional
    @versionClass(version5.class)
    Boolean getPreserveSwapOnPowerOff();

    // Pairs with getPreserveSwapOnPowerOff. The deprecated isPreserveSwapOnPowerOff names the same
    // property.
    @optional
    @versionClass(version5.class)
    void setPreserveSwapOnPowerOff(Boolean preserveSwapOnPowerOff);

    /**
     * Boot options for the virtual machine.
     * @return A VirtualMachineBootOptions data object.
     */
    @optional
    @versionClass(version2.class)
    BootOptions getBootOptions();

    @optional
    @versionClass(version2.class)
    void setBootOptions(BootOptions bootOptions);

    /**
     * Fault tolerance configuration of the virtual machine.
     * @return A {@code FaultToleranceConfigInfo} data object.
     */
    @optional
    @versionClass(version5.class)
    FaultToleranceConfigInfo getFtInfo();

    // The declared type is FaultToleranceConfigInfo, so either the primary or the secondary
    // subtype can be passed.
    @optional
    @versionClass(version5.class)
    void setFtInfo(FaultToleranceConfigInfo ftInfo);

    /**
     * Container for vApp related config info.
     * @return A VmConfigInfo data object.
     */
    @optional
    @versionClass(version5.class)
    VmConfigInfo getVAppConfig();

    // VmConfigInfo here is the type from the vApp package, not one from this package.
    @optional
    @versionClass(version5.class)
    void setVAppConfig(VmConfigInfo vAppConfig);

    /**
     * Indicates if vAsserts are enabled.
     * @return A Boolean value.
     */
    @optional
    @Deprecated
    @versionClass(version5.class)
    Boolean isVAssertsEnabled();

    /**
     * Indicates if vAsserts are enabled.
     * @return A Boolean value.
     */
    @optional
    @versionClass(version5.class)
    Boolean getVAssertsEnabled();

    // Pairs with getVAssertsEnabled. The deprecated isVAssertsEnabled names the same property.
    @optional
    @versionClass(version5.class)
    void setVAssertsEnabled(Boolean vAssertsEnabled);

    /**
     * A flag to enable change block tracking for a virtual machine.
     * @return A Boolean value.
     */
    @optional
    @Deprecated
    @versionClass(version5.class)
    Boolean isChangeTrackingEnabled();

    /**
     * A flag to enable change block tracking for a virtual machine.
     * @return A Boolean value.
     */
    @optional
    @versionClass(version5.class)
    Boolean getChangeTrackingEnabled();

    // Pairs with getChangeTrackingEnabled. The deprecated isChangeTrackingEnabled names the same
    // property.
    @optional
    @versionClass(version5.class)
    void setChangeTrackingEnabled(Boolean changeTrackingEnabled);

    // A nested data type whose wsdl name is prefixed with the outer type's name. Neither name nor
    // url is @optional.
    @versionClass(version1.class)
    @wsdlName("VirtualMachineConfigInfoDatastoreUrlPair")
    @data
    @propertyOrder({
        "name",
        "url",
    })
    public interface DatastoreUrlPair extends DynamicData {

        /**
         * The name of the datastore.
         */
        @versionClass(version1.class)
        String getName();

        @versionClass(version1.class)
        void setName(String name);

        /**
         * The url of the datastore.
         */
        @versionClass(version1.class)
        String getUrl();

        @versionClass(version1.class)
        void setUrl(String url);
    }

    // The constant names are the String values that npivWorldWideNameType carries. Renaming a
    // constant changes the value that property holds.
    @versionClass(version2.class)
    @wsdlName("VirtualMachineConfigInfoNpivWwnType")
    public enum NpivWwnType {

        vc,
        host,
        external,
    }

    // The constant names are the String values that swapPlacement carries. Renaming a constant
    // changes the value that property holds.
    @versionClass(version2.class)
    @wsdlName("VirtualMachineConfigInfoSwapPlacementType")
    public enum SwapPlacementType {

        inherit,
        vmDirectory,
        hostLocal,
        vmConfigured,
    }
}
