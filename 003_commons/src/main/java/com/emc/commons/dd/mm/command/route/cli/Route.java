package com.emc.commons.dd.mm.command.route.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Base of the route command classes. Subclasses append keywords after this one.
 */
public abstract class Route extends CLI {

	/**
	 * Returns the base {@link CLI#Keywords#ROUTE} command
	 * 
	 * @see com.emc.commons.dd.mm.command.CLI#get()
	 */
	@Override
	public String get() {
		return Keywords.ROUTE.keyword();
	}
}
