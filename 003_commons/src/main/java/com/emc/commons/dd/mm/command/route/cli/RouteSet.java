/*
 * Appends the set keyword to the route base keyword, as a parent for concrete route-set commands.
 */
package com.emc.commons.dd.mm.command.route.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class RouteSet extends Route {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.SET.keyword();
	}
}
