package com.emc.commons.vmware.property;

//Category=network (fixed)
//Label, ClassId, group id, InstanceId and Description are the search path defaults
//Property type=SEARCHPATH
public class VamiPropertySearchPath extends VamiPropertyBase {
	/**
	 * Takes no arguments; every field comes from the inherited search path defaults.
	 */
	public VamiPropertySearchPath() {
		super(DEF_NETWORK_CATEGORY, DEF_SEARCHPATH_LABEL, DEF_CLASS_ID, DEF_SEARCHPATH_ID, DEF_INSTANCE_ID, DEF_SEARCHPATH_DESC, VamiProperty.SEARCHPATH);
	}
}
