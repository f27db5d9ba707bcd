/*
 * Root of the support command chain; get() returns only the SUPPORT keyword.
 */
package com.emc.commons.dd.mm.command.support.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class Support extends CLI {

    @Override
    public String get() {
        return Keywords.SUPPORT.keyword();
    }

}
