/*
 * Abstract prefix that adds OPTION after the DDBOOST USER chain, shared by the option reset and
 * set commands.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public abstract class DDBoostUserOption extends DDBoostUser {

	public DDBoostUserOption() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.OPTION.keyword();
	}
}
