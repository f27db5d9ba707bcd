/*
 * Appends SET itself to the DDBOOST USER OPTION chain; format() puts one %s before the literal
 * default-tenant-unit token and one %s after it.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public class DDBoostUserOptionSetTenantUnit extends DDBoostUserOption {

	public DDBoostUserOptionSetTenantUnit() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.SET.keyword();
	}

	@Override
	public String format() {
		return get() + " %s default-tenant-unit %s";
	}
}
