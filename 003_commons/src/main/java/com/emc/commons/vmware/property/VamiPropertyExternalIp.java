/*
 * EXTERNALIP property with a caller-chosen label, id and instance id, checked by address
 * resolution.
 */
package com.emc.commons.vmware.property;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class VamiPropertyExternalIp extends VamiPropertyBase {

	public VamiPropertyExternalIp(String label, String id, String instanceId) {
		super(DEF_NETWORK_CATEGORY, label, DEF_CLASS_ID, id, instanceId,
				DEF_EXTERNALIP_DESC, VamiProperty.EXTERNALIP);
	}

	@Override
	protected void validate(String value) throws VamiPropertyException {
		if (value != null && value.length() > 0) {
			try {
				// Null or empty input passes. An IP literal parses directly, while a host name
				// needs a successful lookup, and an UnknownHostException becomes a
				// VamiPropertyException.
				InetAddress.getAllByName(value);
			} catch (UnknownHostException ignore) {
				throw new VamiPropertyException(String.format(VALIDATION_VALUE_FAILED, value, key(), "resolvable/valid IP Address"));
			}
		}
	}
}
