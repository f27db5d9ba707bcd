package com.emc.commons.dd.mm.command.config.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Constructs a CLI string for the config set timezone command.
 *
 */
public class ConfigSetTimezone extends ConfigSet {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.TIMEZONE.keyword();
	}

	/**
	 * @return the same get string with an additional %s.
	 */
	@Override
	public String format() {
		
		// One %s placeholder for the timezone value; unlike location, it is not quoted.
		return get() + " %s";
	}
	
}
