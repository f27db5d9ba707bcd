/*
 * Abstract prefix that joins the DDBOOST keyword and the IFGROUP keyword with one space.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public abstract class DDBoostIfGroup extends DDBoost {

	public DDBoostIfGroup() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.IFGROUP.keyword();
	}
}
