/*
 * Defines the shared catalog of user-facing error, warning and info messages that a concrete
 * subclass turns into a properties file. Each public static field is a PropertiesMessage built
 * from a type, a key, default English text and the common prefix.
 * MessagesUtilBase.generatePropertiesFile reads every public field of the runtime class by
 * reflection. It throws on any field that is not a PropertiesMessage or whose full index key
 * repeats, and appends each other entry to the file. The constructor only records the first
 * destination, so callers construct a subclass, optionally add locations or a header, then call
 * generateFileFromVCMessages, which writes the first file and copies it to the rest.
 */
package com.emc.nw.common.vcmessages;

/**
 * Abstract, so generation always runs on a subclass instance. getClass().getFields() then returns
 * the subclass's public fields plus these inherited public static ones, and a public field of any
 * other type in the subclass makes generation throw "Unexpected field value".
 */
public abstract class CommonStatMessages extends MessagesUtilBase {
    /**
     * Kept package-private because getFields returns only public members, so the reflective scan
     * skips this String; declared public, it would fail the PropertiesMessage type check and abort
     * generation. As a compile-time constant it is concatenated verbatim, so a text reads
     * "${swf.name}: Unable to decrease the number of CPUs."; Java itself substitutes nothing.
     */
    static final String SWF_NAME = "${swf.name}";
    /**
     * The same package-private rule applies here. It is passed unchanged as the fourth argument of
     * every message below, so all entries share one prefix.
     */
    static final String descripPrefix = "com.emc.networker.config";

    /**
     * Hands both values to the base class, which stores them as the first destination. The path is
     * targetLocation, then the file.separator property, then the name as given: "/out" and
     * "msgs.properties" give "/out/msgs.properties" on Unix, and no extension is added.
     */
    public CommonStatMessages(String targetLocation, String resourceBundleName) {
        super(targetLocation, resourceBundleName);
    }

    /**
     * Static fields are read reflectively with the instance argument ignored. getFields returns
     * fields in no guaranteed order, so entries in the generated file need not follow this
     * declaration order. {0} receives the cause text.
     */
    public static final PropertiesMessage unexpectedError =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "unexpected.error",
                              "An unexpected error occurred. The cause of the error is: {0};",
                              descripPrefix);
    /**
     * Disk identification import failures follow; each is Type.error and none takes arguments.
     */
    public static final PropertiesMessage descriptorRead =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "descriptor.read",
                              SWF_NAME + ": Unable to read the disk identification information for import.",
                              descripPrefix);

    public static final PropertiesMessage descriptorWrite =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "descriptor.partition.write",
                              SWF_NAME + ": Error while writing the disk identification information used on import.",
                              descripPrefix);
    public static final PropertiesMessage descriptorPartitionMatch =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "descriptor.partition.match",
                              SWF_NAME + ": Selected disks are not from the same storage set.",
                              descripPrefix);

    /**
     * The token is concatenated three times, so the text holds three literal "${swf.name}"
     * occurrences and any later replacement has to handle all of them.
     */
    public static final PropertiesMessage descriptorPartitionLicense =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "descriptor.partition.license",
                              SWF_NAME + ": A " + SWF_NAME + " Advanced license is required to import storage from another " + SWF_NAME + " Advanced appliance.",
                              descripPrefix);
    /**
     * The adjacent literals are joined at compile time into one string with two spaces after
     * "storage.". The key breaks the "descriptor.partition." pattern of its neighbours, so lookups
     * must use "descriptor.import.ddr.notallowed" as written.
     */
    public static final PropertiesMessage descriptorPartitionDataDomain =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "descriptor.import.ddr.notallowed",
                              SWF_NAME + ": Failed to import storage.  " +
                                      "External Data Domain configuration detected.",
                              descripPrefix);
    public static final PropertiesMessage descriptorPartitionNotFound =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "descriptor.partition.not.found",
                              SWF_NAME + ": Selected disk is not a valid " + SWF_NAME + " data disk.",
                              descripPrefix);
    public static final PropertiesMessage descriptorPartitionCount =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "descriptor.partition.count",
                              SWF_NAME + ": Wrong number of partitions in the storage set.",
                              descripPrefix);
    public static final PropertiesMessage descriptorCorrupt =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "descriptor.system.corrupt",
                              SWF_NAME + ": Error, the disk identification information for import is corrupt or has been tampered with.",
                              descripPrefix);

    /**
     * Datastore validation messages carry no product-name prefix; {0} is the datastore the caller
     * names.
     */
    public static final PropertiesMessage validateDS_NoMatchingDS =
        new PropertiesMessage (PropertiesMessage.Type.error,
            "validateDs.no.matching.ds",
            "Cannot find matching datastore: {0}",
            descripPrefix);
    /**
     * Arguments go in order: {0} is the maximum file size in GB and {1} the datastore, so swapping
     * them at the call site puts the name where the size belongs.
     */
    public static final PropertiesMessage validateDS_maxFileSizeTooSmall =
        new PropertiesMessage(PropertiesMessage.Type.error,
            "validateDs.maxFileSize.too.small",
            "Max file size allowed [{0} GB] on this datastore [{1}] is smaller than the needed size.",
            descripPrefix);
    public static final PropertiesMessage validateDS_capacityIsInsufficient =
        new PropertiesMessage (PropertiesMessage.Type.error,
            "validateDs.capacity.is.insufficient",
            "Datastore has insufficient capacity.",
            descripPrefix);

    /**
     * Plain text with no parameters and no product prefix, unlike the vm.augmentation entries that
     * follow.
     */
    public static final PropertiesMessage vmsvc_null_scsi_controller_key =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vmsvc.null.scsi.controller.key",
                              "Unable to assign SCSI controller id.",
                              descripPrefix);
    /**
     * VM resource augmentation messages start here. All are Type.error and share the
     * "vm.augmentation." key stem.
     */
    public static final PropertiesMessage vmAugmentation_memoryHotAddNotEnabled =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.memory.hot.add.not.enabled",
                              SWF_NAME + ": Unable to augment memory configuration. Memory hot add needs to be enabled on the virtual machine.",
                              descripPrefix);

    /**
     * {0} is the required increment, so passing 1024 yields "must be in increment of 1024.".
     */
    public static final PropertiesMessage vmAugmentation_invalidMemorySize =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.invalid.memory.size",
                              SWF_NAME + ": Unable to augment memory configuration. The memory size is invalid and must be in increment of {0}.",
                              descripPrefix);
    /**
     * {0} is the requested size and {1} the limit, both in MB, e.g. 8192 and 4096. The key keeps
     * the capital S in "Size", and properties keys are case-sensitive.
     */
    public static final PropertiesMessage vmAugmentation_memorySizeExceedsLimit =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.memory.Size.exceeds.limit",
                              SWF_NAME + ": Unable to augment memory configuration. The memory size: {0} MB exceeds limit: {1} MB.",
                              descripPrefix);
    /**
     * The three decrease messages for memory, CPUs and cores per socket take no arguments.
     */
    public static final PropertiesMessage vmAugmentation_unableToDecreaseMemorySize =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.unable.to.decrease.memory.size",
                              SWF_NAME + ": Unable to decrease the memory size.",
                              descripPrefix);
    public static final PropertiesMessage vmAugmentation_cpuHotPlugNotEnabled =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.cpu.hot.plug.not.enabled",
                              SWF_NAME + ": Unable to augment CPU configuration. CPU hot plug needs to be enabled on the virtual machine.",
                              descripPrefix);

    public static final PropertiesMessage vmAugmentation_unableToDecreaseNumberOfCPUs =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.unable.to.decrease.number.of.cpus",
                              SWF_NAME + ": Unable to decrease the number of CPUs.",
                              descripPrefix);
    public static final PropertiesMessage vmAugmentation_unableToDecreaseNumberOfCoresPerSocket =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.unable.to.decrease.number.of.cores.per.socket",
                              SWF_NAME + ": Unable to decrease the number of cores per socket.",
                              descripPrefix);
    /**
     * Plain failure with no arguments; the datastores involved are not named in the text.
     */
    public static final PropertiesMessage vmAugmentation_unableToGetDataStoresForUpgrading =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.unable.to.get.data.stores.for.upgrading",
                              SWF_NAME + ": Error getting data stores for upgrading.",
                              descripPrefix);

    /**
     * {0} is a count of disks and {1} the required gigabytes: 3 and 500 give "Not enough available
     * space on 3 disks. 500 GBs is required.".
     */
    public static final PropertiesMessage vmAugmentation_insufficientSpaceOnDisks =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.insufficient.space.on.disks",
                              SWF_NAME + ": Not enough available space on {0} disks. {1} GBs is required.",
                              descripPrefix);
    /**
     * {0} is the maximum disk count allowed.
     */
    public static final PropertiesMessage vmAugmentation_numberOfDisksExceedsMaximum =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.number.of.disks.exceeds.maximum",
                              SWF_NAME + ": Number of disks exceeds the maximum allowed: {0}.",
                              descripPrefix);


    /**
     * {0} is the datastore name and {1} the disk size in GB, with the possessive "'s" written
     * directly after {0}.
     */
    public static final PropertiesMessage vmAugmentation_dataStoreFreeSpaceIsLessThanDiskSize =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.datastore.free.space.is.less.than.disk.size",
                              SWF_NAME + ": The datastore {0}'s free space is less than the disk size of {1} GB.",
                              descripPrefix);
    /**
     * The size in {1} is in KB, unlike the GB units of the neighbouring messages, so callers must
     * pass kilobytes.
     */
    public static final PropertiesMessage vmAugmentation_dataStoreDoesNotHaveEnoughStorage =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.datastore.does.not.have.enough.storage",
                              SWF_NAME + ": Datastore: {0} does not have enough storage to host: {1} KB",
                              descripPrefix);
    /**
     * {0} is the datastore that could not be found.
     */
    public static final PropertiesMessage vmAugmentation_unableToFindDataStore =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.unable.to.find.datastore",
                              SWF_NAME + ": Unable to find data store: {0}",
                              descripPrefix);

    /**
     * {0} is the actual disk count and {1} the required one: 2 and 4 give "Number of disks 2 is
     * fewer than required: 4.".
     */
    public static final PropertiesMessage vmAugmentation_numberOfDisksIsFewerThanRequired =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.number.of.disks.is.fewer.than.required",
                              SWF_NAME + ": Number of disks {0} is fewer than required: {1}.",
                              descripPrefix);
    /**
     * {0} is the disk and {1} the datastore, in that order.
     */
    public static final PropertiesMessage vmAugmentation_unableToAddDiskOnDataStore =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.unable.to.add.disk.on.datastore",
                              SWF_NAME + ": Unable to add disk :{0} on datastore: {1}.",
                              descripPrefix);
    /**
     * The add, attach and resize messages each take the virtual disk as {0}.
     */
    public static final PropertiesMessage vmAugmentation_unableToAddVirtualDisk =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.unable.to.add.virtual.disk",
                              SWF_NAME + ": Unable to add virtual disk: {0}",
                              descripPrefix);
    public static final PropertiesMessage vmAugmentation_unableToAttachVirtualDisk =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.unable.to.attach.virtual.disk",
                              SWF_NAME + ": Unable to attach virtual disk: {0}",
                              descripPrefix);
    /**
     * The key contains "resiZe" with an upper-case Z; lookups must match that spelling exactly.
     */
    public static final PropertiesMessage vmAugmentation_unableToResizeVirtualDisk =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.unable.to.resiZe.virtual.disk",
                              SWF_NAME + ": Unable to resize virtual disk: {0}",
                              descripPrefix);

    /**
     * No arguments: the text covers both a missing controller device and a missing unit number.
     */
    public static final PropertiesMessage vmAugmentation_unableToFindControllerDevice =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.unable.to.find.controller.device",
                              SWF_NAME + ": Unable to find controller device and unit number to add disk.",
                              descripPrefix);
    /**
     * The product token appears twice, once as the prefix and once inside the sentence.
     */
    public static final PropertiesMessage vmAugmentation_unableToBrowseClient =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.unable.to.browse.client",
                              SWF_NAME + ": Unable to browse client. Please check the " + SWF_NAME +  " log file, or contact an administrator.",
                              descripPrefix);
    /**
     * Reported when the hardware configuration passed for a VM resource update is null; no
     * arguments.
     */
    public static final PropertiesMessage vmAugmentation_invalidHardwareConfigurationProvidedNull =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.augmentation.invalid.hardware.configuration.provided.null",
                              SWF_NAME + ": Invalid hardware configuration (null)provided while updating vm resources.",
                              descripPrefix);
    /**
     * Memory and CPU update outcomes start here; this one is Type.error, the next three are
     * Type.warn.
     */
    public static final PropertiesMessage vmMemoryUpdateNotAvailable =
        new PropertiesMessage(PropertiesMessage.Type.error,
                              "vm.memory.update.not.available",
                              SWF_NAME + ": Expected to update memory, but no updates are available.",
                              descripPrefix);
    /**
     * Type.warn although the key ends in "not.enabled": the text asks for an appliance restart
     * rather than reporting a failure.
     */
    public static final PropertiesMessage vmMemoryUnableToEnable =
        new PropertiesMessage(PropertiesMessage.Type.warn,
                              "vm.memory.not.enabled",
                              SWF_NAME + ": Memory expansion was required for the disk expansion. The appliance must be restarted for the memory change to take effect.",
                              descripPrefix);
    /**
     * Type.warn with no arguments; the key stem switches to "vcpu.update.".
     */
    public static final PropertiesMessage vCpuUpdateError =
        new PropertiesMessage(PropertiesMessage.Type.warn,
                              "vcpu.update.os.error",
                              SWF_NAME + ": Unable to enable the CPU's on the OS",
                              descripPrefix);
    /**
     * Also Type.warn, asking for a restart so that the added CPUs are enabled in the OS.
     */
    public static final PropertiesMessage vCpuRequiresVDPReboot =
        new PropertiesMessage(PropertiesMessage.Type.warn,
                              "vcpu.update.requires.reboot",
                              SWF_NAME + ": Additional CPU(s) were requested during expansion. The appliance must be restarted for the CPU(s) to be enabled in the OS.",
                              descripPrefix);
    /**
     * Uses the "vm.svc." key stem, not the "vmsvc." spelling of the field name.
     */
    public static final PropertiesMessage vmsvc_exceptionGettingTask =
        new PropertiesMessage(PropertiesMessage.Type.error,
                             "vm.svc.exception.getting.task",
                             SWF_NAME + ": Unable to retrieve current Task.",
                             descripPrefix);

    /**
     * {0} is the file name. The key ends in "exist" while the field says "exists"; lookups go by
     * the key.
     */
    public static final PropertiesMessage dssvc_vmdk_filename_exists =
            new PropertiesMessage(PropertiesMessage.Type.error,
                                  "ds.svc.vmdk.filename.exist",
                                  SWF_NAME + ": {0} file already exist on datastore.",
                                  descripPrefix);

    /**
     * Proxy job-state checks: this entry and the two after it have no product prefix and no
     * parameters.
     */
    public static final PropertiesMessage addBackupAgentInternalProxyInUse =
            new PropertiesMessage(
                    PropertiesMessage.Type.error,
                    "add.backupagent.internal.proxy.in.use",
                    "You can not proceed deploying first external proxy, because the internal proxy has one or more jobs running.",
                    descripPrefix);
    public static final PropertiesMessage deleteBackupAgentProxyInUse =
            new PropertiesMessage(
                    PropertiesMessage.Type.error,
                    "delete.backupagent.proxy.in.use",
                    "You can not delete external proxy, because it is in use by running job.",
                    descripPrefix);
    public static final PropertiesMessage changeProxyThroughputJobsRunning =
            new PropertiesMessage(
                    PropertiesMessage.Type.error,
                    "change.proxy.throughput.jobs.running",
                    "You can not change the number of simultaneous backup and restore clients, because one or more jobs are running.",
                    descripPrefix);

    /**
     * Proxy status messages follow under "backupagent.status.", each given error or warn to match
     * its text.
     */
    public static final PropertiesMessage backupAgentInPoweredOffState =
            new PropertiesMessage(PropertiesMessage.Type.error,
                                  "backupagent.status.error.poweredoffstate",
                                  SWF_NAME + ": Proxy is powered off.",
                                  descripPrefix);
    /**
     * Type.error with no arguments.
     */
    public static final PropertiesMessage backupAgentFailedToAuthenticate =
            new PropertiesMessage(PropertiesMessage.Type.error,
                                  "backupagent.status.error.authentication.failed",
                                  SWF_NAME + ": Failed to authenticate with the external proxy.",
                                  descripPrefix);
    /**
     * Type.warn; the three literals join with spaces already inside them, giving one paragraph of
     * guidance.
     */
    public static final PropertiesMessage backupAgentFailedToRegistered =
            new PropertiesMessage(PropertiesMessage.Type.warn,
                                  "backupagent.status.error.registration.failed",
                                  SWF_NAME + ": The proxy is currently not registered with the appliance.  " +
                                          "Please wait for several minutes and then refresh the proxy. " +
                                          "If the problem persists, click Restart Proxy on the proxy settings menu to restart the proxy.",
                                  descripPrefix);
    /**
     * Type.warn; the literals join as "Either the Proxy is not registerd ...", one space coming
     * from the first literal.
     */
    public static final PropertiesMessage backupAgentCimWarningStatus =
            new PropertiesMessage(PropertiesMessage.Type.warn,
                                  "backupagent.status.error.cim.service",
                                  SWF_NAME + ": Either the Proxy " +
                                          "is not registerd with the VDP Appliance or the service status reported may not be valid.",
                                  descripPrefix);
    /**
     * Type.error; the two literals join with the space that ends the first one.
     */
    public static final PropertiesMessage backupAgentCimConnectionError =
            new PropertiesMessage(PropertiesMessage.Type.error,
                                  "backupagent.status.error.cim.network",
                                  SWF_NAME + ": Unable to connect to external proxy service. " +
                                          "Please check to see if network is configured correctly.",
                                  descripPrefix);
    /**
     * CIM failure group: a plain form here, then forms with {0} context and with {0} and {1}
     * detail.
     */
    public static final PropertiesMessage cimERRFailure =
        new PropertiesMessage(PropertiesMessage.Type.error,
                            "cim.err.failure",
                            SWF_NAME + ": General external proxy service failure.",
                            descripPrefix);
    /**
     * The text ends with a trailing space, which stays part of the stored value.
     */
    public static final PropertiesMessage cimERRFailureWithCause =
            new PropertiesMessage(PropertiesMessage.Type.error,
                                "cim.err.failure.cause",
                                SWF_NAME + ": General external proxy service failure on {0} ",
                                descripPrefix);
    /**
     * {0} and {1} fill the two sides of the " : " separator, and a trailing space follows.
     */
    public static final PropertiesMessage cimERRFailureWithCauseDetail =
            new PropertiesMessage(PropertiesMessage.Type.error,
                                "cim.err.failure.cause.detail",
                                SWF_NAME + ": General external proxy service failure {0} : {1} ",
                                descripPrefix);
    /**
     * {0} names the place where no return code came back.
     */
    public static final PropertiesMessage cimNoReturnCode =
            new PropertiesMessage(PropertiesMessage.Type.error,
                                "cim.no.return.code",
                                SWF_NAME + ": General external proxy service failure with no return code in {0}",
                                descripPrefix);
    /**
     * Plain Type.error with no arguments.
     */
    public static final PropertiesMessage cimGetCurrentCredentials =
            new PropertiesMessage(PropertiesMessage.Type.error,
                                "cim.get.current.credentials",
                                SWF_NAME + ": Failure to get current credentials for proxy.",
                                descripPrefix);
    /**
     * Type.warn; each of the first two literals ends with a space so the three sentences stay
     * separate.
     */
    public static final PropertiesMessage backupAgentInternalAndExternalProxyAreRunning =
            new PropertiesMessage(PropertiesMessage.Type.warn,
                                  "backupagent.status.warn.internalexternal.running",
                                  SWF_NAME + ": Both internal and external proxies are currently running. " +
                                          "If you are currently not performing an emergency restore operation, " +
                                          "please disable the internal proxy.",
                                  descripPrefix);
    /**
     * Service-stopped messages for backup and recovery and for file level restore are both
     * Type.error.
     */
    public static final PropertiesMessage backupAgentAvagentStatusStopped =
            new PropertiesMessage(PropertiesMessage.Type.error,
                                  "backupagent.status.error.avagent.service",
                                  SWF_NAME + ": Backup and recovery services are not running.",
                                  descripPrefix);
    public static final PropertiesMessage backupAgentFlrStatusStopped =
            new PropertiesMessage(PropertiesMessage.Type.error,
                                  "backupagent.status.error.flr.service",
                                  SWF_NAME + ": File Level Restore service is not running.",
                                  descripPrefix);

    /**
     * Health messages come in pairs for disk, memory and CPU: warning status maps to Type.warn,
     * critical to Type.error.
     */
    public static final PropertiesMessage backupAgentDiskHealthWarningStatus =
            new PropertiesMessage(PropertiesMessage.Type.warn,
                                  "backupagent.status.warn.diskhealth.service",
                                  SWF_NAME + ": Disk usage has reached warning status.",
                                  descripPrefix);
    /**
     * Critical disk usage, Type.error.
     */
    public static final PropertiesMessage backupAgentDiskHealthCriticalStatus =
            new PropertiesMessage(PropertiesMessage.Type.error,
                                  "backupagent.status.error.diskhealth.service",
                                  SWF_NAME + ": Disk usage has reached critical status.",
                                  descripPrefix);

    /**
     * Memory usage warning, Type.warn.
     */
    public static final PropertiesMessage backupAgentMemoryHealthWarningStatus =
            new PropertiesMessage(PropertiesMessage.Type.warn,
                                  "backupagent.status.warn.memory.service",
                                  SWF_NAME + ": Memory usage has reached warning status.",
                                  descripPrefix);
    /**
     * Critical memory usage, Type.error.
     */
    public static final PropertiesMessage backupAgentMemoryHealthCriticalStatus =
            new PropertiesMessage(PropertiesMessage.Type.error,
                                  "backupagent.status.error.memory.service",
                                  SWF_NAME + ": Memory usage has reached critical status.",
                                  descripPrefix);

    /**
     * CPU usage warning, Type.warn.
     */
    public static final PropertiesMessage backupAgentCpuHealthWarningStatus =
            new PropertiesMessage(PropertiesMessage.Type.warn,
                                  "backupagent.status.warn.cpu.service",
                                  SWF_NAME + ": CPU usage has reached warning status.",
                                  descripPrefix);
    /**
     * Critical CPU usage, Type.error.
     */
    public static final PropertiesMessage backupAgentCpuHealthCriticalStatus =
            new PropertiesMessage(PropertiesMessage.Type.error,
                                  "backupagent.status.error.cpu.service",
                                  SWF_NAME + ": CPU usage has reached critical status.",
                                  descripPrefix);

    /**
     * Type.warn although the key contains "error"; the key wording does not set the type passed
     * here.
     */
    public static final PropertiesMessage backupAgentNotManagedByVcenter =
            new PropertiesMessage(PropertiesMessage.Type.warn,
                                  "backupagent.status.error.notmanagedby.vcenter",
                                  SWF_NAME + ": Unable to find the registered Proxy. " +
                                          "Either the virtual machine was deleted or it is currently not managed by the vCenter. " +
                                          "If the Proxy is no longer required delete the configuration from VDP.",
                                  descripPrefix);

    /**
     * The only Type.info message in this class.
     */
    public static final PropertiesMessage backupAgentStatusNormal =
            new PropertiesMessage(PropertiesMessage.Type.info,
                                  "backupagent.status.normal",
                                  SWF_NAME + ": Proxy status validation completed and running.",
                                  descripPrefix);
    /**
     * Unlike the others it uses the named placeholder {lockExpirationDate} rather than a numbered
     * one, and both 5s are literal text, not arguments.
     */
    public static final PropertiesMessage configurationLoginLockedOut =
            new PropertiesMessage(PropertiesMessage.Type.warn,
                                  "configuration.login.locked",
                                  SWF_NAME + ": Configuration login has been locked after 5 unsuccessful login attempts in 5 minutes, lock expires at: {lockExpirationDate}",
                                  descripPrefix);
}
