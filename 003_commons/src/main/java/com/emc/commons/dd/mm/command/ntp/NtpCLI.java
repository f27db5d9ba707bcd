/*
 * Entry point for the NTP command group. It follows the CLIBase pattern: a static factory calls
 * the private constructor, and name returns the NTP keyword. It declares no command methods of its
 * own.
 */
package com.emc.commons.dd.mm.command.ntp;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

public class NtpCLI extends CLIBase {

	public static NtpCLI createNtpCLI(CLIHelper ddr) throws CLIException {
		return new NtpCLI(ddr);
	}

	@Override
	public String name() {
		return CLI.Keywords.NTP.keyword();
	}

	// required by factory
	private NtpCLI(CLIHelper ddr) throws CLIException {
		super(ddr);

	}

}
