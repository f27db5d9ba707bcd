/*
 * Serves server-level queries under /networker/server. A POST returns the server information
 * NwOutput from the business bean unchanged. A GET checks appliance credentials, taking the host
 * from the path and the user name and password from headers. Both delegate to the same qualified
 * business bean.
 */
package com.emc.nw.rest;

import com.emc.nw.business.NwServerBusiness;
import com.emc.nw.model.ServerInformationOutput;
import com.emc.nw.model.parameters.base.NwOutput;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope ("request")
@Path("/networker/server")
public class NwServerService {

	private static final Log log = LogFactory.getLog(NwServerService.class);

	@Autowired
	@Qualifier ("NwServerBusiness")	
	NwServerBusiness nwServerBusiness;

	// Takes no request body; the business bean builds the whole response, including its status.
	@POST
	@Path ("/getInformation")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces ({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutput<ServerInformationOutput> getServerInformation () {

		log.info ("getting ebr server info");

		NwOutput<ServerInformationOutput> nwOutput = nwServerBusiness.getServerInformation ();
		return nwOutput;
	}
	
	/**
	 * Validate Appliance Credentials. The response body is "true" or "false".
	 * @param applianceHost
	 * @param userName the nw-user header, as the session login takes it
	 * @param userPw the nw-pass header, so the password stays out of the URL
	 * @throws UnsupportedEncodingException 
	 */
	@GET
	@Path("/validateApplianceCredentials/{applianceHost}")
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public Response validateApplianceCredentials ( @PathParam("applianceHost") String applianceHost,
			@HeaderParam("nw-user") String userName, @HeaderParam("nw-pass") String userPw ) throws UnsupportedEncodingException {
		boolean retVal;
		applianceHost = URLDecoder.decode(applianceHost, "UTF-8");
		retVal = nwServerBusiness.validateApplianceCredentials(userName, userPw, applianceHost);
		// The boolean is sent as plain text "true" or "false" with HTTP 200 in both cases, so
		// callers must read the body rather than the status code.
		return Response.ok(String.valueOf(retVal)).build(); 
	}
}
