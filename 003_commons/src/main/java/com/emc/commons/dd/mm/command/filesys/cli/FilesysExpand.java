package com.emc.commons.dd.mm.command.filesys.cli;

/**
 * This class constructs the <b>filesys expand</b> command.
 * 
 *
 */
public class FilesysExpand extends Filesys {

	/**
	 * Returns {@link #get Filesys.get()} with the <b>expand</b> keyword
	 */
	@Override
	public String get() {
		// Adds the expand keyword after filesys.
		return super.get() + " " + Keywords.EXPAND.keyword();
	}

	@Override
	public String format() {
		return get();
	}

}
