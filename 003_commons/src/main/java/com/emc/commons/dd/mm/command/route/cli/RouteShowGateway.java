/*
 * Forms the route, show and gateway keyword sequence; format returns it unchanged, so the command
 * takes no arguments.
 */
package com.emc.commons.dd.mm.command.route.cli;

import com.emc.commons.dd.mm.command.CLI;

public class RouteShowGateway extends RouteShow {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.GATEWAY.keyword();
	}

	@Override
	public String format() {
		return get();
	}
}
