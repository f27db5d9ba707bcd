package com.emc.commons.vmware.property;

//Category=network (fixed)
//Label, ClassId, group id, InstanceId and Description are the network name defaults
//Property type=NET
public class VamiPropertyNetworkName extends VamiPropertyBase {
	/**
	 * Takes no arguments; every field comes from the inherited network name defaults.
	 */
	public VamiPropertyNetworkName() {
		super(DEF_NETWORK_CATEGORY, DEF_NET_LABEL, DEF_CLASS_ID, DEF_NET_ID, DEF_INSTANCE_ID, DEF_NET_DESC, VamiProperty.NET);
	}
}
