/*
 * Binds VamiProperty.AUTOIP to the default network category, class and instance ids, and autoip
 * texts.
 */
package com.emc.commons.vmware.property;

public class VamiPropertyAutoIp extends VamiPropertyBase {

	public VamiPropertyAutoIp() {
		super(DEF_NETWORK_CATEGORY, DEF_AUTOIP_LABEL, DEF_CLASS_ID, DEF_AUTOIP_ID,
				DEF_INSTANCE_ID, DEF_AUTOIP_DESC, VamiProperty.AUTOIP);
	}
}
