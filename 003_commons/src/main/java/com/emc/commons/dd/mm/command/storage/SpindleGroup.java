/*
 * Immutable value holder for one spindle group: a group number, its devices kept as a single
 * string, a device count and a total size. All are set once in the constructor and printed by
 * toString.
 */
package com.emc.commons.dd.mm.command.storage;

public class SpindleGroup {

    private final int group;
    private final String devices;
    private final int count;
    private final long totalSize;

    /**
     * Parameters arrive in the order count, devices, group, totalSize, which differs from the
     * field order, so positional callers must follow this signature and not the field list.
     */
    public SpindleGroup(int count, String devices, int group, long totalSize) {
        this.count = count;
        this.devices = devices;
        this.group = group;
        this.totalSize = totalSize;
    }

    public int getCount() {
        return this.count;
    }

    public String getDevices() {
        return this.devices;
    }

    public int getGroup() {
        return this.group;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
        sb.append("count=").append(getCount());
        sb.append(", group=").append(getGroup());
        sb.append(", devices=").append(getDevices());
        sb.append(", totalSize=").append(getTotalSize());
        sb.append(" ] ");
        return sb.toString();
    }
}
