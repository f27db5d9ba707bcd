package com.emc.commons.dd.mm.command.disk.cli;

/**
 * Shared parent of the all, detailed and requirements variants. Each one adds its keyword after
 * show.
 */
public class DiskBenchmarkShow extends DiskBenchmark {

	/**
	 * Returns {@link #get DiskBenchmark.get()} with the <b>show</b> keyword
	 */
	@Override
	public String get() {
		return super.get() + " " + Keywords.SHOW.keyword();
	}

	/**
	 * Takes no arguments, so the command is just get().
	 */
	@Override
	public String format() {
		return get();
	}

}
