/*
 * Holds the parsed result of a storage show-all query: active tier device groups, spindle groups,
 * addable device groups, and size and max figures. The fields are final, but the lists are stored
 * and returned as the same references that were passed in. Callers that change a returned list
 * therefore change this object's contents.
 */
package com.emc.commons.dd.mm.command.storage;

import java.util.ArrayList;
import java.util.List;

public class StorageAll {

    private final List<DeviceGroup> activeTier;
    private final List<SpindleGroup> spindleGroup;
    private final List<DeviceGroup> addable;
    private final long size;
    private final long max;

    /**
     * Builds an instance that holds only addable storage. Active tier and spindle groups start as
     * new empty ArrayLists, and size and max are 0.
     */
    public StorageAll(List<DeviceGroup> addable) {
        this(new ArrayList<DeviceGroup>(), new ArrayList<SpindleGroup>(), addable, 0, 0);
    }

    public StorageAll(List<DeviceGroup> activeTier, List<SpindleGroup> spindleGroup,
            List<DeviceGroup> addable, long size, long max) {
        this.activeTier = activeTier;
        this.spindleGroup = spindleGroup;
        this.addable = addable;
        this.size = size;
        this.max = max;
    }

    public List<DeviceGroup> getActiveTier() {
        return this.activeTier;
    }

    public long getMax() {
        return this.max;
    }

    public long getSize() {
        return this.size;
    }

    public List<SpindleGroup> getSpindleGroup() {
        return this.spindleGroup;
    }

    public List<DeviceGroup> getAddable() {
        return this.addable;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
        // Each list is appended through its own toString, so element text comes from DeviceGroup
        // and SpindleGroup toString. The trailing space before ", size=" yields " , size=".
        sb.append("Active Tier: ").append(getActiveTier()).append(" ");
        sb.append("Spindle Groups: ").append(getSpindleGroup()).append(" ");
        sb.append("Addable Storage: ").append(getAddable()).append(" ");
        sb.append(", size=").append(getSize());
        sb.append(", max=").append(getMax());
        sb.append(" ] ");
        return sb.toString();
    }

}
