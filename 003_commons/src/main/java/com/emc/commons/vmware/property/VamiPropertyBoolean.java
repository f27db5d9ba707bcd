/*
 * Boolean-typed property whose validate accepts null, or true or false in any letter case.
 */
package com.emc.commons.vmware.property;

public class VamiPropertyBoolean extends VamiPropertyBase {

	public VamiPropertyBoolean(String category, String label, String classId, String id, String instanceId,
			String description) {
		super(category, label, classId, id, instanceId, description, VamiProperty.BOOLEAN);
	}

	@Override
	protected void validate(String value) throws VamiPropertyException {
		// Any other text throws with the value, the property key and the allowed words. For
		// example, yes fails and TRUE passes.
		if (value != null && !value.equalsIgnoreCase(Boolean.toString(true)) && !value.equalsIgnoreCase(Boolean.toString(false)))
			throw new VamiPropertyException(
					String.format(VALIDATION_VALUE_FAILED, value, key(), String.format("%s or %s", Boolean.toString(true), Boolean.toString(false))));
	}
}
