/*
 * Adds the COREDUMP keyword after the support prefix; subclasses append the action keyword.
 */
package com.emc.commons.dd.mm.command.support.cli;

public abstract class SupportCoreDump extends Support {

    @Override
    public String get() {
        return super.get() + " " + Keywords.COREDUMP.keyword();
    }

}
