/*
 * Builds TaskEventData records and property maps for backup, edit-backup, integrity, replication,
 * replication recovery, backup verification and restore jobs, then passes them to TaskEventHelper
 * to post a task. The event methods post single events against an existing Task. Each task-posting
 * method checks one required name parameter; when it is null, it logs an error and posts nothing.
 * Every public method catches any Exception, logs it with the job or client name, and does not
 * rethrow, so callers see no failures. Methods that return a Task give back the helper's Task
 * after a successful post, or the caller's own task otherwise, so the caller can pass it into
 * later calls.
 */
package com.emc.nw.events;

import com.emc.nw.common.i18n.Message;
import com.emc.nw.common.i18n.VdrServerMessages;
import com.vmware.vim25.mo.Task;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
* This Class is to provide the access to Publish the VDP tasks to the UI
*/
public class TaskPublisher {
  /*---------------------------------------
  * Property keys used in the event properties map
  */
  public static final String JOB_NAME = "jobName";
  /**
   * Keys for the properties map handed to TaskEventHelper. Most task methods store the job or task
   * name under JOB_NAME, while the replication destination and recovery methods key their values
   * by CLIENT_NAME, SOURCE_VDP, BACKUP_DATE and TARGET_HOST.
   */
  public static final String VM_NAME = "VMname";
  public static final String CLIENT_NAME = "clientName";
  public static final String SOURCE_VDP = "sourceVDP";
  public static final String BACKUP_DATE = "backupDate";
  public static final String TARGET_HOST = "targetHost";
  /**
   * Used by the verification follow-up event and by restore tasks to carry the client name.
   */
  public static final String VM_CLIENT = "vmClient";
  public static final String BACKUP_TIME = "backupTime";
  /**
   * Carries the caller's error code in the error-event methods, whose event id is the errorKey
   * argument.
   */
  public static final String ERROR_CODE = "errorCode";
  public static final String JOB_ID = "jobId";
  /**
   * Used only by postTaskIntegrityEvents, which stores the work group key under this name.
   */
  public static final String WORK_GROUP_ID = "workGroupId";

/**
 * Shared logger; every failure in this class is reported here rather than thrown.
 */
private static final Log log = LogFactory.getLog(TaskPublisher.class);

/**
 * To Post a Backup Task to send to UI via vCenter
 */
   public static Task postBackupTask(final String taskType,final String jobName,final Integer percentage,
      final String jobId ,final Task task, final String clientName, final boolean isSuccess) {
        // Starts as the caller's task so the same object is returned when jobName is null or
        // posting throws; only a completed postTask call replaces it.
        Task task1 = task;
        try {
             
            // jobName is the only parameter checked; taskType, percentage, jobId and clientName go
            // into the record as passed, even when null.
            if (jobName != null) {
              TaskEventData taskEventData = new TaskEventData();
              taskEventData.setTaskType(taskType);
              taskEventData.setPercentageComplete(percentage);
              // Here the job id becomes the work group key, whereas postEditBackupTask uses the
              // job name for the key.
              taskEventData.setWorkGroupKey(jobId);
              taskEventData.setJobName(jobName);
      			  // The task type id is derived from taskType by the helper, so an unexpected
      			  // taskType affects only what that mapping returns.
      			  taskEventData.setTaskTypeId(TaskEventHelper.getBackupTaskId(taskType));
      			  Map<String,String> propertiesMap = new HashMap<String,String>();
      			  propertiesMap.put(JOB_NAME, jobName);
              // A null clientName selects the job-level backup event pair. A value selects the
              // per-VM pair and adds it under VM_NAME; for example, clientName "vm01" yields
              // properties {jobName=<job>, VMname=vm01}.
              if(clientName == null) {
                taskEventData.setEventStartedId(TaskEventHelper.BACKUP_EVENT_TASK_STARTED);
                taskEventData.setEventcompletedId(TaskEventHelper.BACKUP_EVENT_TYPE_ID);
              } else {
                taskEventData.setClientName(clientName);
                taskEventData.setEventStartedId(TaskEventHelper.BACKUP_VM_EVENT_TASK_STARTED);
                taskEventData.setEventcompletedId(TaskEventHelper.BACKUP_VM_EVENT_TYPE_ID);
                propertiesMap.put(VM_NAME, clientName);
              }
              // The helper gets the caller's task, the success flag, the record and the
              // properties; its returned Task becomes the result.
              task1 = TaskEventHelper.postTask(task, isSuccess, taskEventData, propertiesMap);

            } else {
               // This branch runs only when jobName is null, so the inner check always holds and
               // the message is always built before it is logged.
               Message errorMsg = null;
               if (jobName == null) {
                  errorMsg = VdrServerMessages.createStaticMessage("Cannot post requested backup task because the required parameter for backup job name was null.");
               }
               log.error(errorMsg);
            }
         } catch (Exception e) {
        	 // Any exception from building the record or from the helper ends up here; it is
        	 // logged with the job name, and the method still returns task1.
        	 Message errorMsg = VdrServerMessages.createStaticMessage("An error occurred attempting to post a backup task for job name " + jobName);
             log.error(errorMsg, e);
         }

        return task1;
   }
    
/**
    * To Post an Edit Backup Task to send to UI via vCenter
    */
       public static void postEditBackupTask(final String taskType,final String jobName,final Integer percentage,
         final Task parentTask, final boolean isSuccess) {
           try {
    			 
               // Same null check as postBackupTask; no task is returned, so the Task produced by
               // the helper is discarded.
               if (jobName != null) {
           	     TaskEventData taskEventData = new TaskEventData();
           	     taskEventData.setTaskType(taskType);
                 taskEventData.setPercentageComplete(percentage);
                 taskEventData.setJobName(jobName);
                 // The task type id comes from the edit-backup mapping, while the started and
                 // completed ids below are the per-VM backup ones, although no client name is set.
                 taskEventData.setTaskTypeId(TaskEventHelper.getEditBackupTaskId(taskType));
           	     Map<String,String> propertiesMap = new HashMap<String,String>();
           	     propertiesMap.put(JOB_NAME, jobName);
           	     taskEventData.setEventStartedId(TaskEventHelper.BACKUP_VM_EVENT_TASK_STARTED);
                 taskEventData.setEventcompletedId(TaskEventHelper.BACKUP_VM_EVENT_TYPE_ID);
                 // No job id is passed to this method, so the job name also serves as the work
                 // group key.
                 taskEventData.setWorkGroupKey(jobName);
                 TaskEventHelper.postTask(parentTask, isSuccess, taskEventData, propertiesMap);
               } else {
                  Message errorMsg = null;
                  if (jobName == null) {
                     errorMsg = VdrServerMessages.createStaticMessage("Cannot post requested backup task because the required parameter for backup job name was null.");
                  }
                  log.error(errorMsg);
               }
            } catch (Exception e) {
           	 // Failures are logged with the job name and swallowed; the caller has no return value
           	 // to check.
           	 Message errorMsg = VdrServerMessages.createStaticMessage("An error occurred attempting to post an edit backup task for job name " + jobName);
                log.error(errorMsg, e);
            }
           }


/**
  * To Post a Integrity/Validation Task to send to UI via vCenter
  */
    public static void postIntegrityTask(final String taskType,final String taskName,final Integer percentage,
       final String jobId ,final Task task, final boolean isSuccess) {
         // Posts an integrity check; taskName is the required value and is stored as the job name.
         try {
             
            if (taskName != null) {
              TaskEventData taskEventData = new TaskEventData();
              taskEventData.setTaskType(taskType);
              taskEventData.setPercentageComplete(percentage);
              taskEventData.setWorkGroupKey(jobId);
              taskEventData.setJobName(taskName);
      			  // The task type id and both event ids are fixed here, so taskType only reaches
      			  // the record through setTaskType.
      			  taskEventData.setTaskTypeId(TaskEventHelper.INTEGRITY_TASK_TYPE_ID);
                taskEventData.setEventStartedId(TaskEventHelper.INTEGRITY_EVENT_STARTED_ID);
                taskEventData.setEventcompletedId(TaskEventHelper.INTEGRITY_EVENT_TYPE_ID);
      			  Map<String,String> propertiesMap = new HashMap<String,String>();
      			  // The task name is stored under JOB_NAME, as in the backup methods.
      			  propertiesMap.put(JOB_NAME, taskName);
               // The helper's returned Task is not kept, because this method returns nothing.
               TaskEventHelper.postTask(task, isSuccess, taskEventData, propertiesMap);

            } else {
               Message errorMsg = null;
               if (taskName == null) {
                  errorMsg = VdrServerMessages.createStaticMessage("Cannot post requested integrity check task because the required parameter for backup job name was null.");
               }
               log.error(errorMsg);
            }
         } catch (Exception e) {
        	 // Exceptions are logged with the task name and not rethrown.
        	 Message errorMsg = VdrServerMessages.createStaticMessage("An error occurred attempting to post a integrity check task for job name " + taskName);
             log.error(errorMsg, e);
         }

    }
/**
  * To Post a Replication Task to send to UI via vCenter/Task
  */
 public static Task postReplicationTask(final String taskType,final String taskName,final Integer percentage,
    final String workorderId, final Task task1, final boolean isSuccess) {
      // Starts as the caller's task and is replaced only by a successful postTask result, so a
      // null taskName or a failure returns the input unchanged.
      Task task = task1;
      try {
  			
  			if (taskName != null) {

         TaskEventData taskEventData = new TaskEventData();
         taskEventData.setTaskType(taskType);
         taskEventData.setPercentageComplete(percentage);
         taskEventData.setWorkGroupKey(workorderId);
         taskEventData.setJobName(taskName);
         // The type id and the started event both depend on taskType through the helper, while the
         // completed event is always the source-side replication id.
         taskEventData.setTaskTypeId(TaskEventHelper.getReplicationTaskId(taskType));
         taskEventData.setEventStartedId(TaskEventHelper.getReplicationTaskStartedEvent(taskType));
         taskEventData.setEventcompletedId(TaskEventHelper.REPLICATION_SOURCE_EVENT_TYPE_ID);
         Map<String,String> propertiesMap = new HashMap<String,String>();
         propertiesMap.put(JOB_NAME, taskName);
         // The caller's task goes to the helper and its result becomes the return value.
         task = TaskEventHelper.postTask(task1, isSuccess, taskEventData, propertiesMap);

  			} else {
  				Message errorMsg = null;
  				if (taskName == null) {
  					errorMsg = VdrServerMessages.createStaticMessage("Cannot post requested replication task because the required parameter for replication job name was null.");
  				}
  				log.error(errorMsg);
  			}
  		} catch (Exception e) {
  			// Logged with the task name; the method then returns whichever task it holds.
  			Message errorMsg = VdrServerMessages.createStaticMessage("An error occurred attempting to post a replication task for job name " + taskName);
  			log.error(errorMsg, e);
  		}
  		return task;
 }

/**
   * To Post a Replication Task to send to UI via vCenter/Task
   */
  public static Task postReplicationDestinationTask(final String taskType,final String sourceVDP,final String taskName,
     final Integer percentage,final String workorderId, final Task task1, final boolean isSuccess) {
 		// Same return rule as postReplicationTask: the input task comes back unless postTask
 		// completes.
 		Task task = task1;
 		try {
 			if (taskName != null) {

         TaskEventData taskEventData = new TaskEventData();
         taskEventData.setTaskType(taskType);
         taskEventData.setPercentageComplete(percentage);
         taskEventData.setWorkGroupKey(workorderId);
         taskEventData.setJobName(taskName);
         // The task name is used as both the job name and the client name in the record.
         taskEventData.setClientName(taskName);
         taskEventData.setSourceVDP(sourceVDP);
         taskEventData.setTaskTypeId(TaskEventHelper.getReplicationTaskId(taskType));
         taskEventData.setEventStartedId(TaskEventHelper.getReplicationTaskStartedEvent(taskType));
         // The completed event is the destination-side replication id, which separates these posts
         // from postReplicationTask.
         taskEventData.setEventcompletedId(TaskEventHelper.REPLICATION_DESTINATION_EVENT_TYPE_ID);
         Map<String,String> propertiesMap = new HashMap<String,String>();
         // The properties carry CLIENT_NAME and SOURCE_VDP instead of JOB_NAME; a null sourceVDP
         // is stored as a null value, which HashMap allows.
         propertiesMap.put(CLIENT_NAME, taskName);
         propertiesMap.put(SOURCE_VDP, sourceVDP);
         task = TaskEventHelper.postTask(task1, isSuccess, taskEventData, propertiesMap);
 			} else {
 				Message errorMsg = null;
 				if (taskName == null) {
 					errorMsg = VdrServerMessages.createStaticMessage("Cannot post requested replication task because the required parameter for replication job name was null.");
 				}
 				log.error(errorMsg);
 			}
 		} catch (Exception e) {
 			Message errorMsg = VdrServerMessages.createStaticMessage("An error occurred attempting to post a replication task for job name " + taskName);
 			log.error(errorMsg, e);
 		}

 		// Returns the helper's Task after a successful post, otherwise the caller's task.
 		return task;
  }



/**
    * To Post a Replication Task to send to UI via vCenter/Task
    */
 public static void postReplicationRecoveryTask(final String taskType,final String clientName,final String backupDate,
   final String targetHost,final Integer percentage,final String workorderId,final Task task, final boolean isSuccess) {

           try {

         			// clientName is the required value here; backupDate and targetHost are not
         			// checked for null before use.
         			if (clientName != null) {

         	            TaskEventData taskEventData = new TaskEventData();
         	            taskEventData.setTaskType(taskType);
         	            taskEventData.setPercentageComplete(percentage);
         	            taskEventData.setWorkGroupKey(workorderId);
         	            taskEventData.setBackupDate(backupDate);
         	            taskEventData.setTargetHost(targetHost);
         	            taskEventData.setClientName(clientName);
    			        taskEventData.setTaskTypeId(TaskEventHelper.getReplicationTaskId(taskType));
                        // backupDate must be non-null, because a null value throws
                        // NullPointerException, which is caught and logged, so nothing is posted.
                        // The exact string "All Backups" selects the all-backups event pair; any
                        // other value, such as a single date, selects the single-recovery pair.
                        if (!backupDate.equals("All Backups")) {
                          taskEventData.setEventStartedId(TaskEventHelper.REPLICATION_RECOVERY_TASK_STARTED);
      		              taskEventData.setEventcompletedId(TaskEventHelper.REPLICATION_RECOVERY_TASK_EVENT_COMPLETED);
                        } else {
                          taskEventData.setEventStartedId(TaskEventHelper.REPLICATION_RECOVERY_TASK_STARTED_ALL_BACKUPS);
                          taskEventData.setEventcompletedId(TaskEventHelper.REPLICATION_RECOVERY_TASK_EVENT_COMPLETED_ALL_BACKUPS); 
                        }
         	            // Client, backup date and target host go into the properties map, but no
         	            // JOB_NAME entry is added.
         	            Map<String,String> propertiesMap = new HashMap<String,String>();
         	            propertiesMap.put(CLIENT_NAME, clientName);
         	            propertiesMap.put(BACKUP_DATE, backupDate);
         	            propertiesMap.put(TARGET_HOST, targetHost);
         	            // The Task returned by the helper is discarded because this method returns
         	            // nothing.
         	            TaskEventHelper.postTask(task, isSuccess, taskEventData, propertiesMap);

         			} else {
         				Message errorMsg = null;
         				if (clientName == null) {
         					errorMsg = VdrServerMessages.createStaticMessage("Cannot post requested replication recovery task because the required parameter for replication job name was null.");
         				}
         				log.error(errorMsg);
         			}
           } catch (Exception e) {
           	   // Logged with the client name in place of a job name, then swallowed.
           	   Message errorMsg = VdrServerMessages.createStaticMessage("An error occurred attempting to post a replication recovery task for job name " + clientName);
                   log.error(errorMsg, e);
               }

       }

 /**
   * To Post backup verification Task to UI via vCenter/Task
  */
   public static void postBackupVerificationTask(final String taskType,final String jobName,final Integer percentage,
      final String jobId ,final Task task, final String clientName, final Long backupTime, final String labelNum, final boolean isSuccess) {
        try {
             // Holds the Task that the helper returns, so that the follow-up verify event can be
             // posted against it.
             Task task1 = null;
             
            if (jobName != null) {
              TaskEventData taskEventData = new TaskEventData();
              taskEventData.setTaskType(taskType);
              taskEventData.setPercentageComplete(percentage);
              taskEventData.setWorkGroupKey(jobId);
              taskEventData.setJobName(jobName);
              taskEventData.setClientName(clientName);
              // backupTime and labelNum are stored in the record, but only backupTime reaches a
              // properties map, in the follow-up event below.
              taskEventData.setBackupTime(backupTime);
              taskEventData.setLabelNum(labelNum);
      			  taskEventData.setTaskTypeId(TaskEventHelper.getBackupVerificationTaskId(taskType));
                taskEventData.setEventStartedId(TaskEventHelper.BACKUP_VERIFICATION_EVENT_TASK_STARTED);
                taskEventData.setEventcompletedId(TaskEventHelper.BACKUP_VERIFICATION_EVENT_TYPE_ID);
      			  Map<String,String> propertiesMap = new HashMap<String,String>();
      			  propertiesMap.put(JOB_NAME, jobName);
               // The helper's Task is kept locally rather than returned to the caller.
               task1 = TaskEventHelper.postTask(task, isSuccess, taskEventData, propertiesMap);
               //post Event to track backup and verification status
               if(task == null) {
                 // Both backupTime and labelNum must be present; if either is null, only the task
                 // itself is posted.
                 if(backupTime != null && labelNum != null) {
                    Map<String,String> verifyPropertiesMap = new HashMap<String,String>();
                    verifyPropertiesMap.put(VM_CLIENT, clientName);
                    // backupTime is turned into text by EventUtils.formatDate before it is stored
                    // under BACKUP_TIME.
                    verifyPropertiesMap.put(BACKUP_TIME,EventUtils.formatDate(backupTime));
                    TaskEventHelper.postTaskEvent(task1, verifyPropertiesMap,
                       TaskEventHelper.BACKUP_VERIFICATION_EVENT_VERIFY);
                 }
              }
            } else {
               Message errorMsg = null;
               if (jobName == null) {
                  errorMsg = VdrServerMessages.createStaticMessage("Cannot post requested backup verification task because the required parameter for backup verification job name was null.");
               }
               log.error(errorMsg);
            }
         } catch (Exception e) {
        	 // Any failure, including one from the verify event after the task was posted, is
        	 // logged with the job name and swallowed.
        	 Message errorMsg = VdrServerMessages.createStaticMessage("An error occurred attempting to post a backup verification task for job name " + jobName);
             log.error(errorMsg, e);
         }

    }


   /**
    * To Post a Restore Task to UI via vCenter/Task
    */
 public static void postRestoreTask(final String taskType,final String jobName,final Integer percentage,final String jobId
    ,final boolean isSuccess ,final String clientName, final Task task) {
      // Restore tasks also require only jobName; clientName is stored as given.
      try {
            if (jobName != null) {
              TaskEventData taskEventData = new TaskEventData();
              taskEventData.setTaskType(taskType);
              taskEventData.setPercentageComplete(percentage);
              taskEventData.setWorkGroupKey(jobId);
              taskEventData.setJobName(jobName);
              taskEventData.setClientName(clientName);
              // The task type and event ids are fixed, so taskType only reaches the record through
              // setTaskType.
              taskEventData.setTaskTypeId(TaskEventHelper.RESTORE_TASK_TYPE_ID);
              taskEventData.setEventStartedId(TaskEventHelper.RESTORE_EVENT_TASK_STARTED);
              taskEventData.setEventcompletedId(TaskEventHelper.RESTORE_EVENT_TYPE_ID);
      			  Map<String,String> propertiesMap = new HashMap<String,String>();
      			  propertiesMap.put(JOB_NAME, jobName);
      			  // The client name is stored under VM_CLIENT, the same key the verification event
      			  // uses.
      			  propertiesMap.put(VM_CLIENT, clientName);
               TaskEventHelper.postTask(task, isSuccess, taskEventData, propertiesMap);

            } else {
               Message errorMsg = null;
               if (jobName == null) {
                  errorMsg = VdrServerMessages.createStaticMessage("Cannot post requested backup task because the required parameter for backup job name was null.");
               }
               log.error(errorMsg);
            }
         } catch (Exception e) {
        	 Message errorMsg = VdrServerMessages.createStaticMessage("An error occurred attempting to post a backup task for job name " + jobName);
             log.error(errorMsg, e);
         }

 }

 
 /**
  * Posts one event whose id is errorKey against the given task, carrying only ERROR_CODE. jobName
  * appears only in the failure log, and none of the arguments is checked for null here.
  */
 public static void postTaskBackupEvents(final String jobName, final String errorKey,
           final String errorCode, final Task task) {
       try {
            log.debug("Post Backup task events");

            Map<String,String> propertiesMap = new HashMap<String,String>();
            propertiesMap.put(ERROR_CODE, errorCode);
            TaskEventHelper.postTaskEvent(task, propertiesMap, errorKey);
          } catch (Exception e) {
              Message errorMsg =
                              VdrServerMessages.createStaticMessage("An error occurred attempting to post an event " +
                                 "with job name " + jobName);
              log.error(errorMsg, e);
          }
 }

 
 /**
  * To Post Event for Tasks in the Backup Flow
  */

 public static void postTaskExecutionErrorEvents(final String taskName ,final String jobName, final String errorKey,
        final String errorCode, final String clientName, final Task task, final String jobId) {
    // Posts one event keyed by errorKey. taskName, not jobName, is stored under JOB_NAME, and
    // jobName is used only in the failure message.
    try {
         log.debug("Post Backup task events");

         Map<String,String> propertiesMap = new HashMap<String,String>();
         propertiesMap.put(ERROR_CODE, errorCode);
         propertiesMap.put(JOB_NAME, taskName);
         // The job id goes in under JOB_ID; a null value is stored as null.
         propertiesMap.put(JOB_ID, jobId);
         TaskEventHelper.postTaskEvent(task, propertiesMap, errorKey);
       } catch (Exception e) {
           Message errorMsg =
                           VdrServerMessages.createStaticMessage("An error occurred attempting to post an event " +
                              "with job name " + jobName);
           log.error(errorMsg, e);
       }
  }

 /**
  * Same steps as postTaskBackupEvents: one event with id errorKey and an ERROR_CODE property;
  * jobName is used only for logging.
  */
 public static void postTaskBackupVerificationEvents(final String jobName, final String errorKey,
      final String errorCode, final Task task) {
  try {
       log.debug("Post Backup Verification task events");

       Map<String,String> propertiesMap = new HashMap<String,String>();
       propertiesMap.put(ERROR_CODE, errorCode);
       TaskEventHelper.postTaskEvent(task, propertiesMap, errorKey);
     } catch (Exception e) {
         Message errorMsg =
                         VdrServerMessages.createStaticMessage("An error occurred attempting to post an event " +
                            "with job name " + jobName);
         log.error(errorMsg, e);
     }

 }

 /**
  * The event id comes from the caller instead of an error key, and the only property is the work
  * group key under WORK_GROUP_ID.
  */
 public static void postTaskIntegrityEvents(final String jobName, final String workGroupKey,
          final Task task, final String eventId) {
      try {
           log.debug("Post Integrity Check task events");

           Map<String,String> propertiesMap = new HashMap<String,String>();
           propertiesMap.put(WORK_GROUP_ID, workGroupKey);
           TaskEventHelper.postTaskEvent(task, propertiesMap, eventId);
         } catch (Exception e) {
             Message errorMsg =
                             VdrServerMessages.createStaticMessage("An error occurred attempting to post an event " +
                                "with job name " + jobName);
             log.error(errorMsg, e);
         }

    }

 /**
  * Same steps as the other error-event methods: one event with id errorKey carrying ERROR_CODE
  * against the given task.
  */
 public static void postTaskReplicationEvents(final String jobName, final String errorKey,
           final String errorCode, final Task task) {
       try {
            log.debug("Post Replication task events");

            Map<String,String> propertiesMap = new HashMap<String,String>();
            propertiesMap.put(ERROR_CODE, errorCode);
            TaskEventHelper.postTaskEvent(task, propertiesMap, errorKey);
          } catch (Exception e) {
              Message errorMsg =
                              VdrServerMessages.createStaticMessage("An error occurred attempting to post an event " +
                                 "with job name " + jobName);
              log.error(errorMsg, e);
          }
       }

/**
 * post event when a task is cancelled
 */
public static void postTaskCancelledEvents(Task task) {
   // Cancellation handling belongs entirely to the helper; this wrapper only logs an exception
   // instead of passing it on.
   try { 
        TaskEventHelper.postTaskCancelled(task);
      } catch (Exception e) {
          Message errorMsg =
                          VdrServerMessages.createStaticMessage("An error occurred attempting to post an event " +
                             "for cancelled task ");
          log.error(errorMsg, e);
      }
   }
 
/**
 * To Post already completed replication recovery task to vCenter/Task
 */

public static void postAlreadyCompletedReplicationRecoveryTask(final String taskType,final String clientName,final String backupDate,
        final String targetHost,final String workorderId,final boolean isSuccess, final String errorKey) {
           // Like postReplicationRecoveryTask, but with no percentage and no task: the record and
           // errorKey go to the helper's already-completed method.
           try {

         			if (clientName != null) {

         	            TaskEventData taskEventData = new TaskEventData();
         	            taskEventData.setTaskType(taskType);
         	            taskEventData.setWorkGroupKey(workorderId);
         	            taskEventData.setBackupDate(backupDate);
         	            taskEventData.setTargetHost(targetHost);
         	            taskEventData.setClientName(clientName);
    			        taskEventData.setTaskTypeId(TaskEventHelper.getReplicationTaskId(taskType));
                        // The same "All Backups" rule selects the event pair, so a null backupDate
                        // again throws and is logged, and nothing is posted.
                        if (!backupDate.equals("All Backups")) {
                          taskEventData.setEventStartedId(TaskEventHelper.REPLICATION_RECOVERY_TASK_STARTED);
      		              taskEventData.setEventcompletedId(TaskEventHelper.REPLICATION_RECOVERY_TASK_EVENT_COMPLETED);
                        } else {
                          taskEventData.setEventStartedId(TaskEventHelper.REPLICATION_RECOVERY_TASK_STARTED_ALL_BACKUPS);
                          taskEventData.setEventcompletedId(TaskEventHelper.REPLICATION_RECOVERY_TASK_EVENT_COMPLETED_ALL_BACKUPS); 
                        }
         	            Map<String,String> propertiesMap = new HashMap<String,String>();
         	            propertiesMap.put(CLIENT_NAME, clientName);
         	            propertiesMap.put(BACKUP_DATE, backupDate);
         	            propertiesMap.put(TARGET_HOST, targetHost);
         	            // Unlike the other task methods, no Task is passed in; success, record,
         	            // properties and errorKey are all the helper receives.
         	            TaskEventHelper.postAlreadyCompletedReplicationRecoveryTask(isSuccess, taskEventData,
         	               propertiesMap, errorKey);
         			} else {
         				Message errorMsg = null;
         				if (clientName == null) {
         					errorMsg = VdrServerMessages.createStaticMessage("Cannot post requested replication recovery task because the required parameter for replication job name was null.");
         				}
         				log.error(errorMsg);
         			}
           } catch (Exception e) {
           	   // Logged with the client name and swallowed.
           	   Message errorMsg = VdrServerMessages.createStaticMessage("An error occurred attempting to post a replication recovery task for job name " + clientName);
                log.error(errorMsg, e);
               }
    }
 }
