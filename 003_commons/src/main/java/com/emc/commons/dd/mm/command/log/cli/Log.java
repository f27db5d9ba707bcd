/*
 * Command root whose text is only the LOG keyword; subclasses append to it.
 */
package com.emc.commons.dd.mm.command.log.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class Log extends CLI {

    @Override
    public String get() {
        return CLI.Keywords.LOG.keyword();
    }
}
