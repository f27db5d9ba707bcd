/*
 * Intermediate template that adds the show keyword after NFS for each show subcommand.
 */
package com.emc.commons.dd.mm.command.nfs.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class NFSShow extends NFS {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.SHOW.keyword();
	}
}
