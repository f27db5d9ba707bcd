/*
 * Exposes NetWorker VM client queries under /networker/vmClient/: listing VMs that have backups
 * for a host, fetching a client with its backups, listing the backups of a client, and retrieving
 * a client by name. Every method first URL-decodes its path segments as UTF-8, then passes them
 * and the NwRestApiInfo connection details to the qualified VM client business bean. Only the
 * backups-for-client endpoint translates a business exception, turning a VdrException into an HTTP
 * 500 that carries the error as XML. The others return bare results and let exceptions propagate.
 */
package com.emc.nw.rest;

import com.emc.nw.business.NwVmClientBusiness;
import com.emc.nw.common.exception.VdrException;
import com.emc.nw.model.Backup;
import com.emc.nw.model.VMClient;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.sun.jersey.spi.container.servlet.PerSession;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Rest api for NetWorker VM clients
 */
@Service
@Scope ("request")
@PerSession
@Path("/networker/vmClient/")
public class NwVmClientService {

	private static final Log log = LogFactory.getLog(NwVmClientService.class);

	@Autowired
	@Qualifier ("NwVmClientBusiness")
	private NwVmClientBusiness nwVmClientBusiness;

	/**
	 * Retrieve all VMs that have backups for a single vCenter
	 * @param vcenterHostName
	 * @throws UnsupportedEncodingException 
	 */
	@POST
	@Path("all/containingBackups/{applianceHost}")
	@Consumes({ MediaType.APPLICATION_XML })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public List<VMClient> vmClientGetAllContainingBackups (@PathParam("applianceHost") String vcenterHostName, 
			NwRestApiInfo connInfo) throws UnsupportedEncodingException {
		// Elapsed time is logged in whole seconds by integer division, so 2,750 ms logs as 2 and
		// anything under one second logs as 0.
		final long startTime = System.currentTimeMillis();
		// The path parameter named applianceHost is bound to vcenterHostName and passed on as the
		// first business argument.
		vcenterHostName = URLDecoder.decode(vcenterHostName, "UTF-8");
		List<VMClient> networkerVmClients = nwVmClientBusiness.vmClientGetAllContainingBackups(vcenterHostName, connInfo);
		log.info("TOTAL seconds to get all VMs with backups: " + ((System.currentTimeMillis() - startTime) / 1000));
		return networkerVmClients;
	}

	/**
	 * Retrieve a client together with its backups
	 * @param connAddr
	 * @param clientName
	 * @param clientUuid
	 * @throws UnsupportedEncodingException 
	 */
	@POST
	@Path("all/containingBackupsAndClient/{connAddr}/{clientName}/{clientId}")
	@Consumes({ MediaType.APPLICATION_XML })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public List<VMClient> vmClientGetClientAndBackupsForClient (@PathParam("connAddr") String connAddr, 
			@PathParam ("clientName") String clientName, @PathParam ("clientId") String clientUuid, 
			NwRestApiInfo connInfo) throws UnsupportedEncodingException {
		// The clientId path segment is bound to clientUuid, and all three segments are decoded
		// before the lookup, so a segment such as a%20b arrives as "a b".
		connAddr = URLDecoder.decode(connAddr, "UTF-8");
        clientUuid = URLDecoder.decode(clientUuid, "UTF-8");
        clientName = URLDecoder.decode(clientName, "UTF-8");

		List<VMClient> networkerVmClients = 
			nwVmClientBusiness.vmClientGetClientAndBackupsForClient (
					connAddr, clientName, clientUuid, connInfo);

		return networkerVmClients;
	}

	/**
	 * Determine the backups for an NWClient. 
 	 * @param clientName
	 * @param clientUUID
	 * @param vCenterHost
	 * @param applianceHost
	 * @throws UnsupportedEncodingException 
	 */
	@POST
	@Path("all/backupsForClient/{clientName}/{clientUUID}/{vCenterHost}/{applianceHost}") 
	@Produces({ MediaType.APPLICATION_XML })
	@Consumes({ MediaType.APPLICATION_XML })
	public List<Backup> vmClientGetAllBackupsForClient(@PathParam("clientName") String clientName, 
			@PathParam ("clientUUID") String clientUUID, @PathParam ("vCenterHost") String vCenterHost, 
			@PathParam ("applianceHost") String applianceHost, NwRestApiInfo connInfo) throws UnsupportedEncodingException {
		clientName = URLDecoder.decode(clientName, "UTF-8");
		clientUUID = URLDecoder.decode(clientUUID, "UTF-8");
		vCenterHost = URLDecoder.decode(vCenterHost, "UTF-8");
		applianceHost = URLDecoder.decode(applianceHost, "UTF-8");
		
		// Starts as an empty list and is replaced by the business result on success; on a
		// VdrException it is never returned.
		List<Backup> backups = new ArrayList<Backup>();

		try
		{
			backups = nwVmClientBusiness.vmClientGetBackupsForClient(clientName, clientUUID, vCenterHost, applianceHost, connInfo);
		}
		catch( VdrException ve )
		{
			// The VdrError carried by the exception becomes the XML entity of a 500 response, and
			// wrapping it in WebApplicationException lets JAX-RS send that response as built;
			// exceptions other than VdrException are not caught here.
			Response response =
				Response
				.status (Response.Status.INTERNAL_SERVER_ERROR)
				.entity (ve.getVdrError ())
				.type(MediaType.APPLICATION_XML)
				.build();
			throw new WebApplicationException(ve, response);
		}

		return backups;
	}


	/**
	 * retrieve an nw client by client name
	 *
	 */
	@GET
	@Path("retrieveByClientName/{clientName}")
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public VMClient vmClientRetrieveByClientName(@PathParam("clientName") String clientName, 
			NwRestApiInfo connInfo) throws UnsupportedEncodingException {
		clientName = URLDecoder.decode(clientName, "UTF-8");
		// Returns the client object directly; what happens when no client has that name is decided
		// by the business bean.
		VMClient nwVmClient = nwVmClientBusiness.vmClientRetrieveByClientName (clientName, connInfo);

		return nwVmClient;
	}

}
