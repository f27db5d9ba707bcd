/*
 * Maps storage status description text to a constant. Each constant carries its exact description.
 * valueOfDescription returns the constant whose description equals the given text, ignoring case,
 * and falls back to UNDEFINED with a logged warning.
 */
package com.emc.commons.dd.mm.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum DDMMDiskStatus {

    NORMAL("Normal - Storage operational"),

    UNCONFIG("Normal - Data storage unconfigured."),

    UNCONFIG_FOREIGN("Normal - Data storage unconfigured and foreign storage is attached."),

    UNCONFIG_SWAP("Normal - Data storage unconfigured and a complete set of foreign storage is attached."),

    UNCONFIG_TOOMANY("Normal - Data storage unconfigured and multiple sets of foreign storage are attached."),

    CONFIG_NODATA("Error - System is non-operational. Storage has not been added."),

    CONFIG_FOREIGN("Error - System is non-operational. An incomplete set of foreign storage is attached."),

    CONFIG_SWAP("Error - System is non-operational. A complete set of foreign storage is attached."),

    CONFIG_TOOMANY("Error - System is non-operational. Multiple sets of foreign storage are attached."),

    CONFIG_PARTIAL("Error - System is non-operational. Partial storage is attached."),

    UNDEFINED("Error - Undefined state");

    /**
     * UNDEFINED is left out of the search list, so it is only ever returned as the fallback. A new
     * constant must be added here before valueOfDescription can match it.
     */
    private static DDMMDiskStatus[] STATES = { NORMAL, UNCONFIG, UNCONFIG_FOREIGN, UNCONFIG_SWAP, UNCONFIG_TOOMANY,
            CONFIG_NODATA, CONFIG_FOREIGN, CONFIG_SWAP, CONFIG_TOOMANY, CONFIG_PARTIAL };

    private final String description;

    private DDMMDiskStatus(final String description) {
        this.description = description;
    }

    /**
     * @return String
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description String
     * @return DDMMDiskStatus
     */
    public static DDMMDiskStatus valueOfDescription(final String description) {
        // Example: "normal - storage operational" matches NORMAL. A null description matches
        // nothing, because equalsIgnoreCase(null) is false, so the result is UNDEFINED.
        for (final DDMMDiskStatus state : STATES) {
            if (state.getDescription().equalsIgnoreCase(description)) {
                return state;
            }
        }
        logger.warn("NO MATCH: " + description);
        return UNDEFINED;
    }

    /**
     * Declared after the constants, but it is only read inside valueOfDescription, which runs
     * after static initialization has completed.
     */
    private static final Logger logger = LoggerFactory.getLogger(DDMMDiskStatus.class);
}
