package com.emc.commons.dd.mm.command.disk.cli;

public class DiskBenchmarkShowDetailed extends DiskBenchmarkShow {
	/**
	 * A value of -1 means no test id was given, and format() then leaves the id out.
	 */
	private final int testId;
	private final boolean detailed;

	/**
	 * Defaults to no test id and not detailed, so format() returns only get().
	 */
	public DiskBenchmarkShowDetailed() {
		this(-1, false);
	}

	/**
	 * Leaves detailed false; format() still appends this test id unless it is -1.
	 */
	public DiskBenchmarkShowDetailed(int testId) {
		this(testId, false);
	}

	public DiskBenchmarkShowDetailed(int testId, boolean detailed) {
		this.testId = testId;
		this.detailed = detailed;
	}

	/**
	 * Returns {@link #get DiskBenchmarkShow.get()} with the <b>detailed</b>
	 * keyword when detailed output was asked for
	 */
	@Override
	public String get() {
		return detailed ? super.get() + " " + Keywords.DETAILED.keyword() : super.get();
	}

	@Override
	public String format() {
		String cmd;
		// The id is appended whenever testId is not -1. For example, (5,
		// true) gives get() + " 5".
		if (testId == -1) {
			cmd = get();
		} else {
			cmd = get() + " " + testId;
		}
		return cmd;
	}

}
