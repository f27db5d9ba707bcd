package com.emc.commons.vmware.property;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Label, id, instanceId and description are configurable, the category is
 * always network and the class id is the default one.
 * 
 * The property to set the IP of the VM. The value has to be a resolvable host
 * name or a valid IP address; an empty value is accepted.
 */
public class VamiPropertyIp extends VamiPropertyBase {
	public VamiPropertyIp(String label, String id, String instanceId, String description) {
		super(DEF_NETWORK_CATEGORY, label, DEF_CLASS_ID, id, instanceId, description, VamiProperty.EXTERNALIP);
	}

	@Override
	protected void validate(String value) throws VamiPropertyException {
		// Null or empty skips the check, so a blank address is accepted.
		if ((value != null) && (value.length() > 0)) {
			try {
				// This may do a DNS lookup and block. A literal IP address is parsed without one.
				InetAddress.getAllByName(value);
			} catch (UnknownHostException e) {
				throw new VamiPropertyException(String.format(VALIDATION_VALUE_FAILED, value, key(), "resolvable/valid IP Address"));
			}
		}
	}
}
