/*
 * Chains the DDBOOST, USER and UNASSIGN keywords; format() appends one space and a single %s slot,
 * as DDBoostUserAssign does.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public class DDBoostUserUnassign extends DDBoostUser {

	public DDBoostUserUnassign() {
	}

	@Override
	public String get() {
		return super.get() + " "+Keywords.UNASSIGN.keyword();
	}

	@Override
	public String format() {
		return get() + " %s";
	}
}
