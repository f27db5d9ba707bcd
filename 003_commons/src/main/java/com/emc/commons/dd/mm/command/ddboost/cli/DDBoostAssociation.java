/*
 * Abstract prefix that joins the DDBOOST keyword and the ASSOCIATION keyword with one space.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public abstract class DDBoostAssociation extends DDBoost {

	public DDBoostAssociation() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.ASSOCIATION.keyword();
	}
}
