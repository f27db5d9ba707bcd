/*
 * NFS del template with placeholders for path and clients; NfsCLI.del parses an integer from its
 * output.
 */
package com.emc.commons.dd.mm.command.nfs.cli;

import com.emc.commons.dd.mm.command.CLI;

public class NFSDel extends NFS {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.DEL.keyword();
	}

	@Override
	public String format() {
		return get() + " %s %s";
	}
}
