/*
 * Abstract prefix that appends the ACCESS keyword, after one space, to the DDBOOST prefix.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public abstract class DDBoostAccess extends DDBoost {

	public DDBoostAccess() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.ACCESS.keyword();
	}
}
