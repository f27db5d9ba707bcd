/*
 * Serves backup job lists and single backup jobs. List calls may first have the backup query
 * service load VM jobs, then return what the filter bean chosen for the job type yields. Single
 * jobs are read from the service, and flushBackupJob refreshes one cached job and the clients it
 * covers. The VM and unfiltered list calls pass on the connection stored by setConnInfo.
 */
package com.emc.nw.common.proxy;

import com.emc.nw.common.cache.CacheServer;
import com.emc.nw.common.cache.DoRefreshException;
import com.emc.nw.common.proxy.filter.BackupJobFilter;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.ClientBaseObject;
import com.emc.nw.model.VMBaseObject;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class BackupJobProxy extends CommonBaseProxy {
	private static final Log log = LogFactory.getLog(BackupJobProxy.class);
	/**
	 * Null until setConnInfo is called; with prototype scope each bean lookup gets a new proxy, so
	 * each instance needs its own value.
	 */
	private NwRestApiInfo connInfo;
	public void setConnInfo(NwRestApiInfo connInfo) {
		this.connInfo = connInfo;
	}
	public List<BackupJob> getBackupJobs() {
		return getBackupJobs(false, null);
	}
	public List<BackupJob> getVmBackupJobs() {
		return getBackupJobs(false, BackupJob.Type.VirtualMachine);
	}			
	/**
	 * Returns all app backups (default variant)
	 */
	public List<BackupJob> getAppBackupJobs() {
		return getBackupJobs(false, BackupJob.Type.Application);
	}

	public List<BackupJob> getBackupJobs(boolean forceRefresh) {
		return getBackupJobs(forceRefresh, null);
	}	
	
	public List<BackupJob> getVmBackupJobs(boolean forceRefresh) {
		return getBackupJobs(forceRefresh, BackupJob.Type.VirtualMachine);
	}

	/**
	 * Returns all app backups
	 */
	public List<BackupJob> getAppBackupJobs(boolean forceRefresh) {
		return getBackupJobs(forceRefresh, BackupJob.Type.Application);
	}
	
	/**
	 * A null type means all jobs. Only null and VirtualMachine trigger the server load, and its
	 * returned list is dropped; the result always comes from the filter. So getAppBackupJobs(true)
	 * makes no server call and forceRefresh has no effect there.
	 */
	private List<BackupJob> getBackupJobs(boolean forceRefresh, BackupJob.Type typeFilter) {		
		if (typeFilter == null || typeFilter == BackupJob.Type.VirtualMachine) {
			getVmBackupJobsFromServer(forceRefresh, connInfo);
		}

		BackupJobFilter filter = null;

		if (typeFilter == BackupJob.Type.VirtualMachine) {
			filter = SpringBeanProvider.getBean("noFilterVMBackupJobFilter", NoFilterVMBackupJobFilter.class);
		} else if (typeFilter == BackupJob.Type.Application) {
			filter = SpringBeanProvider.getBean("noFilterAppBackupJobFilter", NoFilterAppBackupJobFilter.class);
		} else {
			filter = SpringBeanProvider.getBean("noFilterBackupJobFilter", NoFilterBackupJobFilter.class);
		}
		
		return filter.getBackupJobs();
	}
	
	public BackupJob getBackupJobById(String jobUniqueId) {
			
		BackupJob job = null;
		
		if(job == null) {
			job = getBackupJobByIdFromServer(jobUniqueId);
		}
		
		return job;
	}
	
	public void flushBackupJob(String jobUniqueId) {
		try {
			// A DoRefreshException means this caller must reload the entry, which the branch below
			// does from the service.
			CacheServer.getInstance().flushAndUpdateEntity(jobUniqueId);
		} catch(DoRefreshException dre) {
			try {
				BackupJob job = getBackupQueryServiceAPI().getBackupJobById(jobUniqueId);
				
				if (job != null && job.getUniqueId() != null) {
					// A job whose type string equals VirtualMachine's goes to the VM job group,
					// any other job to the app group.
					CacheServer.getInstance().putInCache(job.getUniqueId(), job, job.getJobTypeString().equals(BackupJob.Type.VirtualMachine.toString())
							?CACHE_VM_BACKUP_JOB_GROUP
									:CACHE_APP_BACKUP_JOB_GROUP);				
					
					// Client items of the job are flushed too; other item types are skipped.
					ClientProxy proxy = SpringBeanProvider.getBean("clientProxy", ClientProxy.class);
					for(VMBaseObject baseObj : job.getItems()) {
						if(baseObj instanceof ClientBaseObject) {
							ClientBaseObject client = (ClientBaseObject)baseObj;
							proxy.flushClient(client.getUniqueId());
						}
					}
				} else if (job == null) {
					// A job the service no longer returns is removed from the cache; a job without
					// a unique id is only logged.
					CacheServer.getInstance().removeEntity(jobUniqueId);
				} else {
					log.error("Unable to fetch the backup job: " + jobUniqueId);
				}				
			} catch(Exception ex) {
				log.error("Unable to fetch backup job: " + jobUniqueId, ex);	
			} finally {
				// Runs after success or failure, so cancelUpdateIfAny is always called for the key
				// once the reload attempt ends.
				CacheServer.getInstance().cancelUpdateIfAny(jobUniqueId);
			}
			
		} catch(Exception ex) {
			log.error("Unable to fetch backup job: " + jobUniqueId);
		}		
	}
	
	protected BackupJob getBackupJobByIdFromServer(String jobUniqueId) {
		return getBackupQueryServiceAPI().getBackupJobById(jobUniqueId);
	}
}
