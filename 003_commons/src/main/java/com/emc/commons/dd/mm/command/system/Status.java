/*
 * Top-level result of the system status command: a list of enclosures, printed back to back inside
 * one bracketed line.
 */
package com.emc.commons.dd.mm.command.system;

import java.util.List;

public class Status {

    private final List<Enclosure> enclosures;

    public List<Enclosure> getEnclosures() {
        return enclosures;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
        // No separator is added here; each enclosure's text already ends in its own trailing
        // space.
        for (Enclosure enclosure : getEnclosures()) {
            sb.append(enclosure);
        }
        sb.append("]");
        return sb.toString();
    }

    public Status(List<Enclosure> enclosures) {
        this.enclosures = enclosures;
    }

}
