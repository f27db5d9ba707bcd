package com.emc.commons.dd.mm.command.ntp.cli;

import com.emc.commons.dd.mm.command.CLI;

/*
 * Base template for NTP commands
 */
public abstract class NTP extends CLI {

	@Override
	public String get() {
		// Keywords resolves to CLI.Keywords, because nested types are inherited from CLI.
		return Keywords.NTP.keyword();
	}
}
