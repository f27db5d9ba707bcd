/*
 * Reconciles an edit-backup job with its vSphere task on the Ave virtual machine, using the job
 * name as the key. Both process methods first look up the job's recent "Edit_Backup_Task" task.
 * They then create it, update its progress, complete it or follow its cancel state through
 * TaskPublisher and TaskEventHelper. The running method handles jobs still in progress, while the
 * completed method finishes the task and creates one first if none exists. Beans are fetched from
 * SpringBeanProvider when the fields initialize.
 */
package com.emc.nw.schedule.TaskMonitors;

import com.emc.nw.business.NwBackupJobBusiness;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.events.TaskEventHelper;
import com.emc.nw.events.TaskPublisher;
import com.vmware.vim25.mo.Task;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EditBackupTaskMonitor extends BaseTaskMonitor {

	private static final Log log = LogFactory.getLog(EditBackupTaskMonitor.class);

	private NwBackupJobBusiness nwBackupJobBusiness = SpringBeanProvider.getBean(
			"NwBackupJobBusiness", NwBackupJobBusiness.class);
	
	/**
	 * This static field hides the inherited injected viJavaAccess, and every use in this class,
	 * including the Ave virtual machine lookup, goes through it.
	 */
	private static ViJavaAccess viJavaAccess = SpringBeanProvider.getBean("viJavaAccess",ViJavaAccess.class);

	/**
	 * Reconcile the running edit backup job tasks
	 */
	public void processRunningEditBackupJob(final String backupJob, int completedCount, int totalCount) {
		
		final Task recentTask = getRecentEditBackupTask(backupJob);
        final String workType = "Edit_Backup_Task";
        EditBackupTaskMonitor.log.debug("Work Type: " + workType);
		// Progress is estimated before the null check, so a null task is passed in as well; the
		// result becomes the starting percentage of a new task or the update for a running one.
		final int percentageCompleted = TaskEventHelper.getEstimatedProgress(completedCount,totalCount,recentTask);
		// A task that is neither running nor cancelled, for example a queued or already finished
		// one, falls through to the last branch and is left untouched.
		if (recentTask == null) { // create the task if are null
			log.info("New Edit Backup Task." + percentageCompleted );
			TaskPublisher.postEditBackupTask(workType, backupJob, percentageCompleted, null, true);
		} else if ((recentTask != null)
				&& TaskEventHelper.isTaskRunning(recentTask)) { // update the running tasks.
			EditBackupTaskMonitor.log.info("update running edit backup task: " + backupJob + " percentage completed " +percentageCompleted);
			TaskPublisher.postEditBackupTask(workType, backupJob, percentageCompleted, recentTask, true );
		} else if ((recentTask != null)
				&& TaskEventHelper.isTaskCancelled(recentTask)) { 
			EditBackupTaskMonitor.log.info("Running task cancelled.");
			EditBackupTaskMonitor.log.info("Running edit backup job attempt to cancel by user on policy -  " + backupJob);
			// This only marks the cancel as initiated; closing the task as cancelled happens in
			// processCompletedEditBackupJobs.
			TaskEventHelper.setCancelInitated(recentTask);
		} else {
			EditBackupTaskMonitor.log.info(" Task unkown state or queued. Task not created: " + backupJob);
		}
	}
	
	/**
	 * reconcile the edit backup completed tasks. Tasks created if not found.
	 */
	public void processCompletedEditBackupJobs(final String backupJob, final boolean cancelEdit) {
		
		Task recentTask = getRecentEditBackupTask(backupJob);
        final String workType = "Edit_Backup_Task";
		
        EditBackupTaskMonitor.log.debug("Completed Edit Backup job : " + backupJob);
        
        // When a job finishes and no task was ever seen, a task is posted at 10% and read back, so
        // this same call can then move it to 100% or cancelled; if the read-back still finds
        // nothing, the job is skipped.
        if ( recentTask == null ) {
        	EditBackupTaskMonitor.log.info("Task not available create one for job: " + backupJob);
        	TaskPublisher.postEditBackupTask(workType, backupJob, 10, null, true);
        	recentTask = getRecentEditBackupTask(backupJob);
        }
        
		if ((recentTask != null)  
				&& (TaskEventHelper.isTaskRunning(recentTask) || TaskEventHelper.isTaskCancelled(recentTask))) { 
			final boolean isTaskSuccess = true;
			// A true cancelEdit sends a still-running task into the cancel branch, so it is marked
			// cancel-completed rather than posted as a success.
			if (!TaskEventHelper.isTaskCancelled(recentTask) && !cancelEdit) {
				EditBackupTaskMonitor.log.info("Publishing task for completed edit backup job with name " + backupJob);
				TaskPublisher.postEditBackupTask(workType, backupJob, 100, recentTask, isTaskSuccess);
			} else {
				EditBackupTaskMonitor.log.info("Cancelled tasks ");
	            // The cancel-completed mark stops later calls for the same job from posting the
	            // cancel events again.
	            if (!TaskEventHelper.isCancelCompleted(recentTask)) { 
					EditBackupTaskMonitor.log.info("post edit backup task completed and mark successfully cancelled.");
					TaskEventHelper.setCancelCompleted(recentTask);
					TaskPublisher.postTaskCancelledEvents(recentTask);
				}
			}
		} else {
			EditBackupTaskMonitor.log.debug("Skip processing completed job: " + backupJob);
		}
	}

	/**
	 * Returns null when the job has no recent task or when the lookup failed, because
	 * getRecentTask logs any error and returns an empty map.
	 */
	private Task getRecentEditBackupTask(final String backupName) {
		final VirtualMachine vm = viJavaAccess.getAveVirtualMachine();
		final HashMap<String, Task> tasks = getRecentTask("Edit_Backup_Task", vm);
		final Task task = tasks.get(backupName );
		
		return task;
	}

}
