package com.emc.nw.common.util;

import com.emc.nw.client.NsrvmwsPortType;
import com.vmware.vim25.mo.ManagedObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Small helpers of the appliance server: properties files, the backup server's ping, references
 * and log text.
 */
public final class VDRUtils {

    private static final Log log = LogFactory.getLog(VDRUtils.class);

    /** Attempts made by {@link #pingNetworker(NsrvmwsPortType)} before it gives up. */
    static final int PING_ATTEMPTS = 3;
    static final long PING_RETRY_DELAY_MS = 500;

    private VDRUtils() {
    }

    /**
     * @return the properties of the file, or null when the file is missing or can't be read
     */
    public static Properties readProperties(String filePath) {
        File file = new File(filePath);
        if (!file.isFile()) {
            log.warn("Properties file not found: " + filePath);
            return null;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
            return properties;
        } catch (IOException e) {
            log.error("Unable to read properties file " + filePath, e);
            return null;
        }
    }

    /**
     * Pings the backup server's web service, retrying a few times.
     *
     * @return whether one ping went through
     */
    public static boolean pingNetworker(NsrvmwsPortType port) {
        if (port == null) {
            log.error("No backup server web service stub to ping");
            return false;
        }
        for (int attempt = 1; attempt <= PING_ATTEMPTS; attempt++) {
            try {
                port.ping();
                return true;
            } catch (Exception e) {
                log.warn("Ping of the backup server failed (attempt " + attempt + " of " + PING_ATTEMPTS + "): "
                        + e.getMessage());
                if (attempt < PING_ATTEMPTS) {
                    try {
                        Thread.sleep(PING_RETRY_DELAY_MS);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The managed object's reference in the vmodl binding's form.
     */
    public static com.vmware.vim.binding.vmodl.ManagedObjectReference getBindingMoref(ManagedObject managedObject) {
        if (managedObject == null || managedObject.getMOR() == null) {
            return null;
        }
        return new com.vmware.vim.binding.vmodl.ManagedObjectReference(managedObject.getMOR().getType(),
                managedObject.getMOR().get_value());
    }

    /**
     * @return the value in double quotes, or "null" for null (for log lines)
     */
    public static String toQuotedStringOrNull(Object value) {
        return value == null ? "null" : "\"" + value + "\"";
    }
}
