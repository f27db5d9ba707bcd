package com.emc.commons.dd.mm.command.disk.cli;

/**
 * Adds the all keyword after the benchmark show prefix.
 */
public class DiskBenchmarkShowAll extends DiskBenchmarkShow {

	/**
	 * Returns {@link #get DiskBenchmarkShow.get()} with the <b>all</b> keyword
	 */
	@Override
	public String get() {
		return super.get() + " " + Keywords.ALL.keyword();
	}

	/**
	 * Takes no arguments, so the command is just get().
	 */
	@Override
	public String format() {
		return get();
	}

}
