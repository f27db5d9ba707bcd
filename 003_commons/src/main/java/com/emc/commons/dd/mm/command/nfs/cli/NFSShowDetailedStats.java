/*
 * Adds the detailed stats keyword after NFS show; the command takes no arguments, so format equals
 * get.
 */
package com.emc.commons.dd.mm.command.nfs.cli;

import com.emc.commons.dd.mm.command.CLI;

public class NFSShowDetailedStats extends NFSShow {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.DETAILED_STATS.keyword();
	}

	@Override
	public String format() {
		return get();
	}
}
