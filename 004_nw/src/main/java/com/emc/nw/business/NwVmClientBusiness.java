/*
 * Builds VMClient and Backup models for a vCenter's virtual machines from NetWorker REST data
 * fetched through GlobalApi. Save sets are converted with NwRestConverter, keeping only instances
 * whose status is RECOVERABLE. buildVmClient maps a single VM and adds the last known path from
 * NWUtils' stored UUID info. vmClientGetClientAndBackupsForClient wraps
 * vmClientGetBackupsForClient into one client, and getFilteredBackupsForClient groups a flat
 * save-set list into clients keyed by VM UUID. The public methods log failures and return empty
 * lists or null instead of throwing.
 */
package com.emc.nw.business;

import com.emc.nw.common.exception.VdrException;
import com.emc.nw.common.nwrestapi.impl.GlobalApi;
import com.emc.nw.common.util.NWUtils;
import com.emc.nw.common.vi.util.NwRestConverter;
import com.emc.nw.model.Backup;
import com.emc.nw.model.VMClient;
import com.emc.nw.model.nwrestapi.Attr;
import com.emc.nw.model.nwrestapi.BackupStatus;
import com.emc.nw.model.nwrestapi.Device;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.nwrestapi.VmwareVm;
import com.emc.nw.model.nwrestapi.VmwareVmList;
import com.emc.nw.model.nwrestapi.Volume;
import com.emc.nw.model.vcenter.UuidInfo;
import com.emc.nw.services.CommonBaseWS;
import com.emc.nw.utility.NwSaveSetComparator;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 *
 * EBR Business object: NwVmClientBusiness
 *
 **/
@Service("NwVmClientBusiness")
public class NwVmClientBusiness extends CommonBaseWS {

	private static final Log log = LogFactory.getLog(NwVmClientBusiness.class);
	private final GlobalApi globalAdapter = new GlobalApi();
	private final NwRestConverter converter = new NwRestConverter();

	/**
	 * 
	 * @return list of VMClients that have backups
	 * 
	 */
	public List<VMClient> vmClientGetAllContainingBackups(String vCenterHostName, NwRestApiInfo connInfo) {

		List<VMClient> vmClientList = new ArrayList<VMClient>();

		try {			

			// get list of backed up VMs from NetWorker for the connection's vcenter
			VmwareVmList nwVmList = globalAdapter.getBackedUpVms(connInfo, connInfo.getvCenter());

			// The vCenter queried is the one in connInfo; vCenterHostName appears only in the
			// error log below.
			for (VmwareVm nwVm : nwVmList.getVms()) {
				VMClient vmClient = buildVmClient(nwVm);
				vmClientList.add(vmClient);
			}
		} catch (Exception e) {
			// A failure partway returns the clients mapped before it.
			log.fatal("Could not retrieve clients with backups for vcenter '" + vCenterHostName + " from NetWorker: " + e);
		}

		return vmClientList;
	}

	/**
	 * 
	 * @param vmName
	 * @param uuid
	 * @param applianceHost
	 * @throws VdrException
	 */
	public List<Backup> vmClientGetBackupsForClient(String vmName, String uuid, String vCenterHost, String applianceHost,
			NwRestApiInfo connInfo) throws VdrException {

		List<com.emc.nw.model.nwrestapi.Backup> realBackups = null;
		List<Backup> networkerBackupList = new ArrayList<Backup>();
		List<Device> devices = null;
		List<Volume> volumes = null;

		try {

			// Save sets are looked up by vCenter host and VM UUID; vmName is only passed on to the
			// converter.
			realBackups = globalAdapter.getBackupsByVm(connInfo, vCenterHost, uuid);
			log.info("Found " + realBackups.size() + " backups.");
			
			// query prerequisite data -- devices, volumes
			// TODO: cache this data!
			if(realBackups.size() > 0) {
				// Devices and volumes are fetched once per call, only when at least one save set
				// exists, and are shared by every conversion below.
				devices = globalAdapter.getDevices(connInfo);
				volumes = globalAdapter.getVolumes(connInfo);
			}
			
			// collect the recoverable backups of each save set
			for (com.emc.nw.model.nwrestapi.Backup realBackup : realBackups) {

				// Save sets without instances are logged and skipped. Each of the others is
				// converted into a list of Backups.
				if (realBackup.getInstances().size() > 0) {
					List<Backup> instBackups =
							converter.convertNwBackupToBackup(realBackup, vmName, uuid, null, devices, volumes);
					
					for (Backup currBackup : instBackups) {
						// The status is compared case-insensitively with the enum name, so both
						// recoverable and RECOVERABLE are kept.
						if (currBackup.getStatus().equalsIgnoreCase(BackupStatus.RECOVERABLE.name())) {
							networkerBackupList.add(currBackup);
						}
					}
				} else {
					log.error("invalid save set - contains no instances: " + realBackup.getId());
				}
			}

			// NwSaveSetComparator decides the order. A failure above skips this step and returns
			// the backups collected so far, unsorted.
			Collections.sort(networkerBackupList, new NwSaveSetComparator());
		} catch (Exception e) {
			log.fatal("Could not retrieve list of completed save sets: " + e);
		}
		return networkerBackupList;
	}

	public List<VMClient> vmClientGetClientAndBackupsForClient(String vmName, String uuid, String hostName,
			NwRestApiInfo connInfo) {

		List<VMClient> retList = new ArrayList<VMClient>();
		VMClient currClient = new VMClient();

		try {
			// This host's canonical name is passed as the appliance host, and a failure resolving
			// it leaves the result empty.
			List<Backup> backups =
					vmClientGetBackupsForClient(vmName, uuid, hostName, InetAddress.getLocalHost().getCanonicalHostName(), connInfo);

			currClient.setBackups(backups);
			currClient.setUuid(uuid);
			// The single uuid argument fills both UUID fields, and hostName fills both host and
			// vCenter name.
			currClient.setInstanceUuid(uuid);
			currClient.setHost(hostName);
			currClient.setVcenterName(hostName);
			currClient.setName(vmName);

			retList.add(currClient);
		} catch (Exception e) {
			log.error("Exception vinding backups for client: ", e);
		}

		// Holds one client, or none when an exception occurred.
		return retList;
	}
	
	/**
	 * 
	 * @param vmName
	 * @return VMClient
	 */
	public VMClient vmClientRetrieveByClientName(String vmName, NwRestApiInfo connInfo) {
		
		VMClient vmClient = null;
		
		// A null or empty name returns null without contacting NetWorker, and a failed lookup also
		// returns null.
		if (vmName != null && vmName.length() > 0) {
			try {
				VmwareVm nwVm = globalAdapter.getNwVmForVCenterByName(connInfo, connInfo.getvCenter(), vmName);
				vmClient = buildVmClient(nwVm);
			} catch (Exception ex) {
				log.error("Error looking for client " + vmName + " : " + ex);
			}
		}		
		
		return vmClient;
	}

	private HashMap<String, VMClient> getFilteredBackupsForClient(NwRestApiInfo connInfo,
			List<com.emc.nw.model.nwrestapi.Backup> backups, List<Device> devices, List<Volume> volumes)
			throws UnsupportedEncodingException {

		// Maps each VM UUID to its client. The first save set seen for a UUID creates the client,
		// and later ones append their recoverable backups. Example: save sets with UUIDs u1, u2,
		// u1 give two clients, with u1 holding backups from the first and third.
		HashMap<String, VMClient> vmClientList = new HashMap<String, VMClient>();
		// Declared outside the loop so the catch below can name the VM and vCenter of the save set
		// that failed.
		String vmName = "";
		String vCenterHostName = "";

		if (backups != null && backups.size() > 0) {
			for (com.emc.nw.model.nwrestapi.Backup curBackup : backups) {

				try {
					// clear
					List<Attr> attr = curBackup.getAttributes();
					// Reset for each save set so that values from the previous one do not carry
					// over when an attribute is absent.
					vmName = "";
					String vmUUID = "";
					String vmMoref = "";
					vCenterHostName = "";

					// parse attributes

					for (Attr curAttr : attr) {

						// Only the first value of each listed attribute is read; any other key is
						// ignored.
						switch (curAttr.getKey()) {
						case "*vm_uuid":
							vmUUID = curAttr.getValues().get(0);
							break;
						case "*vcenter_hostname":
							vCenterHostName = curAttr.getValues().get(0);
							break;
						case "*vm_name":
							vmName = curAttr.getValues().get(0);
							break;
							
						case "*vm_moref":
							vmMoref = curAttr.getValues().get(0);
							break;
						}
					}

					// Save sets without a *vm_uuid attribute are left out of the map.
					if (!vmUUID.equals("")) {

						// check if client exists already in my map
						if (vmClientList.containsKey(vmUUID)) {
							VMClient vmClient = vmClientList.get(vmUUID);
							
							List<Backup> instBackups =
									converter.convertNwBackupToBackup(curBackup, vmClient, devices, volumes);
							
							for (Backup currBackup : instBackups) {
								if (currBackup.getStatus().equalsIgnoreCase(BackupStatus.RECOVERABLE.name())) {
									vmClient.getBackups().add(currBackup);
								}
							}
							
							vmClientList.put(vmUUID, vmClient);

						} else {
							// create new vmclient
							VMClient vmClient = new VMClient();
							vmClient.setVcenterName(vCenterHostName);
							vmClient.setVmMoref(vmMoref);
							vmClient.setName(vmName);
							vmClient.setFqName(vmName);
							vmClient.setUuid(vmUUID);
							vmClient.setInstanceUuid(vmUUID);

							// get remaining attributes from NW
							VmwareVm nwvm = globalAdapter.getVmByUuid(connInfo, vmUUID);
							// Only the first save set for a UUID triggers this NetWorker lookup
							// for OS, annotation and type.
							vmClient.setOS(nwvm.getOsId());
							vmClient.setAnnotation(nwvm.getAnnotation());
							vmClient.setType(nwvm.getType());

							ArrayList<Backup> backupList = new ArrayList<Backup>();

							List<Backup> instBackups =
									converter.convertNwBackupToBackup(curBackup, vmClient, devices, volumes);
							
							for (Backup currBackup : instBackups) {
								if (currBackup.getStatus().equalsIgnoreCase(BackupStatus.RECOVERABLE.name())) {
									backupList.add(currBackup);
								}
							}
							
							vmClient.setBackups(backupList);

							UuidInfo currInfo = NWUtils.getUuidInfo(vmUUID);
							if (currInfo != null) {
								vmClient.setLastKnownPath(currInfo.getPath());
							}

							vmClientList.put(vmUUID, vmClient);
						}
					}
				} catch (Exception e) {
					// A failure affects only this save set, and the loop continues with the next
					// one.
					log.error("ERROR: Unable to add backup '" + curBackup.getName() + "' for client '" + vmName
							+ "' to the client/backup list for vCenter '" + vCenterHostName + "': ", e);
				}
			}
		}

		return vmClientList;
	}

	/**
	 * The VM's UUID fills both UUID fields, and its host name becomes the fully qualified name.
	 * The last known path is set only when stored UUID info exists.
	 */
	private VMClient buildVmClient(VmwareVm nwVmClient) {
		
		VMClient vmClient = new VMClient();

		vmClient.setName(nwVmClient.getName());
		vmClient.setVcenterName(nwVmClient.getvCenterName());
		vmClient.setVmMoref(nwVmClient.getMorefId());
		vmClient.setFqName(nwVmClient.getHostname());
		vmClient.setUuid(nwVmClient.getUuid());
		vmClient.setInstanceUuid(nwVmClient.getUuid());
		vmClient.setOS(nwVmClient.getOsId());
		vmClient.setAnnotation(nwVmClient.getAnnotation());
		vmClient.setType(nwVmClient.getType());

		// last known path from the stored uuid info, if any
		UuidInfo currInfo = NWUtils.getUuidInfo(nwVmClient.getUuid());
		if (currInfo != null) {
			vmClient.setLastKnownPath(currInfo.getPath());
		}
		
		return vmClient;
	}
}
