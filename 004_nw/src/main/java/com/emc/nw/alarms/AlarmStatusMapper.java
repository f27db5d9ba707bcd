/*
 * Converts status words from alarm properties into vSphere ManagedEntityStatus colours. Matching
 * is case-insensitive against the enum constant names, and any unrecognised word falls back to
 * gray.
 */
package com.emc.nw.alarms;

import com.vmware.vim25.ManagedEntityStatus;

public class AlarmStatusMapper {

	/* Alarm status enum */
	public enum StatusType {
		Warning("Warning"), Alert("Alert"), Normal("Normal"), Unknown("Unknown");

		private final String status;

		private StatusType(String status) {
			this.status = status;
		}
	}
	
	public ManagedEntityStatus getManagedEntityStatus(String statusName) {
		// toString here is the enum's default, the constant name; for example, "ALERT" gives red,
		// and "Unknown", "" or "foo" give gray.
		if (statusName.equalsIgnoreCase(StatusType.Warning.toString()))
			return ManagedEntityStatus.yellow;
		else if (statusName.equalsIgnoreCase(StatusType.Alert.toString()))
			return ManagedEntityStatus.red;
		else if (statusName.equalsIgnoreCase(StatusType.Normal.toString()))
			return ManagedEntityStatus.green;
		else 
			return ManagedEntityStatus.gray;
	}
}
