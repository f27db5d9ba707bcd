/*
 * Holds one upgrade history row as an immutable set of four strings, none of them parsed or
 * checked.
 */
package com.emc.commons.dd.mm.command.system;

/**
 * One row of the upgrade history: the four columns as reported.
 */
public class UpgradeHistory {

    /**
     * Kept as the reported text; nothing here turns it into a date or compares rows by it.
     */
    private final String time;
    private final String version;
    private final String type;
    private final String status;

    public UpgradeHistory(String time, String version, String type, String status) {
        this.time = time;
        this.version = version;
        this.type = type;
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public String getVersion() {
        return version;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
        // Prints version before time, unlike the constructor order, and quotes each value, so a
        // null field shows as 'null'.
        sb.append("version='").append(getVersion()).append('\'');
        sb.append(", time='").append(getTime()).append('\'');
        sb.append(", type='").append(getType()).append('\'');
        sb.append(", status='").append(getStatus()).append('\'');
        sb.append(" ] ");
        return sb.toString();
    }
}
