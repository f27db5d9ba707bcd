/*
 * Holds one row of a benchmark listing, with the status parsed from text at construction, and
 * prints the row as a single fixed-width line. isAcceptable and toString both read capacity, and
 * toString treats -1 as a missing value.
 */
package com.emc.commons.dd.mm.command.disk;

import java.util.List;

public class BenchmarkShowAll {

	private final int id;
	private final BenchmarkStatus status;
	private final int capacity;
	private final String startTime;
	private final String duration;
	private final List<String> devices;

	public BenchmarkShowAll(int capacity, int id, String status, String startTime, String duration,
			List<String> devices) {
		super();
		this.capacity = capacity;
		this.id = id;
		this.status = BenchmarkStatus.byValue(status);
		this.startTime = startTime;
		this.duration = duration;
		this.devices = devices;
	}

	/**
	 * @return the capacity
	 */
	public int getCapacity() {
		return capacity;
	}

	/**
	 * @return the devices
	 */
	public List<String> getDevices() {
		return devices;
	}

	/**
	 * @return the duration
	 */
	public String getDuration() {
		return duration;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the startTime
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * @return the status
	 */
	public BenchmarkStatus getStatus() {
		return status;
	}

	/**
	 * Only a positive capacity counts as acceptable, so 0 and the -1 marker both give false.
	 */
	public boolean isAcceptable() {
		return (getCapacity() > 0);
	}

	/**
	 * Field widths are id 3, status 11, capacity 2, start time 24 and duration 8; the device list
	 * prints through the list's own toString, and each row ends its own line.
	 */
	private static final String TO_STRING = "%3d %11s %2s %24s %8s %s" + System.lineSeparator();

	@Override
	public String toString() {
		// A capacity of -1 prints as "-"; a capacity with more than 2 digits widens its column
		// instead of being cut.
		return String.format(TO_STRING, getId(), getStatus().status(), (getCapacity() == -1) ? "-" : getCapacity(),
				getStartTime(), getDuration(), getDevices());
	}
}
