/*
 * Binds a CLIHelper to a CLIBase whose name() is the MIGRATION keyword. The constructor is
 * private, so only the factory builds instances, and any CLIException comes from CLIBase.
 */
package com.emc.commons.dd.mm.command.migration;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

public class MigrationCLI extends CLIBase {

    public static MigrationCLI createMigrationCLI(CLIHelper ddr) throws CLIException {
        return new MigrationCLI(ddr);
    }

    @Override
    public String name() {
        return CLI.Keywords.MIGRATION.keyword();
    }

    private MigrationCLI(CLIHelper ddr) throws CLIException {
        super(ddr);
    }
}
