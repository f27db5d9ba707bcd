/*
 * Command text is the NET, SET and HOSTNAME keywords; format() appends one %s slot for a single
 * argument.
 */
package com.emc.commons.dd.mm.command.net.cli;

import com.emc.commons.dd.mm.command.CLI;

public class NetSetHostname extends NetSet {

    @Override
    public String get() {
        return super.get() + " " + CLI.Keywords.HOSTNAME.keyword();
    }

    @Override
    public String format() {
        return get() + " %s";
    }
}
