package com.emc.commons.dd.mm.command.filesys.cli;

/**
 * This class constructs the <b>filesys show</b> command.
 * 
 *
 */
public abstract class FilesysShow extends Filesys {

	/**
	 * Returns the <b>show</b> keyword
	 */
	@Override
	public String get() {
		// Returns the show keyword alone, without calling super.get().
		return Keywords.SHOW.keyword();
	}

}
