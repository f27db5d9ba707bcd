/*
 * Serves vCenter endpoints under /networker/vcenter for posting a message, registering a plugin,
 * reading and writing configuration properties, and listing vCenters. Message posting, plugin
 * registration and listing delegate to injected business beans and return their results unchanged.
 * The two configuration endpoints build their own NwOutput around the helper obtained from
 * NwVcenterConfigPropertiesHelper.getInstance(). The injected servlet request is used only by
 * plugin registration, which takes this server's local address and port from it. Config responses
 * echo the key, and for updates also the value, whether or not the operation succeeded.
 */
package com.emc.nw.rest;

import com.emc.nw.business.NwServerBusiness;
import com.emc.nw.business.NwVcPostMessageBusiness;
import com.emc.nw.business.NwVcenterBusiness;
import com.emc.nw.model.VMClient;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.parameters.base.NwBaseOutput;
import com.emc.nw.model.parameters.base.NwOutput;
import com.emc.nw.model.parameters.vcenter.VCenterInfoConfigInput;
import com.emc.nw.model.parameters.vcenter.VCenterInfoConfigOutput;
import com.emc.nw.model.parameters.vcenter.VCenterRegisterPluginInput;
import com.emc.nw.model.parameters.vcenter.VCenterRegisterPluginOutput;
import com.emc.nw.model.parameters.vcenter.VcenterPostMessageInput;
import com.emc.nw.model.parameters.vcenter.VcenterPostMessageOutput;
import com.emc.nw.utility.NwVcenterConfigPropertiesHelper;
import com.sun.jersey.spi.container.servlet.PerSession;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * vCenter info rest api
 * 
 */
@Service
@Scope ("request")
@PerSession
@Path("/networker/vcenter")
public class NwVcenterService {
	
	private static final Log log = LogFactory.getLog(NwVcenterService.class);

	@Autowired
	private NwVcPostMessageBusiness nwVcPostMessageBusiness;
	
	// Injected by type with no qualifier, unlike the vCenter business bean below, so this type
	// must resolve to a single candidate bean.
	@Autowired
	private NwServerBusiness nwServerBusiness;
	
	@Autowired
	@Qualifier ("NwVcenterBusiness")
	private NwVcenterBusiness nwVcenterBusiness;
	
	@Context
	protected HttpServletRequest request;
	
	/**
	 * Posts a message to a vCenter.
	 * @param vcenterPostMessageInput
	 */
	@POST
	@Path("/postMessage")
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON }) 
	public NwOutput<VcenterPostMessageOutput> vcenterPostMessage (
			VcenterPostMessageInput vcenterPostMessageInput) {
		log.debug("vcenterPostMessage start");
		// Start and end are logged at debug level only, and any exception from the business bean
		// propagates without the end line.
		NwOutput<VcenterPostMessageOutput> nwOutput = nwVcPostMessageBusiness.vcenterPostMessage(vcenterPostMessageInput);
		log.debug("vcenterPostMessage end");
		return nwOutput;
	}

	/**
	 * Registers a plugin on the vCenter, using the local address and port of this request.
	 * @param input
	 */
	@POST
	@Path("/registerNwPlugin")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public NwOutput<VCenterRegisterPluginOutput> vcenterRegisterNwPlugin (
			VCenterRegisterPluginInput input) {		
		log.info("registerNwPlugin start");
		
	    // getLocalAddr and getLocalPort give the address and port of the interface on which this
	    // request arrived, so the plugin is registered against this server as the caller reached
	    // it.
	    String host = request.getLocalAddr();
	    // The int port is widened to long for the business call.
	    long port = request.getLocalPort();
	    NwOutput<VCenterRegisterPluginOutput> nwOutput = nwServerBusiness.registerPlugin(input, host, port);
		log.info("registerNwPlugin end");
		return nwOutput;
	}
	
	/**
	 * Update a vCenter configuration property
	 * @param vCenterInfoConfigInput
	 * @throws IOException
	 */
	@Path("/updateConfig")
	@POST
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutput<VCenterInfoConfigOutput> updateVCenterConfigInfo (VCenterInfoConfigInput vCenterInfoConfigInput) throws IOException {
		NwOutput<VCenterInfoConfigOutput> nwOutput = new NwOutput<VCenterInfoConfigOutput>();
		VCenterInfoConfigOutput vCenterInfoConfigOutput = new VCenterInfoConfigOutput();
		// Key and value are copied from the input up front, so the response echoes them on both
		// success and failure.
		vCenterInfoConfigOutput.setConfigKey(vCenterInfoConfigInput.getConfigKey());
		vCenterInfoConfigOutput.setConfigValue(vCenterInfoConfigInput.getConfigValue());
		boolean isSuccessful =false;
		// isSuccessful stays false if the helper throws, and only in that case is message NW_7045
		// added; if the helper returns false without throwing, the response is FAILURE with no
		// message.
		try{
			isSuccessful = NwVcenterConfigPropertiesHelper.getInstance().updateConfigProperty(vCenterInfoConfigInput.getConfigKey(),
					vCenterInfoConfigInput.getConfigValue());
		}catch(Exception ex) {
			log.error("Error while updating the VCenter configuration informration.", ex);
			nwOutput.addMessage("NW_7045", ex.getMessage());
		}
		if(isSuccessful) {
			vCenterInfoConfigOutput.setStatus(true);
			nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
		}else {
			vCenterInfoConfigOutput.setStatus(false);
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
		}
		nwOutput.setOutput(vCenterInfoConfigOutput);
		return nwOutput;
	}
	
	/**
	 * Retrieve a specific configuration parameter 
	 * @param configKey
	 * @return -- of NwOutput type 
	 * @throws IOException
	 */
	@Path("/getConfig/{configKey}")
	@GET
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public NwOutput<VCenterInfoConfigOutput> getVCenterConfigInfo (@PathParam("configKey") String configKey)  throws IOException{
		NwOutput<VCenterInfoConfigOutput> nwOutput = new NwOutput<VCenterInfoConfigOutput>();
		VCenterInfoConfigOutput vCenterInfoConfigOutput = new VCenterInfoConfigOutput();
		vCenterInfoConfigOutput.setConfigKey(configKey);
		try{
			// Any exception from the lookup yields FAILURE, a false status and message NW_7045,
			// with the echoed key but no value set; otherwise the status is true and SUCCESS.
			vCenterInfoConfigOutput.setConfigValue(NwVcenterConfigPropertiesHelper.getInstance().getVcenterConfigProperty(configKey));
			vCenterInfoConfigOutput.setStatus(true);
			nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
		}catch(Exception ex){
			log.error("Error while updating the VCenter configuration informration..", ex);
			nwOutput.addMessage("NW_7045", ex.getMessage());
			vCenterInfoConfigOutput.setStatus(false);
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
		}
		nwOutput.setOutput(vCenterInfoConfigOutput);
		return nwOutput;
	}
	
	// Returns a bare list with no NwOutput wrapper, so failures surface as exceptions from the
	// business bean rather than as a status.
	@Path("/all")
	@POST
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	public List<VMClient> getAllVcenters (NwRestApiInfo connInfo) throws IOException{
		log.info("getAllVcenters");
		List<VMClient> vcenters = nwVcenterBusiness.getVcenters (connInfo);
		return vcenters;
	}
}
