/*
 * Alert state: cleared, active, or NOT_SET.
 */
package com.emc.commons.dd.mm.util;

public enum DDMMAlertStatus {
    CLEARED,
    ACTIVE,
    NOT_SET
}
