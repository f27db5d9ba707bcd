/*
 * Forms the route, set and gateway keyword sequence; format adds one %s slot that receives the
 * gateway address.
 */
package com.emc.commons.dd.mm.command.route.cli;

import com.emc.commons.dd.mm.command.CLI;

public class RouteSetGateway extends RouteSet {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.GATEWAY.keyword();
	}

	@Override
	public String format() {
		return get() + " %s";
	}

}
