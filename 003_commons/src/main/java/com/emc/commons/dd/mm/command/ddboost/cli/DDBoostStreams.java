/*
 * Abstract prefix that joins the DDBOOST keyword and the STREAMS keyword with one space.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public abstract class DDBoostStreams extends DDBoost {

	public DDBoostStreams() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.STREAMS.keyword();
	}
}
