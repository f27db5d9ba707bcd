/*
 * Abstract prefix that adds the SET keyword after DDBOOST; DDBoostSetUsername builds on it.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public abstract class DDBoostSet extends DDBoost {

	public DDBoostSet() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.SET.keyword();
	}
}
