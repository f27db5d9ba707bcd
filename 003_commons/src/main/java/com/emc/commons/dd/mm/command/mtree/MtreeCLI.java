/*
 * Binds a CLIHelper to a CLIBase whose name() is the MTREE keyword. The constructor is private, so
 * only the factory builds instances, and any CLIException comes from CLIBase.
 */
package com.emc.commons.dd.mm.command.mtree;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

public class MtreeCLI extends CLIBase {

    public static MtreeCLI createMtreeCLI(CLIHelper ddr) throws CLIException {
        return new MtreeCLI(ddr);
    }

    @Override
    public String name() {
        return CLI.Keywords.MTREE.keyword();
    }

    private MtreeCLI(CLIHelper ddr) throws CLIException {
        super(ddr);
    }
}
