/*
 * Holds a primary DNS server string and a list of secondary servers, which are read through
 * accessors and printed on one line by toString.
 */
package com.emc.commons.dd.mm.command.net;

import java.util.List;

/**
 * DNS settings holder
 *
 */
public class DNS {

    private final String primary;
    /**
     * Kept as passed and not copied, so later changes the caller makes to the list show through
     * secondaries().
     */
    private final List<String> secondaries;

    public DNS(String primary, List<String> secondaries) {
        this.primary = primary;
        this.secondaries = secondaries;
    }

    public String primary() {
        return primary;
    }

    public List<String> secondaries() {
        return secondaries;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName()).append(" [ ");
        sb.append("primary='").append(primary()).append('\'');
        sb.append(", secondaries=").append(secondaries());
        sb.append(" ]");
        return sb.toString();
    }
}
