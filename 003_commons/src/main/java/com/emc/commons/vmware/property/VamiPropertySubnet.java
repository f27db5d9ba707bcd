package com.emc.commons.vmware.property;

//Category=network (fixed)
//Label, ClassId, group id, InstanceId and Description are the subnet defaults
//Property type=SUBNET
public class VamiPropertySubnet extends VamiPropertyBase {
	/**
	 * Takes no arguments; every field comes from the inherited subnet defaults.
	 */
	public VamiPropertySubnet() {
		super(DEF_NETWORK_CATEGORY, DEF_SUBNET_LABEL, DEF_CLASS_ID, DEF_SUBNET_ID, DEF_INSTANCE_ID, DEF_SUBNET_DESC, VamiProperty.SUBNET);
	}
}
