package com.emc.commons.dd.mm.command.disk.cli;

/**
 * This class constructs the <b>disk show hardware</b> command.
 * 
 *
 */
public class DiskShowHardware extends DiskShow {

	/**
	 * Returns {@link #get DiskShow.get()} with the <b>hardware</b> keyword
	 */
	@Override
	public String get() {
		return super.get() + " " + Keywords.HARDWARE.keyword();
	}

	/**
	 * Takes no arguments, so the command is just get().
	 */
	@Override
	public String format() {
		return get();
	}

}
