/*
 * Binds VamiProperty.HOSTPREFIX to the default network category, class and instance ids, and
 * hostprefix texts.
 */
package com.emc.commons.vmware.property;

public class VamiPropertyHostPrefix extends VamiPropertyBase {

	public VamiPropertyHostPrefix() {
		super(DEF_NETWORK_CATEGORY, DEF_HOSTPREFIX_LABEL, DEF_CLASS_ID, DEF_HOSTPREFIX_ID,
				DEF_INSTANCE_ID, DEF_HOSTPREFIX_DESC, VamiProperty.HOSTPREFIX);
	}

}
