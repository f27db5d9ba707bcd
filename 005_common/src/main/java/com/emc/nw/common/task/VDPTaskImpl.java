package com.emc.nw.common.task;

import com.emc.nw.common.vi.ViJavaAccess;
import com.vmware.vim25.ExtendedFault;
import com.vmware.vim25.InvalidState;
import com.vmware.vim25.LocalizedMethodFault;
import com.vmware.vim25.RuntimeFault;
import com.vmware.vim25.TaskInfo;
import com.vmware.vim25.TaskInfoState;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.Task;
import com.vmware.vim25.mo.TaskManager;

import java.rmi.RemoteException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Task operations implementation class.
 * 
 */
@Service
@Scope("prototype")
public class VDPTaskImpl implements VDPTask {

	private static final Log log = LogFactory.getLog(VDPTaskImpl.class);

	/**
	 * Prototype scope gives each injection point its own instance, but no per-task state is kept
	 * here; all state lives in the Task passed in.
	 */
	@Autowired
	private ViJavaAccess viJavaAccess;

	/**
	 * Creates a new task
	 * @param activityId id of the new activity
	 * @param state not used; the task always starts in state "running"
	 * @param cancelable whether the activity can be canceled
     * @return a new task created and initialized with state "running" and 0% of progress
	 */
	@Override
	public Task createTask(String activityId, TaskInfoState state, boolean cancelable) {
		// Stays null if any step below throws, so callers must check for null rather than expect
		// an exception.
		Task task = null;
		log.info("Create running task for activity: "+ activityId);
		try {
			TaskManager tm = viJavaAccess.getTaskManager();
			ManagedEntity me = viJavaAccess.getAveVirtualMachine();
			String userName = viJavaAccess.getServerConnection().getUsername();
			// The task is created against the appliance VM and attributed to the connection's
			// user.
			TaskInfo ti = tm.createTask(me, activityId, userName, cancelable);
			ti.setProgress(0);
			task = new Task(viJavaAccess.getServerConnection(), ti.getTask());
			// Always set to running here, whatever state was passed in, then progress is reported
			// as 0.
			task.setTaskState(TaskInfoState.running, null, null);
			task.updateProgress(0);
		} catch (Exception e) {
			log.error("Error creating task for activity:" + activityId
					+ " - Exception: " + e);
		}
		return task;
	}
	
	/**
	 * Updates the progress of a given task
	 * @param task the associated task
	 * @param percentageComplete to set
	 * @return the updated task which is identical to the input task
	 */
	@Override
	public Task updateTask(Task task, int percentageComplete) {
		// Failures are only logged and the same task is returned, so the return value does not
		// signal success.
		if (task == null)
			return null;
		try {
			task.updateProgress(percentageComplete);
		} catch (RemoteException re) {
			log.error("Error setting remote task update - Exception: " + re);
		} catch (Exception e) {
			log.error("Error setting task update - Exception: " + e);
		}
		return task;
	}
	
	/**
	 * Returns the taskinfo for the given task
	 * @param task 
	 * @return the taskinfo of the given task object
	 */
	@Override
	public TaskInfo taskInfo(Task task) {
		// Null is returned both for a null task and for a failed remote call.
		try {
			if (task == null)
				return null;
			return task.getTaskInfo();
		} catch (RemoteException re) {
			log.error("Error creating taskInfo - Exception: " + re);
		}
		return null;
	}

	/**
	 * Checks whether the given task is canceled
	 * @param task
     * @return true when cancellation has been requested by vCenter, false otherwise.
	 */
	@Override
	public boolean isTaskCancelled(Task task) {
		try {
			// A null task or a failed lookup both read as not cancelled.
			if (task == null) {
                return false;
            }
			return task.getTaskInfo().isCancelled();
		} catch (RemoteException re) {
			log.error("Error getting task cancelled status - Exception: " + re);
		}
		return false;
	}

	/**
	 * Updates task progress
	 * @param task the task to be updated
	 * @param percentageComplete of task progress
	 * @return true when update is successful; otherwise false 
	 */
	@Override
	public boolean setTaskProgress(Task task, int percentageComplete) {
		boolean isSuccess = false;
		try {
			// A null task gives false without any log entry.
			if (task != null) {
				task.updateProgress(percentageComplete);
				isSuccess = true;
			}
		} catch (Exception e) {
			log.error("Error setting task progress", e);
		}
		return isSuccess;
	}
	
	/**
	 * Marks the task failed with an ExtendedFault carrying only GENERIC_TASK_FAULT_ID. Returns
	 * false for a null task or when setting the state throws one of the caught faults.
	 */
	@Override
	public boolean setTaskErrorState(Task task) {
		boolean isStateSetSuccessfully = false;
		
		if (task == null) {
			return isStateSetSuccessfully;
		}
		
		LocalizedMethodFault lmf = new LocalizedMethodFault();
		ExtendedFault extendedFault = new ExtendedFault();
		extendedFault.setFaultTypeId(GENERIC_TASK_FAULT_ID);
		lmf.setFault(extendedFault);
		
		try {
			task.setTaskState(TaskInfoState.error, null, lmf);
			isStateSetSuccessfully = true;
		} catch (InvalidState e) {
			log.error("Attempted setting invalid state 'error' for task", e);
		} catch (RuntimeFault e) {
			log.error("Runtime error while setting task state to 'error'", e);
		} catch (RemoteException e) {
			log.error("Runtime exception while setting task state to 'error'", e);
		}
		
		return isStateSetSuccessfully;
	}

	/**
	 * Updates task state
	 * @param task the task to be updated
	 * @param state of the task
	 * @return true when state is set; otherwise false
	 */
	@Override
	public boolean setTaskState(Task task, TaskInfoState state) {
		boolean isStateSetSuccessfully = false;
		
		if (task == null) {
			return isStateSetSuccessfully;
		}
		
		try {
			// Error goes through setTaskErrorState so a fault is always attached; other states get
			// no result and no fault.
			if (state == TaskInfoState.error) {
				isStateSetSuccessfully = setTaskErrorState(task);
			} else {
				task.setTaskState(state, null, null);
				isStateSetSuccessfully = true;
			}
		} catch (Exception e) {
			log.error("Error setting task state", e);
		}
		
		return isStateSetSuccessfully;
	}

	/**
	 * Cancel a task. If the given task is null or the operation fails, false is returned.
	 * @param task the task of the activity to be cancelled
	 * @return true when task is cancelled successfully, otherwise false   
	 */
	@Override
	public boolean cancelTask(Task task) {
		boolean isSuccess = false;
		
		if (task == null) {
			return isSuccess;
		}
		
		try {
			// True here means only that no exception was thrown.
			task.cancelTask();
			isSuccess = true;
		} catch (Exception e) {
			log.error("Error canceling task", e);
		}
		return isSuccess;
	}

}
