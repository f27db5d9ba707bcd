/*
 * Abstract prefix that joins the DDBOOST keyword and the FILE_REPLICATION keyword with one space;
 * it defines no format().
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public abstract class DDBoostFileReplication extends DDBoost {

	public DDBoostFileReplication() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.FILE_REPLICATION.keyword();
	}
}
