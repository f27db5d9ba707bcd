/*
 * Command text is the NET, SET and DNS keywords; format() appends one %s slot for a single
 * argument.
 */
package com.emc.commons.dd.mm.command.net.cli;

import com.emc.commons.dd.mm.command.CLI;

public class NetSetDNS extends NetSet {

    @Override
    public String get() {
        return super.get() + " " + CLI.Keywords.DNS.keyword();
    }

    @Override
    public String format() {
        return get() + " %s";
    }
}
