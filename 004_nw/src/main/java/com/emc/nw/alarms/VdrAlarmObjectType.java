/*
 * vSphere managed object type names used in alarm properties; AlarmObjectFinder and the event
 * expression compare against toString.
 */
package com.emc.nw.alarms;

public enum VdrAlarmObjectType {
	VIRTUALMACHINE("VirtualMachine"),
	DATACENTER("Datacenter"),
	HOSTSYSTEM("HostSystem"),
	DATASTORE("Datastore"),
	NETWORK("Network"),
	FOLDER("Folder"),
	COMPUTERESOURCE("ComputeResource"),
	RESOURCEPOOL("ResourcePool");	
	
	private final String type;

	private VdrAlarmObjectType(final String type) {
		this.type = type;
	}

	 @Override
	  public String toString() { return type; }

	
}
