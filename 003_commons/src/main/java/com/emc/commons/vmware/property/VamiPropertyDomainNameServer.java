/*
 * Binds VamiProperty.DNS to the default network category, class and instance ids, and dns texts.
 */
package com.emc.commons.vmware.property;

public class VamiPropertyDomainNameServer extends VamiPropertyBase {

	public VamiPropertyDomainNameServer() {
		super(DEF_NETWORK_CATEGORY, DEF_DNS_LABEL, DEF_CLASS_ID, DEF_DNS_ID, DEF_INSTANCE_ID, DEF_DNS_DESC, VamiProperty.DNS);
	}

}
