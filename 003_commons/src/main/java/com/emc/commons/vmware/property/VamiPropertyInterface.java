/*
 * Read-only view of a property: its key, current value and default value.
 */
package com.emc.commons.vmware.property;

public interface VamiPropertyInterface {
	public String key();

	public String value();

	public String defaultValue();
}
