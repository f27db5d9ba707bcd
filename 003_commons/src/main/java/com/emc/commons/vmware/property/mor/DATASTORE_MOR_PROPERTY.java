/*
 * Declares no constants, only the lone semicolon, so values() is empty. As a result, byName
 * returns an empty list for any argument, even null, because its loop body never runs.
 */
package com.emc.commons.vmware.property.mor;

import java.util.ArrayList;
import java.util.List;

public enum DATASTORE_MOR_PROPERTY {
	;
	private final String property;
	private DATASTORE_MOR_PROPERTY (String property) {
		this.property = property;
	}
	
	public String getProperty () {
		return property;
	}
	
	private static List<DATASTORE_MOR_PROPERTY> byName (String name) {
		List<DATASTORE_MOR_PROPERTY> properties = new ArrayList<>();
		for (DATASTORE_MOR_PROPERTY property : DATASTORE_MOR_PROPERTY.values()) {
			if (property.getProperty().toLowerCase().startsWith(name.toLowerCase())) {
				properties.add(property);
			}
		}
		return properties;
	}
}
