package com.emc.commons.dd.mm.command.config.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Base class to start constructing a config command.
 *
 */
public abstract class Config extends CLI {

	/**
	 * @return the keyword {@link Config}
	 */
	@Override
	public String get() {
		// Every config command string starts with this keyword, and subclasses append to it.
		return CLI.Keywords.CONFIG.keyword();
	}
}
