/*
 * Alert severity levels: ERROR, WARNING, INFO, plus UNKNOWN.
 */
package com.emc.commons.dd.mm.util;

public enum DDMMAlertSeverity {

    ERROR,

    WARNING,

    INFO,

    UNKNOWN
}
