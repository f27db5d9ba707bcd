/*
 * Same command text as the single-item core dump delete, but the format ends in the literal all
 * instead of a placeholder.
 */
package com.emc.commons.dd.mm.command.support.cli;

public class SupportCoreDumpDeleteAll extends SupportCoreDump {

    @Override
    public String get() {
        return super.get() + " " + Keywords.DELETE.keyword();
    }

    @Override
    public String format() {
        return get() + " all";
    }

}
