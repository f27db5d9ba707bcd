package com.emc.commons.dd.mm.command.disk.cli;

/**
 * Adds the requirements keyword after the benchmark show prefix.
 */
public class DiskBenchmarkShowRequirements extends DiskBenchmarkShow {

	/**
	 * Returns {@link #get DiskBenchmarkShow.get()} with the <b>requirements</b>
	 * keyword
	 */
	@Override
	public String get() {
		return super.get() + " " + Keywords.REQUIREMENTS.keyword();
	}

	/**
	 * Takes no arguments, so the command is just get().
	 */
	@Override
	public String format() {
		return get();
	}

}
