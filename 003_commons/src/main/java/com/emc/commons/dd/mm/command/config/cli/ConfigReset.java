package com.emc.commons.dd.mm.command.config.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Base class to start constructing a config reset command.
 *
 */
public abstract class ConfigReset extends Config {

	/**
	 * Subclasses append their own keyword after this, separated by one space.
	 */
	@Override
	public String get() {
		// CONFIG RESET
		return super.get() + " " + CLI.Keywords.RESET.keyword();
	}
	
}
