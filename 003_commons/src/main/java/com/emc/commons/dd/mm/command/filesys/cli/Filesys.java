package com.emc.commons.dd.mm.command.filesys.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * This class constructs the <b>filesys</b> command.
 * 
 *
 */
public abstract class Filesys extends CLI {
	@Override
	public String get() {
		// Root of the filesys command chain. Subclasses add a space and their keyword after
		// super.get().
		return Keywords.FILESYS.keyword();
	}
}
