/*
 * Abstract command whose get() returns the VTL keyword.
 */
package com.emc.commons.dd.mm.command.vtl.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class Vtl extends CLI {

    @Override
    public String get() {
        return Keywords.VTL.keyword();
    }
}
