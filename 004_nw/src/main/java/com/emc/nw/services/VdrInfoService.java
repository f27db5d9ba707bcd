package com.emc.nw.services;

import com.emc.nw.model.VDR;

/**
 * A new VDR is built on every call. The shown implementation does not read force.
 */
public interface VdrInfoService {
	/**
	 * Provides information about VDR appliance
	 * 
	 * @param sessionId session id stored in the result
	 * @param host host used to look up the major version
	 * @param port port used to look up the major version
	 * 
	 * @return VDR bean
	 */
    public VDR getVdrInfo(boolean force, String sessionId, String host, String port);
}
