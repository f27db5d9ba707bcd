/*
 * Adds the port keyword after NFS show; the command takes no arguments, and NfsCLI.showPort runs
 * it.
 */
package com.emc.commons.dd.mm.command.nfs.cli;

import com.emc.commons.dd.mm.command.CLI;

public class NFSShowPort extends NFSShow {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.PORT.keyword();
	}

	@Override
	public String format() {
		return get();
	}
}
