package com.emc.commons.dd.mm.command.filesys.cli;

/**
 * This class constructs the <b>filesys disable</b> command.
 * 
 *
 */
public class FilesysDisable extends Filesys {

	/**
	 * Returns {@link #get Filesys.get()} with the <b>disable</b> keyword
	 */
	@Override
	public String get() {
		// Adds the disable keyword after filesys.
		return super.get() + " " + Keywords.DISABLE.keyword();
	}

	@Override
	public String format() {
		return get();
	}

}
