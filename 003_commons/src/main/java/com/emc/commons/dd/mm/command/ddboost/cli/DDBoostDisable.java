/*
 * Complete command with no arguments: get() yields the DDBOOST then DISABLE keywords, and format()
 * returns that same text.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public class DDBoostDisable extends DDBoost {

	public DDBoostDisable() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.DISABLE.keyword();
	}
	
	@Override
	public String format() {
		return get();
	}
}
