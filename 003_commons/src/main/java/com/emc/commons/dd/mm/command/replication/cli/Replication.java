package com.emc.commons.dd.mm.command.replication.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Base of the replication command classes. Subclasses append keywords after this one.
 */
public abstract class Replication extends CLI {

	/**
	 * Returns the base {@link CLI#Keywords#REPLICATION} command
	 * 
	 * @see com.emc.commons.dd.mm.command.CLI#get()
	 */
	@Override
	public String get() {
		return Keywords.REPLICATION.keyword();
	}
}
