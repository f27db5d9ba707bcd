package com.emc.commons.vmware.property;

import org.apache.commons.validator.routines.DoubleValidator;

public class VamiPropertyReal extends VamiPropertyBase {

	public VamiPropertyReal(String category, String label, String classId, String id, String instanceId, String description) {
		super(category, label, classId, id, instanceId, description, VamiProperty.REAL);
	}

	/**
	 * Accepts only text that parses as a Double within -1..1 inclusive; "0.5" passes, "2" fails.
	 */
	@Override
	protected void validate(String value) throws VamiPropertyException {
		// DoubleValidator comes from commons-validator. Its validate returns null for text it
		// cannot parse rather than throwing.
		DoubleValidator validator = DoubleValidator.getInstance();
		Double _value = validator.validate(value);
		// A null result means parsing failed, and the empty last argument keeps that message apart
		// from the range failure below.
		if (_value == null) {
			throw new VamiPropertyException(String.format(VALIDATION_VALUE_FAILED, value, key(), ""));
		}
		// The int bounds widen to double. Both ends are inclusive, so exactly -1 and 1 pass, while
		// -1.01 gets the range hint.
		if (!validator.isInRange(_value, -1, 1)) {
			throw new VamiPropertyException(String.format(VALIDATION_VALUE_FAILED, value, key(), "( -1..1 )"));
		}
	}

}
