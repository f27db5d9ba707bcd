package com.emc.nw.common.nwrestapi.impl;

import com.emc.nw.common.nwrestapi.GlobalApiif;
import com.emc.nw.common.util.JaxbUtils;
import com.emc.nw.model.nwrestapi.Backup;
import com.emc.nw.model.nwrestapi.BackupList;
import com.emc.nw.model.nwrestapi.BackupOpVmMount;
import com.emc.nw.model.nwrestapi.Client;
import com.emc.nw.model.nwrestapi.ClientList;
import com.emc.nw.model.nwrestapi.Device;
import com.emc.nw.model.nwrestapi.DeviceList;
import com.emc.nw.model.nwrestapi.Job;
import com.emc.nw.model.nwrestapi.JobIndication;
import com.emc.nw.model.nwrestapi.JobIndicationList;
import com.emc.nw.model.nwrestapi.JobList;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.nwrestapi.Policy;
import com.emc.nw.model.nwrestapi.PolicyList;
import com.emc.nw.model.nwrestapi.PolicyRestart;
import com.emc.nw.model.nwrestapi.ProtectionGroup;
import com.emc.nw.model.nwrestapi.ServerConfiguration;
import com.emc.nw.model.nwrestapi.Statistics;
import com.emc.nw.model.nwrestapi.VCenterList;
import com.emc.nw.model.nwrestapi.VMwareVmdkWorkItem;
import com.emc.nw.model.nwrestapi.VMwareWorkItemOpUpdate;
import com.emc.nw.model.nwrestapi.VProxy;
import com.emc.nw.model.nwrestapi.Version;
import com.emc.nw.model.nwrestapi.VmwareVm;
import com.emc.nw.model.nwrestapi.VmwareVmList;
import com.emc.nw.model.nwrestapi.VmwareWorkItemSelection;
import com.emc.nw.model.nwrestapi.Volume;
import com.emc.nw.model.nwrestapi.VolumeList;
import com.emc.nw.model.vcenter.Root;
import com.emc.nw.model.vcenter.VCenter;
import com.emc.nw.model.vcenter.XmlData;
import com.emc.nw.model.vproxyapi.MountJob;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.GenericType;
import com.sun.jersey.api.client.WebResource;
import com.vmware.vim.sso.http.Request;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Services for performing calls to the NW REST API for performing global backup functions
 */
@Service("GlobalApi")
@Scope(value = "prototype")
public class GlobalApi extends NwRestApiBase implements GlobalApiif {

	private static final Log log = LogFactory.getLog(GlobalApi.class);

	/**
	 * Validate if the login provided for doing nw calls works.
	 *
	 * @param  nwHostname the hostname of the nw server
	 * @param  username the username to do any nw calls
	 * @param  password the password for the nw calls
	 * @param  port the port to connect to on the nw server
	 * @return true or false for successful call
	 * @throws UnsupportedEncodingException if there is a problem in encoding
	 */
	@Override
	public boolean validateNwLogin(String nwHostname, String username, String password, Long port) throws UnsupportedEncodingException {
		boolean isValidated = false;
		log.info("validateNwLogin: Testing provided credentials for nw calls");		
		WebResource.Builder service = null;
		
		// A throwaway NwRestApiInfo is built from the given values, so nothing stored elsewhere is
		// needed to test a login.
		NwRestApiInfo nwRestApiInfo = new NwRestApiInfo(nwHostname, username, password, port, "");
		service = buildWebResource(nwRestApiInfo,"/", "application/json","application/json", Request.Method.GET, false,true,false);

		ClientResponse resp = service.get(ClientResponse.class);
		// Any 2xx status counts as valid credentials, because only the status family is compared.
		// Other statuses return false without throwing.
		if (resp.getStatusInfo().getFamily() == ClientResponse.Status.OK.getFamily()) {
			isValidated = true;
		}
		resp.close();
		return isValidated;
	}
	
	/**
	 * Validate if the login provided for doing local user web calls.
	 *
	 * @param  localHostname the hostname to connect to
	 * @param  username the username to do any web calls
	 * @param  password the password for the web calls
	 * @param  port the port to connect to
	 * @return true or false for successful call
	 * @throws UnsupportedEncodingException if there is a problem in encoding
	 */
	@Override
	public boolean validateLocalLogin(String localHostname, String username, String password, Long port) throws UnsupportedEncodingException {
		boolean isValidated = false;
		log.info("Testing provided credentials for local user flr calls");		
		WebResource.Builder service = null;

		// This is the same check as validateNwLogin, pointed at the given host and port.
		NwRestApiInfo nwRestApiInfo = new NwRestApiInfo(localHostname, username, password, port, "");
		service = buildWebResource(nwRestApiInfo,"/", "application/json","application/json", Request.Method.GET, false,true,false);
		
		ClientResponse resp = service.get(ClientResponse.class);
		if (resp.getStatusInfo().getFamily() == ClientResponse.Status.OK.getFamily()) {
			isValidated = true;
		}
		resp.close();
		return isValidated;
	}
	
	/**
	 * Generate a mount for a particular backup flr.
	 *
	 * @param  nwRestApiInfo
	 * @param  mountInfo
	 * @param  backupId
	 * @param  cloneId
	 * @param  flrAgentUser
	 * @param  flrAgentPassword
	 * @param  flrKeepAgent
	 * @param  clientUUID
	 * @return Client Response for mount command
	 * @throws UnsupportedEncodingException if there is a problem in encoding
	 */	
	@Override
	public ClientResponse generateMount(NwRestApiInfo nwRestApiInfo, BackupOpVmMount mountInfo, String backupId, 
			String cloneId, String flrAgentUser, String flrAgentPassword, boolean flrKeepAgent, String clientUUID) throws UnsupportedEncodingException {
		
		
		log.info("Generating mount for browse on backup id: " + backupId + " and clone id: " + cloneId);	
		WebResource.Builder service = null;
		// With a clone id the mount targets that specific instance of the backup. Without one it
		// targets the backup itself. Both paths sit under the target vCenter taken from mountInfo
		// and the protected vm's client UUID.
		if (cloneId != null) {
			service = buildWebResource(nwRestApiInfo, "/global/vmware/vcenters/" + mountInfo.getTargetVCenterHostname() + 
					"/protectedvms/" + clientUUID + "/backups/" + backupId + "/instances/" + cloneId + "/op/vmmount", "application/json","application/json", Request.Method.POST, true,true,false);
		} else {
			service = buildWebResource(nwRestApiInfo, "/global/vmware/vcenters/" + mountInfo.getTargetVCenterHostname() + 
					"/protectedvms/" + clientUUID + "/backups/" + backupId + "/op/vmmount", "application/json","application/json", Request.Method.POST, true,true,false);
		}
		ObjectMapper mapperObj = new ObjectMapper();
		String jsonMountInfo = "";
		try {
			// If serialization fails, the empty string is posted as the body. The returned
			// response is not inspected here, so the caller must check its status.
			jsonMountInfo = mapperObj.writeValueAsString(mountInfo);
		} catch (Exception e) {
			log.error("Couldn't convert mount info to json string: ",e);
		}
		// The raw response is returned unread. The caller owns it, including reading any Location
		// header or entity.
		ClientResponse resp2 = service.post(ClientResponse.class, jsonMountInfo);	
	
		return resp2;
		
	}
	
	/**
	 * Get job indication information from specific job id.
	 *
	 * @param  nwRestApiInfo
	 * @param  jobId
	 * @return JobIndication, the first of the job, or null when there is none
	 * @throws UnsupportedEncodingException if there is a problem in encoding
	 */	
	@Override
	public JobIndication getJobIndication(NwRestApiInfo nwRestApiInfo, String jobId) throws UnsupportedEncodingException {
		log.info("Getting detail info of job indication: " + jobId);
		WebResource.Builder service = null;
		// The job id goes into the q filter unencoded. The server-side query selects indications
		// for that job.
		service = buildWebResource(nwRestApiInfo,"/global/jobindications?q=jobId:" + jobId, "application/json","application/json", Request.Method.GET, true,true,false);
		ClientResponse resp2 = service.get(ClientResponse.class);
		
		ObjectMapper objectMapper = new ObjectMapper();
	
		objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		JobIndicationList testJobs = null;
		try {
			testJobs = objectMapper.readValue(resp2.getEntityInputStream(), JobIndicationList.class);
		} catch (Exception e) {
			log.error("Could not get details out of jobindication call: " + e.getMessage());
		}
		
		// Only the first indication in the returned list is used; a body that cannot be read gives
		// null too, as in getMountJob.
		if (testJobs == null || testJobs.getJobIndications() == null || testJobs.getJobIndications().isEmpty()) {
			return null;
		}
		return testJobs.getJobIndications().get(0);
		
	}
	
	/**
	 * Get Mount job information from specific job id.
	 *
	 * @param  nwRestApiInfo
	 * @param  jobId
	 * @return MountJob
	 * @throws UnsupportedEncodingException if there is a problem in encoding
	 */	
	@Override
	public MountJob getMountJob(NwRestApiInfo nwRestApiInfo, String jobId) throws UnsupportedEncodingException {

		log.info("Getting detail info of mount job: " + jobId);
		WebResource.Builder service = null;
		service = buildWebResource(nwRestApiInfo,"/global/jobs/" + jobId, "application/json","application/json", Request.Method.GET, true,true,false);
		ClientResponse resp2 = service.get(ClientResponse.class);
		
		ObjectMapper objectMapper = new ObjectMapper();
	
		objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		MountJob testJob = null;
		try {
			// Unknown JSON fields are ignored. A body that still cannot be read as a MountJob
			// leaves the result null.
			testJob = objectMapper.readValue(resp2.getEntityInputStream(), MountJob.class);
		} catch (Exception e) {
			log.error("Exception while attempting to get info for mount job: " + jobId, e);
		}
		
		return testJob;
		
	}
	
	/**
	 * Get a list of active, mounted or mounting flr mount jobs for a specific backup.
	 *
	 * @param  nwRestApiInfo
	 * @param  backupId
	 * @return List<Job>
	 * @throws UnsupportedEncodingException if there is a problem in encoding
	 */	
	@Override
	public List<Job> getJobsByBackup(NwRestApiInfo nwRestApiInfo, String backupId) throws UnsupportedEncodingException {
		
		
		log.info("Getting all jobs for backupId: " + backupId);
		WebResource.Builder service = null;
		// The backup id is sent as the SaveSetId filter. The mount-related tests below are applied
		// on the client side.
		service = buildWebResource(nwRestApiInfo,"/global/jobs?q=SaveSetId:" + backupId, "application/json","application/json", Request.Method.GET, true,true,false);
		ClientResponse resp2 = service.get(ClientResponse.class);
		
		ObjectMapper objectMapper = new ObjectMapper();
	
		objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		JobList currJobList = new JobList();
		List<Job> filteredJobs = new ArrayList<Job>();
		try {
			currJobList = objectMapper.readValue(resp2.getEntityInputStream(), JobList.class);
			for (Job currJob: currJobList.getJobs()) {
				// A job is kept only if all three tests pass: the type is "vproxyflr mount job",
				// the mount state is "Mounted" or "Mounting", and the state text contains
				// "Active". The state test is a substring match, not an equality test.
				if (currJob.getType().equals("vproxyflr mount job") &&
						("Mounted".equals(currJob.getvProxyMountState()) || "Mounting".equals(currJob.getvProxyMountState())) &&
						currJob.getState().contains("Active")) {
					filteredJobs.add(currJob);
				}
			}
		} catch (Exception e) {
			log.error("Exception while attempting to find list of mounted/active jobs for this backup: " + backupId, e);
		}
		
		return filteredJobs;
		
	}
	
	/**
	 * Get a list of backup jobs currently available in the NW server
	 *
	 * @param  nwRestApiInfo
	 * @return List<Job>
	 * @throws UnsupportedEncodingException if there is a problem in encoding
	 */	
	@Override
	public List<Job> getBackupJobs(NwRestApiInfo nwRestApiInfo) throws UnsupportedEncodingException {

		log.info("Getting all backup jobs");
		WebResource.Builder service = null;
		service = buildWebResource(nwRestApiInfo,"/global/jobs", "application/json","application/json", Request.Method.GET, true,true,false);
		ClientResponse resp2 = service.get(ClientResponse.class);
		
		ObjectMapper objectMapper = new ObjectMapper();
	
		objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		JobList currJobList = new JobList();
		List<Job> filteredJobs = new ArrayList<Job>();
		try {
			currJobList = objectMapper.readValue(resp2.getEntityInputStream(), JobList.class);
			for (Job currJob: currJobList.getJobs()) {
				// Only jobs whose type is exactly "save job" are returned. An unreadable body
				// gives an empty list.
				if (currJob.getType().equals("save job") ) {
					filteredJobs.add(currJob);
				}
			}
		} catch (Exception e) {
			log.error("Exception while attempting to find list of jobs", e);
		}
		
		return filteredJobs;
		
	}
	
	/**
	 * Get the details of a vProxy.
	 *
	 * @param  nwRestApiInfo
	 * @param  vProxyName
	 * @return VProxy
	 * @throws UnsupportedEncodingException if there is a problem in encoding
	 */	
	@Override
	public VProxy getvProxyInfo(NwRestApiInfo nwRestApiInfo, String vProxyName) throws UnsupportedEncodingException {
		
		log.info("Getting details for vProxy: " + vProxyName);
		WebResource.Builder service = null;
		service = buildWebResource(nwRestApiInfo,"/global/vmware/vproxies/" + vProxyName, "application/json","application/json", Request.Method.GET, true,true,false);
		ClientResponse resp2 = service.get(ClientResponse.class);
		
		ObjectMapper objectMapper = new ObjectMapper();
	
		objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		VProxy vProxy = null;
		try {
			vProxy = objectMapper.readValue(resp2.getEntityInputStream(), VProxy.class);
		} catch (Exception e) {	
			log.error("Could not find vProxy in nw rest api: ",e);
		}
		
		return vProxy;
		
	}
	
    /**
     * Get the server configuration from the NW REST API.
     *
     * @param  nwRestApiInfo
     * @return ServerConfiguration
     * @throws UnsupportedEncodingException if there is a problem in encoding
     */
    @Override
    public ServerConfiguration getServerConfig(NwRestApiInfo nwRestApiInfo) throws UnsupportedEncodingException {
        log.debug("Requesting all server configuration on a nw server...");
        WebResource.Builder service = null;
        service = buildWebResource(nwRestApiInfo,"/global/serverconfig", "application/json","application/json", Request.Method.GET, false,true,false);
        // Reading straight into the entity type means Jersey throws UniformInterfaceException for
        // a status of 300 or above, instead of returning null.
        ServerConfiguration serverConfig = service.get(new GenericType<ServerConfiguration>(){});
        return serverConfig;
    }
    
    /**
     * Get the server statistics from the NW REST API.
     *
     * @param  nwRestApiInfo
     * @return Statistics
     * @throws UnsupportedEncodingException if there is a problem in encoding
     */
    @Override
    public Statistics getStats(NwRestApiInfo nwRestApiInfo) throws UnsupportedEncodingException {
        log.debug("Requesting all stats on a nw server...");
        WebResource.Builder service = null;
        service = buildWebResource(nwRestApiInfo,"/global/serverstatistics", "application/json","application/json", Request.Method.GET, false,true,false);
        Statistics stats = service.get(new GenericType<Statistics>(){});
        return stats;
    }
    
    /**
     * Get the version of the NW server we are connected to.
     *
     * @param  nwHostname
     * @param  port
     * @return version
     * @throws UnsupportedEncodingException if there is a problem in encoding
     */
    @Override
    public String getVersion(String nwHostname, Long port) throws UnsupportedEncodingException {
        log.debug("Requesting version of nw server...");
        WebResource.Builder service = null;
        // The version request uses the base resource with only host and port and an empty path. No
        // username or password is passed.
        service = buildBaseWebResource(nwHostname, port, 
				"", "application/json", "application/json", Request.Method.GET);

		Version retVersion = null;
		ClientResponse resp = service.get(ClientResponse.class);
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		try {
			retVersion = objectMapper.readValue(resp.getEntityInputStream(), Version.class);
		} catch (Exception e) {
			log.error("Could not read in version from nw server",e);
		}
         
        return retVersion == null ? null : retVersion.getVersion();
    }
    
    /**
     * Finds a client from HostName.
     *
     * @param  nwRestApiInfo
     * @param  hostname hostname of device looking for (used only when exactly one result is found)
     * @return Client
     * @throws UnsupportedEncodingException
     */
    @Override
    public Client getClientByHostName(NwRestApiInfo nwRestApiInfo, String hostname) throws UnsupportedEncodingException {
        Client client = new Client();
        log.debug("Requesting global client '" + hostname + "' on a nw server...");
        WebResource.Builder service = null;
        service = buildWebResource(nwRestApiInfo,"/global/clients?q=HostName:" + hostname, "application/json","application/json", Request.Method.GET, false,true,false);
        GenericType<ClientList> type2 = new GenericType<ClientList>() {};
        ClientResponse resp2 = service.get(ClientResponse.class);
        // The entity is read through a GenericType with Jersey's providers, not through the
        // lenient ObjectMapper used elsewhere. Unknown fields are handled by that provider's own
        // settings.
        ClientList cliList = resp2.getEntity(type2);
        List<Client> clients = cliList.getClients();
		// The client is taken only when exactly one match comes back. Zero or several matches
		// return the empty Client built above, not null.
		if (clients.size() == 1) {
			client = clients.get(0);
		}
        return client;
    }
    
    /**
     * Get all the volumes available to this NW data domain
     *
     * @param  nwRestApiInfo
     * @return List<Volume>
     * @throws UnsupportedEncodingException
     */
    @Override
    public List<Volume> getVolumes(NwRestApiInfo nwRestApiInfo) throws UnsupportedEncodingException {
        log.info("Requesting all global DD volumes on a nw server...");
        WebResource.Builder service = null;
        service = buildWebResource(nwRestApiInfo,"/global/volumes", "application/json","application/json", Request.Method.GET, false,true,false);
        GenericType<VolumeList> type2 = new GenericType<VolumeList>() {};
        ClientResponse resp2 = service.get(ClientResponse.class);
        VolumeList volumeList = resp2.getEntity(type2);
        List<Volume> volumes = volumeList.getVolumes();
        return volumes;
    }
    
    /**
     * Get all the DD devices available to this NW data domain
     *
     * @param  nwRestApiInfo
     * @return List<Device>
     * @throws UnsupportedEncodingException
     */
    @Override
    public List<Device> getDevices(NwRestApiInfo nwRestApiInfo) throws UnsupportedEncodingException {
        log.info("Requesting all global DD devices on a nw server...");
        WebResource.Builder service = null;
        service = buildWebResource(nwRestApiInfo,"/global/devices", "application/json","application/json", Request.Method.GET, false,true,false);
        GenericType<DeviceList> type2 = new GenericType<DeviceList>() {};
        ClientResponse resp2 = service.get(ClientResponse.class);
        DeviceList deviceList = resp2.getEntity(type2);
        List<Device> devices = deviceList.getDevices();
        return devices;
    }
    
    /**
     * Get all the clients
     *
     * @param  nwRestApiInfo
     * @return List<Client>
     * @throws UnsupportedEncodingException
     */
    @Override
    public List<Client> getClients(NwRestApiInfo nwRestApiInfo) throws UnsupportedEncodingException {
        log.info("Requesting all global clients on a nw server...");
        WebResource.Builder service = null;
        service = buildWebResource(nwRestApiInfo,"/global/clients", "application/json","application/json", Request.Method.GET, false,true,false);
        GenericType<ClientList> type2 = new GenericType<ClientList>() {};
        ClientResponse resp2 = service.get(ClientResponse.class);
        ClientList cliList = resp2.getEntity(type2);
        List<Client> clients = cliList.getClients();
        return clients;
    }
    
    /**
     * Get the backups matching the given query string.
     *
     * @param  nwRestApiInfo
     * @param  query query string appended to the backups request
     * @return List<Backup>
     * @throws UnsupportedEncodingException
     */
    @Override
    public List<Backup> getClientBackups(NwRestApiInfo nwRestApiInfo, String query) throws UnsupportedEncodingException {
        log.info("Requesting all global clients on a nw server...");
        WebResource.Builder service = null;
        // The query string is appended raw after "?", so the caller must supply it already in
        // query form and encoded, for example "q=name:x".
        service = buildWebResource(nwRestApiInfo,"/global/backups?" + query, "application/json","application/json", Request.Method.GET, false,true,false);
        GenericType<BackupList> type2 = new GenericType<BackupList>() {};
        ClientResponse resp2 = service.get(ClientResponse.class);
        BackupList buList = resp2.getEntity(type2);
        List<Backup> backups = buList.getBackups();
        return backups;
    }
    
    /**
     * Get details of specific backup and client information
     * 
     * @param nwRestApiInfo
     * @param clientId uuid of client
     * @param backupId id of backup
     * @return Backup
     * @throws UnsupportedEncodingException
     */
    @Override
    public Backup getBackupDetail(NwRestApiInfo nwRestApiInfo, String clientId, String backupId) throws UnsupportedEncodingException {
        log.debug("Requesting all backup info on a nw server for backup id : " + backupId);
		WebResource.Builder service = null;
		service = buildWebResource(nwRestApiInfo,"/global/clients/" + clientId + "/backups/" + backupId, "application/json","application/json", Request.Method.GET, false,true,false);
		GenericType<Backup> type2 = new GenericType<Backup>() {};
		ClientResponse resp2 = service.get(ClientResponse.class);
		Backup backupInfo = resp2.getEntity(type2);
		return backupInfo;    	
    }
    
    /**
     * Get details of specific backup id
     * 
     * @param nwRestApiInfo
     * @param backupId id of backup
     * @return Backup
     * @throws UnsupportedEncodingException
     */
    @Override
    public Backup getBackupDetailFromId(NwRestApiInfo nwRestApiInfo, String backupId) throws UnsupportedEncodingException {
        log.debug("Requesting all backup info on a nw server for backup id : " + backupId);
		WebResource.Builder service = null;
		service = buildWebResource(nwRestApiInfo,"/global/backups/" + backupId, "application/json","application/json", Request.Method.GET, false,true,false);
		GenericType<Backup> type2 = new GenericType<Backup>() {};
		ClientResponse resp2 = service.get(ClientResponse.class);
		Backup backupInfo = resp2.getEntity(type2);
		return backupInfo;   	
    }
    
    /**
     * Get the backups for a particular client id
     * 
     * @param nwRestApiInfo
     * @param clientId uuid of client
     * @return List<Backup>
     * @throws UnsupportedEncodingException
     */
    @Override
    public List<Backup> getBackups(NwRestApiInfo nwRestApiInfo, String clientId) throws UnsupportedEncodingException {
        log.debug("Requesting all global backups on a nw server for clientid : " + clientId);
        WebResource.Builder service = null;
        service = buildWebResource(nwRestApiInfo,"/global/clients/" + clientId + "/backups", "application/json","application/json", Request.Method.GET, false,true,false);
        GenericType<BackupList> type2 = new GenericType<BackupList>() {};
        ClientResponse resp2 = service.get(ClientResponse.class);
        BackupList buList = resp2.getEntity(type2);
        List<Backup> backups = buList.getBackups();
        return backups;
    }
    
    /**
     * Start a backup workflow
     * 
     * @param nwRestApiInfo
     * @param policy String name of policy
     * @param workflow String name of workflow
     * @param onlyOOD boolean if true, send a restart request
     * @throws UnsupportedEncodingException
     */
    @Override
    public void startWorkflow(NwRestApiInfo nwRestApiInfo, String policy, String workflow, boolean onlyOOD) throws UnsupportedEncodingException {
        log.debug("Attempting to start policy workflow: " + workflow);
        WebResource.Builder service = null;
		service = buildWebResource(nwRestApiInfo, 
			"/global/protectionpolicies/" + URLEncoder.encode(URLEncoder.encode(policy,"UTF-8"), "UTF-8") + "/workflows/" + URLEncoder.encode(URLEncoder.encode(workflow,"UTF-8"),"UTF-8") + "/op/backup", 
			"application/json","application/json", Request.Method.POST, false,true,false);
		ClientResponse startResponse;
		// With onlyOOD a PolicyRestart with restart set is posted. Otherwise the body is an empty
		// JSON object. In both cases the response status is only logged, so a failed start does
		// not raise an error.
		if (onlyOOD) {
			ObjectMapper mapperObj = new ObjectMapper();
			String jsonRestart = "";
			PolicyRestart restart = new PolicyRestart();
			restart.setRestart(true);
			try {
				jsonRestart = mapperObj.writeValueAsString(restart);
			} catch (Exception e) {
				log.error("Couldn't create restart json object", e);
				// If the restart object cannot be serialized, an empty body is posted instead,
				// which is the same body as a normal start.
				jsonRestart = "{}";
			}
			startResponse = service.post(ClientResponse.class, jsonRestart);
		} else {
			startResponse = service.post(ClientResponse.class, "{}");
		}
		log.info("workflow start response status: " + startResponse.getStatusInfo().getReasonPhrase());
		startResponse.close();
    }
    
    /**
     * Get a protection group by name.
     *
     * @param  nwRestApiInfo
     * @param  groupName Name of protection group
     * @return ProtectionGroup
     * @throws UnsupportedEncodingException
     */
    @Override
    public ProtectionGroup getProtectionGroup(NwRestApiInfo nwRestApiInfo, String groupName) throws UnsupportedEncodingException {
    	
		log.debug("Requesting protection group for: " + groupName);
		WebResource.Builder service = null;
		// The group name gets the same double URL-encoding as policy names, so callers pass the
		// plain name.
		service = buildWebResource(nwRestApiInfo, "/global/protectiongroups/" + URLEncoder.encode(URLEncoder.encode(groupName,"UTF-8"), "UTF-8"), "application/json","application/json", Request.Method.GET, false,true,false);
		ClientResponse resp2 = service.get(ClientResponse.class);
		ProtectionGroup group = new ProtectionGroup();
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		try {
			group = objectMapper.readValue(resp2.getEntityInputStream(), ProtectionGroup.class);	
        } catch (Exception e) {
			log.error("Could not read in the protection group: " + groupName, e);
        }
         
        return group;    	    	
    }
    
    /**
     * This is a catch all for items to add or delete.
     *
     * @param  nwRestApiInfo
     * @param  groupName Group name of protection group
     * @param  addItems list of things to back up
     * @param  deleteItems list of things no longer to be backed up
     * @param  addDisks list of disks to back up
     * @param  deleteDisks list of disks no longer to be backed up
     * @return retVal true or false upon success/failure
     * @throws UnsupportedEncodingException
     */
    @Override
    public boolean updateProtectionGroup(NwRestApiInfo nwRestApiInfo, String groupName, List<String> addItems, List<String> deleteItems, List<VMwareVmdkWorkItem> addDisks, List<VMwareVmdkWorkItem> deleteDisks) throws UnsupportedEncodingException {
    	
    	boolean retVal = false;
		log.debug("Attempting to update group: " + groupName);
		WebResource.Builder service = null;
		// The group name is double-encoded here as well. The update goes to the group's
		// updatevmwareworkitems operation as a POST.
		service = buildWebResource(nwRestApiInfo, "/global/protectiongroups/" + URLEncoder.encode(URLEncoder.encode(groupName,"UTF-8"), "UTF-8") + "/op/updatevmwareworkitems", "application/json","application/json", Request.Method.POST, false,true,false);
		ObjectMapper mapperObj = new ObjectMapper();
		VMwareWorkItemOpUpdate updateObj = new VMwareWorkItemOpUpdate();

    	
		List<String> containerMorefsAdd = new ArrayList<String>();
		List<String> vmUuidsAdd = new ArrayList<String>();
		List<String> containerMorefsDel = new ArrayList<String>();
		List<String> vmUuidsDel = new ArrayList<String>();
		
		// Start adding the new items
		VmwareWorkItemSelection addItemSelection = new VmwareWorkItemSelection();
		VmwareWorkItemSelection delItemSelection = new VmwareWorkItemSelection();
		
		// Split up items to add to vms and containers
		if (addItems != null && addItems.size() > 0) {
			for (String addItem:addItems) {
				String [] uuidType = addItem.split("-");
				// more than three dash-separated parts means a vm uuid, otherwise a container moref
				if (uuidType.length > 3) {	
					vmUuidsAdd.add(addItem);
				} else {
					containerMorefsAdd.add(addItem);
				}
			}
			addItemSelection.setContainerMorefs(containerMorefsAdd);
			addItemSelection.setVmUuids(vmUuidsAdd);
		}
		
		// Set up disk items to add alongside the vm selections
		if (addDisks != null && addDisks.size() > 0) {
			addItemSelection.setVmdks(addDisks);
		}
		
		// If there are any disks or vms to be added to the group, set a vCenter hostname and
		// set the add item selection to the group update object.
		if ( (addItemSelection.getVmdks() != null && addItemSelection.getVmdks().size() > 0) ||
			 (addItemSelection.getVmUuids() != null && addItemSelection.getVmUuids().size() > 0) ||
			 (addItemSelection.getContainerMorefs() != null && addItemSelection.getContainerMorefs().size() > 0) ) {
			// The vCenter hostname comes from nwRestApiInfo, not from a parameter. The connection
			// info must carry the vCenter that owns these items.
			addItemSelection.setvCenterHostname(nwRestApiInfo.getvCenter());
			updateObj.setAddWorkItems(addItemSelection);			
		}
		
		// Now off to do the delete section
		// Split up items to delete into vms and containers
		if (deleteItems != null && deleteItems.size() > 0) {
			for (String delItem:deleteItems) {
				String [] uuidType = delItem.split("-");
				// more than three dash-separated parts means a vm uuid, otherwise a container moref
				if (uuidType.length > 3) {	
					vmUuidsDel.add(delItem);
				} else {
					containerMorefsDel.add(delItem);
				}
			}
			delItemSelection.setContainerMorefs(containerMorefsDel);
			delItemSelection.setVmUuids(vmUuidsDel);
		}
		
		// Set up disk items to delete alongside the vm selections
		if (deleteDisks != null && deleteDisks.size() > 0) {
			delItemSelection.setVmdks(deleteDisks);
		}
		
		// If there are any disks or vms to be deleted from the group, set a vCenter hostname and
		// set the delete item selection to the group update object.
		if ( (delItemSelection.getVmdks() != null && delItemSelection.getVmdks().size() > 0) ||
			 (delItemSelection.getVmUuids() != null && delItemSelection.getVmUuids().size() > 0) ||
			 (delItemSelection.getContainerMorefs() != null && delItemSelection.getContainerMorefs().size() > 0) ) {
			delItemSelection.setvCenterHostname(nwRestApiInfo.getvCenter());
			updateObj.setDeleteWorkItems(delItemSelection);			
		}
		
		String jsonUpdate;
		try {
			jsonUpdate = mapperObj.writeValueAsString(updateObj);
		} catch (Exception e) {
			log.error("Couldn't create update json object", e);
			// If serialization fails, an empty JSON object is still posted, so the server receives
			// an update with no work items.
			jsonUpdate = "{}";
		}

		ClientResponse updateResponse = service.post(ClientResponse.class, jsonUpdate);
		log.info("workgroup update response status: " + updateResponse.getStatusInfo().getReasonPhrase());
		// Any 2xx status counts as success, not just 200.
		if (updateResponse.getStatusInfo().getFamily() == ClientResponse.Status.OK.getFamily()) {
			retVal = true;
		}
		updateResponse.close();
         
        return retVal;	
    }
    
    /**
     * Get all the protection policies available
     *
     * @param  nwRestApiInfo
     * @return List<Policy>
     * @throws UnsupportedEncodingException
     */
    @Override
    public List<Policy> getPolicies(NwRestApiInfo nwRestApiInfo) throws UnsupportedEncodingException {
        log.debug("Requesting all global policies on a nw server...");
        WebResource.Builder service = null;
        service = buildWebResource(nwRestApiInfo,"/global/protectionpolicies", "application/json","application/json", Request.Method.GET, false,true,false);
        GenericType<PolicyList> type2 = new GenericType<PolicyList>() {};
        ClientResponse resp2 = service.get(ClientResponse.class);

        PolicyList poList = new PolicyList();
        ObjectMapper objectMapper = new ObjectMapper();
    	objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    	try {
    		poList = objectMapper.readValue(resp2.getEntityInputStream(), PolicyList.class);
    	} catch (Exception e) {
    		log.error("Could not read in list of policies");
    	}
        return poList.getPolicies();
    }
    
    /**
     * Get the vcenter tree structure
     *
     * @param  nwRestApiInfo
     * @param  vCenter Name of vcenter we're using
     * @return VCenter
     * @throws UnsupportedEncodingException
     */
    @Override
    public VCenter getVCenterTree(NwRestApiInfo nwRestApiInfo, String vCenter) throws UnsupportedEncodingException {
        VCenter retVCenter = null;
        log.debug("Requesting vCenter tree definistion for: " + vCenter);
        WebResource.Builder service = null;
        service = null;
        service = buildWebResource(nwRestApiInfo,"/global/vmware/vcenters/" + vCenter 
        		+ "/environment", "application/json","application/json", Request.Method.GET, true,true,false);
        ClientResponse resp2 = service.get(ClientResponse.class);              
        try {
            ObjectMapper objectMapper = new ObjectMapper();
        	objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        	XmlData dataXml;
			// The environment answer is JSON whose data field holds an XML document. That document
			// is unmarshalled with JAXB into Root. Any failure in either step returns null.
			dataXml = objectMapper.readValue(resp2.getEntityInputStream(), XmlData.class);
			Root currRoot = JaxbUtils.unmarshal(Root.class, dataXml.getData());
			retVCenter = new VCenter();
			retVCenter.setRoot(currRoot);
        } catch (Exception e) {
        	log.error("Could not read in vCenter tree");
        }      
        return retVCenter;
    }
    
    /**
     * Get the list of vcenters
     *
     * @param  nwRestApiInfo
     * @return VCenterList
     * @throws UnsupportedEncodingException
     */
    @Override
    public VCenterList getVCenters(NwRestApiInfo nwRestApiInfo) throws UnsupportedEncodingException {
        VCenterList retList = new VCenterList();
        log.debug("Requesting list of vCenters");
        WebResource.Builder service = null;
        service = null;
        service = buildWebResource(nwRestApiInfo,"/global/vmware/vcenters", "application/json","application/json", Request.Method.GET, true,true,false);
        ClientResponse resp2 = service.get(ClientResponse.class);              
        
        ObjectMapper objectMapper = new ObjectMapper();
    	objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    	try {
    		// On a parse failure the empty VCenterList created above is returned, not null.
    		retList = objectMapper.readValue(resp2.getEntityInputStream(), VCenterList.class);
    	} catch (Exception e) {				
    		log.error("Could not read in list of vCenters");
    	}
        return retList;
    }
    
    /**
     * Get an individual VM
     *
     * @param  nwRestApiInfo
     * @param  ip
     * @return VmwareVm
     * @throws UnsupportedEncodingException
     */
    @Override
    public VmwareVm getVmByIPAddress(NwRestApiInfo nwRestApiInfo, String ip) throws UnsupportedEncodingException {
        VmwareVm retVm = new VmwareVm();
        log.debug("Requesting vm by ip: " + ip);
        WebResource.Builder service = null;
        service = null;
        // The IP address goes into the q filter unencoded.
        service = buildWebResource(nwRestApiInfo,"/global/vmware/vms?q=IpAddresses:" + ip, "application/json","application/json", Request.Method.GET, true,true,false);
        ClientResponse resp2 = service.get(ClientResponse.class);              
        
        ObjectMapper objectMapper = new ObjectMapper();
    	objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    	VmwareVmList vmCurrList = new VmwareVmList();
    	try {
    		vmCurrList = objectMapper.readValue(resp2.getEntityInputStream(), VmwareVmList.class);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	// Only the first vm in the result is returned. An empty result or a parse failure returns
    	// the empty VmwareVm created above.
    	for (VmwareVm currVm: vmCurrList.getVms()) {
    		retVm = currVm;
    		break; // Only take the first bite of the apple
    	}

        return retVm;
    }
    
    /**
     * Get a vm from it's uuid
     * 
     * @param  nwRestApiInfo
     * @param  uuid
     * @return VmwareVm
     * @throws UnsupportedEncodingException
     */
    @Override
    public VmwareVm getVmByUuid(NwRestApiInfo nwRestApiInfo, String uuid) throws UnsupportedEncodingException {
        VmwareVm retVm = new VmwareVm();
		log.debug("Requesting vm by uuif: " + uuid);
		WebResource.Builder service = null;
		service = null;
		service = buildWebResource(nwRestApiInfo,"/global/vmware/vms?q=Uuid:" + uuid, "application/json","application/json", Request.Method.GET, true,true,false);
		ClientResponse resp2 = service.get(ClientResponse.class);              
		
		ObjectMapper objectMapper = new ObjectMapper();
    	objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    	VmwareVmList vmCurrList = new VmwareVmList();
    	try {
    		vmCurrList = objectMapper.readValue(resp2.getEntityInputStream(), VmwareVmList.class);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	for (VmwareVm currVm: vmCurrList.getVms()) {
    		// Take the first vm on the matching vcenter; any vm matches when no vcenter is set or there's only one entry.
    		if( currVm.getvCenterName().equalsIgnoreCase(nwRestApiInfo.getvCenter()) || nwRestApiInfo.getvCenter() == null ||
    				nwRestApiInfo.getvCenter().equals("") || vmCurrList.getVms().size() == 1 ){
    			retVm = currVm;
    			break;
    		}
    	}
        return retVm;
    }
    
    /**
     * Get vm by hostname
     * 
     * @param  nwRestApiInfo
     * @param  vmHostname
     * @return VmwareVm
     * @throws UnsupportedEncodingException
     */
    @Override
    public VmwareVm getVMByHostName(NwRestApiInfo nwRestApiInfo, String vmHostname) throws UnsupportedEncodingException {
        VmwareVm retVm = new VmwareVm();
        log.debug("Requesting vm: " + vmHostname);
        WebResource.Builder service = null;
        service = null;
        service = buildWebResource(nwRestApiInfo,"/global/vmware/vms?q=Hostname:" + vmHostname, "application/json","application/json", Request.Method.GET, true,true,false);
        ClientResponse resp2 = service.get(ClientResponse.class);              
        
        ObjectMapper objectMapper = new ObjectMapper();
    	objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    	VmwareVmList vmCurrList = new VmwareVmList();
    	try {
    		vmCurrList = objectMapper.readValue(resp2.getEntityInputStream(), VmwareVmList.class);
    	} catch (Exception e) {	
    		e.printStackTrace();
    	}
    	for (VmwareVm currVm: vmCurrList.getVms()) {
    		retVm = currVm;
    		break; // Only take the first bite of the apple
    	}

        return retVm;
    }
    
    /**
     * Get vm by moref
     * 
     * @param  nwRestApiInfo
     * @param  moref vm's moref id
     * @param  vCenter name
     * @return VmwareVm
     * @throws UnsupportedEncodingException
     */
    @Override
    public VmwareVm getVmByMoref(NwRestApiInfo nwRestApiInfo, String moref, String vCenter) throws UnsupportedEncodingException {
        VmwareVm retVm = new VmwareVm();
        log.debug("Requesting vm: " + moref + " on vCenter: " + vCenter);
        WebResource.Builder service = null;
        service = null;
        service = buildWebResource(nwRestApiInfo,"/global/vmware/vms?q=MorefId:" + moref, "application/json","application/json", Request.Method.GET, true,true,false);
        ClientResponse resp2 = service.get(ClientResponse.class);              
        
        ObjectMapper objectMapper = new ObjectMapper();
    	objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    	VmwareVmList vmCurrList = new VmwareVmList();
    	try {
    		vmCurrList = objectMapper.readValue(resp2.getEntityInputStream(), VmwareVmList.class);
    	} catch (Exception e) {	
    		e.printStackTrace();
    	}
    	for (VmwareVm currVm: vmCurrList.getVms()) {
    		// The match is exact and case-sensitive, against the vCenter parameter rather than the
    		// connection info. This is unlike getVmByUuid. With no match, the empty VmwareVm is
    		// returned.
    		if (currVm.getvCenterName().equals(vCenter)) {
    			retVm = currVm;
    			break; // Only take the first bite of the apple
    		}
    	}

        return retVm;
    }
    
    /**
     * Get all the powered on vms from a particular vcenter
     * 
     * @param  nwRestApiInfo
     * @param  vCenter
     * @return VmwareVmList
     * @throws UnsupportedEncodingException
     */
    @Override
    public VmwareVmList getNwVmsForVCenter(NwRestApiInfo nwRestApiInfo, String vCenter) throws UnsupportedEncodingException {
        WebResource.Builder service = null;
        log.debug("Requesting all vms for all vCenters ");
        // Only vms the server reports as powered on are listed for this vCenter.
        // getAllNwVmsForVCenter returns the powered-off ones too.
        service = buildWebResource(nwRestApiInfo,"/global/vmware/vcenters/" + vCenter + "/vms?q=PowerState:on", "application/json","application/json", Request.Method.GET, false,true,false);
        ClientResponse resp2 = service.get(ClientResponse.class);              
        ObjectMapper objectMapper = new ObjectMapper();
    	objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    	VmwareVmList vmCurrList = new VmwareVmList();
    	try {
    		vmCurrList = objectMapper.readValue(resp2.getEntityInputStream(), VmwareVmList.class);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}

        return vmCurrList;
    }
    
    /**
     * Get all the vms from a particular vcenter (includes powered down)
     * 
     * @param  nwRestApiInfo
     * @param  vCenter
     * @return VmwareVmList
     * @throws UnsupportedEncodingException
     */
    @Override
    public VmwareVmList getAllNwVmsForVCenter(NwRestApiInfo nwRestApiInfo, String vCenter) throws UnsupportedEncodingException {
        WebResource.Builder service = null;
        log.debug("Requesting all vms for all vCenters ");
        service = buildWebResource(nwRestApiInfo,"/global/vmware/vcenters/" + vCenter + "/vms", "application/json","application/json", Request.Method.GET, false,true,false);
        ClientResponse resp2 = service.get(ClientResponse.class);              
        ObjectMapper objectMapper = new ObjectMapper();
    	objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    	VmwareVmList vmCurrList = new VmwareVmList();
    	try {
    		vmCurrList = objectMapper.readValue(resp2.getEntityInputStream(), VmwareVmList.class);
    	} catch (Exception e) {	
    		e.printStackTrace();
    	}

        return vmCurrList;
    }

    /**
     * Get a vm from a particular vcenter by name
     * 
     * @param  nwRestApiInfo
     * @param  vCenter
     * @param  vmName
     * @return VmwareVm
     * @throws UnsupportedEncodingException
     */
    @Override
    public VmwareVm getNwVmForVCenterByName(NwRestApiInfo nwRestApiInfo, String vCenter, String vmName) throws UnsupportedEncodingException {
        WebResource.Builder service = null;
        VmwareVm retVm = new VmwareVm();
		log.debug("Requesting vm by name: " + vmName);
		// The name filter is built as "q=name:" followed by the URL-encoded name. The first match
		// wins.
		service = buildWebResource(nwRestApiInfo,"/global/vmware/vcenters/" + vCenter + "/vms?q=name" + ":" + URLEncoder.encode(vmName, "UTF-8"), "application/json","application/json", Request.Method.GET, false,true,false);
		ClientResponse resp2 = service.get(ClientResponse.class);              
		ObjectMapper objectMapper = new ObjectMapper();
    	objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		VmwareVmList vmCurrList = new VmwareVmList();
		try {
			vmCurrList = objectMapper.readValue(resp2.getEntityInputStream(), VmwareVmList.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		 for (VmwareVm currVm: vmCurrList.getVms()) {
			 retVm = currVm;
			 break;
		 }
				
        return retVm;
    }
    
    /**
     * Get all the available powered on vms
     * 
     * @param  nwRestApiInfo
     * @return VmwareVmList
     * @throws UnsupportedEncodingException
     */
    @Override
    public VmwareVmList getNwVms(NwRestApiInfo nwRestApiInfo) throws UnsupportedEncodingException {
        WebResource.Builder service = null;
        log.debug("Requesting all vms for all vCenters ");
        // This is the PowerState:on filter across all vCenters, not scoped to one.
        service = buildWebResource(nwRestApiInfo,"/global/vmware/vms?q=PowerState:on", "application/json","application/json", Request.Method.GET, false,true,false);
        ClientResponse resp2 = service.get(ClientResponse.class);              
        ObjectMapper objectMapper = new ObjectMapper();
    	objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    	VmwareVmList vmCurrList = new VmwareVmList();
    	try {
    		vmCurrList = objectMapper.readValue(resp2.getEntityInputStream(), VmwareVmList.class);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}

        return vmCurrList;
    }
	
    /**
     * Get the backed up vms for a particular vcenter
     * 
     * @param  nwRestApiInfo
     * @param  vcenterName
     * @return VmwareVmList
     * @throws UnsupportedEncodingException
     */
	@Override
	public VmwareVmList getBackedUpVms(NwRestApiInfo nwRestApiInfo, String vcenterName) throws UnsupportedEncodingException {
        WebResource.Builder service = null;
        log.debug("Requesting all vms with backups for vCenter '" + vcenterName + "'");
        // Only vms with backups under this vCenter are listed. On a parse failure the list is
        // empty.
        service = buildWebResource(nwRestApiInfo,"/global/vmware/vcenters/" + vcenterName + "/protectedvms", "application/json","application/json", Request.Method.GET, false,true,false);
        ClientResponse resp2 = service.get(ClientResponse.class);              
        ObjectMapper objectMapper = new ObjectMapper();
    	objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    	VmwareVmList vmCurrList = new VmwareVmList();
    	try {
    		vmCurrList = objectMapper.readValue(resp2.getEntityInputStream(), VmwareVmList.class);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}

        return vmCurrList;
		
	}
	
	/**
	 * Get all backed up vms
	 * 
     * @param  nwRestApiInfo
	 * @return VmwareVmList
	 * @throws UnsupportedEncodingException
	 */
	@Override
	public VmwareVmList getAllBackedUpVms(NwRestApiInfo nwRestApiInfo) throws UnsupportedEncodingException {
        WebResource.Builder service = null;
        log.debug("Requesting all vms with backups");
        service = buildWebResource(nwRestApiInfo,"/global/vmware/protectedvms", "application/json","application/json", Request.Method.GET, false,true,false);
        ClientResponse resp2 = service.get(ClientResponse.class);              
        ObjectMapper objectMapper = new ObjectMapper();
    	objectMapper.configure(  DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    	VmwareVmList vmCurrList = new VmwareVmList();
    	try {
    		vmCurrList = objectMapper.readValue(resp2.getEntityInputStream(), VmwareVmList.class);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}

        return vmCurrList;
	}
	
	
	/**
	 * Get all backups based on Vm identifier
	 * 
     * @param  nwRestApiInfo
     * @param  vcenterName name of the vCenter we're working with
	 * @param  vmId id of the vm we're working with
	 * @return List<Backup>
	 * @throws UnsupportedEncodingException
	 */
	@Override
	public List<Backup> getBackupsByVm(NwRestApiInfo nwRestApiInfo, String vcenterName, String vmId) throws UnsupportedEncodingException {
		log.debug("Requesting all backups for VM '" + vmId + "' and vcenter '" + vcenterName + "'");
		WebResource.Builder service = null;
		// The vm id is placed in the path unencoded. Jersey errors surface as exceptions rather
		// than an empty list.
		service = buildWebResource(nwRestApiInfo, "/global/vmware/vcenters/" + vcenterName + "/protectedvms/" + vmId + "/backups", "application/json","application/json", 
				Request.Method.GET, false,true,false);
		GenericType<BackupList> type2 = new GenericType<BackupList>() {};
		ClientResponse resp2 = service.get(ClientResponse.class);
		BackupList buList = resp2.getEntity(type2);
		List<Backup> backups = buList.getBackups();
		return backups;
	}
	
	/**
	 * Get a list of mount jobs that are currently mounted
	 * 
     * @param  nwRestApiInfo
	 * @return List<Job>
	 * @throws UnsupportedEncodingException
	 */
	@Override
	public List<Job> getActiveMountJobs(NwRestApiInfo nwRestApiInfo) throws UnsupportedEncodingException {
		log.debug("Requesting all active jobs for mounts on nw server...");
		WebResource.Builder service = null;
		// The server filters by mount state "Mounted". The client then keeps only the vproxyflr
		// mount job type, so "Mounting" jobs are never included.
		service = buildWebResource(nwRestApiInfo,"/global/jobs?q=vProxyMountState:Mounted", "application/json","application/json", Request.Method.GET, true,true,false);
		ClientResponse resp2 = service.get(ClientResponse.class);              
		
		ObjectMapper objectMapper = new ObjectMapper();
	
		objectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		
		JobList currJobList = new JobList();
		List<Job> filteredJobs = new ArrayList<Job>();
		try {
			currJobList = objectMapper.readValue(resp2.getEntityInputStream(), JobList.class);
			for (Job currJob: currJobList.getJobs()) {
				if (currJob.getType().equals("vproxyflr mount job")) {
					filteredJobs.add(currJob);
				}
			}
		} catch (Exception e) {
			log.error("Error getting list of vproxyflr mount jobs: ",e);
		}
		return filteredJobs;
	}
	
	/**
	 * Cancel a mount with a given job id
	 * 
     * @param  nwRestApiInfo
 	 * @param  jobId
	 * @throws UnsupportedEncodingException
	 */
	@Override
	public void unmountForJob(NwRestApiInfo nwRestApiInfo, long jobId) throws UnsupportedEncodingException {
		log.debug("Requesting all active jobs for mounts on nw server for jobId: " + jobId);
		WebResource.Builder service = null;
		// Building the request and posting the cancel are both inside the try. Any failure is only
		// logged, so this method returns normally even when the cancel did not happen.
		try {
			service = buildWebResource(nwRestApiInfo,"/global/jobs/" + jobId + "/op/cancel", "application/json","application/json", Request.Method.POST, false,true,false);
			ClientResponse cancelResp = service.post(ClientResponse.class, "{}");
			log.info("Unmounting job: " + jobId + " returned a status of: " + cancelResp.getStatusInfo().getStatusCode());
			
		} catch (Exception e) {
			log.error("Exception while attempting to cancel mount jobs for jobId: " + jobId,e);
		}
		
	}
	
	/**
	 * Find all flr mount jobs for a particular session and cancel them.
	 * 
     * @param  nwRestApiInfo
 	 * @param  sessionId
	 * @throws UnsupportedEncodingException
	 */
	@Override
	public void unmountForSession(NwRestApiInfo nwRestApiInfo, String sessionId) throws UnsupportedEncodingException {
		log.debug("Requesting all active jobs for mounts on nw server for sessionId: " + sessionId);
		WebResource.Builder service = null;
		service = buildWebResource(nwRestApiInfo,"/global/jobs", "application/json","application/json", Request.Method.GET, true,true,false);
		ClientResponse resp2 = service.get(ClientResponse.class);              
		
		ObjectMapper objectMapper = new ObjectMapper();
	
		objectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		
		JobList currJobList = new JobList();
		List<Job> filteredJobs = new ArrayList<Job>();
		try {
			currJobList = objectMapper.readValue(resp2.getEntityInputStream(), JobList.class);
			for (Job currJob: currJobList.getJobs()) {
				// Type and session id are null-checked here, unlike the other job filters, so jobs
				// missing either field are skipped instead of ending the scan.
				if (currJob.getType() != null && currJob.getType().equals("vproxyflr mount job") && currJob.getVProxyMountSessionId() != null && 
						currJob.getVProxyMountSessionId().equals(sessionId)) {
					filteredJobs.add(currJob);
				}
			}
			// we now have filtered jobs, go through all of the ones returned and cancel them
			for (Job currJob: filteredJobs) {
				// The cancel request takes the service's POST settings, which differ in the first
				// flag from the GET used to list the jobs.
				service = buildWebResource(nwRestApiInfo,"/global/jobs/" + currJob.getId() + "/op/cancel", "application/json","application/json", Request.Method.POST, false,true,false);
				ClientResponse cancelResp = service.post(ClientResponse.class, "{}");
				log.info("Cancelling job: " + currJob.getId() + " returned a status of: " + cancelResp.getStatusInfo().getStatusCode());
				cancelResp.close();
			}
		} catch (Exception e) {
			log.error("Exception while attempting to cancel mount jobs for sessionId: " + sessionId,e);
		}
		
	}
	
	/* 
	 * Attempt to refresh all vcenters and wait for the refresh job to complete.
	 * 
	 * @param  nwRestApiInfo
	 * @return retVal of true or false
	 * @throws UnsupportedEncodingException
	 */
	@Override
	public boolean refreshAllVCenters(NwRestApiInfo nwRestApiInfo) throws UnsupportedEncodingException {
		boolean retVal = false;
		log.info("Refreshing vCenters");
	    WebResource.Builder service = null;
		service = buildWebResource(nwRestApiInfo,"/global/vmware/op/refreshvcenters/", "application/json","application/json", Request.Method.POST, true,true,false);
		ClientResponse resp2 = service.post(ClientResponse.class, "{}");	
		// If we get a created response then we have a location, with which, we need to grab the job id off the location and do a getJob on it.
		// if the exit code is 0 after it exits out, then we are good to tell the caller everything worked.
		if (resp2.getStatus() == ClientResponse.Status.CREATED.getStatusCode()) {
			URI locationURI = resp2.getLocation();
	    	String pattern = "/";
	    	String[] basePaths = locationURI.getPath().split(pattern);
	    	// The job id is the last path segment of the Location. For example,
	    	// ".../global/jobs/1234" splits on "/" and gives "1234". A trailing slash would leave
	    	// an empty last segment, because String.split drops trailing empty strings.
	    	String jobId = basePaths[basePaths.length-1];
	    	MountJob mountJob = getMountJob(nwRestApiInfo, jobId);
	    	String sessionState = mountJob == null ? null : mountJob.getState();		
	    	log.info("mountJob get state: " + sessionState);
			int retry = 0;
			// The loop polls until the job state is "Completed", 30 retries have passed or the thread is interrupted. With a
			// 3000 ms sleep each time, that is at most about 30 × 3 s = 90 s of waiting, plus the
			// time for each request.
			while((mountJob == null || !"Completed".equals(mountJob.getState())) && retry < 30) {
				retry++;
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					log.error("Couldn't process sleep command while waiting for job to process", e);
					Thread.currentThread().interrupt();
					break;
				}	
				log.info("retrying getMountJob");
				mountJob = getMountJob(nwRestApiInfo, jobId);
				sessionState = mountJob == null ? null : mountJob.getState();		
			}
			
			// The exit code is checked even when the retries ran out before "Completed". The last
			// state read decides the result.
			if (mountJob != null && mountJob.getExitCode() == 0 ) {
				retVal = true;
			} else {
				retVal = false;
			}
		}
		resp2.close();
		return retVal;
        
	}
}
