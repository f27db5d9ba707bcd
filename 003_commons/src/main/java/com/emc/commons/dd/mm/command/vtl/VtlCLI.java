package com.emc.commons.dd.mm.command.vtl;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

/**
 * This class provides facilities for granting the CLI of the ability to execute
 * Virtual Tape commands on the Data Domain Appliance.
 */
public class VtlCLI extends CLIBase {

    /**
     * The constructor is private, so instances are made only through this factory, which hands the
     * helper to CLIBase.
     */
    public static VtlCLI createVtlCLI(CLIHelper ddr) throws CLIException {
        return new VtlCLI(ddr);
    }

    @Override
    public String name() {
        // The command name is the VTL keyword.
        return CLI.Keywords.VTL.keyword();
    }

    private VtlCLI(final CLIHelper ddr) throws CLIException {
        super(ddr);
    }
}
