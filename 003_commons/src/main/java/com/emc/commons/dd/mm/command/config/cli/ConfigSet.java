package com.emc.commons.dd.mm.command.config.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Base class to start constructing a config set command.
 *
 */
public abstract class ConfigSet extends Config {

	/**
	 * Subclasses append their own keyword after this, separated by one space.
	 */
	@Override
	public String get() {
		// CONFIG SET
		return super.get() + " " + CLI.Keywords.SET.keyword();
	}
	
}
