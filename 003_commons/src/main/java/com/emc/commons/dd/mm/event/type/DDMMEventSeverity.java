package com.emc.commons.dd.mm.event.type;

/**
 * The severity of a {@link com.emc.commons.dd.mm.event.DDMMEvent}.
 */
public enum DDMMEventSeverity {

    /**
     * Declaration order fixes ordinal() and compareTo(), so reordering the constants changes
     * comparisons.
     */
    ERROR,

    WARNING,

    INFO,

    UNKNOWN;
}
