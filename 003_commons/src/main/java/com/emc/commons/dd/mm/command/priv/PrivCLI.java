/*
 * Sets the CLI privilege level through the priv set command, with or without a password. Both
 * overloads log the call, build the command with PrivSet, run it through the helper, and throw a
 * CLIException via ThrowCLIExceptionUtil when isFailure reports the result as failed. Failure is
 * decided by isFailure, whereas NfsCLI tests the result code directly.
 */
package com.emc.commons.dd.mm.command.priv;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.priv.cli.PrivSet;
import com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil;
import com.emc.commons.exec.CommandResults;

public class PrivCLI extends CLIBase {

	public static PrivCLI createPrivCLI(CLIHelper ddr) throws CLIException {
		return new PrivCLI(ddr);
	}

	@Override
	public String name() {
		return CLI.Keywords.PRIV.keyword();
	}

	// required by factory
	private PrivCLI(CLIHelper ddr) throws CLIException {
		super(ddr);
	}

	/**
	 * Sets the privilege level, supplying the given password.
	 *
	 * @param priv
	 * @param passwd
	 * @throws CLIException
	 */
	public void set(String priv, byte[] passwd) throws CLIException {
		loggerEntry(name(), "set", priv);
		// The password bytes become a String in the platform default charset and go only to
		// PrivSet, never to the log entry above.
		CommandResults results = helper.ddoscli(new PrivSet(new String(passwd))
				.command(priv), false);
		if (ThrowCLIExceptionUtil.isFailure(results))
			ThrowCLIExceptionUtil.throwCLIException(results);
	}

	public void set(String priv) throws CLIException {
		loggerEntry(name(), "set", priv);
		// This overload builds PrivSet without a password and passes only the privilege level into
		// the command.
		CommandResults results = helper.ddoscli(new PrivSet().command(priv),
				false);
		if (ThrowCLIExceptionUtil.isFailure(results))
			ThrowCLIExceptionUtil.throwCLIException(results);
	}
}
