package com.emc.commons.dd.mm.command.disk;

/**
 * This class holds the thresholds for the performance metrics of the system benchmark.
 * <p>
 * These thoughput metric is the Write-sequential throughput metric.<br>
 * These IOPS metrics is the Read-random.<br>
 * These Latency metrics is the Read-random.
 * <p>
 * These values are used in the disk benchmark operations.
 */
public class BenchmarkRequirements {

	final int capacity;
	final int wst;

	final int rrIOPS;
	final int rrl;

	/**
	 * Stores the thresholds exactly as given. No range or sign check is made, so zero or negative
	 * values pass straight through to the benchmark comparisons.
	 */
	public BenchmarkRequirements(int capacity, int writeSequentialThroughput, int readRandomIOPS,
			int readRandomLatency) {
		super();
		this.capacity = capacity;
		this.wst = writeSequentialThroughput;
		this.rrIOPS = readRandomIOPS;
		this.rrl = readRandomLatency;
	}

	/**
	 * @return the capacity
	 */
	public int getCapacity() {
		return capacity;
	}

	/**
	 * @return the writeSequentialThroughput
	 */
	public int getWriteSequentialThroughput() {
		return wst;
	}

	/**
	 * @return the readRandomIOPS
	 */
	public int getReadRandomIOPS() {
		return rrIOPS;
	}

	/**
	 * @return the readRandomLatency
	 */
	public int getReadRandomLatency() {
		return rrl;
	}

	@Override
	public String toString() {
		// Uses the runtime class name, so a subclass prints its own name. The output ends with " ]
		// ", including a trailing space.
		StringBuilder sb = new StringBuilder(this.getClass().getSimpleName() + " [ ");
		sb.append("capacity=").append(getCapacity()).append(" ");
		sb.append("writeSequentialThroughput=").append(getWriteSequentialThroughput()).append(" ");
		sb.append("readRandomIOPS=").append(getReadRandomIOPS()).append(" ");
		sb.append("readRandomLatency=").append(getReadRandomLatency());
		sb.append(" ] ");

		return sb.toString();
	}

}
