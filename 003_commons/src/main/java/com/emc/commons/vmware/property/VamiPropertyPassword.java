/*
 * A property of type PASSWORD that passes its six settings straight to the base constructor and
 * does not override validate.
 */
package com.emc.commons.vmware.property;

public class VamiPropertyPassword extends VamiPropertyBase {
	public VamiPropertyPassword(String category, String label, String classId, String id, String instanceId, String description) {
		super(category, label, classId, id, instanceId, description, VamiProperty.PASSWORD);
	}
	
}
