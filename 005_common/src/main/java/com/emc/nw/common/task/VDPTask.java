package com.emc.nw.common.task;

import com.emc.nw.common.util.ApplianceTypeProps;
import com.vmware.vim25.TaskInfo;
import com.vmware.vim25.TaskInfoState;
import com.vmware.vim25.mo.Task;

/**
 * Interface to perform Task operations.
 * 
 */
public interface VDPTask {

	/**
	 * Attached as the fault type id when setTaskErrorState marks a task failed. As an interface
	 * field it is implicitly static and final, so it is built once, when the interface is first
	 * initialized, and later changes to the package name are not seen. For a package name of "x"
	 * the id reads "com.vmware.x.config.generic.task.fault".
	 */
	String GENERIC_TASK_FAULT_ID = "com.vmware." + ApplianceTypeProps.getPackageName() + ".config.generic.task.fault";

	/**
	 * Creates a new task for a related activity
	 * @param activityId id of the new activity
	 * @param state initial task state
	 * @param cancelable whether the activity can be canceled
     * @return a new task created and initialized with state "running" and 0% of progress
	 */
	public Task createTask(String activityId, TaskInfoState state, boolean cancelable);
	
	/**
	 * Updates the progress of a given task
	 * @param task the associated task
	 * @param percentageComplete to set
	 * @return the updated task which is identical to the input task
	 */
	public Task updateTask(Task task, int percentageComplete);
	
	/**
	 * Returns the taskinfo for the given task
	 * @param task 
	 * @return the taskinfo of the given task object
	 */
	public TaskInfo taskInfo(Task task);
	
	/**
	 * Cancels a task. If the given task is null or the operation fails, false is returned. 
	 * @param task the task of the activity to be cancelled
	 * @return true when task is cancelled successfully, otherwise false   
	 */
	public boolean cancelTask(Task task);

	/**
	 * Checks whether the given task is canceled
	 * @param task
     * @return true when cancellation has been requested by vCenter, false otherwise.
	 */
	public boolean isTaskCancelled(Task task);
	
	/**
	 * Updates task progress
	 * @param task the task to be updated
	 * @param percentageComplete of task progress
	 * @return true when update is successful; otherwise false 
	 */
	public boolean setTaskProgress(Task task, int percentageComplete);
	
	/**
	 * Updates task state
	 * @param task the task to be updated
	 * @param state of the task
	 * @return true when state is set; otherwise false
	 */
	public boolean setTaskState(Task task, TaskInfoState state);
	
	/**
	 * Sets the error state to the given task
	 * @param task for which the error state has to be set
	 * @return true if the state is set to the task successfully; otherwise false   
	 */
	public boolean setTaskErrorState(Task task);
	
}
