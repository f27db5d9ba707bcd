package com.emc.commons.dd.mm.command.config.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Constructs a CLI string for the config set location command.
 *
 */
public class ConfigSetLocation extends ConfigSet {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.LOCATION.keyword();
	}

	/**
	 * @return the same get string with an additional quoted %s.
	 */
	@Override
	public String format() {
		
		// The %s sits inside double quotes, so a location containing spaces is sent as one quoted
		// value.
		return get() + " \"%s\"";
	}
	
}
