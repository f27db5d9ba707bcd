/*
 * A property of type INT that accepts only text parsing as a whole number between 0 and 5000
 * inclusive. It rejects anything else with a VamiPropertyException.
 */
package com.emc.commons.vmware.property;

import org.apache.commons.validator.routines.IntegerValidator;

public class VamiPropertyInt extends VamiPropertyBase {

	public VamiPropertyInt(String category, String label, String classId, String id, String instanceId, String description) {
		super(category, label, classId, id, instanceId, description, VamiProperty.INT);
	}

	@Override
	protected void validate(String value) throws VamiPropertyException {
		IntegerValidator validator = IntegerValidator.getInstance();
		// IntegerValidator returns null instead of throwing when the text does not parse as an
		// integer.
		Integer _value = validator.validate(value);
		if (_value == null) {
			// An empty hint marks a parse failure, as distinct from the range failure below.
			throw new VamiPropertyException(String.format(VALIDATION_VALUE_FAILED, value, key(), ""));
		}
		// Both bounds are inclusive, so 0 and 5000 pass, while -1 or 6000 get the "( 0..5000 )"
		// hint.
		if (!validator.isInRange(_value, 0, 5000)) {
			throw new VamiPropertyException(String.format(VALIDATION_VALUE_FAILED, value, key(), "( 0..5000 )"));
		}
	}

}
