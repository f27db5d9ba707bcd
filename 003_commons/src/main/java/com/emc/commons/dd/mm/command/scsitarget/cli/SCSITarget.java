package com.emc.commons.dd.mm.command.scsitarget.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Base of the SCSI target command classes. Subclasses append keywords after this one.
 */
public abstract class SCSITarget extends CLI {

	/**
	 * Returns the base {@link CLI#Keywords#SCSITARGET} command
	 * 
	 * @see com.emc.commons.dd.mm.command.CLI#get()
	 */
	@Override
	public String get() {
		return Keywords.SCSITARGET.keyword();
	}

}
