package com.emc.nw.common.version;

import com.emc.nw.common.util.ApplianceTypeProps;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @class VersionServiceImpl implements access to version info.
 */
@Service
public class VersionServiceImpl implements VersionService {
    private static final Log log = LogFactory.getLog(VersionServiceImpl.class);
    @Autowired
    private VdpVersionInfoService vdpVersionInfoService;

    /**
     * An empty path fails the existence check in getVersionFromFile, so getCurrentVersion always
     * ends up with its default.
     */
    public String getCurrentVersionFile() {
        return "";
    }

    public String getUpgradeIsoFile() {
        return "/mnt/auto/cdrom/version.properties";
    }

    // sub function will try to read value from version file;
    // otherwise will return default value
    private String getVersionFromFile(String versionFile, String propName, String defaultValue) {
        // A missing file is only logged at info level and yields the default, so callers cannot
        // tell it apart from a missing property.
        if (!new File(versionFile).exists()) {
            log.info(versionFile + " does not exist");
            return defaultValue;
        }

        try (FileInputStream fileInputStream = new FileInputStream(versionFile)) {
            Properties isoVersionProperties = new Properties();
            isoVersionProperties.load(fileInputStream);
            //get rid of the space after version string.
            String version = isoVersionProperties.getProperty(propName, defaultValue).trim();
            // A value with no dot counts as no version: "6.1.2 " is kept as "6.1.2", but "latest"
            // or "6" becomes the default.
            if (StringUtils.isBlank(version) || version.indexOf('.') < 0) {
                version = defaultValue;
            }
            log.debug("Found version value '" + version + "' from " + versionFile);
            return version.trim();
        } catch (Exception e) {
            // Any read or parse failure falls through to the default below.
            log.error("Error reading " + versionFile, e);
        }

        log.debug("Version property or version file not found. Use default: " + defaultValue);
        return defaultValue;
    }

    // the current vdp version property is either "ova-upgrade" or VDP_NEW_DEPLOY_VERSION_PROP;
    // "ova-upgrade" is tried first, the other one if it yields only the default
    @Override
    public String getCurrentVersion() {
        String version = getVersionFromFile(getCurrentVersionFile(), "ova-upgrade", "5.1.0.0");
        if (version.equalsIgnoreCase("5.1.0.0")) {
            log.debug("Looking for vdp version using property " + VDP_NEW_DEPLOY_VERSION_PROP);
            version = getVersionFromFile(getCurrentVersionFile(), VDP_NEW_DEPLOY_VERSION_PROP, "5.1.0.0");
        }
        log.debug("Found current vdp version: " + version);
        return version;
    }

    // by default it will be  "VDP_DISPLAY_VERSION", which is the version to display
    // if this property and corresponding value are present then use it.
    // if not, EBR_VERSION is used on a networker appliance and VDP_VERSION otherwise
    @Override
    public String getUpgradeIsoVersion() {
        String version = getVersionFromFile(getUpgradeIsoFile(), "VDP_DISPLAY_VERSION", "5.1.0.0");
        if (!StringUtils.equals(version, "5.1.0.0")) {
            log.debug("Found VDP_DISPLAY_VERSION in upgrade iso: " + version);
            return version;
        }
        if (ApplianceTypeProps.getApplianceType().equals("networker")) {
            version = getVersionFromFile(getUpgradeIsoFile(), "EBR_VERSION", "5.1.0.0");
            log.debug("Found EBR_VERSION in upgrade iso: " + version);
        } else {
            version = getVersionFromFile(getUpgradeIsoFile(), "VDP_VERSION", "5.1.0.0");
            log.debug("Found VDP_VERSION in upgrade iso: " + version);
        }

        return version;
    }

    /**
     * Returns the versions listed by the upgrade iso that cannot be upgraded from it.
     */
    @Override
    public String[] getIncompatibleVersions() {
        // The dot rule in getVersionFromFile also applies here, so a list in which no entry
        // contains a dot comes back empty.
        String versionString = getVersionFromFile(getUpgradeIsoFile(), "VDP_INCOMPATIBLE_VERSIONS", "");
        if (StringUtils.isBlank(versionString)) {
            return new String[0];
        }
        // The second argument is a set of separator characters, not a regex, so backslash, ';',
        // '|', space and ',' all split. Adjacent separators give no empty entries: "5.5.1;5.8,
        // 6.0" gives ["5.5.1", "5.8", "6.0"].
        return StringUtils.split(versionString, ("\\;| |\\,"));
    }

    @Override
    public boolean isVersionCompatibleForUpgrade() {
        String currentVersion = getCurrentVersion();
        String upgradeIsoVersion = getUpgradeIsoVersion();
        if (StringUtils.isBlank(currentVersion) || StringUtils.isBlank(upgradeIsoVersion)) {
            log.warn("Current vdp version or/and upgrade-iso version are blank. Cannot upgrade");
            return false;
        }

        for (String incompatibleVersion : getIncompatibleVersions()) {
            /**
             * Prefix match, so a listed version also covers every version starting with it
             */
            if (log.isDebugEnabled()) {
                log.debug("Checking current vdp version against incompatible version '" + incompatibleVersion + "'...");
            }
            if (currentVersion.startsWith(incompatibleVersion)) {
                log.warn("Current vdp version '" + currentVersion + "' is listed as an incompatible version for this upgrade iso");
                return false;
            }
        }
        // Upgrade is allowed only when no listed prefix matches and the current version is
        // strictly older; equal versions are refused.
        return isCurrentVersionSmaller(currentVersion, upgradeIsoVersion);
    }

    /**
     * Allow upgrade only if the current version is strictly earlier than that on the
     * upgrade iso
     */
    private boolean isCurrentVersionSmaller(String currentVersion, String upgradeVersion) {
        try {
            String[] currentVersionStrArray = currentVersion.split(("\\."));
            String[] upgradeVersionStrArray = upgradeVersion.split(("\\."));
            // Both versions need at least two dot-separated parts, so "6" is refused before the
            // comparison runs.
            if (currentVersionStrArray.length <= 1 || upgradeVersionStrArray.length <= 1) {
                log.warn("No valid current vdp version or upgrade-iso versions found. Disallow upgrade");
                return false;
            }
            return vdpVersionInfoService.compareVersionStrings(currentVersion, upgradeVersion) < 0;
        } catch (IllegalArgumentException iae) {
            // Don't allow unparseable version combinations.
            log.warn("Failed To Determine Version String Relation", iae);
            return false;
        }
    }
}
