/*
 * Core dump delete command whose format ends in one %s placeholder for the argument.
 */
package com.emc.commons.dd.mm.command.support.cli;

public class SupportCoreDumpDelete extends SupportCoreDump {

    @Override
    public String get() {
        return super.get() + " " + Keywords.DELETE.keyword();
    }

    @Override
    public String format() {
        return get() + " %s";
    }

}
