package com.emc.nw.common.nwrestapi;

import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.nwrestapi.VMwareVmOpRecover;

import java.io.UnsupportedEncodingException;

/**
 * Recovery calls to the NW REST API, kept apart from GlobalApiif. Each call takes an NwRestApiInfo
 * that carries the server address, port and credentials.
 */
public interface RestoreApiif {

	 /**
     * Recovers or starts a vm recovery job for the vm in the backup specified from the NW server.
     * @param host the NW server and credentials to use for the request
     * @param filter the xfilter for the backup that will be used to recover the vm from
     * @param vmName name of the vm that you're recovering
     * @param targetHypervisor the hypervisor to recover the vm to
     * @param recover the object that represents required parameters for vmware recovery
     * 		@see VMwareVmOpRecover
     * @throws UnsupportedEncodingException
     */
    boolean recoverVmBackup(NwRestApiInfo host, String filter, String vmName, String targetHypervisor, VMwareVmOpRecover recover)
    		throws UnsupportedEncodingException;
}
