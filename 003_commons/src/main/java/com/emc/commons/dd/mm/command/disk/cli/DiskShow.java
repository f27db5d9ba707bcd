package com.emc.commons.dd.mm.command.disk.cli;

/**
 * This class constructs the <b>disk show</b> command.
 * 
 *
 */
public abstract class DiskShow extends Disk {

	/**
	 * Returns {@link #get Disk.get()} with the <b>show</b> keyword
	 */
	@Override
	public String get() {
		// Declares no format(), so each concrete show subclass must supply its own.
		return super.get() + " " + Keywords.SHOW.keyword();
	}

}
