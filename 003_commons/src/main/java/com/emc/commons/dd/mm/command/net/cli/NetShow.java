/*
 * Appends the SHOW keyword after the NET text; display commands extend this class.
 */
package com.emc.commons.dd.mm.command.net.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class NetShow extends Net {

    @Override
    public String get() {
        return super.get() + " " + CLI.Keywords.SHOW.keyword();
    }
}
