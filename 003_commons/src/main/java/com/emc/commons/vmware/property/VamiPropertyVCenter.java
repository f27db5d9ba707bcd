package com.emc.commons.vmware.property;

//Category=network (fixed)
//Label, ClassId, group id, InstanceId and Description are the vCenter defaults
//Property type=VCENTER
public class VamiPropertyVCenter extends VamiPropertyBase {
	/**
	 * Takes no arguments; every field comes from the inherited vCenter defaults.
	 */
	public VamiPropertyVCenter() {
		super(DEF_NETWORK_CATEGORY, DEF_VCENTER_LABEL, DEF_CLASS_ID, DEF_VCENTER_ID, DEF_INSTANCE_ID, DEF_VCENTER_DESC, VamiProperty.VCENTER);
	}
}
