package com.emc.commons.dd.mm.util;

/**
 * describe status of file system (enabled, disabled)
 */
public enum DDMMFileSysStatus {
    ENABLED("enabled"),
    DISABLED("disabled"),
    DOES_NOT_EXIST("doesn't exist"),
    UNKNOWN("Unknown file system status.");

    private static final DDMMFileSysStatus[] STATES = { ENABLED, DISABLED, DOES_NOT_EXIST };

    private final String text;

    /**
     * Constructor
     * 
     * @param text String
     */
    private DDMMFileSysStatus(final String text) {
        this.text = text;
    }

    /**
     * @return String
     */
    public String getText() {
        return text;
    }

    /**
     * @param status String
     * @return DDMMFileSysStatus
     */
    public static DDMMFileSysStatus matches(final String status) {
        // Case-sensitive substring test in STATES order, so any text containing "enabled" yields
        // ENABLED. A null status throws NullPointerException, and no match gives UNKNOWN.
        for (final DDMMFileSysStatus state : STATES) {
            if (status.contains(state.getText())) {
                return state;
            }
        }
        return UNKNOWN;
    }
}
