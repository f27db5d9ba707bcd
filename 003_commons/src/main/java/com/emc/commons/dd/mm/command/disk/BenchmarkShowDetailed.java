/*
 * Gathers the detailed view of one benchmark test. The id and device text are fixed at
 * construction, while progress, summary rows and performance rows are filled in later through
 * setters. isComplete scans the summaries for a row with this test's id that has left the
 * in-progress and running states. toString prints a summary table and a performance table, each
 * framed by its header and footer and skipped when its list is null or empty. It then always adds
 * the devices line, and adds a progress percentage once progress has been set to zero or more.
 */
package com.emc.commons.dd.mm.command.disk;

import java.util.List;

public class BenchmarkShowDetailed {

	private final int id;
	private final String devices;

	/**
	 * -999 marks progress as unset; toString prints progress only when the value is above -1, so
	 * -999 and -1 both suppress it.
	 */
	private int progress = -999;
	private List<BenchmarkShowDetailedSummary> summaries;
	private List<BenchmarkShowDetailedPerformance> performances;

	public BenchmarkShowDetailed(int id, String devices) {
		super();
		this.id = id;
		this.devices = devices;
	}

	/**
	 * Returns true as soon as a summary whose test id equals this id has a status other than
	 * IN_PROGRESS or RUNNING. Returns false when no summary matches, or when the list is null or empty.
	 */
	public boolean isComplete() {
		boolean found = false;
		if (getSummaries() != null && !getSummaries().isEmpty()) {
			for (BenchmarkShowDetailedSummary o : getSummaries()) {
				if (o.getTestId() == getId()) {
					// A matching row that is still running sets found to false and the scan goes
					// on, so a later matching row that has finished can still give true.
					if (o.getStatus().equals(BenchmarkStatus.IN_PROGRESS)
							|| o.getStatus().equals(BenchmarkStatus.RUNNING)) {
						found = false;
					} else {
						found = true;
						// The break keeps the first finished match, so a later matching row that
						// is still running cannot reset the result.
						break;
					}
				}
			}
		}
		return found;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getId() {
		return id;
	}

	public String getDevices() {
		return devices;
	}

	public List<BenchmarkShowDetailedSummary> getSummaries() {
		return summaries;
	}

	public void setSummaries(List<BenchmarkShowDetailedSummary> summaries) {
		this.summaries = summaries;
	}

	public List<BenchmarkShowDetailedPerformance> getPerformances() {
		return performances;
	}

	public void setPerformances(List<BenchmarkShowDetailedPerformance> performances) {
		this.performances = performances;
	}

	/**
	 * The column headings are fixed text; each summary row's toString must supply its own padding
	 * to line up under them.
	 */
	private static final String TO_STRING_SUM_HDR = "Summary:"
			+ System.lineSeparator()
			+ "ID   Parent   Status        Capacity   Op Type   Start Time            Duration        Read Random     Sequential   Device List"
			+ System.lineSeparator()
			+ "                                                                                    Latency     IOPs   Throughput"
			+ System.lineSeparator()
			+ "                               (TiB)                                   (hh:mm:ss)      (ms)               (MiB/s)"
			+ System.lineSeparator()
			+ "---  ------   -----------   --------   -------   -------------------   ----------   -------   ------   ----------   -----------"
			+ System.lineSeparator();

	/**
	 * The footer repeats the header's dash rule so that the summary table is closed below as well
	 * as above.
	 */
	private static final String TO_STRING_SUM_FOOTER = "---  ------   -----------   --------   -------   -------------------   ----------   -------   ------   ----------   -----------"
			+ System.lineSeparator();

	/**
	 * The performance heading spans two text lines, with Min, Max and Avg sub-columns for IOPs,
	 * latency and throughput.
	 */
	private static final String TO_STRING_PERF_HDR = "Performance details:"
			+ System.lineSeparator()
			+ "Op      Mode         IO Size   Thread   IOPs               Latency (ms)    Throughput (MiB/s)"
			+ System.lineSeparator()
			+ "                        (KB)   Count    Min   Max   Avg    Min  Max  Avg   Min    Max    Avg"
			+ System.lineSeparator()
			+ "-----   ----------   -------   ------   ----  ----  ----   ---  ---  ---   -----  -----  -----"
			+ System.lineSeparator();

	private static final String TO_STRING_PERF_FOOTER = "-----   ----------   -------   ------   ----  ----  ----   ---  ---  ---   -----  -----  -----"
			+ System.lineSeparator();

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (this.getSummaries() != null && !this.getSummaries().isEmpty()) {
			sb.append(TO_STRING_SUM_HDR);
			for (BenchmarkShowDetailedSummary o : getSummaries()) {
				// Rows are appended back to back with nothing between them, so each row's toString
				// must end its own line.
				sb.append(o.toString());
			}
			sb.append(TO_STRING_SUM_FOOTER);
		}

		if (this.getPerformances() != null && !this.getPerformances().isEmpty()) {
			sb.append(TO_STRING_PERF_HDR);
			for (BenchmarkShowDetailedPerformance o : getPerformances()) {
				sb.append(o.toString());
			}
			sb.append(TO_STRING_PERF_FOOTER);
		}

		// The devices line is always printed, even when both tables are empty; a null devices
		// value prints as "null".
		sb.append("Devices:").append(" ").append(this.getDevices()).append(System.lineSeparator());

		// For example, progress 40 prints "Progress: 40%", while the default -999 or a value of -1
		// prints nothing.
		if (this.getProgress() > -1) {
			sb.append("Progress:").append(" ").append(this.getProgress()).append("%")
					.append(System.lineSeparator());
		}

		return sb.toString();
	}

}
