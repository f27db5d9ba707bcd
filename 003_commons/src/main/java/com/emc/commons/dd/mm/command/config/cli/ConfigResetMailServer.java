package com.emc.commons.dd.mm.command.config.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Constructs a CLI string for the config reset mailserver command.
 *
 */
public class ConfigResetMailServer extends ConfigReset {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.MAILSERVER.keyword();
	}

	/**
	 * @return the same get string
	 */
	@Override
	public String format() {
		
		// Reset takes no value, so the format has no %s placeholder and equals get().
		return get();
	}
	
}
