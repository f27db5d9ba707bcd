package com.emc.commons.dd.mm.command.enclosure;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

/**
 * This class provides the <b>enclosure</b> cli.
 * 
 *
 */
public class EnclosureCLI extends CLIBase {

	/**
	 * The constructor is private, so this factory is the only way to get an instance.
	 */
	public static EnclosureCLI createEnclosureCLI(
			CLIHelper ddr) throws CLIException {
		return new EnclosureCLI(ddr);
	}
	/**
	 * Returns the name of the <b>enclosure</b> cli
	 * 
	 * @return {@link String} representing the command
	 */
	@Override
	public String name() {
		// Names this cli by its enclosure keyword.
		return CLI.Keywords.ENCLOSURE.keyword();
	}

	/**
	 * Private so that callers must use createEnclosureCLI.
	 */
	private EnclosureCLI(CLIHelper ddr) throws CLIException {
		super(ddr);
	}

}
