/*
 * Immutable record of one disk benchmark run that renders itself as a labelled text report. Both
 * constructors turn the state text into a BenchmarkStatus and trim the device text; the shorter
 * constructor passes -1 as progress. toString prints the identity and timing lines, with the
 * duration converted by DurationTimer. It adds the throughput, IOPS and latency table and the
 * acceptable text only when the state is neither FAILED nor RUNNING. Progress is stored and
 * exposed by its getter but never printed.
 */
package com.emc.commons.dd.mm.command.disk;

import com.emc.commons.utils.DurationTimer;
import com.emc.commons.utils.SizeUtil;

import java.util.Date;

public class BenchmarkShow {

	private final int id;
	private final BenchmarkStatus state;
	private final String devices;
	private final int progress;
	private final Date startDate;
	private final long duration;
	private final long sequentialThroughput;
	private final int readRandomIOPS;
	private final int readRandomLatency;

	private final String acceptable;

	/**
	 * Delegates to the full constructor with progress set to -1. Devices must still be non-null,
	 * because the full constructor trims it.
	 */
	public BenchmarkShow(int id, String state, String devices, Date startDate, long duration, int readRandomIOPS,
			long sequentialThroughput, int readRandomLatency, String acceptable) {
		this(id, state, devices, -1, startDate, duration, readRandomIOPS, sequentialThroughput, readRandomLatency,
				acceptable);
	}

	public BenchmarkShow(int id, String state, String devices, int progress, Date startDate, long duration,
			int readRandomIOPS, long sequentialThroughput, int readRandomLatency, String acceptable) {
		this.id = id;
		// toString calls equals on this field, so byValue must yield a non-null status for the
		// text passed in, or toString throws.
		this.state = BenchmarkStatus.byValue(state);
		// trim() dereferences devices, so a null device string throws a NullPointerException
		// during construction.
		this.devices = devices.trim();
		this.startDate = startDate;
		this.duration = duration;
		this.progress = progress;
		this.readRandomIOPS = readRandomIOPS;
		this.sequentialThroughput = sequentialThroughput;
		this.readRandomLatency = readRandomLatency;
		this.acceptable = acceptable;
	}

	public int getId() {
		return id;
	}

	public BenchmarkStatus getState() {
		return state;
	}

	public String getDevices() {
		return devices;
	}

	public int getProgress() {
		return progress;
	}

	public Date getStartDate() {
		return startDate;
	}

	public long getDuration() {
		return duration;
	}
	
	public int getReadRandomIOPS() {
		return readRandomIOPS;
	}
	
	public int getReadRandomLatency() {
		return readRandomLatency;
	}
	
	public long getSequentialThroughput() {
		return sequentialThroughput;
	}
	
	public String getAcceptable() {
		return acceptable;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		// Labels are padded to one shared width so that every value starts in the same column as
		// the longest label, "Duration (hh:mm:ss): ".
		sb.append(String.format("ID:                  %d", getId())).append(System.lineSeparator());
		sb.append(String.format("State:               %s", getState())).append(System.lineSeparator());
		sb.append(String.format("Devices:             %s", getDevices())).append(System.lineSeparator());
		sb.append(String.format("Start Time:          %s", getStartDate())).append(System.lineSeparator());
		// Two line separators end the timing block, which leaves a blank line before the
		// performance table.
		sb.append(String.format("Duration (hh:mm:ss): %s", DurationTimer.toDuration(getDuration(), false)))
			.append(System.lineSeparator())
			.append(System.lineSeparator());
		
		// performance figures are only meaningful once the benchmark has finished successfully
		if ( !state.equals(BenchmarkStatus.FAILED) && !state.equals(BenchmarkStatus.RUNNING)) {
			sb.append("Sequential                Read Random       Read Random").append(System.lineSeparator());
			sb.append("Throughput                IOPS              Latency (ms)").append(System.lineSeparator());
			sb.append("------------------        -----------       ------------").append(System.lineSeparator());			
			// The values line up under the header: the formatted size is right-aligned in 16
			// characters and followed by "/s", then IOPS and latency are each right-aligned in 18
			// characters.
			sb.append(String.format("%16s/s %18d %18d", SizeUtil.formatSize(getSequentialThroughput()), getReadRandomIOPS(), getReadRandomLatency())).append(System.lineSeparator());
			sb.append("------------------        -----------       ------------").append(System.lineSeparator());	
			// The acceptable text is appended as given, with no trailing line separator; a null
			// value appends the text "null".
			sb.append(getAcceptable());
		}
		
		return sb.toString();
	}
}
