package com.emc.commons.vmware.property;

//Category=network (fixed)
//Label, ClassId, group id, InstanceId and Description are the netmask defaults
//Property type=NETMASK
public class VamiPropertyNetmask extends VamiPropertyBase {
	/**
	 * Takes no arguments; every field comes from the inherited netmask defaults.
	 */
	public VamiPropertyNetmask() {
		super(DEF_NETWORK_CATEGORY, DEF_NETMASK_LABEL, DEF_CLASS_ID, DEF_NETMASK_ID, DEF_INSTANCE_ID, DEF_NETMASK_DESC, VamiProperty.NETMASK);
	}
}
