/*
 * Holds one device group row as an immutable value built once from its name, device count and
 * size.
 */
package com.emc.commons.dd.mm.command.storage;

/**
 * One group of devices of a storage tier: its name, device count and size in bytes.
 */
public class DeviceGroup {
    private final String group;
    private final int count;
    /**
     * The size is a long, so byte sizes past 2 GiB fit.
     */
    private final long size;

    public DeviceGroup(String group, int count, long size) {
        this.group = group;
        this.count = count;
        this.size = size;
    }

    public String getGroup() {
        return this.group;
    }

    public int getCount() {
        return this.count;
    }

    public long getSize() {
        return this.size;
    }

    @Override
    public String toString() {
        // The group name is printed unquoted. For "g1", 4 and 1024 the text is "DeviceGroup [
        // group=g1, count=4, size=1024 ] ".
        StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
        sb.append("group=").append(getGroup());
        sb.append(", count=").append(getCount());
        sb.append(", size=").append(getSize());
        sb.append(" ] ");
        return sb.toString();
    }
}
