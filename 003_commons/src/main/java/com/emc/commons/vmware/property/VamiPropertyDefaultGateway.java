/*
 * Binds VamiProperty.GATEWAY to the default network category, class and instance ids, and gateway
 * texts.
 */
package com.emc.commons.vmware.property;

public class VamiPropertyDefaultGateway extends VamiPropertyBase {

	public VamiPropertyDefaultGateway() {
		super(DEF_NETWORK_CATEGORY, DEF_GATEWAY_LABEL, DEF_CLASS_ID, DEF_GATEWAY_ID,
				DEF_INSTANCE_ID, DEF_GATEWAY_DESC, VamiProperty.GATEWAY);
	}

}
