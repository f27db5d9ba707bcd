package com.emc.commons.dd.mm.command.config.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Constructs a CLI string for the config set mailserver command.
 *
 */
public class ConfigSetMailServer extends ConfigSet {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.MAILSERVER.keyword();
	}

	/**
	 * @return the same get string with an additional %s.
	 */
	@Override
	public String format() {
		
		// One %s placeholder for the mail server value; unlike location, it is not quoted.
		return get() + " %s";
	}
	
}
