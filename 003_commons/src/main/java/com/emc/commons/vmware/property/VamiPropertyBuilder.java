/*
 * Generic property for any VamiProperty kind, with no extra validation. The four-argument
 * constructor leaves category, label and description null.
 */
package com.emc.commons.vmware.property;

public class VamiPropertyBuilder extends VamiPropertyBase {

	public VamiPropertyBuilder(String classId, String id, String instanceId, VamiProperty property) {
		this(null, null, classId, id, instanceId, null, property);
	}

	public VamiPropertyBuilder(String category, String label, String classId, String id, String instanceId,
			String description, VamiProperty property) {
		super(category, label, classId, id, instanceId, description, property);
	}

}
