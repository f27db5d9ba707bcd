/*
 * Opens and closes NetWorker sessions through POST endpoints under /networker/session, passing the
 * injected servlet request to the connect business bean, which works from that request. Connect
 * wraps the returned session id in an NwOutput with a status and messages, while close returns a
 * fresh operation result.
 */
package com.emc.nw.rest;

import com.emc.nw.business.NwConnectBusiness;
import com.emc.nw.model.NwServerConnectOutput;
import com.emc.nw.model.error.VdrOperationResult;
import com.emc.nw.model.parameters.base.NwBaseOutput;
import com.emc.nw.model.parameters.base.NwOutput;
import com.emc.nw.utility.NwBaseOutputHelper;
import com.sun.jersey.spi.container.servlet.PerSession;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.auth.AuthenticationException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope ("request")
@PerSession
@Path ("/networker/session")
public class NwConnectService {

	private static final Log log = LogFactory.getLog(NwConnectService.class);

	@Autowired
	private NwConnectBusiness nwConnectBusiness;
	
	// Injected by JAX-RS and handed to the business bean by both endpoints.
	@Context
	protected HttpServletRequest request;

	/**
	 * connect the session using the current request
	 */
	@POST
	@Path("/connect")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutput<NwServerConnectOutput> sessionConnect() {
		NwOutput<NwServerConnectOutput> nwOutput = new NwOutput<NwServerConnectOutput>();
		NwServerConnectOutput nwServerConnectOutput = new NwServerConnectOutput ();
		
		try {
			log.info ("Attempting connection in NwConnectService");
			// The session id is set only if sessionConnect returns normally; on any exception the
			// output is still attached to the response, but no id is set on it.
			nwServerConnectOutput.setSessionId(nwConnectBusiness.sessionConnect(request));
			nwOutput.setStatus (NwBaseOutput.Status.SUCCESS);
		} catch (AuthenticationException e) {
			log.error ("NW Authentication failed");
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage (nwOutput, "NW_7047", e);
		} catch (Exception ex) {
			log.error("sessionConnect error: " + ex);
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage (nwOutput, "NW_7047", ex);
		}
		nwOutput.setOutput (nwServerConnectOutput);
		return nwOutput;

	}
	
	/**
	 * close the session
	 * @param sessionId
	 */
	@POST
	@Path("/close")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public VdrOperationResult sessionClose(String sessionId) {
		// Close is delegated with the servlet request, and the method answers with a newly built
		// VdrOperationResult; any exception from the business bean propagates instead.
		nwConnectBusiness.sessionClose(request);
		return new VdrOperationResult();
	}

}
