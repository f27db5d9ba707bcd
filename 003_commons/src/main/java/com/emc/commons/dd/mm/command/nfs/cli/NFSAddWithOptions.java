/*
 * NFS add template with a third placeholder for the parenthesized options string that NfsCLI.add
 * builds.
 */
package com.emc.commons.dd.mm.command.nfs.cli;

import com.emc.commons.dd.mm.command.CLI;

public class NFSAddWithOptions extends NFS {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.ADD.keyword();
	}

	@Override
	public String format() {
		return get() + " %s %s %s";
	}
}
