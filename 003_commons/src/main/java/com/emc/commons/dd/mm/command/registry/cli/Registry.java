package com.emc.commons.dd.mm.command.registry.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Base of the registry command classes. Subclasses append keywords after this one.
 */
public abstract class Registry extends CLI {

	/**
	 * Returns the base {@link CLI#Keywords#REG} command
	 * 
	 * @see com.emc.commons.dd.mm.command.CLI#get()
	 */
	@Override
	public String get() {
		return Keywords.REG.keyword();
	}
}
