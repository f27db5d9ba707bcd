/*
 * Fixed event identifiers. getName returns the readable id string, which differs from the built-in
 * name() that returns the constant's identifier.
 */
package com.emc.commons.dd.mm.util;

public enum DDMMEventId {

    DDMM_EVENT_ID_001("EVT-DDMM-00001"),

    DDMM_EVENT_ID_002("EVT-DDMM-00002"),

    DDMM_EVENT_ID_003("EVT-DDMM-00003");

    /**
     * @param name String
     */
    private DDMMEventId(final String name) {
        this.name = name;
    }

    /** Human readable name */
    private final String name;

    /**
     * @return String
     */
    public String getName() {
        return name;
    }
}
