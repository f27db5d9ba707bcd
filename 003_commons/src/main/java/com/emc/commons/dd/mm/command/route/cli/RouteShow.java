package com.emc.commons.dd.mm.command.route.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Adds "show" after the route keyword, so it gives "route show ...".
 */
public abstract class RouteShow extends Route {

	/**
	 * Returns the base {@link CLI#Keywords#ROUTE} {@link Keywords#SHOW} command
	 * 
	 * @see com.emc.commons.dd.mm.command.CLI#get()
	 */
	@Override
	public String get() {
		return super.get() + " " + Keywords.SHOW.keyword();
	}
}
