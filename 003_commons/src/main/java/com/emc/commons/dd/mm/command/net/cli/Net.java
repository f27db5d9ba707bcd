/*
 * Root of the net command tree; its text is only the NET keyword.
 */
package com.emc.commons.dd.mm.command.net.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class Net extends CLI {

    @Override
    public String get() {
        return CLI.Keywords.NET.keyword();
    }
}
