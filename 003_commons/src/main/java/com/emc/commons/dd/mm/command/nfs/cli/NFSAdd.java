/*
 * NFS add template with two placeholders, for the export path and the space-joined clients.
 */
package com.emc.commons.dd.mm.command.nfs.cli;

import com.emc.commons.dd.mm.command.CLI;

public class NFSAdd extends NFS {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.ADD.keyword();
	}

	@Override
	public String format() {
		return get() + " %s %s";
	}
}
