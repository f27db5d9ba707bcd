/*
 * Abstract prefix that joins the DDBOOST keyword and the CLIENTS keyword with one space.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public abstract class DDBoostClients extends DDBoost {

	public DDBoostClients() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.CLIENTS.keyword();
	}
}
