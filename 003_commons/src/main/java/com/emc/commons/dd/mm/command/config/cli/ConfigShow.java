package com.emc.commons.dd.mm.command.config.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Base class to start constructing a config show command.
 *
 */
public abstract class ConfigShow extends Config {

	/**
	 * Subclasses append their own keyword after this, separated by one space.
	 */
	@Override
	public String get() {
		// CONFIG SHOW
		return super.get() + " " + CLI.Keywords.SHOW.keyword();
	}
	
}
