/*
 * Pairs each constant with a property path string, and getProperty returns that string. The
 * constant name spells the same text with an underscore where the path has a dot, as in
 * configuration_defaultHardwareVersionKey.
 */
package com.emc.commons.vmware.property.mor;

import java.util.ArrayList;
import java.util.List;

public enum DATACENTER_MOR_PROPERTY {
	effectiveRole						("effectiveRole"),
	declaredAlarmState					("declaredAlarmState"),
	recentTask							("recentTask"),
	customValue							("customValue"),
	value								("value"),
	datastore							("datastore"),
	overallStatus						("overallStatus"),
	name								("name"),
	configuration_defaultHardwareVersionKey ("configuration.defaultHardwareVersionKey"),
	disabledMethod						("disabledMethod"),
	configIssue							("configIssue"),
	configStatus						("configStatus"),
	availableField						("availableField"),
	network								("network"),
	triggeredAlarmState					("triggeredAlarmState"),
	alarmActionsEnabled					("alarmActionsEnabled"),
	permission							("permission");

	private final String property;
	private DATACENTER_MOR_PROPERTY (String property) {
		this.property = property;
	}
	
	public String getProperty () {
		return property;
	}
	
	/**
	 * Keeps constants whose path starts with name, ignoring case, in declaration order. For
	 * example, "conf" yields the configuration path, configIssue and configStatus, and an empty
	 * name yields all seventeen.
	 */
	private static List<DATACENTER_MOR_PROPERTY> byName (String name) {
		List<DATACENTER_MOR_PROPERTY> properties = new ArrayList<>();
		for (DATACENTER_MOR_PROPERTY property : DATACENTER_MOR_PROPERTY.values()) {
			if (property.getProperty().toLowerCase().startsWith(name.toLowerCase())) {
				properties.add(property);
			}
		}
		return properties;
	}
}
