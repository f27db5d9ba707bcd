/*
 * Has the same keyword chain as DDBoostUserOptionReset (DDBOOST USER OPTION RESET), but format()
 * leaves two space-separated %s slots instead of one.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public class DDBoostUserOptionResetTenantUnit extends DDBoostUserOption {

	public DDBoostUserOptionResetTenantUnit() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.RESET.keyword();
	}
	
	@Override
	public String format() {
		return get() + " %s %s";
	}
}
