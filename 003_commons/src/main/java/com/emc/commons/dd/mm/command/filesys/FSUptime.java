/*
 * Holds a file system uptime as three separate counts, stored as given with no normalising or
 * checks.
 */
package com.emc.commons.dd.mm.command.filesys;

/**
 * How long the file system has been up, in days, hours and minutes.
 */
public class FSUptime {
	private final int days;
	private final int hours;
	private final int minutes;

	public FSUptime(int days, int hours, int minutes) {
		this.days = days;
		this.hours = hours;
		this.minutes = minutes;
	}

	public int getDays() {
		return days;
	}

	public int getHours() {
		return hours;
	}

	public int getMinutes() {
		return minutes;
	}

	@Override
	public String toString() {
		// Uses the runtime class's simple name, so a subclass prints its own name. The values 1, 2
		// and 3 give "FSUptime [ days=1, hours=2, minutes=3 ] " with a trailing space.
		final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
		sb.append("days=").append(getDays());
		sb.append(", hours=").append(getHours());
		sb.append(", minutes=").append(getMinutes());
		sb.append(" ] ");
		return sb.toString();
	}
}
