/*
 * Complete command with no arguments: get() yields the DDBOOST then ENABLE keywords, and format()
 * returns that same text.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public class DDBoostEnable extends DDBoost {

	public DDBoostEnable() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.ENABLE.keyword();
	}
	
	@Override
	public String format() {
		return get();
	}
}
