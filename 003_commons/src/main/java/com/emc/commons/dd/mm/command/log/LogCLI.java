/*
 * Binds a CLIHelper to a CLIBase whose name() is the LOG keyword. The constructor is private, so
 * createLogCLI is the only way to build one.
 */
package com.emc.commons.dd.mm.command.log;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

public class LogCLI extends CLIBase {

    public static LogCLI createLogCLI(CLIHelper ddr) throws CLIException {
        return new LogCLI(ddr);
    }

    @Override
    public String name() {
        return CLI.Keywords.LOG.keyword();
    }

    private LogCLI(CLIHelper ddr) throws CLIException {
        super(ddr);
    }
}
