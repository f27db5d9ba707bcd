/*
 * Complete command with no arguments: get() yields the DDBOOST then STATUS keywords, and format()
 * returns that same text.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public class DDBoostStatus extends DDBoost {

	public DDBoostStatus() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.STATUS.keyword();
	}
	
	@Override
	public String format() {
		return get();
	}
}
