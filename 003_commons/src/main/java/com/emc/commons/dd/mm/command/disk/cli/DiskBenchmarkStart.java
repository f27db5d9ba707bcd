package com.emc.commons.dd.mm.command.disk.cli;

/**
 * This class constructs the <b>disk benchmark start</b> command.
 * 
 *
 */
public class DiskBenchmarkStart extends DiskBenchmark {

	/**
	 * Returns {@link #get DiskBenchmark.get()} with the <b>start</b> keyword
	 */
	@Override
	public String get() {
		return super.get() + " " + Keywords.START.keyword();
	}

	/**
	 * Returns a template with one %s placeholder, not a complete command. The caller must supply
	 * that argument.
	 */
	@Override
	public String format() {
		return get() + " %s";
	}

}
