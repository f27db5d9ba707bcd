/*
 * Binds VamiProperty.DOMAINNAME to the default network category, class and instance ids, and
 * domainname texts.
 */
package com.emc.commons.vmware.property;

public class VamiPropertyDomainName extends VamiPropertyBase {

	public VamiPropertyDomainName() {
		super(DEF_NETWORK_CATEGORY, DEF_DOMAINNAME_LABEL, DEF_CLASS_ID, DEF_DOMAINNAME_ID, DEF_INSTANCE_ID, DEF_DOMAINNAME_DESC, VamiProperty.DOMAINNAME);
	}

}
