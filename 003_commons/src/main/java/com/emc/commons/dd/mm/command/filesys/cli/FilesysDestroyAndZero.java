package com.emc.commons.dd.mm.command.filesys.cli;

/**
 * This class constructs the <b>filesys destroy and zero</b> command.
 * 
 *
 */
public class FilesysDestroyAndZero extends Filesys {

	/**
	 * Returns {@link #get Filesys.get()} with the <b>destroy</b> keyword
	 */
	@Override
	public String get() {
		// Returns the same string as FilesysDestroy.get(). Only format() tells the two commands
		// apart.
		return super.get() + " " + Keywords.DESTROY.keyword();
	}

	/**
	 * Returns {@link #get Filesys.get()} with the <b>destroy</b> keyword along with and-zero
	 */
	@Override
	public String format() {
		// Appends the literal " and-zero" option, which is not taken from Keywords.
		return get() + " and-zero";
	}

}
