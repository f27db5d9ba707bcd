package com.emc.commons.dd.mm.command.disk.cli;

/**
 * This class constructs the <b>disk benchmark</b> command.
 * 
 *
 */
public abstract class DiskBenchmark extends Disk {

	/**
	 * Returns {@link #get Disk.get()} with the <b>benchmark</b> keyword
	 */
	@Override
	public String get() {
		// Every benchmark command starts with this disk-plus-benchmark prefix.
		return super.get() + " " + Keywords.BENCHMARK.keyword();
	}

	/**
	 * Takes no arguments. Subclasses override this when they need parameters.
	 */
	@Override
	public String format() {
		return get();
	}

}
