/*
 * Abstract prefix that adds USER after DDBOOST, shared by the assign, unassign, show and option
 * commands.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public abstract class DDBoostUser extends DDBoost {

	public DDBoostUser() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.USER.keyword();
	}
}
