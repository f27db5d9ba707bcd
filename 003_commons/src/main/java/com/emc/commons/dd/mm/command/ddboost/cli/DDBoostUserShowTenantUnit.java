/*
 * Keeps the DDBOOST USER SHOW chain unchanged; format() appends a literal tenant-unit token
 * followed by one %s slot.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public class DDBoostUserShowTenantUnit extends DDBoostUserShow {

	public DDBoostUserShowTenantUnit() {
	}

	@Override
	public String get() {
		return super.get();
	}

	@Override
	public String format() {
		return get() + " tenant-unit %s";
	}
}
