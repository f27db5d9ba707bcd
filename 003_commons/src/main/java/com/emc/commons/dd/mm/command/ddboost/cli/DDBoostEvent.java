/*
 * Abstract prefix that joins the DDBOOST keyword and the EVENT keyword with one space.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public abstract class DDBoostEvent extends DDBoost {

	public DDBoostEvent() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.EVENT.keyword();
	}
}
