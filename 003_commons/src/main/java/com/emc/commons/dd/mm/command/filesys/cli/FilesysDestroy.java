package com.emc.commons.dd.mm.command.filesys.cli;

/**
 * This class constructs the <b>filesys destroy</b> command.
 * 
 *
 */
public class FilesysDestroy extends Filesys {

	/**
	 * Returns {@link #get Filesys.get()} with the <b>destroy</b> keyword
	 */
	@Override
	public String get() {
		// Adds the destroy keyword after filesys.
		return super.get() + " " + Keywords.DESTROY.keyword();
	}

	/**
	 * Returns {@link #get Filesys.get()} with the <b>destroy</b> keyword
	 */
	@Override
	public String format() {
		// Takes no arguments, so the command is just get().
		return get();
	}

}
