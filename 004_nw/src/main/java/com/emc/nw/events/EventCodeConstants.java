package com.emc.nw.events;

import com.emc.nw.common.util.ApplianceTypeProps;

/*
 * This interface holds various event and label constants
 **/

public interface EventCodeConstants {

	// Prefix of the event codes, depends on the appliance type
	String packageName = "com.vmware." + ApplianceTypeProps.getPackageName();

	// ////////////////////////
	// /MISC HW EXPANSION
	// ////////////////////////
	String CAPACITY_EXPANSION_ERROR = packageName + ".hardware.expansion.error";

	/**
	 * An event / error message for a backup that has failed with the given
	 * parameters.
	 */
	String BACKUP_EVENT_FAILED = packageName + ".backedup.error";

	/**
	 * Error tag to indicate if we try to deploy more
	 * Appliances that are allowed by the license
	 */
	String MAX_APPLIANCES_EXCEEDED = packageName + ".appliance.exceeded.max";

	/**
	 * A duplicate backup job name error message in the user's
	 * locale.
	 */
	String BACKUP_JOB_EVENT_DUPLICATE_NAME_ERROR = packageName + ".backupjob.duplicate.name.error";

	/**
	 * java client may ask for the error string for "no member for group clients
	 * is set for backup now operation"
	 */
	String BACKUP_NOW_NO_CLIENT_IN_GROUP = packageName + ".backup.now.client.not.in.group";

	/**
	 * java client may ask for the error string for "No Active/valid Client
	 * members for Group 'XX'. Backup task will be completed as a No Op"
	 */
	String BACKUP_NOW_INACTIVE_CLIENT_IN_GROUP = packageName + ".backup.now.client.inactive.in.group";

	/**
	 * java client may ask for the error string for "could not locate guid for
	 * this group with name 'XX'."
	 */
	String BACKUP_NOW_NO_GROUP_EXIST = packageName + ".backup.now.client.group.not.exist";

	/**
	 * Like every key built on packageName, this value is computed once, when the interface is
	 * first initialized, from ApplianceTypeProps.getPackageName(), and it stays fixed for the life
	 * of the JVM. It is not a compile-time constant, so callers read it at run time and do not
	 * inline it. If that call throws, the interface fails to initialize and every later access
	 * fails as well. A null result would give keys that start with "com.vmware.null".
	 */
	String BACKUP_JOB_VMDKS_OUT_OF_SYNC = packageName + ".backup.job.vmdk.out.of.sync";

	/**
	 * java client may ask for the error string for "could not locate guid for
	 * this group with name 'XX'."
	 */
	String REPLICATE_NOW_NO_GROUP_EXIST = packageName + ".replicate.now.group.not.exist";

	/**
	 * These two keys share the ".replication.destination" stem with
	 * REPLICATION_DESTINATION_TASK_TYPE_ID. A startsWith test on that task ID also matches them.
	 */
	String REPLICATION_DESTINATION_NOT_AVAILABLE = packageName + ".replication.destination.not.available";

	String REPLICATION_DESTINATION_INVALID_CREDENTIALS = packageName + ".replication.destination.invalid.credentials";

	// backup verification job error events
	/**
	 * java client may ask for the error string for "no member for group clients
	 * is set for VerifyJob now operation"
	 */
	String VERIFY_NOW_NO_CLIENT_IN_GROUP = packageName + ".verify.now.client.not.in.group";

	/**
	 * java client may ask for the error string for "could not locate guid for
	 * this group with name 'XX'."
	 */
	String VERIFY_NOW_NO_GROUP_EXIST = packageName + ".verify.now.group.not.exist";

	/**
	 * java client may ask for the error string for "No Backup exists for this
	 * group"
	 */
	String VERIFY_NOW_NO_BACKUP_EXIST = packageName + ".verify.now.backup.not.exist";

	/**
	 * java client may ask for the error string for "Host Disconnected"
	 */
	String VERIFY_HOST_DISCONNECTED = packageName + ".verify.now.hostdisconnected";

	/**
	 * Message for a successfully created backup job.
	 */
	String BACKUP_JOB_EVENT_CREATED = packageName + ".backupjob.created";

	// /////////////////////////////////////////
	// /EVENT CODES FOR CREATE A BACKUP JOB /
	// /////////////////////////////////////////
	String BACKUP_JOB_EVENT_CREATE_ERROR = packageName + ".backupjob.create.error";
	/**
	 * A message for a BackupJobFaultException with empty job name.
	 */
	String BACKUP_JOB_EVENT_CREATE_NAME_ERROR = packageName + ".backupjob.create.name.error";
	/**
	 * A message for a BackupJobFaultException with empty custom field.
	 */
	String BACKUP_JOB_EVENT_CREATE_CUSTOMFIELD_ERROR = packageName + ".backupjob.create.customfield.error";
	/**
	 * A message for a BackupJobFaultException with empty job schedule.
	 */
	String BACKUP_JOB_EVENT_CREATE_SCHED_ERROR = packageName + ".backupjob.create.sched.error";
	/**
	 * A message for a BackupJobFaultException with empty job retention
	 * duration.
	 */
	String BACKUP_JOB_EVENT_CREATE_RET_ERROR = packageName + ".backupjob.create.ret.error";
	/**
	 * A message for a BackupJobFaultException with empty destination.
	 */
	String BACKUP_JOB_EVENT_CREATE_DST_ERROR = packageName + ".backupjob.create.dst.error";
	/**
	 * A message for a BackupJobFaultException with empty items specification.
	 */
	String BACKUP_JOB_EVENT_CREATE_NO_ITEMS = packageName + ".backupjob.create.items.empty";
	/**
	 * Event type ID for replication jobs.
	 */
	String REPLICATION_JOB_EVENT_CREATED = packageName + ".replicationjob.created";
	// /////////////////////////////////////////
	// /EVENT CODES FOR CREATE A REPLICATION JOB /
	// /////////////////////////////////////////
	String REPLICATION_JOB_EVENT_CREATE_ERROR = packageName + ".replicationjob.create.error";
	/**
	 * A message for a replication job fault with empty job name. See also
	 * EventCodeConstants.BACKUP_JOB_EVENT_CREATE_NAME_ERROR.
	 */
	String REPLICATION_JOB_EVENT_CREATE_NAME_ERROR = packageName + ".replicationjob.create.name.error";
	/**
	 * A message for a replication job fault with empty custom field. See also
	 * EventCodeConstants.BACKUP_JOB_EVENT_CREATE_CUSTOMFIELD_ERROR.
	 */
	String REPLICATION_JOB_EVENT_CREATE_CUSTOMFIELD_ERROR = packageName + ".replicationjob.create.customfield.error";
	/**
	 * A message for a replication job fault with empty job schedule. See also
	 * EventCodeConstants.BACKUP_JOB_EVENT_CREATE_SCHED_ERROR.
	 */
	String REPLICATION_JOB_EVENT_CREATE_SCHED_ERROR = packageName + ".replicationjob.create.sched.error";
	/**
	 * A message for a replication job fault with empty job retention
	 * duration. See also
	 * EventCodeConstants.BACKUP_JOB_EVENT_CREATE_RET_ERROR.
	 */
	String REPLICATION_JOB_EVENT_CREATE_RET_ERROR = packageName + ".replicationjob.create.ret.error";
	/**
	 * A message for a replication job fault with empty destination. See also
	 * EventCodeConstants.BACKUP_JOB_EVENT_CREATE_DST_ERROR.
	 */
	String REPLICATION_JOB_EVENT_CREATE_DST_ERROR = packageName + ".replicationjob.create.dst.error";
	/**
	 * A message for a replication job fault with empty items specification. See
	 * also EventCodeConstants.BACKUP_JOB_EVENT_CREATE_NO_ITEMS.
	 */
	String REPLICATION_JOB_EVENT_CREATE_NO_ITEMS = packageName + ".replicationjob.create.items.empty";
	/**
	 * Event type ID for backup verification jobs.
	 */
	String BACKUP_VERIFICATION_JOB_EVENT_CREATED = packageName + ".verificationjob.created";
	// /////////////////////////////////////////
	// /EVENT CODES FOR CREATE A BACKUP VERIFICATION JOB /
	// /////////////////////////////////////////
	String BACKUP_VERIFICATION_JOB_EVENT_CREATE_ERROR = packageName + ".verificationjob.create.error";
	/**
	 * A message for a verification job fault with empty job name. See also
	 * EventCodeConstants.BACKUP_JOB_EVENT_CREATE_NAME_ERROR.
	 */
	String BACKUP_VERIFICATION_JOB_EVENT_CREATE_NAME_ERROR = packageName + ".verificationjob.create.name.error";
	/**
	 * A message for a verification job fault with empty custom field. See also
	 * EventCodeConstants.BACKUP_JOB_EVENT_CREATE_CUSTOMFIELD_ERROR.
	 */
	String BACKUP_VERIFICATION_JOB_EVENT_CREATE_CUSTOMFIELD_ERROR = packageName + ".verificationjob.create.customfield.error";
	/**
	 * A message for a verification job fault with empty job schedule. See also
	 * EventCodeConstants.BACKUP_JOB_EVENT_CREATE_SCHED_ERROR.
	 */
	String BACKUP_VERIFICATION_JOB_EVENT_CREATE_SCHED_ERROR = packageName + ".verificationjob.create.sched.error";
	/**
	 * A message for a verification job fault with empty job retention
	 * duration. See also
	 * EventCodeConstants.BACKUP_JOB_EVENT_CREATE_RET_ERROR.
	 */
	String BACKUP_VERIFICATION_JOB_EVENT_CREATE_RET_ERROR = packageName + ".verificationjob.create.ret.error";
	/**
	 * A message for a verification job fault with empty destination. See also
	 * EventCodeConstants.BACKUP_JOB_EVENT_CREATE_DST_ERROR.
	 */
	String BACKUP_VERIFICATION_JOB_EVENT_CREATE_DST_ERROR = packageName + ".verificationjob.create.dst.error";
	/**
	 * A message for a verification job fault with empty items specification. See
	 * also EventCodeConstants.BACKUP_JOB_EVENT_CREATE_NO_ITEMS.
	 */
	String BACKUP_VERIFICATION_JOB_EVENT_CREATE_NO_ITEMS = packageName + ".verificationjob.create.items.empty";

	/**
	 * A message for a verification job fault with virtual machines of mixed
	 * operating systems.
	 */
	String BACKUP_VERIFICATION_JOB_EVENT_CREATE_MIX_OS = packageName + ".verificationjob.create.items.mixed.os";

	/**
	 * Of the three job kinds, only backup has a separate begin key for an edit. It shares the
	 * ".backupjob.edit" stem with the success key.
	 */
	String BACKUP_JOB_EVENT_EDIT_BEGIN = packageName + ".backupjob.edit.begin";
	String BACKUP_JOB_EVENT_EDIT_SUCCESS = packageName + ".backupjob.edit.success";

	String REPLICATION_JOB_EVENT_EDIT_SUCCESS = packageName + ".replicationjob.edit.success";

	/**
	 * Unlike its backup and replication neighbours, this key is a fixed literal with the
	 * "com.vmware.vdp2" prefix, so it does not follow the appliance type. As a compile-time
	 * constant it is inlined into calling classes, and they must be recompiled if it changes.
	 */
	String BACKUP_VERIFICATION_JOB_EVENT_EDIT_SUCCESS = "com.vmware.vdp2.verificationjob.edit.success";
	String BACKUP_JOB_EVENT_ENABLE_SUCCESS = packageName + ".backupjob.enable.success";
	String BACKUP_JOB_EVENT_DISABLE_SUCCESS = packageName + ".backupjob.disable.success";
	String REPLICATION_JOB_EVENT_ENABLE_SUCCESS = packageName + ".replicationjob.enable.success";
	String REPLICATION_JOB_EVENT_DISABLE_SUCCESS = packageName + ".replicationjob.disable.success";
	/**
	 * The same fixed-prefix rule applies to the verification enable and disable keys. The backup
	 * and replication enable and disable keys just above follow packageName, but these two stay
	 * the same whatever it resolves to.
	 */
	String BACKUP_VERIFICATION_JOB_EVENT_ENABLE_SUCCESS = "com.vmware.vdp2.verificationjob.enable.success";
	String BACKUP_VERIFICATION_JOB_EVENT_DISABLE_SUCCESS = "com.vmware.vdp2.verificationjob.disable.success";

	/**
	 * An error message for a duplicate replication job name. See also
	 * EventCodeConstants.BACKUP_JOB_EVENT_DUPLICATE_NAME_ERROR.
	 */
	String REPLICATION_JOB_EVENT_DUPLICATE_NAME_ERROR = packageName + ".replicationjob.duplicate.name.error";
	/**
	 * An error message for a duplicate backup verification job name. See also
	 * EventCodeConstants.REPLICATION_JOB_EVENT_DUPLICATE_NAME_ERROR.
	 */
	String BACKUP_VERIFICATION_JOB_EVENT_DUPLICATE_NAME_ERROR = "com.vmware.vdp2.verificationjob.duplicate.name.error";

	// ////////////////////////
	// /EVENT CODES FOR ADD VM TO BACKUP
	// JOB ERROR MSSAGES ////
	// ////////////////////////
	String ADD_CLIENT_TO_BACKUP_JOB_EVENT_FIND_MANAGE_ENTITY_ERROR = packageName + ".backupjob.addclient.find.manage.entity.error";
	String ADD_CLIENT_TO_BACKUP_JOB_EVENT_FIND_DESC_VM_ERROR = packageName + ".backupjob.addclient.find.desc.vm.error";
	String ADD_CLIENT_TO_BACKUP_JOB_EVENT_AVE_VM_ERROR = packageName + ".backupjob.addclient.ave.vm.error";
	/**
	 * The constant name stands as written, but the key itself ends in ".unknown.error". Only the
	 * string value is emitted.
	 */
	String ADD_CLIENT_TO_BACKUP_JOB_EVENT_UNKONWN_ERROR = packageName + ".backupjob.addclient.unknown.error";
	String ADD_CLIENT_TO_BACKUP_JOB_EVENT_FIND_PARENT_ENTITY_ERROR = packageName + ".backupjob.addclient.find.parent.entity.error";
	String ADD_CLIENT_TO_BACKUP_JOB_EVENT_NOT_FOUND_ENTITY_ERROR = packageName + ".backupjob.addclient.notfound.entity.error";
	/**
	 * The key uses the segment "avamar" where the constant name uses AVE. Renaming the constant
	 * leaves the emitted key unchanged, while editing the string changes what any lookup keyed on
	 * it must match.
	 */
	String ADD_CLIENT_TO_BACKUP_JOB_CANNOT_ADD_TO_AVE = packageName + ".backupjob.addclient.cannot.add.to.avamar.error";
	String ADD_CLIENT_TO_BACKUP_JOB_CANNOT_ADD_TO_AVE_INVALID_STATE = packageName + ".backupjob.addclient.cannot.add.to.avamar.invalid.state.error";
	String ADD_CLIENT_TO_BACKUP_JOB_SPECIAL_AVE_VM = packageName + ".backupjob.addclient.special.ave.error";
	String ADD_CLIENT_TO_BACKUP_JOB_CANNOT_DETERMINE_CLIENT = packageName + ".backupjob.addclient.vm.not.found.error";
	String ADD_CLIENT_TO_BACKUP_JOB_SPECIAL_TEMPLATE = packageName + ".backupjob.addclient.template.error";
	String ADD_CLIENT_TO_BACKUP_JOB_SPECIAL_FAULT_TOLERANT = packageName + ".backupjob.addclient.fault.tolerant.error";
	String ADD_CLIENT_TO_BACKUP_JOB_SPECIAL_LEGACY_VDR = packageName + ".backupjob.addclient.legacy.vdr.error";
	String ADD_CLIENT_TO_BACKUP_JOB_SPECIAL_VDP = packageName + ".backupjob.addclient.vdp.appliance.error";
	String ADD_CLIENT_TO_BACKUP_JOB_SPECIAL_VSA = packageName + ".backupjob.addclient.vsa.appliance.error";
	/**
	 * This is the only add-client key with a fixed "com.vmware.vdp2" prefix; the others in this
	 * group are built on packageName. With another appliance type, this key therefore carries a
	 * different prefix from its siblings.
	 */
	String ADD_CLIENT_TO_BACKUP_JOB_HOST_UNLICENSED = "com.vmware.vdp2.backupjob.addclient.unlicensed.host.error";
	String BACKUP_JOB_EVENT_DELETE_SUCCESS = packageName + ".backupjob.delete.success";
	String BACKUP_JOB_EVENT_DELETE_ERROR = packageName + ".backupjob.delete.error";
	String BACKUP_JOB_EVENT_DELETE_RET_ERROR = packageName + ".backupjob.delete.ret.error";
	String BACKUP_JOB_EVENT_DELETE_SCHED_ERROR = packageName + ".backupjob.delete.sched.error";
	String BACKUP_JOB_EVENT_DELETE_NOT_FOUND_ERROR = packageName + ".backupjob.delete.notfound.error";
	String BACKUP_JOB_EVENT_DELETE_RUNNING_ERROR = packageName + ".backupjob.delete.running.error";

	/**
	 * The whole replication delete group uses the fixed literal prefix, while the backup delete
	 * group above is built on packageName. The suffixes match one to one, so only the prefix and
	 * the "replicationjob" segment tell the two groups apart.
	 */
	String REPLICATION_JOB_EVENT_DELETE_SUCCESS = "com.vmware.vdp2.replicationjob.delete.success";
	String REPLICATION_JOB_EVENT_DELETE_ERROR = "com.vmware.vdp2.replicationjob.delete.error";
	String REPLICATION_JOB_EVENT_DELETE_RET_ERROR = "com.vmware.vdp2.replicationjob.delete.ret.error";
	String REPLICATION_JOB_EVENT_DELETE_SCHED_ERROR = "com.vmware.vdp2.replicationjob.delete.sched.error";
	String REPLICATION_JOB_EVENT_DELETE_NOT_FOUND_ERROR = "com.vmware.vdp2.replicationjob.delete.notfound.error";
	String REPLICATION_JOB_EVENT_DELETE_RUNNING_ERROR = "com.vmware.vdp2.replicationjob.delete.running.error";

	// backup verification delete error
	String BACKUP_VERIFICATION_JOB_EVENT_DELETE_SUCCESS = "com.vmware.vdp2.verificationjob.delete.success";
	/**
	 * These keys use the fixed literal prefix, as the replication delete group does. They are
	 * compile-time constants, so their values are inlined into callers.
	 */
	String BACKUP_VERIFICATION_JOB_EVENT_DELETE_ERROR = "com.vmware.vdp2.verificationjob.delete.error";
	String BACKUP_VERIFICATION_JOB_EVENT_DELETE_RET_ERROR = "com.vmware.vdp2.verificationjob.delete.ret.error";
	String BACKUP_VERIFICATION_JOB_EVENT_DELETE_SCHED_ERROR = "com.vmware.vdp2.verificationjob.delete.sched.error";
	String BACKUP_VERIFICATION_JOB_EVENT_DELETE_NOT_FOUND_ERROR = "com.vmware.vdp2.verificationjob.delete.notfound.error";
	String BACKUP_VERIFICATION_JOB_EVENT_DELETE_RUNNING_ERROR = "com.vmware.vdp2.verificationjob.delete.running.error";

	/**
	 * result messages for deleting a backup
	 */
	String DELETE_BACKUP_EVENT_SUCCESS = packageName + ".backup.delete.success";
	String DELETE_BACKUP_EVENT_ERROR = packageName + ".backup.delete.error";

	/**
	 * Used to indicate that the power on VM option is not supported for the restore.
	 */
	String RESTORE_REQUEST_POWER_ON_VM_EVENT_ERROR = packageName + ".restore.request.power.on.error";
	/**
	 * static error string for powering on the virtual machine after a restore to a location other than the
	 * original one
	 */
	String RESTORE_REQUEST_POWER_ON_VM_NOT_ORIGINAL_LOCATION_EVENT_ERROR = "com.vmware.vdp2.restore.request.power.on.not.original.location.error";
	/**
	 * error message for client group names are not unique, web UI code path.
	 */
	String RESTORE_REQUEST_DUPLICATE_NAME_EVENT_ERROR = packageName + ".restore.request.duplicate.name.error";
	/**
	 * overwrite the existing file may cause problem
	 */
	String RESTORE_REQUEST_DATASTORE_PATH_CONFLICT_ERROR = packageName + ".restore.request.datastore.path.conflict.error";
	/**
	 * error message is datastore not mounted , Restore is performed to dS only which are mounted
	 */
	String RESTORE_REQUEST_DATASTORE_NOT_MOUNTED_ERROR = packageName + ".restore.request.datastore.unmounted.error";
	/**
	 * error message for a restore to a host that is not connected
	 */
	String RESTORE_REQUEST_HOST_NOT_CONNECTED_ERROR = packageName + ".restore.request.host.not.connected.error";
	/**
	 * error message is referring to no client selection for restore .
	 */
	String RESTORE_REQUEST_NO_CLIENT_FOUND = packageName + ".restore.request.no.client.error";
	/**
	 * error message for a failed restore request
	 */
	String RESTORE_REQUEST_FAILED = packageName + ".restore.request.failed";

	/**
	 * a 'host not connected' type error message used instantaccess instantiating instance
	 */
	String INSTANTACCESS_REQUEST_HOST_NOT_CONNECTED_ERROR = packageName + ".instantaccess.request.host.not.connected.error";

	/**
	 * a generic fault message for instant access.
	 */
	String INSTANTACCESS_REQUEST_ERROR = packageName + ".instantaccess.request.error";

	/**
	 * error message for client group names are not unique, web UI code path.
	 */
	String INSTANTACCESS_REQUEST_DUPLICATE_NAME_EVENT_ERROR = packageName + ".instantaccess.request.duplicate.name.error";

	/**
	 * This message is displayed as Info when the backup or replication maintenance window
	 * changed
	 */
	String MAINTENANCE_WINDOW_CHANGED_SUCCESSFULLY = packageName + ".maintenance.windows.changed.info";

	/**
	 * This message is displayed when changing the backup or replication maintenance window failed
	 */
	String MAINTENANCE_WINDOW_CHANGED_FAILURE = packageName + ".maintenance.windows.changed.error";

	/**
	 * Appliance_State_Change. This message has to be displayed whenever a HD state change happens.
	 */
	String APPLIANCE_STATE_CHANGE = packageName + ".appliance.state.change";

	/**
	 * Appliance_State_Change_Error. This message is used for failure case of Operation change state failed for
	 * <Network_Address> to <HD_State> VDDK Error occurred - <Error>. The Appliance virtual machine<Network_Address> is
	 * protecting <N> virtual machines.
	 */
	String APPLIANCE_STATE_CHANGE_ERROR = packageName + ".appliance.state.change.error";
	/**
	 * Appliance_State_Change_BackupErrors. This message is used for failure case of Operation change state failed after
	 * <N> failures encountered while trying to perform backup operations
	 */
	String APPLIANCE_STATE_CHANGE_BACKUP_STOPS = packageName + ".appliance.state.change.backuperror";

	/**
	 * The ERROR message that will be used in cases of <N> failures encountered while trying to perform backup
	 * operations
	 */
	String APPLIANCE_STATE_ERROR = packageName + ".appliance.state.error";

	/**
	 * The ERROR message in case of multiple Appliances, the failed Appliance virtual machine has already failed
	 * 'Snap_Store.FailedAttempts' times. It will not be queried until after <date and time>.
	 */

	String APPLIANCE_STATE_BACKUP_STOPS = packageName + ".appliance.state.backuperror";

	/**
	 * The Error message for an appliance in an invalid state
	 */
	String APPLIANCE_INVALID_STATE = packageName + ".appliance.invalid.state";

	// ////////////////////////
	// /TYPE IDS USED BY THIS SERVICE ////
	// ////////////////////////
	String VDP_EDIT_BACKUP_TASK = "Edit_Backup_Task";
	/**
	 * These task type names carry no prefix and are plain literals, so they are identical for
	 * every appliance type. The javadoc on VDP_CUSTOM_TASK_FIELD_TASK_TYPE names them as the
	 * values stored under that key, so changing one changes what is stored and compared. As
	 * compile-time constants they are inlined into callers.
	 */
	String VDP_BACKUP_TASK = "Backup_Task";
	String VDP_SCHEDULED_BACKUP_TASK = "Scheduled_Backup_Task";
	String VDP_REPLICATION_SOURCE_TASK = "Replication_Source_Task";
	String VDP_REPLICATION_DESTINATION_TASK = "Replication_Destination_Task";
	String VDP_REPLICATION_RECOVERY_TASK = "Replication_Recovery_Task";
	String VDP_SCHEDULED_REPLICATION_SOURCE_TASK = "Scheduled_Replication_Source_Task";
	String VDP_SCHEDULED_REPLICATION_DESTINATION_TASK = "Scheduled_Replication_Destination_Task";
	String VDP_BACKUP_VERIFICATION_TASK = "Backup_Verification_Task";
	String VDP_SCHEDULED_BACKUP_VERIFICATION_TASK = "Scheduled_Backup_Verification_Task";
	String VDP_RESTORE_TASK = "Restore_Task";
	String VDP_INTEGRITY_TASK = "Integrity_Task";

	// ////////////////////////////////////
	// ////VDP CUSTOM FIELD KEYS
	// ////////////////////////////////////
	/**
	 * a key to the value of the custom field for VDP Task type, with values in the VDP_*_TASK constants above.
	 */
	String VDP_CUSTOM_TASK_FIELD_TASK_TYPE = packageName + ".taskType";
	/**
	 * a key to a value of long type identifying the work order ID associated with a task.
	 */
	String VDP_CUSTOM_TASK_FIELD_WORK_ORDER_ID = packageName + ".workOrderId";
	/**
	 * a key to a boolean value identifying if the operation associated with this task is abandoned by the user. A user
	 * may attempt to cancel a task as a result of the task being qued for too long. But the workflows of more complex
	 * tasks may not need to be broken at a specific point. However, the user action to abandon it should be recorded
	 * for accurate business reporting and handling.
	 */
	String VDP_CUSTOM_TASK_FIELD_CANCEL = packageName + ".cancel";
	/**
	 * a key to a value of string type <name of the job>
	 */
	String VDP_CUSTOM_TASK_FIELD_JOB_NAME = packageName + ".job.name";
	/**
	 * a key to a value of string type <name of the client>
	 */
	String VDP_CUSTOM_TASK_FIELD_CLIENT_NAME = packageName + ".client.name";
	/**
	 * a key to a value of string type <last backup date of this client>
	 */
	String VDP_CUSTOM_TASK_FIELD_BACKUP_DATE = packageName + ".backup.date";
	/**
	 * a key to a value of string type <Name of the target ESXi>
	 */
	String VDP_CUSTOM_TASK_FIELD_TARGET_HOST = packageName + ".target.host";

	// //////////////////////
	// Error codes for email timer service
	// //////////////////////
	/**
	 * a key for error occurred during email reporting timer task
	 */
	String EMAIL_REPORT_TIMER_ERROR = packageName + ".email.timer.error";

	/**
	 * a key for error occurred during sending email report
	 */
	String EMAIL_SEND_REPORT_ERROR = packageName + ".email.report.error";

	// //////////////////////
	// Event Codes for results of Validation of the protected clients
	// (appliance locally)
	// //////////////////////
	/**
	 * if the integrity check is not present for the client. 1.The appliance for this id does not exist 2. An integrity
	 * check has never been performed on this virtual machine. Select an HD Appliance for the client or run a Integrity
	 * Check and try again.
	 */
	String INTEGRITY_CHECK_NOT_FOUND = packageName + ".integrity.notfound.error";

	/**
	 * if the integrity validation was cancelled.
	 */
	String INTEGRITY_VALIDATION_CANCELLED = packageName + ".integrity.cancelled.error";

	/**
	 * if the integrity validation completed with errors.
	 */
	String INTEGRITY_VALIDATION_COMPLETED_WITH_ERRORS = packageName + ".integrity.validation.error";
	/**
	 * if the integrity check is outdated
	 */
	String INTEGRITY_CHECK_OUTDATED = packageName + ".integrity.outdated.error";

	/**
	 * normal integrity result message
	 */
	String INTEGRITY_CHECK_NORMAL = packageName + ".integrity.normal";
	/**
	 * Result of Integrity Check on <host> is not normal. It may indicate the client has been deleted from the virtual
	 * machine inventory or is in use by another process. Remove the backup and run a full Backup and begin the process
	 * again.
	 */
	String INTEGRITY_INVALID_VDR_STATE = packageName + ".integrity.invalid.vdr.state.error";

	// /////////////////////
	// All custom event codes for capacity monitor service
	// /////////////////////
	/**
	 * the capacity usage of an appliance is normal. Target hostname
	 */
	String CAPACITY_OK = packageName + ".capacity.ok";
	/**
	 * the capacity usage of an appliance has reached the warning level. Target hostname
	 */
	String CAPACITY_WARN = packageName + ".capacity.warn";
	/**
	 * the capacity usage of an appliance has reached the alert level. Target hostname
	 */
	String CAPACITY_ALERT = packageName + ".capacity.alert";

	/**
	 * the capacity of the system is full. Appliance name
	 */
	String CAPACITY_FULL = packageName + ".capacity.full";

	// /////////////////////
	// All custom event codes for installation DAT diagnostics service
	// /////////////////////
	String DAT_EVENT_TYPE_ID = packageName + ".dat";

	/**
	 * error message used by installation diagnosis
	 */
	String DAT_FAULT_PERF_FAILED_TYPE_ID = packageName + ".fault.dat.performance.failed";

	// ////////////////////
	// /Performance State is passed
	// ////////////////////
	String PERFORMANCE_PASSED = packageName + ".performance.passed";

	// ////////////////////
	// /Performance State is conditional
	// ////////////////////
	String PERFORMANCE_CONDITIONAL = packageName + ".performance.conditional";

	// ////////////////////
	// /Performance State is Failed
	// ////////////////////
	String PERFORMANCE_FAILED = packageName + ".performance.failed";

	// ////////////////////
	// /Data Store is OK
	// ////////////////////
	String DATASTORE_OK = packageName + ".datastore.ok";

	// ////////////////////
	// /Data Store needs to be optimized
	// ////////////////////
	String DATASTORE_ALERT = packageName + ".datastore.alert";

	// ////////////////////////
	// /CORE APPLIANCES SERVICES DOWN OVERALL MESSAGES ////
	// ////////////////////////
	String CORE_SERVICES_DOWN = packageName + ".core.services.down";
	/**
	 * Each UP key pairs with the DOWN key just above it and differs only in its last segment. The
	 * same pattern repeats for each service group below.
	 */
	String CORE_SERVICES_UP = packageName + ".core.services.up";

	// ////////////////////////
	// /MGMT APPLIANCES SERVICES DOWN OVERALL MESSAGES ////
	// ////////////////////////
	String MGMT_SERVICES_DOWN = packageName + ".mgmt.services.down";
	String MGMT_SERVICES_UP = packageName + ".mgmt.services.up";

	// ////////////////////////
	// /File Service APPLIANCES SERVICES DOWN OVERALL MESSAGES ////
	// ////////////////////////
	String FS_SERVICES_DOWN = packageName + ".fs.services.down";
	String FS_SERVICES_UP = packageName + ".fs.services.up";

	// ////////////////////////
	// /FLR Service APPLIANCES SERVICES DOWN OVERALL MESSAGES ////
	// ////////////////////////
	String FLR_SERVICES_DOWN = packageName + ".flr.services.down";
	String FLR_SERVICES_UP = packageName + ".flr.services.up";

	// ////////////////////////
	// /MAINTENANCE APPLIANCES SERVICES DOWN OVERALL MESSAGES ////
	// ////////////////////////
	String MAINT_SERVICES_DOWN = packageName + ".maint.services.down";
	String MAINT_SERVICES_UP = packageName + ".maint.services.up";

	// ////////////////////////
	// /BACKUP SCHEDULER DOWN MESSAGES ////
	// ////////////////////////
	String BACKUP_SCHEDULER_DOWN = packageName + ".backup.scheduler.down";
	String BACKUP_SCHEDULER_UP = packageName + ".backup.scheduler.up";

	// ////////////////////////
	// /BACKUP RECOVERY SERVICE DOWN MESSAGES ////
	// ////////////////////////
	String BACKUP_RECOVERY_SERVICES_DOWN = packageName + ".backuprecovery.services.down";
	String BACKUP_RECOVERY_SERVICES_UP = packageName + ".backuprecovery.services.up";

	// ////////////////////////
	// /REPLICATION SERVICE DOWN MESSAGES ////
	// ////////////////////////
	String REPLICATION_SERVICES_DOWN = packageName + ".replication.services.down";
	String REPLICATION_SERVICES_UP = packageName + ".replication.services.up";

	String NETWORKER_SERVER_DOWN = packageName + ".networker.server.down";
	/**
	 * The NetWorker server keys follow the same UP and DOWN pairing as the service groups above,
	 * differing only in their last segment.
	 */
	String NETWORKER_SERVER_UP = packageName + ".networker.server.up";

	// ////////////////////////
	// /CANCEL-TASK ////
	// event id by which the client receives notification that a task has been
	// successfully canceled
	// ////////////////////////
	String TASK_CANCELLED_EVENT = packageName + ".task.cancelled";

	// ////////////////////////////////
	// /CatchAll fault ////
	// ////////////////////////////////
	/**
	 * when we get an exception in a task that we are unable to handle, the task is set to the
	 * error state with the fault of this fault id.
	 */
	String TASK_ERROR = packageName + ".fault.taskfault";

	// ////////////////////
	// Common Extension Constants
	// ////////////////////
	String EXTENSION_KEY = packageName;
	/**
	 * EXTENSION_KEY is simply packageName, so keys built on either are interchangeable. If
	 * getPackageName() returns "x", this key becomes "com.vmware.x.expansion.checkpoint".
	 */
	String HW_EXPANSION_CHECKPOINT = EXTENSION_KEY + ".expansion.checkpoint";
	String HW_EXPANSION_ADD_DISKS = EXTENSION_KEY + ".expansion.adddisks";
	String HW_EXPANSION_CONFIG_DISKS = EXTENSION_KEY + ".expansion.configdisks";
	String HW_EXPANSION_CPUM = EXTENSION_KEY + ".expansion.cpum";

	// ////////////////////////
	// /RESIZE DISK
	// ///////////////////////
	String HW_EXPANSION_RESIZE_DISKS = EXTENSION_KEY + ".expansion.resizedisks";
	// ////////////////////////
	// /GROW EXISTING DISK
	// ///////////////////////
	String HW_EXPANSION_GROWDISK_CONFIG = EXTENSION_KEY + ".expansion.growdisk.config";
	/**
	 * The segment here is "grow.disks", while the config key above uses "growdisk.config". The two
	 * keys do not share a common "growdisk" stem.
	 */
	String HW_EXPANSION_GROWDISK = EXTENSION_KEY + ".expansion.grow.disks";
	String HW_EXPANSION_PRECHECK = EXTENSION_KEY + ".expansion.precheck";

	// ////////////////////////
	// /REMOVE DISK
	// ///////////////////////
	String HW_EXPANSION_REMOVE_DISKS = EXTENSION_KEY + ".expansion.removedisks";
	String HW_EXPANSION_REMOVE_DISKS_CONFIG = EXTENSION_KEY + ".expansion.removedisks.config";

	String EDIT_BACKUP_TASK_TYPE_ID = EXTENSION_KEY + ".edit.backup";

	/**
	 * ".backup" is a leading part of many other keys, such as the ".backup.now" errors and
	 * ".backup.running". A startsWith test on this ID matches all of them, but not the ".backedup"
	 * event keys.
	 */
	String BACKUP_TASK_TYPE_ID = EXTENSION_KEY + ".backup";

	String BACKUP_EVENT_TYPE_ID = EXTENSION_KEY + ".backedup";

	/**
	 * This VM-level event ID extends BACKUP_EVENT_TYPE_ID by one segment.
	 * BACKUP_EVENT_TYPE_ERROR_ID also extends that ".backedup" stem.
	 */
	String BACKUP_VM_EVENT_TYPE_ID = EXTENSION_KEY + ".backedup.vm";
	String SCHEDULED_BACKUP_TASK_TYPE_ID = EXTENSION_KEY + ".scheduledbackup";
	// ////////////////////////////////////
	// /Restore: API/XML/localized/error messages //////////////////
	// ////////////////////////////////////
	String RESTORE_TASK_TYPE_ID = EXTENSION_KEY + ".restore";
	// ////////////////////////////////////
	// /Integrity: API/XML/localized/error messages //////////
	// ////////////////////////////////////
	String INTEGRITY_TASK_TYPE_ID = EXTENSION_KEY + ".integritycheck";
	// ////////////////////////////////////
	// /HWExpansion: API/XML/localized/error messages /////////
	// ////////////////////////////////////
	String HW_EXPANSION_TASK_ID = EXTENSION_KEY + ".hardwareexpansion";

	// ////////////////////////////////////
	// /REPLICATION TYPE IDs ()////////////
	// ////////////////////////////////////
	String REPLICATION_SOURCE_TASK_TYPE_ID = EXTENSION_KEY + ".replication.source";
	/**
	 * The "specific" variant extends the plain source task ID by one segment. A startsWith test on
	 * REPLICATION_SOURCE_TASK_TYPE_ID therefore also matches this ID.
	 */
	String REPLICATION_SOURCE_SPECIFIC_TASK_TYPE_ID = EXTENSION_KEY + ".replication.source.specific";
	String REPLICATION_DESTINATION_TASK_TYPE_ID = EXTENSION_KEY + ".replication.destination";
	/**
	 * Event IDs use the "replicated" segment, while task IDs use "replication". The source error
	 * ID below extends this event ID with ".error".
	 */
	String REPLICATION_SOURCE_EVENT_TYPE_ID = EXTENSION_KEY + ".replicated.source";
	String REPLICATION_DESTINATION_EVENT_TYPE_ID = EXTENSION_KEY + ".replicated.destination";

	// ////////////////////////////////////
	// /SCHEDULED REPLICATION TYPE IDs ()////////////
	// ////////////////////////////////////
	String SCHEDULED_REPLICATION_SOURCE_TASK_TYPE_ID = EXTENSION_KEY + ".scheduledreplication.source";
	/**
	 * The scheduled "specific" variant likewise extends the scheduled source ID. A startsWith test
	 * on the shorter ID matches both.
	 */
	String SCHEDULED_REPLICATION_SOURCE_SPECIFIC_TASK_TYPE_ID = EXTENSION_KEY + ".scheduledreplication.source.specific";
	String SCHEDULED_REPLICATION_DESTINATION_TASK_TYPE_ID = EXTENSION_KEY + ".scheduledreplication.destination";

	// ////////////////////////////////////
	// /VERIFICATION TYPE IDs ()//////////
	// ////////////////////////////////////
	String BACKUP_VERIFICATION_TASK_TYPE_ID = EXTENSION_KEY + ".verification";
	String BACKUP_VERIFICATION_EVENT_TYPE_ID = EXTENSION_KEY + ".verified";

	String SCHEDULED_BACKUP_VERIFICATION_TASK_TYPE_ID = EXTENSION_KEY + ".scheduledverification";

	String RESTORE_EVENT_TYPE_ID = EXTENSION_KEY + ".restored";

	/**
	 * This yields exactly the same string as BACKUP_EVENT_FAILED, because EXTENSION_KEY is
	 * packageName. Anything keyed on the string cannot tell which of the two constants was used.
	 */
	String BACKUP_EVENT_TYPE_ERROR_ID = EXTENSION_KEY + ".backedup.error";
	String RESTORE_EVENT_TYPE_ERROR_ID = EXTENSION_KEY + ".restore.error";

	String REPLICATION_SOURCE_EVENT_TYPE_ERROR_ID = EXTENSION_KEY + ".replicated.source.error";

	String BACKUP_VERIFICATION_EVENT_TYPE_ERROR_ID = EXTENSION_KEY + ".verified.error";
	/**
	 * The backup started event sits under the ".backup" stem of BACKUP_TASK_TYPE_ID, not the
	 * ".backedup" stem of the backup events. The VM-level started key below adds one more segment.
	 */
	String BACKUP_EVENT_TASK_STARTED = EXTENSION_KEY + ".backup.running";

	String BACKUP_VM_EVENT_TASK_STARTED = EXTENSION_KEY + ".backup.vm.running";

	String RESTORE_EVENT_TASK_STARTED = EXTENSION_KEY + ".restore.running";

	String REPLICATION_SOURCE_EVENT_TASK_STARTED = EXTENSION_KEY + ".replication.source.running";
	String REPLICATION_DESTINATION_EVENT_TASK_STARTED = EXTENSION_KEY + ".replication.destination.running";
	String BACKUP_VERIFICATION_EVENT_TASK_STARTED = EXTENSION_KEY + ".verification.running";
	String BACKUP_VERIFICATION_EVENT_VERIFY = EXTENSION_KEY + ".verification.verify";

	// ////////////////////////////////////
	// /REPLICATION RECOVERY TYPE IDs ()//////////
	// ////////////////////////////////////
	String REPLICATION_RECOVERY_TASK_TYPE_ID = EXTENSION_KEY + ".replication.recovery";

	/**
	 * The recovery completed and failed keys extend REPLICATION_RECOVERY_TASK_TYPE_ID. The
	 * "allbackups" variants add one further segment.
	 */
	String REPLICATION_RECOVERY_TASK_EVENT_COMPLETED = EXTENSION_KEY + ".replication.recovery.task.completed";

	String REPLICATION_RECOVERY_TASK_EVENT_COMPLETED_ALL_BACKUPS = EXTENSION_KEY + ".replication.recovery.task.completed.allbackups";

	String REPLICATION_RECOVERY_TASK_EVENT_FAILED = EXTENSION_KEY + ".replication.recovery.task.failed";

	String REPLICATION_RECOVERY_TASK_STARTED = EXTENSION_KEY + ".replication.recovery.running";

	String REPLICATION_RECOVERY_TASK_STARTED_ALL_BACKUPS = EXTENSION_KEY + ".replication.recovery.running.allbackups";
	/**
	 * This differs from REPLICATION_RECOVERY_TASK_EVENT_FAILED above:
	 * ".replication.recovery.failed" here versus ".replication.recovery.task.failed" there.
	 */
	String REPLICATION_RECOVERY_FAILED = EXTENSION_KEY + ".replication.recovery.failed";

	// ////////////////////////////////////
	// /INTEGRITY CHECK EVENT TYPE IDs
	// ()//////////
	// ////////////////////////////////////
	String INTEGRITY_EVENT_TYPE_ID = EXTENSION_KEY + ".integrity";
	/**
	 * The started and error IDs extend ".integritycheck", the same stem as INTEGRITY_TASK_TYPE_ID.
	 * INTEGRITY_EVENT_TYPE_ID above uses ".integrity" instead, and keys such as
	 * INTEGRITY_CHECK_NOT_FOUND sit under that shorter stem.
	 */
	String INTEGRITY_EVENT_STARTED_ID = EXTENSION_KEY + ".integritycheck.running";
	String INTEGRITY_EVENT_ERROR_ID = EXTENSION_KEY + ".integritycheck.error";

	// ////////////////////
	// TaskInfo Constants
	// ////////////////////
	String TASK_MESSAGE_KEY = EXTENSION_KEY + ".job.name";
	/**
	 * TASK_MESSAGE_KEY just above yields the same string as VDP_CUSTOM_TASK_FIELD_JOB_NAME,
	 * "<prefix>.job.name". The task message key and the job-name custom field key are therefore
	 * one and the same value.
	 */
	String TASK_DESCRIPTION = EXTENSION_KEY + ".task.description";

	// ////////////////////
	// Licensing Error and warnings
	// ////////////////////
	String LICENSE_HOST_NO_VDP = EXTENSION_KEY + ".license.host.invalid";

	String LICENSE_HOST_OK_VDP = EXTENSION_KEY + ".license.host.valid";

	/**
	 * The valid and invalid limit keys differ only in their last segment, as do the host licence
	 * keys above.
	 */
	String PROTECTED_VM_LIMIT_RESPECTED = EXTENSION_KEY + ".vmlimit.valid";

	String PROTECTED_VM_LIMIT_EXCEEDED = EXTENSION_KEY + ".vmlimit.invalid";

	/**
	 * error message for a replication recovery source that is not available
	 */
	String REPLICATE_RECOVERY_SOURCE_NOT_AVAILABLE = packageName + ".replicate.recovery.source.not.available";

	/**
	 * REPLICATE_RECOVERY_SOURCE_NOT_AVAILABLE above uses the "replicate" segment, while this key
	 * uses "replication". Both carry the same packageName prefix.
	 */
	String REPLICATION_RECOVERY_PARTIAL = EXTENSION_KEY + ".replication.recovery.partial";

	String SERVICE_STOPPED = EXTENSION_KEY + ".service.stopped";

	// ////////////////////////////////////////
	// /replication: backup already exists
	// ////////////////////////////////////////
	String BACKUP_ALREADY_EXISTS = EXTENSION_KEY + ".backup.already.exists";

	// ////////////////////////////////////////
	// /DD compatibility of source and target
	// ////////////////////////////////////////
	String CHECK_INCOMPATIBLE_SOURCE_TARGET_COMBINATION_DDR_ERROR = EXTENSION_KEY + ".check.DD.compatibility";
}
