/*
 * A property of type STRING that passes its six settings straight to the base constructor and
 * overrides nothing.
 */
package com.emc.commons.vmware.property;

public class VamiPropertyString extends VamiPropertyBase {
	public VamiPropertyString(String category, String label, String classId, String id, String instanceId, String description) {
		super(category, label, classId, id, instanceId, description, VamiProperty.STRING);
	}
}
