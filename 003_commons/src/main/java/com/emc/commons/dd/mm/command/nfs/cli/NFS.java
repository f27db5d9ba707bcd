/*
 * Root NFS command template; subclasses append their keywords to its keyword.
 */
package com.emc.commons.dd.mm.command.nfs.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class NFS extends CLI {

	@Override
	public String get() {
		return CLI.Keywords.NFS.keyword();
	}
}
