package com.emc.commons.dd.mm.command.storage;

/**
 * Immutable counts read from storage show summary output: total, in use, system, unknown and
 * available. Total is a primitive int, while the others are Integer, may be null, and print as
 * "null" in toString.
 */
public class StorageSummary {

    private final int total;
    private final Integer inUse;
    private final Integer system;
    private final Integer unknown;
    private final Integer available;

    public StorageSummary(int total, Integer inUse, Integer system, Integer unknown,
            Integer available) {
        this.total = total;
        this.inUse = inUse;
        this.system = system;
        this.unknown = unknown;
        this.available = available;
    }

    public Integer inUse() {
        return this.inUse;
    }

    public Integer unknown() {
        return this.unknown;
    }

    public Integer available() {
        return this.available;
    }

    public Integer system() {
        return this.system;
    }

    /**
     * Boxes the int field into an Integer, so unlike the other accessors this one never returns
     * null.
     */
    public Integer total() {
        return this.total;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
        sb.append("inUse=").append(inUse());
        sb.append(", available=").append(available());
        sb.append(", unknown=").append(unknown());
        sb.append(", system=").append(system());
        sb.append(", total=").append(total());
        sb.append(" ] ");
        return sb.toString();
    }
}
