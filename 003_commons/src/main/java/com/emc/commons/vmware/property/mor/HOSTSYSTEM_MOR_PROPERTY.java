/*
 * Maps property paths, dotted strings such as "config.host", to constants whose names swap each
 * dot for an underscore. The three public helpers each pass a fixed leading word to byName. byName
 * walks values() in declaration order and keeps constants whose path starts with that word,
 * ignoring case. Each helper then unwraps the matches to their strings through getProperty. The
 * only state is the immutable constants, so the helpers can be called in any order, and each call
 * builds a fresh list.
 */
package com.emc.commons.vmware.property.mor;

import java.util.ArrayList;
import java.util.List;

/**
 * The "nls" token only matters to tools that recognise it, such as Eclipse's check for
 * non-externalized string literals. The compiler ignores tokens it does not know.
 */
@SuppressWarnings("nls")
public enum HOSTSYSTEM_MOR_PROPERTY {
	/**
	 * Declaration order is result order: configProperties starts with
	 * "configManager.iscsiManager", then "config.authenticationManagerInfo", "config.host" and
	 * "configManager.patchManager". The "config" prefix also catches every configManager entry,
	 * because the test is on raw text and not on the segment before the dot.
	 */
	configManager_iscsiManager					("configManager.iscsiManager"),
	capability_recordReplaySupported			("capability.recordReplaySupported"),
	capability_sanSupported						("capability.sanSupported"),
	recentTask									("recentTask"),
	config_authenticationManagerInfo			("config.authenticationManagerInfo"),
	capability_tpmSupported						("capability.tpmSupported"),
	config_host									("config.host"),
	capability_latencySensitivitySupported		("capability.latencySensitivitySupported"),
	configManager_patchManager					("configManager.patchManager"),
	capability_supportedCpuFeature				("capability.supportedCpuFeature"),
	capability_standbySupported					("capability.standbySupported"),
	config_autoStart							("config.autoStart"),
	config_storageDevice						("config.storageDevice"),
	capability_rebootSupported					("capability.rebootSupported"),
	capability_virtualExecUsageSupported		("capability.virtualExecUsageSupported"),
	capability_maxSupportedVMs					("capability.maxSupportedVMs"),
	configManager_authenticationManager			("configManager.authenticationManager"),
	capability_maxRunningVMs					("capability.maxRunningVMs"),
	configManager_diagnosticSystem				("configManager.diagnosticSystem"),
	capability_supportedVmfsMajorVersion		("capability.supportedVmfsMajorVersion"),
	capability_accel3dSupported					("capability.accel3dSupported"),
	configManager_virtualNicManager				("configManager.virtualNicManager"),
	capability_vmDirectPathGen2Supported		("capability.vmDirectPathGen2Supported"),
	/**
	 * Single-word paths like this one start with none of the three helper prefixes, so no helper
	 * returns them.
	 */
	vm											("vm"),
	config_sslThumbprintInfo					("config.sslThumbprintInfo"),
	capability_vStorageCapable					("capability.vStorageCapable"),
	/**
	 * Entries under "summary" have no helper of their own, so none of the three helpers returns
	 * them.
	 */
	summary_currentEVCModeKey					("summary.currentEVCModeKey"),
	customValue									("customValue"),
	configManager_autoStartManager				("configManager.autoStartManager"),
	capability_storageVMotionSupported			("capability.storageVMotionSupported"),
	capability_perVmSwapFiles					("capability.perVmSwapFiles"),
	capability_replayCompatibilityIssues		("capability.replayCompatibilityIssues"),
	capability_vmotionSupported					("capability.vmotionSupported"),
	capability_ipmiSupported					("capability.ipmiSupported"),
	configManager_healthStatusSystem			("configManager.healthStatusSystem"),
	capability_cloneFromSnapshotSupported		("capability.cloneFromSnapshotSupported"),
	config_powerSystemCapability				("config.powerSystemCapability"),
	capability_eightPlusHostVmfsSharedAccessSupported ("capability.eightPlusHostVmfsSharedAccessSupported"),
	config_fileSystemVolume						("config.fileSystemVolume"),
	configManager_datastoreSystem				("configManager.datastoreSystem"),
	disabledMethod								("disabledMethod"),
	/**
	 * First of the eight "runtime." entries. runtimeProperties returns them in this order:
	 * standbyMode, bootTime, inMaintenanceMode, powerState, tpmPcrValues, healthSystemRuntime,
	 * dasHostState, connectionState.
	 */
	runtime_standbyMode							("runtime.standbyMode"),
	capability_hbrNicSelectionSupported			("capability.hbrNicSelectionSupported"),
	capability_deltaDiskBackingsSupported		("capability.deltaDiskBackingsSupported"),
	configManager_serviceSystem					("configManager.serviceSystem"),
	capability_vPMCSupported					("capability.vPMCSupported"),
	capability_maxSupportedVcpus				("capability.maxSupportedVcpus"),
	config_certificate							("config.certificate"),
	hardware_biosInfo							("hardware.biosInfo"),
	config_option								("config.option"),
	config_cacheConfigurationInfo				("config.cacheConfigurationInfo"),
	capability_highGuestMemSupported			("capability.highGuestMemSupported"),
	capability_storageIORMSupported				("capability.storageIORMSupported"),
	config_featureVersion						("config.featureVersion"),
	config_offloadCapabilities					("config.offloadCapabilities"),
	overallStatus								("overallStatus"),
	datastore									("datastore"),
	capability_screenshotSupported				("capability.screenshotSupported"),
	configManager_powerSystem					("configManager.powerSystem"),
	runtime_bootTime							("runtime.bootTime"),
	capability_datastorePrincipalSupported		("capability.datastorePrincipalSupported"),
	configManager_firewallSystem				("configManager.firewallSystem"),
	runtime_inMaintenanceMode					("runtime.inMaintenanceMode"),
	capability_vlanTaggingSupported				("capability.vlanTaggingSupported"),
	summary_host								("summary.host"),
	/**
	 * The "systemResources." group is separate from "config.systemResources" further down. Only
	 * that later path starts with "config", so configProperties returns it and not this one.
	 */
	systemResources_child						("systemResources.child"),
	runtime_powerState							("runtime.powerState"),
	hardware_cpuFeature							("hardware.cpuFeature"),
	capability_maintenanceModeSupported			("capability.maintenanceModeSupported"),
	capability_nestedHVSupported				("capability.nestedHVSupported"),
	capability_localSwapDatastoreSupported		("capability.localSwapDatastoreSupported"),
	capability_perVMNetworkTrafficShapingSupported ("capability.perVMNetworkTrafficShapingSupported"),
	configManager_bootDeviceSystem				("configManager.bootDeviceSystem"),
	hardware_cpuPowerManagementInfo				("hardware.cpuPowerManagementInfo"),
	configManager_snmpSystem					("configManager.snmpSystem"),
	configManager_cpuScheduler					("configManager.cpuScheduler"),
	config_flags								("config.flags"),
	runtime_tpmPcrValues						("runtime.tpmPcrValues"),
	capability_vmDirectPathGen2UnsupportedReasonExtended ("capability.vmDirectPathGen2UnsupportedReasonExtended"),
	triggeredAlarmState							("triggeredAlarmState"),
	alarmActionsEnabled							("alarmActionsEnabled"),
	config_dateTimeInfo							("config.dateTimeInfo"),
	permission									("permission"),
	configManager_licenseManager				("configManager.licenseManager"),
	hardware_numaInfo							("hardware.numaInfo"),
	capability_nfsSupported						("capability.nfsSupported"),
	configManager_cacheConfigurationManager		("configManager.cacheConfigurationManager"),
	effectiveRole								("effectiveRole"),
	config_systemResources						("config.systemResources"),
	capability_shutdownSupported				("capability.shutdownSupported"),
	config_datastorePrincipal					("config.datastorePrincipal"),
	config_pciPassthruInfo						("config.pciPassthruInfo"),
	config_maskedFeatureCapability				("config.maskedFeatureCapability"),
	capability_backgroundSnapshotsSupported		("capability.backgroundSnapshotsSupported"),
	config_service								("config.service"),
	capability_featureCapabilitiesSupported		("capability.featureCapabilitiesSupported"),
	/**
	 * "runtime" appears here after the dot rather than at the start, so the prefix test in byName
	 * leaves this path out of runtimeProperties.
	 */
	summary_runtime								("summary.runtime"),
	config_multipathState						("config.multipathState"),
	config_virtualNicManagerInfo				("config.virtualNicManagerInfo"),
	config_featureCapability					("config.featureCapability"),
	systemResources_key							("systemResources.key"),
	config_datastoreCapabilities				("config.datastoreCapabilities"),
	config_systemSwapConfiguration				("config.systemSwapConfiguration"),
	config_sslThumbprintData					("config.sslThumbprintData"),
	licensableResource_resource					("licensableResource.resource"),
	name										("name"),
	config_capabilities							("config.capabilities"),
	availableField								("availableField"),
	summary_hardware							("summary.hardware"),
	capability_cpuMemoryResourceConfigurationSupported ("capability.cpuMemoryResourceConfigurationSupported"),
	summary_overallStatus						("summary.overallStatus"),
	config_firewall								("config.firewall"),
	config_virtualMachineReservation			("config.virtualMachineReservation"),
	tag											("tag"),
	hardware_pciDevice							("hardware.pciDevice"),
	summary_rebootRequired						("summary.rebootRequired"),
	summary_managementServerIp					("summary.managementServerIp"),
	configManager_imageConfigManager			("configManager.imageConfigManager"),
	runtime_healthSystemRuntime					("runtime.healthSystemRuntime"),
	declaredAlarmState							("declaredAlarmState"),
	config_wakeOnLanCapable						("config.wakeOnLanCapable"),
	capability_ftSupported						("capability.ftSupported"),
	capability_scheduledHardwareUpgradeSupported("capability.scheduledHardwareUpgradeSupported"),
	capability_scaledScreenshotSupported		("capability.scaledScreenshotSupported"),
	capability_preAssignedPCIUnitNumbersSupported ("capability.preAssignedPCIUnitNumbersSupported"),
	configManager_pciPassthruSystem				("configManager.pciPassthruSystem"),
	capability_vmfsDatastoreMountCapable		("capability.vmfsDatastoreMountCapable"),
	config_adminDisabled						("config.adminDisabled"),
	value										("value"),
	capability_iscsiSupported					("capability.iscsiSupported"),
	summary_maxEVCModeKey						("summary.maxEVCModeKey"),
	runtime_dasHostState						("runtime.dasHostState"),
	hardware_smcPresent							("hardware.smcPresent"),
	network										("network"),
	config_systemFile							("config.systemFile"),
	summary_quickStats							("summary.quickStats"),
	capability_maxHostSupportedVcpus			("capability.maxHostSupportedVcpus"),
	config_consoleReservation					("config.consoleReservation"),
	capability_snapshotRelayoutSupported		("capability.snapshotRelayoutSupported"),
	configManager_advancedOption				("configManager.advancedOption"),
	config_localSwapDatastore					("config.localSwapDatastore"),
	configManager_memoryManager					("configManager.memoryManager"),
	capability_recursiveResourcePoolsSupported	("capability.recursiveResourcePoolsSupported"),
	summary_customValue							("summary.customValue"),
	capability_interVMCommunicationThroughVMCISupported ("capability.interVMCommunicationThroughVMCISupported"),
	capability_restrictedSnapshotRelocateSupported ("capability.restrictedSnapshotRelocateSupported"),
	configManager_firmwareSystem				("configManager.firmwareSystem"),
	config_hyperThread							("config.hyperThread"),
	systemResources_config						("systemResources.config"),
	configManager_dateTimeSystem				("configManager.dateTimeSystem"),
	capability_vmDirectPathGen2UnsupportedReason("capability.vmDirectPathGen2UnsupportedReason"),
	capability_suspendedRelocateSupported		("capability.suspendedRelocateSupported"),
	config_vmotion								("config.vmotion"),
	capability_servicePackageInfoSupported		("capability.servicePackageInfoSupported"),
	runtime_connectionState						("runtime.connectionState"),
	capability_maxHostRunningVms				("capability.maxHostRunningVms"),
	config_activeDiagnosticPartition			("config.activeDiagnosticPartition"),
	hardware_systemInfo							("hardware.systemInfo"),
	/**
	 * This path has no dot, yet its lowercase form still starts with "config", so configProperties
	 * returns it. The same holds for "configStatus".
	 */
	configIssue									("configIssue"),
	config_product								("config.product"),
	configManager_esxAgentHostManager			("configManager.esxAgentHostManager"),
	config_optionDef							("config.optionDef"),
	capability_vmotionWithStorageVMotionSupported("capability.vmotionWithStorageVMotionSupported"),
	configManager_kernelModuleSystem			("configManager.kernelModuleSystem"),
	configManager_vmotionSystem					("configManager.vmotionSystem"),
	config_network								("config.network"),
	capability_firewallIpRulesSupported			("capability.firewallIpRulesSupported"),
	capability_maxRegisteredVMs					("capability.maxRegisteredVMs"),
	hardware_memorySize							("hardware.memorySize"),
	capability_loginBySSLThumbprintSupported	("capability.loginBySSLThumbprintSupported"),
	capability_nicTeamingSupported				("capability.nicTeamingSupported"),
	configManager_storageSystem					("configManager.storageSystem"),
	configStatus								("configStatus"),
	config_powerSystemInfo						("config.powerSystemInfo"),
	hardware_cpuInfo							("hardware.cpuInfo"),
	capability_ftCompatibilityIssues			("capability.ftCompatibilityIssues"),
	hardware_cpuPkg								("hardware.cpuPkg"),
	configManager_networkSystem					("configManager.networkSystem"),
	capability_unsharedSwapVMotionSupported		("capability.unsharedSwapVMotionSupported"),
	summary_config								("summary.config"),
	config_ipmi									("config.ipmi"),
	/**
	 * The semicolon closes the constant list. A new constant whose path begins with "config",
	 * "capability" or "runtime" joins that helper's result without other changes, at the position
	 * where it is declared.
	 */
	capability_replayUnsupportedReason			("capability.replayUnsupportedReason");

	/**
	 * The dotted path that byName tests and the helpers return. The constructor sets it once, and
	 * it never changes afterwards.
	 */
	private final String property;
	private HOSTSYSTEM_MOR_PROPERTY (String property) {
		this.property = property;
	}
	
	/**
	 * Returns every path that begins with "config" in any case: the "config." and "configManager."
	 * entries plus configIssue and configStatus. The list is new on each call, so a caller may
	 * modify it without affecting later calls.
	 */
	public static List<String> configProperties () {
		List<String> properties = new ArrayList<>();
		for (HOSTSYSTEM_MOR_PROPERTY property : HOSTSYSTEM_MOR_PROPERTY.byName("config")) {
			properties.add(property.getProperty());
		}
		return properties;
	}
	
	/**
	 * Same steps as configProperties with the prefix "capability". Here every match is a
	 * "capability." entry, because no other path begins with that word; the first two are
	 * "capability.recordReplaySupported" and "capability.sanSupported".
	 */
	public static List<String> capabilityProperties () {
		List<String> properties = new ArrayList<>();
		for (HOSTSYSTEM_MOR_PROPERTY property : HOSTSYSTEM_MOR_PROPERTY.byName("capability")) {
			properties.add(property.getProperty());
		}
		return properties;
	}
	
	/**
	 * The prefix "runtime" selects exactly the eight "runtime." entries. A later "Runtime" inside
	 * a path, as in "runtime.healthSystemRuntime", plays no part, since only the start of the path
	 * is tested.
	 */
	public static List<String> runtimeProperties () {
		List<String> properties = new ArrayList<>();
		for (HOSTSYSTEM_MOR_PROPERTY property : HOSTSYSTEM_MOR_PROPERTY.byName("runtime")) {
			properties.add(property.getProperty());
		}
		return properties;
	}
	
	public String getProperty () {
		return property;
	}
	
	/**
	 * Lowercases both the constant's path and the requested prefix before startsWith, so "CONFIG"
	 * and "config" give the same list. An empty name matches every constant, and a prefix that no
	 * path starts with yields an empty list. A null name throws NullPointerException from
	 * toLowerCase on the first iteration.
	 */
	private static List<HOSTSYSTEM_MOR_PROPERTY> byName (String name) {
		List<HOSTSYSTEM_MOR_PROPERTY> properties = new ArrayList<>();
		for (HOSTSYSTEM_MOR_PROPERTY property : HOSTSYSTEM_MOR_PROPERTY.values()) {
			if (property.getProperty().toLowerCase().startsWith(name.toLowerCase())) {
				properties.add(property);
			}
		}
		return properties;
	}
}
