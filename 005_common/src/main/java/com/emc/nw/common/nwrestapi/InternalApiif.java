package com.emc.nw.common.nwrestapi;

import com.emc.nw.model.nwrestapi.NwRestApiInfo;

import java.io.UnsupportedEncodingException;

/**
 * Contract for the backup server's internal calls.
 */
public interface InternalApiif {

	/**
	 * @return whether the user of the connection info may act as the appliance's administrator
	 */
	boolean validateAdminLogin(NwRestApiInfo host) throws UnsupportedEncodingException;
}
