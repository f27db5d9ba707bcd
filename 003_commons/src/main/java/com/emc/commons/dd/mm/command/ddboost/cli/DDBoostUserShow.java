/*
 * Chains the DDBOOST, USER and SHOW keywords; format() returns get() unchanged, and
 * DDBoostUserShowTenantUnit reuses this chain.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public class DDBoostUserShow extends DDBoostUser {

	public DDBoostUserShow() {
	}

	@Override
	public String get() {
		return super.get() + " "+Keywords.SHOW.keyword();
	}

	@Override
	public String format() {
		return get();
	}
}
