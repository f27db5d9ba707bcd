package com.emc.commons.dd.mm.command.filesys.cli;

/**
 * This class constructs the <b>filesys show</b> command.
 * 
 *
 */
public abstract class FilesysShow extends Filesys {

	/**
	 * Returns {@link #get Filesys.get()} with the <b>show</b> keyword
	 */
	@Override
	public String get() {
		// Adds the show keyword after filesys.
		return super.get() + " " + Keywords.SHOW.keyword();
	}

}
