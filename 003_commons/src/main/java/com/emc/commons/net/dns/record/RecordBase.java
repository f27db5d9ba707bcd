package com.emc.commons.net.dns.record;

/**
 * Common type of the DNS resource records.
 */
public abstract class RecordBase {

    /**
     * Returns the value when it fits an unsigned 16-bit field, as record priorities, weights and
     * ports do; throws IllegalArgumentException naming the field otherwise.
     */
    protected static int checkU16(String field, int value) {
        if (value < 0 || value > 0xFFFF) {
            throw new IllegalArgumentException(field + " " + value + " is not an unsigned 16-bit value");
        }
        return value;
    }
}
