package com.emc.commons.dd.mm.command.disk.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * This class constructs the <b>disk</b> command.
 * 
 *
 */
public abstract class Disk extends CLI {

	/**
	 * Creates the <b>disk</b> command
	 */
	@Override
	public String get() {
		// Root of the disk command chain. Each subclass adds a space and its own keyword after
		// super.get().
		return Keywords.DISK.keyword();
	}

}
