/*
 * Builds the disk status command text by appending the status keyword to Disk.get().
 */
package com.emc.commons.dd.mm.command.disk.cli;

public class CliDiskStatus extends Disk {

	@Override
	public String get() {
		return super.get() + " " + Keywords.STATUS.keyword();
	}

	@Override
	public String format() {
		return get();
	}

}
