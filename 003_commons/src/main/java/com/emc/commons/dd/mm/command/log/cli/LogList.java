/*
 * Command text is the parent's LOG text, then a space, then the LIST keyword.
 */
package com.emc.commons.dd.mm.command.log.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class LogList extends Log {

    @Override
    public String get() {
        return super.get() + " " + CLI.Keywords.LIST.keyword();
    }
}
