package com.emc.commons.dd.mm.command.filesys.cli;

/**
 * This class constructs the <b>filesys enable</b> command.
 * 
 *
 */
public class FilesysEnable extends Filesys {

	/**
	 * Returns {@link #get Filesys.get()} with the <b>enable</b> keyword
	 */
	@Override
	public String get() {
		// Adds the enable keyword after filesys.
		return super.get() + " " + Keywords.ENABLE.keyword();
	}

	@Override
	public String format() {
		return get();
	}
}
