/*
 * Drives vSphere tasks that report multi-VM backup jobs. processRunningMultipleVmBackups and
 * processCompletedMultipleVmBackups first find the task by its key through
 * getRecentBackupTask(String). That method asks the ViJavaAccess bean for the appliance VM and
 * scans its recent tasks. For a running job it creates a task, posts progress or marks a cancel as
 * initiated. For a completed job it posts 100 percent, or posts the cancelled events once. Posting
 * goes through TaskPublisher, and state checks go through TaskEventHelper.
 */
package com.emc.nw.schedule.TaskMonitors;

import com.emc.nw.common.proxy.BackupJobProxy;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.events.TaskEventHelper;
import com.emc.nw.events.TaskPublisher;
import com.vmware.vim25.InvalidProperty;
import com.vmware.vim25.TaskInfo;
import com.vmware.vim25.TaskInfoState;
import com.vmware.vim25.mo.Task;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

@Component
public class BackupTaskMonitor extends BaseTaskMonitor{

	private static final Log log = LogFactory.getLog(BackupTaskMonitor.class);
	/**
	 * Tell back end to flush and end the backup job.
	 * 
	 * @param jobName
	 * @param jobId
	 */
	private void flushBackupJob(String jobName, String jobId)
	{
		try{
			log.info("Flushing backup job through task monitor: " + jobName);
			// The proxy bean is looked up on each call; any failure, including a missing bean, is
			// only logged.
			BackupJobProxy proxy = SpringBeanProvider.getBean("backupJobProxy", BackupJobProxy.class);
			proxy.flushBackupJob(jobId);
		}
		catch(Exception ex)
		{
			log.error("Unable to flush backup job"+ex.getMessage());
		}
	}
	
	private HashMap<String, Task> getRecentBackupTask(VirtualMachine vm) {
		// Delegates to the inherited getRecentTask, using the same work type string as the public
		// methods.
		return getRecentTask("Backup_Task", vm);
	}
	
	public Task processRunningMultipleVmBackups(String backupJob, String taskId, int completedCount, int totalCount){
		
		int percentageCompleted = 0;
		// Looks the task up by its key, not by the VM overload above.
		Task recentTask = getRecentBackupTask(taskId);
		String workType = "Backup_Task";
		
		log.debug("Work Type: "+workType);
		
		// Progress is computed before the null check, so it runs even when no task exists.
		percentageCompleted = TaskEventHelper.getEstimatedProgress(completedCount, totalCount, recentTask);
		
		//If there is no recent task, create a new one
		if(recentTask == null){
			
			log.info("New Edit Backup Task."+percentageCompleted);
			// A new task starts at 10 percent, not at the computed percentage; the computed value
			// is used on later calls once the task is running.
			recentTask = TaskPublisher.postBackupTask(workType, backupJob, 10, null, recentTask, null, true);
			
		} 
		// If it is a running task, update the task with the progress
		else if(recentTask != null && TaskEventHelper.isTaskRunning(recentTask)){
			log.info("update running multiple vm backup task: "+ 
					backupJob + " percentage completed "+percentageCompleted);
			TaskPublisher.postBackupTask(workType, backupJob, percentageCompleted, null, recentTask, null, true);
		} 
		// The task was cancelled; mark the cancellation as initiated
		else if(recentTask != null && TaskEventHelper.isTaskCancelled(recentTask)){
			log.info("Running task cancelled.");
			log.info("Running multiple vm backup job attempt to cancel by user on policy -  "+ backupJob);
			// Only flags the cancel as initiated; the cancelled events are posted when the job
			// completes.
			TaskEventHelper.setCancelInitated(recentTask);
		} else {
			// Reached for any task that is neither running nor cancelled according to
			// TaskEventHelper, such as a queued or finished one.
			log.info(" Task unkown state or queued. Task not created: "+backupJob);
		}
		return recentTask;
	}
	
	/**
	 * A task posted here is kept, so the completion branch below also closes a newly posted
	 * task.
	 */
	public void processCompletedMultipleVmBackups(String backupJobName, String taskId){
		Task recentTask = getRecentBackupTask(taskId);
		String workType = "Backup_Task";
		
		log.debug("Completed multiple vm Backup job : "+backupJobName);
		
		if(recentTask == null){
			log.info("Task not available create one for job: "+backupJobName);
			// The posted task replaces the null reference, so the block below can close it in the
			// same call.
			recentTask = TaskPublisher.postBackupTask(workType, backupJobName,
					10, null, null,null, true);
		}
		
		if(recentTask != null && (TaskEventHelper.isTaskRunning(recentTask) || TaskEventHelper.isTaskCancelled(recentTask))){
			// Cancelled task: post the cancelled events only once
			if(TaskEventHelper.isTaskCancelled(recentTask)){
				log.info("Cancelled tasks ");
				// The cancel-completed flag stops repeated calls from posting the cancelled events
				// again.
				if(!TaskEventHelper.isCancelCompleted(recentTask)){
					log.info("post multiple vm backup task completed and mark successfully cancelled.");
					TaskEventHelper.setCancelCompleted(recentTask);
					
					TaskPublisher.postTaskCancelledEvents(recentTask);
				}
			} else {
				log.info("Publishing task for completed multiple vm backup job with name " + backupJobName);
				// Posting 100 percent for the existing task marks the job as finished.
				TaskPublisher.postBackupTask(workType, backupJobName,
						100, null, recentTask,null, true);
			}
		}else{
			// Finished or unknown tasks are skipped and left unchanged.
			log.debug("Skip processing completed job: "+backupJobName);
		}		
	}
	
	public Task getRecentBackupTask(String taskId){
		
		ViJavaAccess viJavaAccess = SpringBeanProvider.getBean("viJavaAccess", ViJavaAccess.class);
		VirtualMachine vm = viJavaAccess.getAveVirtualMachine();
		// The getRecentTasks call sits outside the try, so an exception it throws reaches the
		// caller.
		Task [] tasks = vm.getRecentTasks();
		
		try{
			for(Task task: tasks){
				TaskInfo taskInfo = task.getTaskInfo();
				// The four states checked are all values of the vim25 TaskInfoState enum, so the
				// task key decides the match; the first matching task is returned.
				if((taskInfo.getState().equals(TaskInfoState.running) || 
						taskInfo.getState().equals(TaskInfoState.queued) || 
						taskInfo.getState().equals(TaskInfoState.success) ||
						taskInfo.getState().equals(TaskInfoState.error)) &&
						task.getTaskInfo().getKey().equals(taskId)){
					return task;
				}
			}
			return null;
		}catch(InvalidProperty ip){
			log.error("Invalid property getRecentRunningTasks - task id: ["+taskId+"] "+ip.getMessage());
			log.debug(ip);
			return null;
		} catch(Exception e){
			log.error("Error while fetching the the task with ID:"+e.getMessage());
			return null;
		}
    }

}
