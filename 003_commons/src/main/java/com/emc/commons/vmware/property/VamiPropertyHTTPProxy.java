/*
 * Binds VamiProperty.HTTPPROXY to the default network category, class and instance ids, and
 * httpproxy texts.
 */
package com.emc.commons.vmware.property;

public class VamiPropertyHTTPProxy extends VamiPropertyBase {

	public VamiPropertyHTTPProxy() {
		super(DEF_NETWORK_CATEGORY, DEF_HTTPPROXY_LABEL, DEF_CLASS_ID, DEF_HTTPPROXY_ID,
				DEF_INSTANCE_ID, DEF_HTTPPROXY_DESC, VamiProperty.HTTPPROXY);
	}
}
