package com.emc.commons.dd.mm.command.disk.cli;

/**
 * This class constructs the <b>disk benchmark stop</b> command.
 * 
 *
 */
public class DiskBenchmarkStop extends DiskBenchmark {

	/**
	 * Returns {@link #get DiskBenchmark.get()} with the <b>stop</b> keyword
	 */
	@Override
	public String get() {
		// Adds the stop keyword after the benchmark prefix.
		return super.get() + " " + Keywords.STOP.keyword();
	}

	/**
	 * Takes no arguments, so the command is just get().
	 */
	@Override
	public String format() {
		return get();
	}

}
