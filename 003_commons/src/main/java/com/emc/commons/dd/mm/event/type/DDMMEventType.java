package com.emc.commons.dd.mm.event.type;

import com.emc.commons.dd.mm.event.type.i18n.DDMMEventTypeResource;

/**
 * Display names are read from the DDMMEventType bundle once, when this enum initialises. A missing
 * bundle fails class loading.
 */
public enum DDMMEventType {
    /** Benchmark watch to determine when a benchmark has started. */
    BENCHMARK_STARTED(
            DDMMEventTypeResource.getString("DDMM.EVENT.TYPE.0001")),

    /** Benchmark watch to determine when a benchmark has completed. */
    BENCHMARK_STOPPED(
            DDMMEventTypeResource.getString("DDMM.EVENT.TYPE.0002")),

    /** Benchmark watch. */
    BENCHMARK_WATCH(
            DDMMEventTypeResource.getString("DDMM.EVENT.TYPE.0003")),

    /** Upgrade watch to determine when an upgrade has started. */
    UPGRADE_STARTED(
            DDMMEventTypeResource.getString("DDMM.EVENT.TYPE.0004")),

    /** Upgrade watch to determine when an upgrade has completed. */
    UPGRADE_STOPPED(
            DDMMEventTypeResource.getString("DDMM.EVENT.TYPE.0005")),

    /** Upgrade watch. */
    UPGRADE_WATCH(
            DDMMEventTypeResource.getString("DDMM.EVENT.TYPE.0006"));

    private final String humanReadableName;

    private DDMMEventType(final String humanReadableName) {
        this.humanReadableName = humanReadableName;
    }

    public String getHumanReadableName() {
        return humanReadableName;
    }

    /**
     * Returns the localised name rather than the constant. Use name() wherever the identifier is
     * needed, for example with valueOf.
     */
    @Override
    public String toString() {
        return getHumanReadableName();
    }
}
