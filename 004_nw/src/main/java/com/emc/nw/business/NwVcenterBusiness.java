/*
 * Lists the vCenters known to NetWorker through the REST GlobalApi adapter and turns each into a
 * VMClient. Both the client's name and its vCenter name are the vCenter's name, and its UUID comes
 * from looking up a VM by that same host name. Errors are logged, and the list built so far is
 * returned.
 */
package com.emc.nw.business;

import com.emc.nw.common.nwrestapi.impl.GlobalApi;
import com.emc.nw.model.VMClient;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.nwrestapi.VCenterList;
import com.emc.nw.model.nwrestapi.VcenterInfo;
import com.emc.nw.model.nwrestapi.VmwareVm;
import com.emc.nw.services.CommonBaseWS;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 *
 * EBR Business object: NwVcenterBusiness
 *
 **/
@Service("NwVcenterBusiness")
public class NwVcenterBusiness extends CommonBaseWS {

	private static final Log log = LogFactory.getLog(NwVcenterBusiness.class);

	/**
	 * Each call passes its own connInfo to this adapter, so one instance serves every request to
	 * this service.
	 */
	private final GlobalApi globalAdapter = new GlobalApi();

	/**
	 *
	 * @return list of vCenters known to NetWorker, as VMClients
	 *
	 */
	public List<VMClient> getVcenters(NwRestApiInfo connInfo) {

		List<VMClient> networkerVcenterList = new ArrayList<VMClient>();
		try {
			
			// get list from NW
			VCenterList nwVcenters = globalAdapter.getVCenters(connInfo);

			if (nwVcenters != null && nwVcenters.getCount() > 0) {
				
				VMClient vcenter;
				
				// setup networkerVcenterList with each nwVcenter
				for (VcenterInfo currVCenter : nwVcenters.getVCenters()) {
					
					// use vcenterName to retrieve uuid
					VmwareVm currClient = globalAdapter.getVMByHostName(connInfo, currVCenter.getName());
										
					// Uses the same vCenter name for both name fields, and the UUID comes from the
					// VM found under that host name.
					vcenter = new VMClient();
					vcenter.setVcenterName(currVCenter.getName());
					vcenter.setName(currVCenter.getName());
					vcenter.setUuid(currClient.getUuid());
					
					networkerVcenterList.add(vcenter);
				}
			} else {
				log.info("Found zero vcenters.");
			}
		} catch (Exception e) {
			// An exception from any lookup ends the loop, and the vCenters added before it stay in
			// the returned list.
			log.error("Exception thrown while getting vcenters: " + e.getMessage());
		}

		return networkerVcenterList;
	}
}
