package com.emc.nw.common.cache.event;

/**
 * Tells listeners that every entity of a group was flushed.
 */
public class CacheGroupEvent {

    private String group = null;

    public CacheGroupEvent(String group) {
        this.group = group;
    }

    public String getGroup() {
        return group;
    }

    @Override
    public String toString() {
        return "group=" + group;
    }
}
