package com.emc.commons.utils.math;

/**
 * Small arithmetic helpers.
 */
public class MathUtils {

    /**
     * Bytes per second of a transfer of the given bytes that took the given milliseconds. With no
     * time elapsed the byte count itself is returned.
     */
    public static double rate(long millis, long bytes) {
        if (millis <= 0)
            return bytes;
        return bytes * 1000d / millis;
    }

    private MathUtils() {
    }
}
