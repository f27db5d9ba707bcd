package com.emc.nw.common.nwrestapi;

import com.emc.nw.model.nwrestapi.ClientList;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;

import java.io.UnsupportedEncodingException;

/**
 * Contract for the backup server's data-zone calls.
 */
public interface DatazoneApiif {

	/**
	 * @param nwRestApiInfo the backup server and the login to ask it with
	 * @return every client defined on the backup server
	 */
	ClientList getClientList(NwRestApiInfo nwRestApiInfo) throws UnsupportedEncodingException;
}
