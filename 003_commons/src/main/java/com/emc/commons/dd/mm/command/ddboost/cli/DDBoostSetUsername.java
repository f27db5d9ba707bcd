/*
 * Chains the DDBOOST, SET and USER_NAME keywords; format() adds one space and a single %s slot
 * after USER_NAME.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public class DDBoostSetUsername extends DDBoostSet {

	public DDBoostSetUsername() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.USER_NAME.keyword();
	}
	
	@Override
	public String format() {
		return get() + " %s";
	}
}
