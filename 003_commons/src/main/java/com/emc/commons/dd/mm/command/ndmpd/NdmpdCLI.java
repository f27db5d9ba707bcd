/*
 * Binds a CLIHelper to a CLIBase whose name() is the NDMPD keyword. The constructor is private, so
 * only the factory builds instances, and any CLIException comes from CLIBase.
 */
package com.emc.commons.dd.mm.command.ndmpd;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

public class NdmpdCLI extends CLIBase {

    public static NdmpdCLI createNdmpdCLI(CLIHelper ddr) throws CLIException {
        return new NdmpdCLI(ddr);
    }

    @Override
    public String name() {
        return CLI.Keywords.NDMPD.keyword();
    }

    private NdmpdCLI(CLIHelper ddr) throws CLIException {
        super(ddr);
    }
}
