/*
 * Wraps the adminaccess command group, identified by the "adminaccess" keyword; it adds no
 * commands beyond those in CLIBase.
 */
package com.emc.commons.dd.mm.command.adminaccess;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

/**
 * Utility to execute and parse output of adminaccess commands
 */
public class AdminAccessCLI extends CLIBase {

    /**
     * Only way to build an instance, because the constructor is private.
     */
    public static AdminAccessCLI createAdminAccessUtil(CLIHelper helper) throws CLIException {
        return new AdminAccessCLI(helper);
    }

    @Override
    public String name() {
        return CLI.Keywords.ADMINACCESS.keyword();
    }

    private AdminAccessCLI(CLIHelper helper) throws CLIException {
        super(helper);
    }

}
