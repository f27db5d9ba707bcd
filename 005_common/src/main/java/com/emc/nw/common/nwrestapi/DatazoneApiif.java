package com.emc.nw.common.nwrestapi;

import com.emc.nw.model.nwrestapi.ClientList;

import java.io.UnsupportedEncodingException;

/**
 * Contract for the backup server's data-zone calls.
 */
public interface DatazoneApiif {

	/**
	 * @return every client defined on the backup server
	 */
	ClientList getClientList() throws UnsupportedEncodingException;
}
