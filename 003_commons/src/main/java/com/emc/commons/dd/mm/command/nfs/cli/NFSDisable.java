/*
 * NFS disable command with no arguments, so format returns the same keyword chain as get.
 */
package com.emc.commons.dd.mm.command.nfs.cli;

import com.emc.commons.dd.mm.command.CLI;

public class NFSDisable extends NFS {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.DISABLE.keyword();
	}

	@Override
	public String format() {
		return get();
	}
}
