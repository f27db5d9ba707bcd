package com.emc.commons.vmware.property;

//Category=network (fixed)
//Label, ClassId, group id, InstanceId and Description are the vApp IP defaults
//Property type=VAPPIP
public class VamiPropertyVAppIp extends VamiPropertyBase {
	/**
	 * Takes no arguments; every field comes from the inherited vApp IP defaults.
	 */
	public VamiPropertyVAppIp() {
		super(DEF_NETWORK_CATEGORY, DEF_VAPPIP_LABEL, DEF_CLASS_ID, DEF_VAPPIP_ID, DEF_INSTANCE_ID, DEF_VAPPIP_DESC, VamiProperty.VAPPIP);
	}
}
