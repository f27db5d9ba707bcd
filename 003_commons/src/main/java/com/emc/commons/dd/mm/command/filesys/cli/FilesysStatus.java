package com.emc.commons.dd.mm.command.filesys.cli;

/**
 * This class constructs the <b>filesys status</b> command.
 * 
 *
 */
public class FilesysStatus extends Filesys {

	/**
	 * Returns {@link #get Filesys.get()} with the <b>status</b> keyword
	 */
	@Override
	public String get() {
		// Adds the status keyword after filesys. FilesysCli uses this command for both status()
		// and uptime().
		return super.get() + " " + Keywords.STATUS.keyword();
	}

	@Override
	public String format() {
		return get();
	}

}
