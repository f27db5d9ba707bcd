/*
 * Core dump list command; its format is the bare command text with no placeholders.
 */
package com.emc.commons.dd.mm.command.support.cli;

public class SupportCoreDumpList extends SupportCoreDump {

    @Override
    public String get() {
        return super.get() + " " + Keywords.LIST.keyword();
    }

    @Override
    public String format() {
        return get();
    }

}
