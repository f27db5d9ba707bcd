/*
 * Command text is the NET and CONFIG keywords; format() appends two %s slots for two arguments.
 */
package com.emc.commons.dd.mm.command.net.cli;

import com.emc.commons.dd.mm.command.CLI;

public class NetConfig extends Net {

    @Override
    public String get() {
        return super.get() + " " + CLI.Keywords.CONFIG.keyword();
    }

    @Override
    public String format() {
        return get() + " %s %s";
    }
}
