/*
 * AlertsCLI passes name() directly, so the constants are lowercase command words.
 */
package com.emc.commons.dd.mm.command.alerts;

public enum LastScope {
    hours,
    days,
    weeks,
    months
}
