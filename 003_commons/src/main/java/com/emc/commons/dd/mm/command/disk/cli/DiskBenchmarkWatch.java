package com.emc.commons.dd.mm.command.disk.cli;

/**
 * This class constructs the <b>disk benchmark watch</b> command.
 * 
 *
 */
public class DiskBenchmarkWatch extends DiskBenchmark {

	/**
	 * Returns {@link #get DiskBenchmark.get()} with the <b>watch</b> keyword
	 */
	@Override
	public String get() {
		// Adds the watch keyword after the benchmark prefix.
		return super.get() + " " + Keywords.WATCH.keyword();
	}

	/**
	 * Takes no arguments, so the command is just get().
	 */
	@Override
	public String format() {
		return get();
	}

}
