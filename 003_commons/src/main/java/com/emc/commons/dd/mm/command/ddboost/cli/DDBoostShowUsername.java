/*
 * Command with no arguments made of the DDBOOST, SHOW and USER_NAME keywords; format() returns
 * get() with no placeholders.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public class DDBoostShowUsername extends DDBoostShow {

	public DDBoostShowUsername() {
	}

	@Override
	public String get() {
		return super.get() + " "+Keywords.USER_NAME.keyword();
	}

	@Override
	public String format() {
		return get();
	}
}
