/*
 * Reads and writes registry values: each call builds a registry set or show command from a
 * RegistryKeys key, runs it through the helper's ddoscli, and turns a failed result into a
 * CLIException via ThrowCLIExceptionUtil.
 */
package com.emc.commons.dd.mm.command.registry;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.registry.cli.RegistrySet;
import com.emc.commons.dd.mm.command.registry.cli.RegistryShow;
import com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil;
import com.emc.commons.exec.CommandResults;

public class RegistryCLI extends CLIBase {
	

	public static RegistryCLI createRegistryCLI(CLIHelper ddr) throws CLIException {
		return new RegistryCLI(ddr);
	}

	@Override
	public String name() {
		return CLI.Keywords.REG.keyword();
	}
	
	public void set(RegistryKeys key, String value) throws CLIException {
		this.loggerEntry(name(), "set", new String[]{key.key() + " = "+value});
		// The argument is written as key = value, with a space on each side of the equals sign.
		CommandResults results = helper.ddoscli(new RegistrySet().command(key.key()+ " = " + value), false);
		if (ThrowCLIExceptionUtil.isFailure(results)) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}
	
	public String show(RegistryKeys key) throws CLIException {
		this.loggerEntry(name(), "show", new String[]{key.key()});
		CommandResults results = helper.ddoscli(new RegistryShow().command(key.key()), false);
		if (ThrowCLIExceptionUtil.isFailure(results)) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
		// The value is got by deleting every occurrence of the key text and every = from stdout
		// and then trimming; for example, config.support.upload.port = 8080 yields 8080.
		return results.getStdout().replace(key.key(), "").replace("=","").trim();
	}
	
	private RegistryCLI(CLIHelper ddr) throws CLIException {
		super(ddr);
	}
}
