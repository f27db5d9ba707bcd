/*
 * Chains the DDBOOST, USER, OPTION and RESET keywords; format() adds one %s slot, so the template
 * takes exactly one argument.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public class DDBoostUserOptionReset extends DDBoostUserOption {

	public DDBoostUserOptionReset() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.RESET.keyword();
	}
	
	@Override
	public String format() {
		return get() + " %s";
	}
}
