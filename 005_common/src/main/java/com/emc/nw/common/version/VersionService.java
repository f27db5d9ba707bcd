package com.emc.nw.common.version;

import com.emc.nw.common.util.ApplianceTypeProps;

/**
 * Read VDP Version Information 
 *
 */
public interface VersionService {
    // ISO VERSION FILE PATH
    String ISO_VERSION_FILE = "/mnt/auto/cdrom/version.properties";

    // KEY FOR VDR OVA PACKAGE VERSION
    String VDP_UPGRADED_VERSION_PROP = "ova-upgrade";
    // KEY FOR VDR SCRIPT PACKAGE VERSION
    String VDP_NEW_DEPLOY_VERSION_PROP = ApplianceTypeProps.getScriptName() + "-scripts";
    // KEY IN ISO FILE FOR VDR UPGRADE RPM VERSION
    String VDP_UPGRADE_ISO_VERSION_PROP = "VDP_VERSION";
    /**
     * Like VDP_VERSION, these three are keys looked up in ISO_VERSION_FILE, not in the appliance
     * version properties.
     */
    String EBR_UPGRADE_ISO_VERSION_PROP = "EBR_VERSION";
    String VDP_UPGRADE_ISO_DISPLAY_VERSION_PROP = "VDP_DISPLAY_VERSION";
    /**
     * Key of the entry that getIncompatibleVersions turns into its array result.
     */
    String VDP_UPGRADE_ISO_INCOMPATIBLE_PROP = "VDP_INCOMPATIBLE_VERSIONS";

    // VDR DEFAULT VERSION
    String DEFAULT_VERSION = "5.1.0.0";

    /**
     * fetch current VDR Appliance version
     * 
     */
    String getCurrentVersion();

    /**
     * fetch upgrade VDR version from ISO version file.
     */
    String getUpgradeIsoVersion();

    /**
     * fetch the versions that are incompatible for upgrade
     */
    String[] getIncompatibleVersions();

    /**
     * whether the current version of VDR Manager VM is compatible for upgrade to ISO version
     */
    boolean isVersionCompatibleForUpgrade();
}
