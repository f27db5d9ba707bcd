/*
 * Fetches the list of clients from a NW server's REST API: it asks the shared base class for an
 * authenticated XML request to /global/clients and turns the GET response body into a ClientList.
 */
package com.emc.nw.common.nwrestapi.impl;

import com.emc.nw.common.nwrestapi.DatazoneApiif;
import com.emc.nw.model.nwrestapi.ClientList;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.sun.jersey.api.client.GenericType;
import com.sun.jersey.api.client.WebResource;
import com.vmware.vim.sso.http.Request;

import java.io.UnsupportedEncodingException;

import javax.ws.rs.core.MediaType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DatazoneApi extends NwRestApiBase implements DatazoneApiif {
	
	private static final Log log = LogFactory.getLog(DatazoneApi.class);
	private static final String UTF8 = "UTF-8";
	
	public ClientList getClientList(NwRestApiInfo nwRestApiInfo) 
			throws UnsupportedEncodingException {
		
		log.info("Requesting all clients on a nw server...");
		WebResource.Builder service = null;
		
		// The flags ask for no JSON POJO mapping, add the host's Basic credentials and send the
		// verbose header as false.
		service = buildWebResource(nwRestApiInfo,
				"/global/clients", MediaType.APPLICATION_XML, MediaType.APPLICATION_XML,
				Request.Method.GET, false, true, false);
		
		ClientList clients = service
				.get(new GenericType<ClientList>() {});
		
		return clients;
	}
}
