package com.emc.commons.io;

/**
 * Used to identify an action taken for an action on a {@link ChangeMonitor}.
 * 
 */
public enum ChangeMonitorType {
	/**
	 * Created a file or directory.
	 */
	CREATED, 
	/**
	 * Deleted a file or directory.
	 */
	DELETED, 
	/**
	 * Modified a file or directory.
	 */
	MODIFIED;
}
