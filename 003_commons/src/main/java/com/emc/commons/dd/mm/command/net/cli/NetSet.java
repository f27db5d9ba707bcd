/*
 * Appends the SET keyword after the NET text; setter commands extend this class.
 */
package com.emc.commons.dd.mm.command.net.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class NetSet extends Net {

    @Override
    public String get() {
        return super.get() + " " + CLI.Keywords.SET.keyword();
    }
}
