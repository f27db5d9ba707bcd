/*
 * Keeps one shared cache of opened DDMM modules, keyed by host name, domain name and username. The
 * get method opens and stores a module on first request, remove closes and drops it, and refresh
 * chains the two. All three hold the same class lock.
 */
package com.emc.commons.dd;

import com.emc.commons.dd.mm.DDMM;
import com.emc.commons.dd.mm.DDMMException;

import java.util.HashMap;
import java.util.Map;

/**
 * Service for managing and caching DDMM objects.  This service keeps one opened
 * DDMM object for each {@link DataDomain} host and user.
 */
public class DDMMService {

    private static final String KEY = "%s:%s:%s";
    private static final Map<String, DDMM> DDRS = new HashMap<>();

    public static synchronized DDMM getDDManagementModule(DataDomain ddr) throws DDMMException {

        final String key = key(ddr);
        // If open() throws, nothing is stored, so the next call tries again.
        if (!DDRS.containsKey(key)) {
            final DDMM ddmm = new DDMM(ddr);
            ddmm.open();
            DDRS.put(key, ddmm);
        }
        return DDRS.get(key);
    }

    public static synchronized void removeDDManagementModule(DataDomain ddr) throws DDMMException {
        final String key = key(ddr);

        if (DDRS.containsKey(key)) {
            DDMM ddmm = DDRS.remove(key);
            if (ddmm != null) {
                ddmm.close();
            }
        }
    }

    /**
     * The class lock is reentrant, so close and reopen run as one step that no other thread can
     * interleave with.
     */
    public static synchronized DDMM refreshDDManagementModule(DataDomain ddr) throws DDMMException {
        removeDDManagementModule(ddr);
        return getDDManagementModule(ddr);
    }

    /**
     * The password is not in the key, so DataDomains with the same host and username share one
     * module.
     */
    private static String key(DataDomain ddr) {
        return String.format(KEY, ddr.host().name(), ddr.host().domainname(), ddr.credentials().username());
    }

    private DDMMService() {
        // only static methods
    }
}
