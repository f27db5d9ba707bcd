/*
 * Supplies a CLIBase named by the snapshot keyword; the private constructor forces creation
 * through createSnapshotCLI, and any CLIException from the CLIBase constructor propagates out of
 * that factory.
 */
package com.emc.commons.dd.mm.command.snapshot;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

public class SnapshotCLI extends CLIBase {


	public static SnapshotCLI createSnapshotCLI(CLIHelper ddr) throws CLIException {
		return new SnapshotCLI(ddr);
	}

	@Override
	public String name() {
		return CLI.Keywords.SNAPSHOT.keyword();
	}
	
	private SnapshotCLI(CLIHelper ddr) throws CLIException {
		super(ddr);
	}
	

}
