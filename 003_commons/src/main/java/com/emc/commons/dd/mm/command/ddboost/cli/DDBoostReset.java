/*
 * Abstract prefix that joins the DDBOOST keyword and the RESET keyword with one space.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public abstract class DDBoostReset extends DDBoost {

	public DDBoostReset() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.RESET.keyword();
	}
}
