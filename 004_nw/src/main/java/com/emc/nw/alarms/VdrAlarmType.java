/*
 * Alarm kinds named in properties; VdrAlarmExprFactory matches them case-sensitively through
 * toString.
 */
package com.emc.nw.alarms;

public enum VdrAlarmType {
	EVENT("Event"),
	METRIC("Metric"),
	STATE("State");
	
	private final String type;

	private VdrAlarmType(final String type) {
		this.type = type;
	}

	 @Override
	  public String toString() { return type; }

	
}
