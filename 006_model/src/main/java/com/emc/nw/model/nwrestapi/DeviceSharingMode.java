/*
 * Maps each of three sharing-mode strings to an enum constant: value() returns the string and
 * fromValue does the reverse lookup.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "deviceSharingMode")
@XmlEnum
public enum DeviceSharingMode {

	@XmlEnumValue("NoSharing")	NO_SHARING("NoSharing"),
	@XmlEnumValue("MaximalSharing") MAXIMAL_SHARING("MaximalSharing"),
	@XmlEnumValue("ServerDefault") SERVER_DEFAULT("ServerDefault");
	private final String value;

	DeviceSharingMode(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Scans the constants for an exact, case-sensitive match, so a null or unknown string such as
	 * "nosharing" throws IllegalArgumentException.
	 */
	public static DeviceSharingMode fromValue(String v) {
		for (DeviceSharingMode c : DeviceSharingMode.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
