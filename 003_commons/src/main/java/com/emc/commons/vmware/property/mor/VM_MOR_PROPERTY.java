/*
 * Maps each constant to a dotted property path string and groups those paths by their leading
 * segment. Each public grouping method passes a fixed prefix to the private byName filter, then
 * copies the path strings of the matching constants into a fresh list. byName walks values() in
 * declaration order and keeps each constant whose path begins with the prefix, ignoring case. No
 * state is shared between calls apart from the constants themselves, so the methods can be called
 * in any order.
 */
package com.emc.commons.vmware.property.mor;

import java.util.ArrayList;
import java.util.List;

/**
 * A constant's name is its path with each dot replaced by an underscore, so config_uuid carries
 * "config.uuid". A top-level path such as name or datastore is used unchanged as the constant
 * name. Declaration order matters to callers of the grouping methods, because their lists come out
 * in this order rather than sorted or grouped by segment.
 */
public enum VM_MOR_PROPERTY {
	capability_recordReplaySupported("capability.recordReplaySupported"),
	guest_toolsVersionStatus2("guest.toolsVersionStatus2"),
	recentTask("recentTask"),
	capability_s1AcpiManagementSupported("capability.s1AcpiManagementSupported"),
	config_guestAutoLockEnabled("config.guestAutoLockEnabled"),
	capability_disableSnapshotsSupported("capability.disableSnapshotsSupported"),
	config_managedBy("config.managedBy"),
	config_latencySensitivity("config.latencySensitivity"),
	capability_poweredOffSnapshotsSupported("capability.poweredOffSnapshotsSupported"),
	layout_swapFile("layout.swapFile"),
	resourceConfig_cpuAllocation("resourceConfig.cpuAllocation"),
	config_memoryAllocation("config.memoryAllocation"),
	runtime_numMksConnections("runtime.numMksConnections"),
	config_extraConfig("config.extraConfig"),
	guest_toolsVersionStatus("guest.toolsVersionStatus"),
	config_firmware("config.firmware"),
	config_modified("config.modified"),
	capability_multipleSnapshotsSupported("capability.multipleSnapshotsSupported"),
	config_swapPlacement("config.swapPlacement"),
	resourceConfig_entity("resourceConfig.entity"),
	config_cpuAffinity("config.cpuAffinity"),
	runtime_host("runtime.host"),
	capability_virtualMmuUsageSupported("capability.virtualMmuUsageSupported"),
	runtime_onlineStandby("runtime.onlineStandby"),
	config_template("config.template"),
	customValue("customValue"),
	runtime_faultToleranceState("runtime.faultToleranceState"),
	runtime_suspendInterval("runtime.suspendInterval"),
	config_hotPlugMemoryLimit("config.hotPlugMemoryLimit"),
	layoutEx_snapshot("layoutEx.snapshot"),
	guest_guestFullName("guest.guestFullName"),
	layout_logFile("layout.logFile"),
	disabledMethod("disabledMethod"),
	capability_snapshotConfigSupported("capability.snapshotConfigSupported"),
	config_npivOnNonRdmDisks("config.npivOnNonRdmDisks"),
	guest_generationInfo("guest.generationInfo"),
	capability_lockSnapshotsSupported("capability.lockSnapshotsSupported"),
	capability_vmNpivWwnDisableSupported("capability.vmNpivWwnDisableSupported"),
	capability_toolsAutoUpdateSupported("capability.toolsAutoUpdateSupported"),
	layout_disk("layout.disk"),
	config_bootOptions("config.bootOptions"),
	config_npivDesiredPortWwns("config.npivDesiredPortWwns"),
	config_annotation("config.annotation"),
	config_files("config.files"),
	capability_featureRequirementSupported("capability.featureRequirementSupported"),
	capability_vPMCSupported("capability.vPMCSupported"),
	rootSnapshot("rootSnapshot"),
	capability_quiescedSnapshotsSupported("capability.quiescedSnapshotsSupported"),
	summary_vm("summary.vm"),
	capability_memorySnapshotsSupported("capability.memorySnapshotsSupported"),
	guest_guestState("guest.guestState"),
	storage_perDatastoreUsage("storage.perDatastoreUsage"),
	runtime_recordReplayState("runtime.recordReplayState"),
	overallStatus("overallStatus"),
	datastore("datastore"),
	guest_guestId("guest.guestId"),
	capability_memoryReservationLockSupported("capability.memoryReservationLockSupported"),
	resourceConfig_lastModified("resourceConfig.lastModified"),
	guest_guestOperationsReady("guest.guestOperationsReady"),
	runtime_bootTime("runtime.bootTime"),
	capability_hostBasedReplicationSupported("capability.hostBasedReplicationSupported"),
	layout_configFile("layout.configFile"),
	capability_bootRetryOptionsSupported("capability.bootRetryOptionsSupported"),
	runtime_powerState("runtime.powerState"),
	capability_nestedHVSupported("capability.nestedHVSupported"),
	summary_storage("summary.storage"),
	capability_multipleCoresPerSocketSupported("capability.multipleCoresPerSocketSupported"),
	config_tools("config.tools"),
	runtime_featureMask("runtime.featureMask"),
	config_flags("config.flags"),
	guest_disk("guest.disk"),
	guest_guestFamily("guest.guestFamily"),
	config_networkShaper("config.networkShaper"),
	capability_consolePreferencesSupported("capability.consolePreferencesSupported"),
	triggeredAlarmState("triggeredAlarmState"),
	alarmActionsEnabled("alarmActionsEnabled"),
	permission("permission"),
	effectiveRole("effectiveRole"),
	layout_snapshot("layout.snapshot"),
	summary_guest("summary.guest"),
	capability_swapPlacementSupported("capability.swapPlacementSupported"),
	runtime_minRequiredEVCModeKey("runtime.minRequiredEVCModeKey"),
	config_npivWorldWideNameType("config.npivWorldWideNameType"),
	layoutEx_file("layoutEx.file"),
	runtime_consolidationNeeded("runtime.consolidationNeeded"),
	summary_runtime("summary.runtime"),
	config_vAppConfig("config.vAppConfig"),
	storage_timestamp("storage.timestamp"),
	config_consolePreferences("config.consolePreferences"),
	config_changeTrackingEnabled("config.changeTrackingEnabled"),
	capability_vmNpivWwnSupported("capability.vmNpivWwnSupported"),
	name("name"),
	config_npivNodeWorldWideName("config.npivNodeWorldWideName"),
	availableField("availableField"),
	capability_settingVideoRamSizeSupported("capability.settingVideoRamSizeSupported"),
	config_initialOverhead("config.initialOverhead"),
	config_ftInfo("config.ftInfo"),
	summary_overallStatus("summary.overallStatus"),
	config_datastoreUrl("config.datastoreUrl"),
	tag("tag"),
	capability_revertToSnapshotSupported("capability.revertToSnapshotSupported"),
	capability_guestAutoLockSupported("capability.guestAutoLockSupported"),
	guest_toolsRunningStatus("guest.toolsRunningStatus"),
	runtime_featureRequirement("runtime.featureRequirement"),
	declaredAlarmState("declaredAlarmState"),
	capability_vmNpivWwnUpdateSupported("capability.vmNpivWwnUpdateSupported"),
	config_vAssertsEnabled("config.vAssertsEnabled"),
	config_scheduledHardwareUpgradeInfo("config.scheduledHardwareUpgradeInfo"),
	value("value"),
	capability_seSparseDiskSupported("capability.seSparseDiskSupported"),
	config_maxMksConnections("config.maxMksConnections"),
	config_defaultPowerOps("config.defaultPowerOps"),
	config_instanceUuid("config.instanceUuid"),
	runtime_memoryOverhead("runtime.memoryOverhead"),
	config_vPMCEnabled("config.vPMCEnabled"),
	config_memoryReservationLockedToMax("config.memoryReservationLockedToMax"),
	runtime_toolsInstallerMounted("runtime.toolsInstallerMounted"),
	capability_diskSharesSupported("capability.diskSharesSupported"),
	network("network"),
	capability_settingDisplayTopologySupported("capability.settingDisplayTopologySupported"),
	summary_quickStats("summary.quickStats"),
	guest_interactiveGuestOperationsReady("guest.interactiveGuestOperationsReady"),
	capability_bootOptionsSupported("capability.bootOptionsSupported"),
	config_npivDesiredNodeWwns("config.npivDesiredNodeWwns"),
	config_locationId("config.locationId"),
	capability_poweredOnMonitorTypeChangeSupported("capability.poweredOnMonitorTypeChangeSupported"),
	config_changeVersion("config.changeVersion"),
	config_uuid("config.uuid"),
	guest_ipAddress("guest.ipAddress"),
	guest_appHeartbeatStatus("guest.appHeartbeatStatus"),
	summary_customValue("summary.customValue"),
	config_name("config.name"),
	capability_npivWwnOnNonRdmVmSupported("capability.npivWwnOnNonRdmVmSupported"),
	layoutEx_timestamp("layoutEx.timestamp"),
	capability_snapshotOperationsSupported("capability.snapshotOperationsSupported"),
	runtime_maxCpuUsage("runtime.maxCpuUsage"),
	config_nestedHVEnabled("config.nestedHVEnabled"),
	config_cpuAllocation("config.cpuAllocation"),
	config_alternateGuestName("config.alternateGuestName"),
	runtime_device("runtime.device"),
	config_cpuHotRemoveEnabled("config.cpuHotRemoveEnabled"),
	resourceConfig_memoryAllocation("resourceConfig.memoryAllocation"),
	runtime_connectionState("runtime.connectionState"),
	runtime_needSecondaryReason("runtime.needSecondaryReason"),
	configIssue("configIssue"),
	config_npivTemporaryDisabled("config.npivTemporaryDisabled"),
	capability_settingScreenResolutionSupported("capability.settingScreenResolutionSupported"),
	runtime_suspendTime("runtime.suspendTime"),
	guest_hostName("guest.hostName"),
	layoutEx_disk("layoutEx.disk"),
	capability_changeTrackingSupported("capability.changeTrackingSupported"),
	guestHeartbeatStatus("guestHeartbeatStatus"),
	config_npivPortWorldWideName("config.npivPortWorldWideName"),
	guest_ipStack("guest.ipStack"),
	config_guestId("config.guestId"),
	guest_toolsVersion("guest.toolsVersion"),
	config_cpuFeatureMask("config.cpuFeatureMask"),
	capability_cpuFeatureMaskSupported("capability.cpuFeatureMaskSupported"),
	guest_screen("guest.screen"),
	config_cpuHotAddEnabled("config.cpuHotAddEnabled"),
	runtime_dasVmProtection("runtime.dasVmProtection"),
	configStatus("configStatus"),
	config_version("config.version"),
	guest_toolsStatus("guest.toolsStatus"),
	capability_toolsSyncTimeSupported("capability.toolsSyncTimeSupported"),
	runtime_question("runtime.question"),
	config_guestFullName("config.guestFullName"),
	config_hotPlugMemoryIncrementSize("config.hotPlugMemoryIncrementSize"),
	runtime_offlineFeatureRequirement("runtime.offlineFeatureRequirement"),
	config_hardware("config.hardware"),
	guest_net("guest.net"),
	config_memoryHotAddEnabled("config.memoryHotAddEnabled"),
	runtime_maxMemoryUsage("runtime.maxMemoryUsage"),
	resourceConfig_changeVersion("resourceConfig.changeVersion"),
	runtime_cleanPowerOff("runtime.cleanPowerOff"),
	summary_config("summary.config"),
	config_memoryAffinity("config.memoryAffinity"),

	/**
	 * The lone semicolon closes the constant list after the trailing comma, so new constants can
	 * be added above it without editing the previous line.
	 */
	;

	/**
	 * Holds the path string that getProperty returns and byName matches against. It is set once in
	 * the constructor and never changed.
	 */
	private final String property;

	/**
	 * Runs once per constant when the enum is initialized, storing the literal path given in that
	 * constant's declaration.
	 */
	VM_MOR_PROPERTY(String property) {
		this.property = property;
	}

	/**
	 * Returns the dotted path exactly as declared, with its original case; for example,
	 * runtime_powerState yields "runtime.powerState".
	 */
	public String getProperty() {
		return property;
	}

	/**
	 * Returns every path that starts with "guest", in declaration order. The prefix has no
	 * trailing dot, so the top-level guestHeartbeatStatus is included along with the guest.*
	 * paths.
	 */
	public static List<String> guestProperties() {
		List<String> props = new ArrayList<String>();

		// byName already returns constants in declaration order, so this loop only converts each
		// one to its path string and keeps that order.
		for (VM_MOR_PROPERTY p : byName("guest")) {
			props.add(p.getProperty());
		}

		return props;
	}

	/**
	 * The prefix "config" also matches configIssue and configStatus. The result therefore holds
	 * those two top-level paths in addition to every config.* path.
	 */
	public static List<String> configProperties() {
		List<String> props = new ArrayList<String>();

		for (VM_MOR_PROPERTY p : byName("config")) {
			props.add(p.getProperty());
		}

		return props;
	}

	/**
	 * Only capability.* paths start with "capability", so the list is exactly that group.
	 * "capability.recordReplaySupported" comes first because it is declared first.
	 */
	public static List<String> capabilityProperties() {
		List<String> props = new ArrayList<String>();

		for (VM_MOR_PROPERTY p : byName("capability")) {
			props.add(p.getProperty());
		}

		return props;
	}

	/**
	 * Collects the runtime.* paths. Each call allocates a new list, so a caller may modify it
	 * without affecting later calls.
	 */
	public static List<String> runtimeProperties() {
		List<String> props = new ArrayList<String>();

		for (VM_MOR_PROPERTY p : byName("runtime")) {
			props.add(p.getProperty());
		}

		return props;
	}

	/**
	 * Both sides are lowercased before comparison, so the camel-case prefix "resourceConfig" is
	 * matched as "resourceconfig". Five paths qualify, in this order: cpuAllocation, entity,
	 * lastModified, memoryAllocation and changeVersion, each under resourceConfig.
	 */
	public static List<String> resourceConfigProperties() {
		List<String> props = new ArrayList<String>();

		for (VM_MOR_PROPERTY p : byName("resourceConfig")) {
			props.add(p.getProperty());
		}

		return props;
	}

	/**
	 * Yields two paths, storage.perDatastoreUsage and then storage.timestamp, following
	 * declaration order.
	 */
	public static List<String> storageProperties() {
		List<String> props = new ArrayList<String>();

		for (VM_MOR_PROPERTY p : byName("storage")) {
			props.add(p.getProperty());
		}

		return props;
	}

	/**
	 * Returns the eight summary.* paths, starting with summary.vm and ending with summary.config,
	 * in the order they are declared.
	 */
	public static List<String> summaryProperties() {
		List<String> props = new ArrayList<String>();

		for (VM_MOR_PROPERTY p : byName("summary")) {
			props.add(p.getProperty());
		}

		return props;
	}

	/**
	 * Scans all constants on every call, so the cost grows with the number of constants. An empty
	 * prefix would match every constant, because every string starts with "".
	 */
	private static List<VM_MOR_PROPERTY> byName(String name) {
		List<VM_MOR_PROPERTY> props = new ArrayList<VM_MOR_PROPERTY>();

		for (VM_MOR_PROPERTY p : VM_MOR_PROPERTY.values()) {
			// Lowercasing both sides makes the prefix test case-insensitive. The test compares
			// characters only and does not require a dot after the prefix, which is why top-level
			// names that share a segment's spelling are included.
			if (p.getProperty().toLowerCase().startsWith(name.toLowerCase())) {
				props.add(p);
			}
		}

		// A prefix that matches nothing returns an empty list, never null.
		return props;
	}
}
