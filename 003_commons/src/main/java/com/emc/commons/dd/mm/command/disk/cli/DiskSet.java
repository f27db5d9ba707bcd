package com.emc.commons.dd.mm.command.disk.cli;

/**
 * This class constructs the <b>disk set</b> command.
 * 
 *
 */
public class DiskSet extends Disk {

	/**
	 * Returns {@link #get Disk.get()} with the <b>set</b> keyword
	 */
	@Override
	public String get() {
		return super.get() + " " + Keywords.SET.keyword();
	}

	@Override
	public String format() {
		// A template with a %s and then a %d. The caller must supply a string first and an integer
		// second, in that order.
		return get() + " %s spindle-group %d";
	}

}
