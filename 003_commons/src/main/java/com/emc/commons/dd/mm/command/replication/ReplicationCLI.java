/*
 * Provides a CLIBase whose name is the replication keyword, created only through its static
 * factory because the constructor is private; it adds no commands of its own.
 */
package com.emc.commons.dd.mm.command.replication;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

public class ReplicationCLI extends CLIBase {


	public static ReplicationCLI createReplicationCLI(CLIHelper ddr) throws CLIException {
		return new ReplicationCLI(ddr);
	}

	@Override
	public String name() {
		return CLI.Keywords.REPLICATION.keyword();
	}
	
	private ReplicationCLI(CLIHelper ddr) throws CLIException {
		super(ddr);
	}

}
