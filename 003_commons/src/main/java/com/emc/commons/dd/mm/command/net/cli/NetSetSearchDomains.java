/*
 * Command text is the NET, SET and SEARCHDOMAINS keywords; format() appends one %s slot for a
 * single argument.
 */
package com.emc.commons.dd.mm.command.net.cli;

import com.emc.commons.dd.mm.command.CLI;

public class NetSetSearchDomains extends NetSet {

    @Override
    public String get() {
        return super.get() + " " + CLI.Keywords.SEARCHDOMAINS.keyword();
    }

    @Override
    public String format() {
        return get() + " %s";
    }
}
