package com.emc.commons.dd.mm.command.quota.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Base of the quota command classes. Subclasses append keywords after this one.
 */
public abstract class Quota extends CLI {

	/**
	 * Returns the base {@link CLI#Keywords#QUOTA} command
	 * 
	 * @see com.emc.commons.dd.mm.command.CLI#get()
	 */
	@Override
	public String get() {
		return Keywords.QUOTA.keyword();
	}
}
