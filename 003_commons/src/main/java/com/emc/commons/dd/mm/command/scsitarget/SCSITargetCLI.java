/*
 * Supplies a CLIBase whose name is the SCSI target keyword; callers get it through the static
 * factory, which wraps the private constructor and passes the CLIHelper up to CLIBase.
 */
package com.emc.commons.dd.mm.command.scsitarget;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

public class SCSITargetCLI extends CLIBase {

	public static SCSITargetCLI createSCSITargetCLI(CLIHelper ddr) throws CLIException {
		return new SCSITargetCLI(ddr);
	}

	@Override
	public String name() {
		return CLI.Keywords.SCSITARGET.keyword();
	}

	private SCSITargetCLI(CLIHelper ddr) throws CLIException {
		super(ddr);
	}
}
