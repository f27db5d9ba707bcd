package com.emc.commons.dd.mm.command.filesys.cli;

/**
 * This class constructs the <b>filesys restart</b> command.
 * 
 *
 */
public class FilesysRestart extends Filesys {

	/**
	 * Returns {@link #get Filesys.get()} with the <b>restart</b> keyword
	 */
	@Override
	public String get() {
		// Adds the restart keyword after filesys.
		return super.get() + " " + Keywords.RESTART.keyword();
	}

	@Override
	public String format() {
		return get();
	}

}
