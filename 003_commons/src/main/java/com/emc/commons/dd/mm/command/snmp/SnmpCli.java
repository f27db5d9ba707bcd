/*
 * Wraps the SNMP command family as a CLIBase subclass named by the SNMP keyword. The constructor
 * is private, so outside code must create instances through createSnmpCli.
 */
package com.emc.commons.dd.mm.command.snmp;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

public class SnmpCli extends CLIBase {

    protected static SnmpCli createSnmpCli(CLIHelper ddr) throws CLIException {
        return new SnmpCli(ddr);
    }

    @Override
    public String name() {
        return CLI.Keywords.SNMP.keyword();
    }

    private SnmpCli(CLIHelper ddr) throws CLIException {
        super(ddr);
    }
}
