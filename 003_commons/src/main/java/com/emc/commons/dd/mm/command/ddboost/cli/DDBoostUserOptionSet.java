/*
 * Abstract prefix that appends the SET keyword to the DDBOOST USER OPTION chain.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public abstract class DDBoostUserOptionSet extends DDBoostUserOption {

	public DDBoostUserOptionSet() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.SET.keyword();
	}
}
