/*
 * Abstract prefix that joins the DDBOOST keyword and the STORAGE_UNIT keyword with one space.
 */
package com.emc.commons.dd.mm.command.ddboost.cli;

public abstract class DDBoostStorageUnit extends DDBoost {

	public DDBoostStorageUnit() {
	}
	
	@Override
	public String get() {
		return super.get() + " "+Keywords.STORAGE_UNIT.keyword();
	}
}
