/*
 * Declares the contract for calls to the backup server's REST API. Read calls cover server
 * configuration, statistics, volumes, devices, clients, backups, policies, protection groups,
 * jobs, vProxies, vCenters and VMs, and action calls start workflows, update a protection group,
 * generate mounts and unmount. Most methods take an NwRestApiInfo as their connection context.
 * getVersion, validateNwLogin and validateLocalLogin instead take the server name and port
 * directly, and the two login checks also take a user name and password. Every method declares
 * UnsupportedEncodingException, so callers must handle or rethrow it even for calls that pass no
 * text.
 */
package com.emc.nw.common.nwrestapi;

import com.emc.nw.model.nwrestapi.Backup;
import com.emc.nw.model.nwrestapi.BackupOpVmMount;
import com.emc.nw.model.nwrestapi.Client;
import com.emc.nw.model.nwrestapi.Device;
import com.emc.nw.model.nwrestapi.Job;
import com.emc.nw.model.nwrestapi.JobIndication;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.nwrestapi.Policy;
import com.emc.nw.model.nwrestapi.ProtectionGroup;
import com.emc.nw.model.nwrestapi.ServerConfiguration;
import com.emc.nw.model.nwrestapi.Statistics;
import com.emc.nw.model.nwrestapi.VCenterList;
import com.emc.nw.model.nwrestapi.VMwareVmdkWorkItem;
import com.emc.nw.model.nwrestapi.VProxy;
import com.emc.nw.model.nwrestapi.VmwareVm;
import com.emc.nw.model.nwrestapi.VmwareVmList;
import com.emc.nw.model.nwrestapi.Volume;
import com.emc.nw.model.vcenter.VCenter;
import com.emc.nw.model.vproxyapi.MountJob;
import com.sun.jersey.api.client.ClientResponse;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Results come back as model types from the nwrestapi, vcenter and vproxyapi packages; the only
 * transport type in the contract is the Jersey ClientResponse from generateMount, whose status and
 * entity the caller must read itself.
 */
public interface GlobalApiif {
   	       
    /**
     * Obtain the NW build version.
     * 
     */  
	  public String getVersion(String backupServer, Long port) throws UnsupportedEncodingException ;
     /**
     * Get the server configuration.
     * 
     */  
	  public ServerConfiguration getServerConfig(NwRestApiInfo info) throws UnsupportedEncodingException ;

    /**
     * Get the server statistics.
     * 
     */  
	  public Statistics getStats(NwRestApiInfo info) throws UnsupportedEncodingException ;
 
    /**
     * Get the volumes 
     * 
     */  
	  public List<Volume> getVolumes(NwRestApiInfo info) throws UnsupportedEncodingException ;
	 
    /**
     * Get the devices 
     * 
     */  
	  public List<Device> getDevices(NwRestApiInfo info) throws UnsupportedEncodingException ;
	 
    /**
     * Get the client by Hostname
     * 
     */  
	  public Client getClientByHostName(NwRestApiInfo info, String hostName) throws UnsupportedEncodingException ;
	  
	  /**
	   * Reports the credential check as a plain boolean, not a model object; like getVersion it
	   * needs no NwRestApiInfo, so it can be called before one exists.
	   */
	  public boolean validateNwLogin(String nwserver, String username, String password, Long port) throws UnsupportedEncodingException ;
	  /**
	   * Same parameters and boolean result as validateNwLogin; the signatures do not separate the
	   * two, so callers pick one by name.
	   */
	  public boolean validateLocalLogin(String nwserver, String username, String password, Long port) throws UnsupportedEncodingException ;
    /**
     * Get the backups for client  
     * 
     */  
	  public List<Backup> getClientBackups(NwRestApiInfo info, String clientName) throws UnsupportedEncodingException ;
	  
    /**
     * Get the backups for clientName and backupId
     * 
     */  
	  public Backup getBackupDetail(NwRestApiInfo info, String clientName, String backupId) throws UnsupportedEncodingException ;
    /**
     * Get backup detail using backupId 
     * 
     */  
	  public Backup getBackupDetailFromId(NwRestApiInfo info, String backupId) throws UnsupportedEncodingException ;
    /**
     * Get the backups for client  
     * 
     */  
	  public List<Backup> getBackups(NwRestApiInfo info, String clientName) throws UnsupportedEncodingException ;
    /**
     * Get the clients
     * 
     */   
	  public List<Client> getClients(NwRestApiInfo info) throws UnsupportedEncodingException ;
    
    /**
     * start a protection group workflow
     * 
     */   
	  public void startWorkflow(NwRestApiInfo info, String protectionGroup, String workflow, boolean wait) throws UnsupportedEncodingException ;
    
    /**
     * Get a protection group of the server 
     * 
     */   
	  public ProtectionGroup getProtectionGroup(NwRestApiInfo info, String protectionGroup) throws UnsupportedEncodingException ;
	  
    /**
     * update a protection group for the server 
     * 
     */  
	  public boolean updateProtectionGroup(NwRestApiInfo info, String protectionGroup, List<String> clients, List<String> orawatches,
			  List<VMwareVmdkWorkItem> vmwarevmIncludeList, List<VMwareVmdkWorkItem> vmwarevmExcludeList) throws UnsupportedEncodingException ;
	  
    /**
     * Get all the policies defined in the backup server
     * 
     */   
	  public List<Policy> getPolicies(NwRestApiInfo info) throws UnsupportedEncodingException ;
    
    /**
     * Generate a mount for a backup object
     * 
     */     
	  public ClientResponse generateMount(NwRestApiInfo info, 
			  								 BackupOpVmMount backupmount, 
			  		                         		 String backupId, 
			  		                         		 String backuptype, 
			  		                         		 String restoreType, 
			  		                         		 String targetPath,
			  		                         		 boolean thinFormat, String backupMoref) 
			  		                        		 throws UnsupportedEncodingException;

   
    /**
     * get the information of the vproxy by id
     *
     */        
	  public VProxy getvProxyInfo(NwRestApiInfo info, String vProxyId) throws UnsupportedEncodingException;
	  
    /**
     * get the information of job of network server
     *
     */     
   public JobIndication getJobIndication(NwRestApiInfo info, String jobId) throws UnsupportedEncodingException;
   
   /**
    * get the information of job of vmware proxy server
    *
    */    
   public MountJob getMountJob(NwRestApiInfo info, String mountJobId) throws UnsupportedEncodingException;
   
   /**
    * get the jobs
    *
    */      
   public List<Job> getJobsByBackup(NwRestApiInfo info, String backupId) throws UnsupportedEncodingException;
   	   
   /**
    * get the backup jobs
    *
    */   
   public List<Job> getBackupJobs(NwRestApiInfo info) throws UnsupportedEncodingException;
	   
   /**
    *  get the vcenter tree
    **/
   public VCenter getVCenterTree(NwRestApiInfo info, String vcenter) throws UnsupportedEncodingException;
   
   /**
    * Returns every vCenter the server lists, wrapped in a VCenterList, whereas getVCenterTree
    * fetches the tree of a single named vCenter.
    */
   public VCenterList getVCenters(NwRestApiInfo info) throws UnsupportedEncodingException;
   
   /**
    * Each single-VM lookup returns one VmwareVm, keyed here by IP address and below by UUID, by
    * host name or by a pair of morefs.
    */
   public VmwareVm getVmByIPAddress(NwRestApiInfo info, String ipAddress) throws UnsupportedEncodingException;
   public VmwareVm getVmByUuid(NwRestApiInfo info, String uuid) throws UnsupportedEncodingException;
   public VmwareVm getVMByHostName(NwRestApiInfo info, String hostName) throws UnsupportedEncodingException;
   /**
    * Takes two morefs: the VM moref goes together with the moref of its vCenter.
    */
   public VmwareVm getVmByMoref(NwRestApiInfo info, String vcenterMoref, String vmMoref) throws UnsupportedEncodingException;

   
   /**
    * Takes no vCenter filter; the two ForVCenter variants below narrow the VmwareVmList to one
    * vCenter id.
    */
   public VmwareVmList getNwVms(NwRestApiInfo info) throws UnsupportedEncodingException;
   public VmwareVmList getNwVmsForVCenter(NwRestApiInfo info, String vCenterId) throws UnsupportedEncodingException;
   public VmwareVmList getAllNwVmsForVCenter(NwRestApiInfo info, String vCenterId) throws UnsupportedEncodingException;
   /**
    * Looks up a VM by host name within one vCenter id, unlike getVMByHostName, which takes no
    * vCenter.
    */
   public VmwareVm getNwVmForVCenterByName(NwRestApiInfo info, String vCenterId, String hostName) throws UnsupportedEncodingException;
   
   /**
    * Scoped to one vCenter id, while getAllBackedUpVms takes none; getBackupsByVm below names the
    * VM together with its vCenter and returns plain Backup models.
    */
   public VmwareVmList getBackedUpVms(NwRestApiInfo info, String vCenterId) throws UnsupportedEncodingException;
   public VmwareVmList getAllBackedUpVms(NwRestApiInfo info) throws UnsupportedEncodingException;
   public List<Backup> getBackupsByVm(NwRestApiInfo info, String vmName, String vCenter) throws UnsupportedEncodingException;
   /**
    * Active mount jobs come back as Job models; note that unmountForJob takes its job id as a
    * primitive long, unlike the String job ids of getJobIndication and getJobsByBackup.
    */
   public List<Job> getActiveMountJobs(NwRestApiInfo info) throws UnsupportedEncodingException;
   /**
    * An unmount can be addressed by job id here or by session id below; both return void, so
    * callers get no result value to check.
    */
   public void unmountForJob(NwRestApiInfo info, long jobId) throws UnsupportedEncodingException;
   public void unmountForSession(NwRestApiInfo info, String sessionId) throws UnsupportedEncodingException;
   /**
    * Takes no vCenter id and covers all vCenters at once, with the outcome reported as a boolean.
    */
   public boolean refreshAllVCenters(NwRestApiInfo info) throws UnsupportedEncodingException;



}
