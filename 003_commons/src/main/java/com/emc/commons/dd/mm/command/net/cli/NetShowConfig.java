/*
 * Command text is the NET, SHOW and CONFIG keywords; format() returns it unchanged, with no
 * argument slots.
 */
package com.emc.commons.dd.mm.command.net.cli;

import com.emc.commons.dd.mm.command.CLI;

public class NetShowConfig extends NetShow {

    @Override
    public String get() {
        return super.get() + " " + CLI.Keywords.CONFIG.keyword();
    }

    @Override
    public String format() {
        return get();
    }
}
