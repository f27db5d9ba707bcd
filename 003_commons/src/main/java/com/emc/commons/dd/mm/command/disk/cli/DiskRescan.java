package com.emc.commons.dd.mm.command.disk.cli;

/**
 * This class constructs the <b>disk rescan</b> command.
 * 
 *
 */
public class DiskRescan extends Disk {

	/**
	 * Returns {@link #get Disk.get()} with the <b>rescan</b> keyword
	 */
	@Override
	public String get() {
		// Adds the rescan keyword after the disk keyword.
		return super.get() + " " + Keywords.RESCAN.keyword();
	}

	/**
	 * Takes no arguments, so the command is just get().
	 */
	@Override
	public String format() {
		return get();
	}

}
