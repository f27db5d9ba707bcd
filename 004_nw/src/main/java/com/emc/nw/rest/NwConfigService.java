/*
 * Provides one POST endpoint that asks the NetWorker service bean to re-register and wraps the
 * outcome in an NwOutput with a status, an optional error message and a boolean result.
 */
package com.emc.nw.rest;

import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.NetworkerService;
import com.emc.nw.model.NwReRegisterServiceOutput;
import com.emc.nw.model.parameters.base.NwBaseOutput;
import com.emc.nw.model.parameters.base.NwOutput;
import com.sun.jersey.spi.container.servlet.PerSession;

import java.io.IOException;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@PerSession
@Path("/networker/config")
public class NwConfigService {

	private static final Log log = LogFactory.getLog(NwConfigService.class);

	/**
	 * Looked up by bean name when the resource is created, since this class has no Spring
	 * annotations for injection.
	 */
	private NetworkerService networkerService = SpringBeanProvider.getBean ("networkerServiceImpl", NetworkerService.class);
	
	@Path("/reRegisterNW")
	@POST
	@Produces({ "application/xml", "application/json" })
	public NwOutput<NwReRegisterServiceOutput> reregisterNw() throws IOException {
		// Status reflects only whether an exception was thrown. If reRegisterNW returns false
		// without throwing, the response carries SUCCESS with nwReRegisterStatus false. If it
		// throws, the response carries FAILURE, message NW_7035 and false.
		NwOutput<NwReRegisterServiceOutput> nwOutput = new NwOutput<NwReRegisterServiceOutput>();
		boolean isSuccessful = false;
		try {
			isSuccessful = networkerService.reRegisterNW();
			nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
		}catch (Exception ex) {
			log.error("Error registering with networker.", ex);
			nwOutput.addMessage("NW_7035", ex.getMessage());
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
		}
		NwReRegisterServiceOutput nwReRegisterServiceOutput = new NwReRegisterServiceOutput();
		nwReRegisterServiceOutput.setNwReRegisterStatus(isSuccessful);
		nwOutput.setOutput(nwReRegisterServiceOutput);
		
		return nwOutput;
	}

}
