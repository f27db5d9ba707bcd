package com.emc.commons.dd.mm.command.priv.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Base of the priv command classes. Subclasses append their own keywords after this one.
 */
public abstract class Priv extends CLI {

	/**
	 * Returns the base {@link CLI#Keywords#PRIV} command
	 * 
	 * @see com.emc.commons.dd.mm.command.CLI#get()
	 */
	@Override
	public String get() {
		return Keywords.PRIV.keyword();
	}

}
