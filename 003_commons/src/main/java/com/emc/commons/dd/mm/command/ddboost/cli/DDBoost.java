/*
 * Root command prefix: get() returns only the DDBOOST keyword, and subclasses lengthen it by
 * calling super.get().
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class DDBoost extends CLI {

	public DDBoost() {
	}
	
	@Override
	public String get() {
		return Keywords.DDBOOST.keyword();
	}
}
