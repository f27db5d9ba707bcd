package com.emc.commons.dd.mm.command.filesys.cli;

/**
 * This class constructs the <b>filesys create</b> command.
 * 
 *
 */
public class FilesysCreate extends Filesys {

	/**
	 * Returns {@link #get Filesys.get()} with the <b>create</b> keyword
	 */
	@Override
	public String get() {
		// Adds the create keyword after filesys.
		return super.get() + " " + Keywords.CREATE.keyword();
	}

	@Override
	public String format() {
		return get();
	}

}
