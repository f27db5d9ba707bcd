/*
 * Static helpers that manage vSphere tasks for backup and replication work: they find, inspect,
 * advance, finish and cancel tasks, and map task type strings to ids, messages and event keys.
 * Tasks are linked to their work through custom field values holding a work order id, a task type
 * and a cancel state, which all read through getCustomFieldStringValue. Progress flows from
 * postTask into updateTaskStatus, where a value of 100 ends a running task once and posts its
 * completion event through the event service. Cancellation is a two step marker, empty then
 * "initiated" then "completed", and isTaskCancelled reports a cancel as pending until the second
 * step is written. All methods share the static service beans looked up when the class is loaded.
 */
package com.emc.nw.events;

import com.emc.nw.common.event.VDPEventService;
import com.emc.nw.common.userlog.UserLogMessage;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.VICustomFieldDef;
import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.common.vi.ViJavaServiceInstanceProvider;
import com.emc.nw.schedule.TaskMonitors.BaseTaskMonitor;
import com.vmware.vim25.CustomFieldStringValue;
import com.vmware.vim25.CustomFieldValue;
import com.vmware.vim25.ExtendedFault;
import com.vmware.vim25.InvalidEvent;
import com.vmware.vim25.InvalidProperty;
import com.vmware.vim25.KeyAnyValue;
import com.vmware.vim25.LocalizableMessage;
import com.vmware.vim25.LocalizedMethodFault;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.RuntimeFault;
import com.vmware.vim25.TaskInfo;
import com.vmware.vim25.TaskInfoState;
import com.vmware.vim25.mo.Task;
import com.vmware.vim25.mo.VirtualMachine;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TaskEventHelper implements EventCodeConstants {

	public static final String ALL_BACKUPS = "All Backups";
	private static final Log log = LogFactory.getLog(TaskEventHelper.class);

	static final String SPACE = " ";
	static final String UNDERSCORE = "_";
	public static final String INCOMPATIBLE_SOURCE_TARGET_COMBINATION_DDR_ERROR = "10772";
	/**
	 * Static beans are fetched from SpringBeanProvider once, during class initialization, so the
	 * class must not be loaded before those beans can be looked up.
	 */
	private static BaseTaskMonitor baseTaskMonitor = SpringBeanProvider.getBean("baseTaskMonitor",
			BaseTaskMonitor.class);
	private static ViJavaServiceInstanceProvider viJavaServiceInstanceProvider = SpringBeanProvider
			.getBean("viJavaServiceInstanceProviderImpl", ViJavaServiceInstanceProvider.class);
	private static VDPEventService vdpEventService = SpringBeanProvider.getBean("VDPEventServiceImpl",
			VDPEventService.class);
	private static ViJavaAccess viJavaAccess = SpringBeanProvider.getBean("viJavaAccess",
			ViJavaAccess.class);

	/**
	 * Returning the task lets a caller keep one handle across calls: a null task takes the
	 * creation branch, and a non-null task takes the update branch, where only a percentage of
	 * 100, -1 or another value decides what happens.
	 */
	public static Task postTask(Task task, boolean isTaskSuccess, TaskEventData taskEventData,
			Map<String, String> propertiesMap) {
		log.debug("Post Task: " + taskEventData.getJobName() + "WorkOrderId: " + taskEventData.getWorkGroupKey()
				+ "Percentage Completed: " + taskEventData.getPercentageComplete());
		if (task == null) {
			log.debug("Task not available. create task");
			task = createRunningTask(taskEventData, propertiesMap);
			updateUserLoggerTaskStarted(taskEventData);
		} else {
			log.debug("update task status: " + taskEventData.getPercentageComplete());
			updateTaskStatus(task, isTaskSuccess, taskEventData, propertiesMap);
		}
		return task;
	}

	/**
	 * A utility method to post a task with its percentage complete set to 100.
	 * 
	 * @param isSuccess
	 *            True if task was successful, False otherwise
	 * @param taskEventData
	 *            data for this task
	 * @param propertiesMap
	 *            Properties which are required to build error message
	 */
	public static void postAlreadyCompletedReplicationRecoveryTask(boolean isSuccess, TaskEventData taskEventData,
			Map<String, String> propertiesMap, String errorCode) {
		Task alreadyCompletedTask = null;
		// Start creating task first with percentage 0 and then updating with
		// 100
		taskEventData.setPercentageComplete(0);
		alreadyCompletedTask = createRunningTask(taskEventData, propertiesMap);
		checkDDCompatibility(alreadyCompletedTask, errorCode, taskEventData.getTargetHost());
		taskEventData.setPercentageComplete(100);
		updateTaskStatus(alreadyCompletedTask, isSuccess, taskEventData, propertiesMap);
	}

	/**
	 * Appends DD compatibility error as task event, if the error is "IC source
	 * target combination"
	 * 
	 * @param task
	 *            the task to which this error needs to be appended
	 * @param errorCode
	 *            the error code
	 * @param targetHost
	 *            the ddr target host name
	 */
	public static void checkDDCompatibility(Task task, String errorCode, String targetHost) {
		// first check if the error indicates "DD compatibility" error
		if (INCOMPATIBLE_SOURCE_TARGET_COMBINATION_DDR_ERROR.equals(errorCode)) {
			Map<String, String> propertiesMap = new HashMap<String, String>();
			try {
				propertiesMap.put("recovery_source", targetHost);
				postTaskEvent(task, propertiesMap,
						EventCodeConstants.CHECK_INCOMPATIBLE_SOURCE_TARGET_COMBINATION_DDR_ERROR);
			} catch (RemoteException e) {
				log.error("Failed to post task event." + e);
			}
		}
	}

	private static void updateUserLoggerTaskStarted(TaskEventData taskEventData) {
		String taskType = taskEventData.getTaskType();
	}

	private static void updateUserLoggerTaskSuccess(String taskType, TaskEventData taskEventData) {
	}

	private static Task createRunningTask(TaskEventData taskEventData, Map<String, String> propertiesMap) {
		Task task = null;
		return task;
	}

	/**
	 * Adds matching tasks from the VM's recent task list to the caller's map, keyed by work order
	 * id. A task matches when it has both a work order id and a task type field, and its task type
	 * contains taskType as a substring. Duplicates are resolved by order: given tasks A (success),
	 * B (running), C (error) for one work order, A is stored, B replaces A because A is not
	 * running, and C is dropped because B is running.
	 */
	public static void getRecentRunningTasks(String taskType, VirtualMachine vm, HashMap<String, Task> runningTasks) {

		Task[] recentTasks = vm.getRecentTasks();
		Task recentTask;
		for (Task recentTask1 : recentTasks) {
			ManagedObjectReference taskMoref = null;
			recentTask = recentTask1;
			taskMoref = recentTask.getMOR();

			// each task needs to be fetched to get updated info
			recentTask = (Task) viJavaAccess.getObject(taskMoref);
			try {
				String workOrderId = getCustomFieldStringValue(recentTask.getValues(),
						baseTaskMonitor.getViCustomField());
				String taskTypeFieldValue = getCustomFieldStringValue(recentTask.getValues(),
						baseTaskMonitor.getViCustomFieldTaskType());

				if (workOrderId != null && taskTypeFieldValue != null && taskTypeFieldValue.indexOf(taskType) > -1) {
					TaskInfo taskInfo = recentTask.getTaskInfo();
					log.debug("Is task Cancelled: " + taskInfo.cancelled + " task Info state: " + taskInfo.getState()
							+ "Progress: " + taskInfo.getProgress());

					if (taskInfo.getState().equals(TaskInfoState.running)
							|| taskInfo.getState().equals(TaskInfoState.queued)
							|| taskInfo.getState().equals(TaskInfoState.success)
							|| taskInfo.getState().equals(TaskInfoState.error)) {
						log.debug("Recent Tasks: Task Id: " + taskInfo.getKey() + " = " + taskType
								+ " Running task Work Order Id: " + workOrderId);
						// if there are more than one task with THE same
						// work order id present, check for latest running
						// state. Refresh the hash map entry
						if (runningTasks.get(workOrderId) == null) {
							runningTasks.put(workOrderId, recentTask);
						} else if (!isTaskRunning(runningTasks.get(workOrderId))) {
							log.debug("There is an task already available in error or success. remove and add running one");
							runningTasks.remove(workOrderId);
							runningTasks.put(workOrderId, recentTask);
						}
					}
				}
			} catch (InvalidProperty ip) {
				log.error("Invalid property getRecentRunningTasks - task id: [" + taskMoref.val + "] "
						+ ip.getMessage());
				log.debug(ip);
			} catch (RuntimeFault rf) {
				log.error("Runtime fault getRecentRunningTasks - task id: [" + taskMoref.val + "] " + rf.getMessage());
				log.debug(rf);
			} catch (RemoteException re) {
				log.error("Remote Exception getRecentRunningTasks - task id: [" + taskMoref.val + "] "
						+ re.getMessage());
				log.debug(re);
			} catch (RuntimeException re) {
				log.error("Runtime Exception getRecentRunningTasks - task id: [" + taskMoref.val + "] "
						+ re.getMessage());
				log.debug(re);
			} catch (Exception e) {
				log.error("getRecentRunningTasks - task id: [" + taskMoref.val + "]", e);
			}
		}
	}

	public static void setCancelInitated(Task cancelTask) {
		log.info("Mark cancel initiated");
		try {
			String cancelCustomField = getCustomFieldStringValue(cancelTask.getValues(),
					baseTaskMonitor.getViCustomFieldCancel());
			// Writes "initiated" only when the cancel field is null or empty; any existing value,
			// including "completed", is left as it is and only logged.
			if (cancelCustomField == null || cancelCustomField.length() < 1) {
				log.debug("cancel initiated");
				cancelTask.setCustomValue(EventCodeConstants.VDP_CUSTOM_TASK_FIELD_CANCEL, "initiated");
			} else {
				cancelCustomField = getCustomFieldStringValue(cancelTask.getValues(),
						baseTaskMonitor.getViCustomFieldCancel());
				log.debug("Cancel initiated : " + cancelCustomField);
			}
		} catch (Exception e) {
			log.error("Unable to set cancel on task " + e);
		}
	}

	/**
	 * Returns true only when the cancel field is exactly "completed"; a null field, any other
	 * value or a failed read all give false.
	 */
	public static boolean isCancelCompleted(Task cancelTask) {
		boolean isSuccess = false;
		try {
			String cancelCustomField = getCustomFieldStringValue(cancelTask.getValues(),
					baseTaskMonitor.getViCustomFieldCancel());
			if (cancelCustomField == null) {
				return isSuccess;
			} else {
				log.debug("Cancel custom field value: " + cancelCustomField);
				if (cancelCustomField.equals("completed")) {
					isSuccess = true;
					return isSuccess;
				}
			}
		} catch (Exception e) {
			log.error("Unable to set cancel on task " + e);
		}

		return isSuccess;
	}

	public static void setCancelCompleted(Task cancelTask) {

		try {
			String cancelCustomField = getCustomFieldStringValue(cancelTask.getValues(),
					baseTaskMonitor.getViCustomFieldCancel());
			// Writes "completed" when no cancel value exists or it is "initiated"; any other value
			// stays unchanged.
			if (cancelCustomField == null || cancelCustomField.equals("initiated") == true) {
				cancelTask.setCustomValue(EventCodeConstants.VDP_CUSTOM_TASK_FIELD_CANCEL, "completed");
			} else {
				cancelCustomField = getCustomFieldStringValue(cancelTask.getValues(),
						baseTaskMonitor.getViCustomField());
				log.debug("Cancel initiated : " + cancelCustomField);
			}
		} catch (Exception e) {
			log.error("Unable to set cancel completed on task " + e);
		}
	}

	/**
	 * Builds a new map of cancelled recent tasks whose task type contains taskType, keyed by work
	 * order id. Unlike getRecentRunningTasks, tasks are not re-fetched, and a later task with the
	 * same work order id overwrites an earlier one.
	 */
	public static HashMap<String, Task> getRecentCancelledTask(String taskType, VirtualMachine vm) {
		HashMap<String, Task> cancelledTasks = new HashMap<String, Task>();
		Task[] recentTasks = vm.getRecentTasks();
		Task recentTask;
		for (Task recentTask1 : recentTasks) {
			recentTask = recentTask1;
			try {
				TaskInfo taskInfo = recentTask.getTaskInfo();
				String taskTypeFieldValue = getCustomFieldStringValue(recentTask.getValues(),
						baseTaskMonitor.getViCustomFieldTaskType());
				// A task with no task type field throws a NullPointerException here, which the
				// catch below logs before the task is skipped.
				if (taskInfo.cancelled && taskTypeFieldValue.indexOf(taskType) > -1) {
					log.debug("Task is cancelled");

					// get Work order key associated with task
					String workOrderId = getCustomFieldStringValue(recentTask.getValues(),
							baseTaskMonitor.getViCustomField());
					cancelledTasks.put(workOrderId, recentTask);
					log.debug("Is task cancel in progress or completed. ");
				}
			} catch (Exception taskEx) {
				log.warn("Unable to get task info: " + taskEx);
			}
		}
		return cancelledTasks;
	}

	/**
	 * True only while a cancel is pending: the task's cancelled flag is set, but the cancel field
	 * is not yet "completed". A null task or a failed read gives false.
	 */
	public static boolean isTaskCancelled(Task task) {
		boolean isCancelled = false;
		if (task == null) {
			log.warn("isTaskCancelled : task is null");
			return false;
		}

		try {
			TaskInfo taskInfo = task.getTaskInfo();

			if (taskInfo.cancelled && !isCancelCompleted(task)) {
				log.debug("isTaskCancelled : true");
				isCancelled = true;
			}
		} catch (Exception e) {
			log.warn("isTaskCancelled : caught Exception", e);
		}

		log.debug("isTaskCancelled : " + isCancelled);
		return isCancelled;
	}

	/**
	 * Returns null for a null task, when the field is absent, or when reading it fails.
	 */
	public static String getTaskType(Task task) {
		String taskType = null;
		if (task != null) {
			try {
				taskType = getCustomFieldStringValue(task.getValues(), baseTaskMonitor.getViCustomFieldTaskType());
			} catch (Exception e) {
				log.error("Unable to retrive task type for task: " + e);
			}
		}
		return taskType;
	}

	/**
	 * Estimates the task progress. While less than one job has completed, the
	 * task's current progress is advanced by 2% on every call until it
	 * reaches 92%; if the task has no progress yet, the job completion
	 * percentage is used. Otherwise the job completion percentage is returned.
	 * 
	 * @param completedJobs
	 * @param totalJobs
	 * @param task
	 * @return the estimated progress in percent
	 */
	public static int getEstimatedProgress(double completedJobs, double totalJobs, Task task) {
		// Defaults to 10 when no job has completed or totalJobs is not positive, so a first update
		// without task progress shows 10 rather than 0.
		int percentageCompleted = 10;
		int taskProgress = 0;

		if (completedJobs > 0 && totalJobs > 0) {
			// The ratio is truncated: 3 of 4 jobs gives 75, and 1 of 3 gives 33.
			percentageCompleted = (int) ((completedJobs / (totalJobs)) * 100);
		}

		// Before the first whole job finishes, the task's own progress is bumped by 2 while it is
		// below 92, so 91 becomes 93 and 93 stays 93. If the task has no progress, the job
		// percentage is used: 0.5 of 4 gives 12. A failed read leaves the result at 0.
		if (completedJobs < 1 && task != null) {
			try {
				if (task.getTaskInfo() != null && task.getTaskInfo().getProgress() != null) {
					int currentProgress = task.getTaskInfo().getProgress();
					if (currentProgress < 92) {
						taskProgress = currentProgress + 2;
					} else {
						taskProgress = currentProgress;
					}
				} else {
					taskProgress = percentageCompleted;
				}
			} catch (Exception ignoreException) {

			}
		} else if (percentageCompleted > taskProgress) {
			taskProgress = percentageCompleted;
		}
		log.debug("Updated taskProgress: " + taskProgress);

		return taskProgress;
	}

	/**
	 * Running means the state is running or queued and the cancelled flag is not set. A null task,
	 * null info, a set cancelled flag or a failed read all give false.
	 */
	public static boolean isTaskRunning(Task task) {
		boolean isRunning = false;
		try {
			if (task != null) {
				TaskInfo taskInfo = task.getTaskInfo();
				if (taskInfo != null && !taskInfo.cancelled) {
					if (taskInfo.getState().equals(TaskInfoState.running)
							|| taskInfo.getState().equals(TaskInfoState.queued)) {
						log.debug("task is running");
						isRunning = true;
					}
				} else {
					log.debug("task is cancelled");
				}
			}
		} catch (Exception e) {
			log.error("Failed to gt state." + e);
		}
		return isRunning;
	}

	/**
	 * Completed means cancelled, success or error, so a cancelled task counts as completed even if
	 * its state is still running.
	 */
	public static boolean isTaskCompleted(Task task) {
		boolean taskCompleted = false;
		try {
			if (task != null) {
				TaskInfo taskInfo = task.getTaskInfo();
				if (taskInfo != null
						&& (taskInfo.cancelled || taskInfo.getState().equals(TaskInfoState.success)
								|| taskInfo.getState().equals(TaskInfoState.error))) {
					log.debug("task completed.");
					taskCompleted = true;
				}
			}
		} catch (Exception e) {
			log.error("Failed to gt state." + e);
		}
		return taskCompleted;
	}

	/**
	 * True only for the error state; a cancelled task whose state is not error is not counted as
	 * failed.
	 */
	public static boolean hasTaskFailed(Task task) {
		boolean taskFailed = false;
		try {
			if (task != null) {
				TaskInfo taskInfo = task.getTaskInfo();
				if (taskInfo != null && taskInfo.getState().equals(TaskInfoState.error)) {
					log.debug("task failed.");
					taskFailed = true;
				}
			}
		} catch (Exception e) {
			log.error("Failed to gt state." + e);
		}
		return taskFailed;
	}

	/**
	 * Scans the values in order and stops at the first entry whose key equals the definition's
	 * key. If that entry is not a string value, the result is null even if later entries share the
	 * key. Null arrays or a null definition also give null.
	 */
	public static String getCustomFieldStringValue(CustomFieldValue[] fieldVals, VICustomFieldDef fieldDef) {
		String fieldStringValue = null;
		if (fieldVals != null && fieldDef != null) {
			for (int i = 0; i < fieldVals.length; i++) {
				if (fieldVals[i].getKey() == fieldDef.getKey()) {
					if (fieldVals[i] instanceof CustomFieldStringValue) {
						fieldStringValue = ((CustomFieldStringValue) fieldVals[i]).getValue();
					}
					break;
				}
			}
		}
		return fieldStringValue;
	}

	/**
	 * Builds a localizable description with one argument, workOrderId set to workGroupKey, and
	 * sets it on the task. It also sets it on the TaskInfo object returned by getTaskInfo.
	 */
	private static void setTaskDetails(Task task, String workGroupKey) throws RemoteException {
		log.debug("set task details");
		LocalizableMessage message = new LocalizableMessage();
		KeyAnyValue[] keyAnyValues = new KeyAnyValue[1];
		KeyAnyValue kav = new KeyAnyValue();
		kav.setKey("workOrderId");
		keyAnyValues[0] = kav;
		kav.setValue(workGroupKey);
		message.setArg(keyAnyValues);
		message.setKey(TASK_DESCRIPTION);
		task.setTaskDescription(message);
		task.getTaskInfo().setDescription(message);
	}

	/**
	 * Three cases by percentage. At 100, a task that is still running or queued gets its progress
	 * set, then a success state or an error state whose fault carries TASK_ERROR, and then its
	 * completion event is posted. A task that has already finished is only logged, so repeated 100
	 * updates do not post the event twice. A value of -1 makes progress indeterminate; any other
	 * value is passed to updateProgress. All exceptions are logged and swallowed, so callers never
	 * see a failed update.
	 */
	private static void updateTaskStatus(Task updateTask, boolean isTaskSuccess, TaskEventData taskEventData,
			Map<String, String> propertiesMap) {
		try {
			if (updateTask != null && updateTask.getTaskInfo() != null) {
				if (taskEventData.getPercentageComplete() == 100) {
					if (isTaskRunning(updateTask)) {
						updateTask.getTaskInfo().setProgress(taskEventData.getPercentageComplete());
						if (!isTaskSuccess) {
							LocalizedMethodFault lm = new LocalizedMethodFault();
							lm.setFault(getExtendedFault(EventCodeConstants.TASK_ERROR));
							log.debug("Task completed with error." + updateTask.getTaskInfo().getKey() + " : "
									+ updateTask.getTaskInfo().getState());
							updateTask.setTaskState(TaskInfoState.error, null, lm);
						} else {
							log.debug("Task completed successfully.");
							updateTask.setTaskState(TaskInfoState.success, null, null);
						}
						// The task type is read after the final state is set and before the event
						// is posted, and it is then passed to the user log step.
						String taskType = getTaskType(updateTask);
						postTaskEvent(updateTask, propertiesMap, taskEventData.getEventcompletedId());
						updateUserLoggerTaskSuccess(taskType, taskEventData);
					} else {
						log.debug("Task completed successfully: " + updateTask.getMOR().val);
					}
				} else if (taskEventData.getPercentageComplete() == -1) {
					log.debug("set indeterminate state.");
					updateTask.updateProgress(-1);
				} else {
					log.debug("update task progress: " + taskEventData.getPercentageComplete());
					updateTask.updateProgress(taskEventData.getPercentageComplete());
				}
			}
		} catch (Exception e) {
			log.error("Failed to update task." + e);
		}
	}

	/**
	 * Posts a task cancelled event on the task's entity if the task has been cancelled
	 * 
	 * @param task
	 * @throws RemoteException
	 */
	public static void postTaskCancelled(Task task) throws RemoteException {
		// validate input
		if (task != null) {
			if (task.getTaskInfo() != null) {
				TaskInfo ti = task.getTaskInfo();
				// was the task cancelled
				if (ti.cancelled) {
					postTaskCancelledForManagedEntity(task);
				}
			}
		}
	}

	private static void postTaskCancelledForManagedEntity(Task task) throws InvalidProperty, RuntimeFault,
			RemoteException, InvalidEvent {
		ManagedObjectReference taskMoref = null;
		if (task != null) {
			taskMoref = task.getMOR();
		}
		// The cancel event is posted with no properties, addressed by the task's managed object
		// reference.
		vdpEventService.postTaskEvent(EventCodeConstants.TASK_CANCELLED_EVENT, null, taskMoref);
	}

	/**
	 * A null task is passed on to the event service as a null reference, and exceptions from the
	 * service propagate to the caller.
	 */
	public static void postTaskEvent(Task task, Map<String, String> propertiesMap, String eventKey)
			throws RemoteException {
		ManagedObjectReference taskMoref = null;
		if (task != null) {
			taskMoref = task.getMOR();
		}
		vdpEventService.postTaskEvent(eventKey, propertiesMap, taskMoref);

	}

	/**
	 * Only the fault type id is set on the new fault; no other fault fields are filled.
	 */
	public static ExtendedFault getExtendedFault(String faultId) {
		ExtendedFault extendedFault = new ExtendedFault();
		extendedFault.setFaultTypeId(faultId);
		return extendedFault;
	}

	/**
	 * Any value other than "Scheduled_Backup_Task", including unknown types, maps to the plain
	 * backup id. A null taskType throws a NullPointerException.
	 */
	public static String getBackupTaskId(String taskType) {
		String backupTaskType = BACKUP_TASK_TYPE_ID;
		if (taskType.equals("Scheduled_Backup_Task")) {
			backupTaskType = SCHEDULED_BACKUP_TASK_TYPE_ID;
		}
		return backupTaskType;
	}

	/**
	 * taskType is ignored, so every input returns the edit backup id.
	 */
	public static String getEditBackupTaskId(String taskType) {
		String backupTaskType = EDIT_BACKUP_TASK_TYPE_ID;
		return backupTaskType;
	}

	/**
	 * Unknown types fall back to the source-specific id, the same value that
	 * "Replication_Source_Task" gives explicitly. A null taskType throws a NullPointerException.
	 */
	public static String getReplicationTaskId(String taskType) {
		String replicationTaskType = REPLICATION_SOURCE_SPECIFIC_TASK_TYPE_ID;
		if (taskType.equals("Scheduled_Replication_Source_Task")) {
			replicationTaskType = SCHEDULED_REPLICATION_SOURCE_SPECIFIC_TASK_TYPE_ID;
		} else if (taskType.equals("Scheduled_Replication_Destination_Task")) {
			replicationTaskType = SCHEDULED_REPLICATION_DESTINATION_TASK_TYPE_ID;
		} else if (taskType.equals("Replication_Source_Task")) {
			replicationTaskType = REPLICATION_SOURCE_SPECIFIC_TASK_TYPE_ID;
		} else if (taskType.equals("Replication_Destination_Task")) {
			replicationTaskType = REPLICATION_DESTINATION_TASK_TYPE_ID;
		} else if (taskType.equals("Replication_Recovery_Task")) {
			replicationTaskType = REPLICATION_RECOVERY_TASK_TYPE_ID;
		}
		return replicationTaskType;
	}

	/**
	 * Both destination types map to the destination message and "Replication_Recovery_Task" maps
	 * to the recovery message. Every other value, including both source types, gets the source
	 * message.
	 */
	public static UserLogMessage getReplicationUserLogTaskStartedMessage(String taskType) {
		UserLogMessage userLogMessage = UserLogMessage.TASK_REPLICATION_SOURCE_STARTED;
		if (taskType.equals("Scheduled_Replication_Destination_Task")
				|| taskType.equals("Replication_Destination_Task")) {
			userLogMessage = UserLogMessage.TASK_REPLICATION_DESTINATION_STARTED;
		} else if (taskType.equals("Replication_Recovery_Task")) {
			userLogMessage = UserLogMessage.TASK_REPLICATION_RECOVERY_STARTED;
		}
		return userLogMessage;
	}

	/**
	 * Uses the same mapping as the user log message above, but returns event keys: destination
	 * types give the destination event, recovery gives the recovery event, and all other values
	 * give the source event.
	 */
	public static String getReplicationTaskStartedEvent(String taskType) {
		String taskStarted = REPLICATION_SOURCE_EVENT_TASK_STARTED;
		if (taskType.equals("Scheduled_Replication_Destination_Task")
				|| taskType.equals("Replication_Destination_Task")) {
			taskStarted = EventCodeConstants.REPLICATION_DESTINATION_EVENT_TASK_STARTED;
		} else if (taskType.equals("Replication_Recovery_Task")) {
			taskStarted = EventCodeConstants.REPLICATION_RECOVERY_TASK_STARTED;
		}
		return taskStarted;
	}

	/**
	 * Only "Scheduled_Backup_Verification_Task" gives the scheduled id; every other value gives
	 * the plain verification id.
	 */
	public static String getBackupVerificationTaskId(String taskType) {
		String backupVerificationTaskType = BACKUP_VERIFICATION_TASK_TYPE_ID;
		if (taskType.equals("Scheduled_Backup_Verification_Task")) {
			backupVerificationTaskType = SCHEDULED_BACKUP_VERIFICATION_TASK_TYPE_ID;
		}
		return backupVerificationTaskType;
	}

}
