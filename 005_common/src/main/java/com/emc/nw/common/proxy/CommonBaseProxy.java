package com.emc.nw.common.proxy;

import com.emc.nw.common.cache.CacheServer;
import com.emc.nw.common.cache.DoRefreshException;
import com.emc.nw.common.nwrestapi.impl.GlobalApi;
import com.emc.nw.common.proxy.serviceapi.BackupQueryServiceAPI;
import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.ClientBaseObject;
import com.emc.nw.model.VMClient;
import com.emc.nw.model.nwrestapi.Attr;
import com.emc.nw.model.nwrestapi.Backup;
import com.emc.nw.model.nwrestapi.BackupStatus;
import com.emc.nw.model.nwrestapi.Client;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Base for the proxies. It holds the cache group names and the server loading that subclasses
 * share.
 */
@Service
@Scope("prototype")
public class CommonBaseProxy {
	private static final Log log = LogFactory.getLog(CommonBaseProxy.class);
	/**
	 * Each group is a one-element array because putInCache takes the array form. Filters read
	 * element 0 as a single group name.
	 */
	public static final String CACHE_VM_BACKUP_JOB_GROUP[] = {"CACHE_VM_BACKUP_JOB_GROUP"};
	public static final String CACHE_APP_BACKUP_JOB_GROUP[] = {"CACHE_APP_BACKUP_JOB_GROUP"};
	public static final String CACHE_VM_CLIENT_GROUP[] = {"CACHE_VM_CLIENT_GROUP"};	
	public static final String CACHE_APP_CLIENT_GROUP[] = {"CACHE_APP_CLIENT_GROUP"};
	public static final String CACHE_REPL_CLIENT_GROUP[] = {"CACHE_REPL_CLIENT_GROUP"};	
	
	@Autowired 
	private BackupQueryServiceAPI backupQueryServiceAPI;
	
	protected BackupQueryServiceAPI getBackupQueryServiceAPI() {
		return backupQueryServiceAPI;
	}

	protected List<ClientBaseObject> getVmClientsAndBackupsFromCache(int maxCacheAge) {		
		List<ClientBaseObject> clients = getFromCache(CACHE_VM_CLIENT_GROUP[0], maxCacheAge);
		return clients != null ? clients : new ArrayList<ClientBaseObject>();			
	}
	
	/**
	 * Never throws and never returns null. Any failure is logged and an empty list is returned.
	 * The loaded clients are put into the cache's VM client group, keyed by VM UUID. The clients
	 * are found through their backups, so without getBackups nothing is loaded.
	 */
	protected List<ClientBaseObject> getVmClientsAndBackupsFromServer(boolean getBackups, NwRestApiInfo connInfo) {
		List<ClientBaseObject> clients = new ArrayList<ClientBaseObject>();
		
		try	{
			if (getBackups) {
				clients = getClientListWithBackups(connInfo);
			}
			for (ClientBaseObject client : clients) {
				client.setUniqueId(((VMClient) client).getUuid());
				CacheServer.getInstance().putInCache(client.getUniqueId(), client, CACHE_VM_CLIENT_GROUP);
			}
		}
		catch(Exception ex) {
			log.error("Unable to populate the client from server: ", ex);	
		}
		
		return clients;
	}

	/**
	 * Builds one VMClient per VM UUID for each server client, keeping only VMs with at least one
	 * recoverable backup. A UUID repeated within one client's backups yields a single entry. The
	 * same UUID under two clients yields two entries. Only UnsupportedEncodingException is caught
	 * here; other exceptions reach the caller.
	 */
	public List<ClientBaseObject> getClientListWithBackups(NwRestApiInfo connInfo) {
		List<ClientBaseObject> clientList = new ArrayList<ClientBaseObject>();
		try {
			GlobalApi globalAdapter = new GlobalApi();
			List<Client> nwClients = globalAdapter.getClients(connInfo);
			for (Client curClient : nwClients) {
				List<Backup> backups = globalAdapter.getBackups(connInfo, curClient.getResourceId().getId());
				HashMap<String, VMClient> vmClientList = getFilteredBackupsForClient(connInfo, backups);
				for (VMClient curItem : vmClientList.values()) {
					if (curItem.getBackups().size() > 0) {
						VMClient vCenterAndVmClient = new VMClient();
						
						vCenterAndVmClient.setVcenterName(curItem.getVcenterName());
						vCenterAndVmClient.setName(curItem.getName());
						vCenterAndVmClient.setUuid(curItem.getUuid());
						vCenterAndVmClient.setInstanceUuid(curItem.getUuid());
						vCenterAndVmClient.setVmMoref(curItem.getVmMoref());
						
						vCenterAndVmClient.setBackups(curItem.getBackups());
						vCenterAndVmClient.setFqn(curItem.getFqn());
						vCenterAndVmClient.setFqName(curItem.getFqn());
						
						clientList.add(vCenterAndVmClient);
					}
				}
			}
		} catch(UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return clientList;
	}

	
	/**
	 * Groups backups by the first value of their "*vm_uuid" attribute; backups without it are
	 * skipped. If a key repeats, its last occurrence wins. The name, vCenter, moref and fqn (the
	 * client's hostname) come from the first backup seen for a UUID. A backup is kept only if its
	 * first instance is RECOVERABLE. A VM whose backups are all non-recoverable still gets an entry,
	 * with an empty list.
	 */
	private HashMap<String, VMClient> getFilteredBackupsForClient(NwRestApiInfo connInfo, List<Backup> backups) throws UnsupportedEncodingException {
		HashMap<String, VMClient> vmClientList = new HashMap<String, VMClient>();
		if (backups != null && backups.size() > 0) {
			for (Backup curBackup : backups) {
				List<Attr> attr = curBackup.getAttributes();
				String vmName = "";
				String vmUUID = "";
				String vmMoref = "";
				String vCenterHostName = "";
				for (Attr curAttr : attr) {
					switch(curAttr.getKey()) {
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
				if (!vmUUID.equals("")) {
					if (vmClientList.containsKey(vmUUID)) {
						VMClient vmCliInfo = vmClientList.get(vmUUID);
						com.emc.nw.model.Backup backup = new com.emc.nw.model.Backup();
						backup.setClientFullyQualifiedName(curBackup.getClientHostname());
						backup.setSaveSetId(curBackup.getId());
						if (curBackup.getInstances() != null && curBackup.getInstances().size() > 0) {
							if (curBackup.getInstances().get(0).getStatus() == BackupStatus.RECOVERABLE) {
								vmCliInfo.getBackups().add(backup);
							}
						}
						vmClientList.put(vmUUID, vmCliInfo);				
					} else {
						VMClient vmCliInfo = new VMClient();
						vmCliInfo.setVcenterName(vCenterHostName);
						vmCliInfo.setName(vmName);
						vmCliInfo.setUuid(vmUUID);
						vmCliInfo.setFqn(curBackup.getClientHostname());
						vmCliInfo.setVmMoref(vmMoref);
						ArrayList<com.emc.nw.model.Backup> backupList = new ArrayList<com.emc.nw.model.Backup>();
						com.emc.nw.model.Backup backup = new com.emc.nw.model.Backup();
						backup.setClientFullyQualifiedName(curBackup.getClientHostname());
						backup.setSaveSetId(curBackup.getId());
						if (curBackup.getInstances() != null && curBackup.getInstances().size() > 0) {
							if (curBackup.getInstances().get(0).getStatus() == BackupStatus.RECOVERABLE) {
								backupList.add(backup);
							}
						}
						vmCliInfo.setBackups(backupList);
						vmClientList.put(vmUUID, vmCliInfo);	
					}
				}
			}
		}
		return vmClientList;
	}
	
	/**
	 * VM clients are loaded before backup jobs. Both loaders log their own failures, so a failure
	 * in one does not stop the other.
	 */
	public void buildCache(boolean forceRefresh, NwRestApiInfo connInfo) {
		log.info(" (S T A R T) Building policy info....");
		
		boolean getBackups = true;
		
		if (ApplianceTypeProps.getApplianceType().equals("networker")) {
			getBackups = false;
		}
		
		getVmClientsAndBackupsFromServer(getBackups,connInfo);
		getVmBackupJobsFromServer(forceRefresh,connInfo);
		
		log.info(" (E N D) policy info");
	}
	
	/**
	 * Never throws: errors are logged and an empty list is returned.
	 */
	protected List<BackupJob> getVmBackupJobsFromServer(boolean forceRefresh, NwRestApiInfo connInfo) {

		List<BackupJob> jobs = new ArrayList<BackupJob>();
		
		try	{
			jobs = getBackupQueryServiceAPI().getAllVmBackupJobs(forceRefresh,connInfo);
		}
		catch(Exception ex) {
			log.error("Unable to populate the backup job from server: ", ex);	
		}
		
		return jobs;
	}
	
	/**
	 * Returns null when the cache is not loaded yet, or when any key in the group asks for a
	 * refresh; one such key discards the whole group, and the refresh it asked for is cancelled.
	 */
	private List<ClientBaseObject> getFromCache(String group, int maxCacheAge) {
		if(CacheServer.getInstance().isLoaded()) {
			String key = null;
			try {
				List<ClientBaseObject> clients = new ArrayList<ClientBaseObject>();
				List<String> groupKeys = CacheServer.getInstance().getCache().getGroupKeys(group);
				for(String groupKey : groupKeys) {
					key = groupKey;
					clients.add((ClientBaseObject)CacheServer.getInstance().getFromCache(key, maxCacheAge));	
				}
				return clients;
			} catch(DoRefreshException e) {
				// This reader was made the key's updater; nothing is reloaded here, so the update is
				// given up and other readers of the key do not wait for it.
				CacheServer.getInstance().cancelUpdateIfAny(key);
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Null additions are ignored. The target list must be non-null and modifiable.
	 */
	protected <T> void addToList(List<T> list, List<T> additions) {
		if(additions != null) {
			list.addAll(additions);
		}
	}

}
