package com.emc.nw.common.util;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Facts about the appliance's own installation.
 */
public final class ApplianceUtils {

    private static final Log log = LogFactory.getLog(ApplianceUtils.class);

    /**
     * The file left by the appliance's first-boot configuration; the system property
     * "appliance.avboot.marker" may name another one.
     */
    public static final String AV_BOOT_MARKER_FILE = "/usr/local/avamar/var/av_boot_marker";

    private ApplianceUtils() {
    }

    /**
     * @return whether the first-boot configuration has completed (its marker file exists)
     */
    public static boolean isAvBootMarkerFileExisting() {
        File marker = new File(System.getProperty("appliance.avboot.marker", AV_BOOT_MARKER_FILE));
        boolean exists = marker.isFile();
        log.debug("boot marker " + marker + " exists: " + exists);
        return exists;
    }
}
