/*
 * Abstract prefix that adds the SHOW keyword after DDBOOST; DDBoostShowUsername builds on it.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public abstract class DDBoostShow extends DDBoost {

	public DDBoostShow() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.SHOW.keyword();
	}
}
