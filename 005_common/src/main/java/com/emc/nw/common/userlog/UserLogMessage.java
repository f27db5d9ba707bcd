/*
 * Defines each user-log message as an enum constant that carries a short, dot-separated key, and
 * turns it into a full localization property key when the enum class initializes. The constructor
 * prefixes every short key with "com.emc.", the package name returned by
 * ApplianceTypeProps.getPackageName(), and ".userlog.", then stores the result once per constant.
 * key() returns that stored string unchanged. formattedKey() passes it through String.format, so a
 * key that holds a format specifier, such as the task-error root, can be completed at call time.
 * Because the prefix is fixed during class initialization, ApplianceTypeProps must already report
 * its final package name when any constant is first touched.
 */
package com.emc.nw.common.userlog;

import com.emc.nw.common.util.ApplianceTypeProps;

/**
 * Enumeration of all the valid User Log message props.
 *
 */
public enum UserLogMessage {
   /**
    * For a package name of abc, the constructor turns this short key into
    * com.emc.abc.userlog.UnknownMessageKey, and every other constant gets the same prefix in the
    * same way.
    */
   UNKNOWN_MESSAGE_KEY("UnknownMessageKey"),
   APPLIANCE_EXCEEDED_MAX_WARNING("Appliance.ExceededMaxWarning"),
   APPLIANCE_STATE_CHANGE_ERROR("Appliance.StateChangeError"),
   /**
    * The backup variants are separate constants with their own keys, so each needs its own entry
    * in the property files rather than sharing one with the matching non-backup message.
    */
   APPLIANCE_STATE_CHANGE_BACKUP_ERROR("Appliance.StateChangeBackupError"),
   APPLIANCE_STATE_CHANGE("Appliance.StateChange"),
   APPLIANCE_STATE_ERROR("Appliance.StateError"),
   APPLIANCE_STATE_BACKUP_ERROR("Appliance.StateBackupError"),
   
   // Backup jobs
   BACKUP_JOB_CREATE_SUCCESS("BackupJob.Create.Success"),
   /**
    * Short keys in this group follow an Area.Operation.Outcome pattern, so with a package name of
    * abc this one becomes com.emc.abc.userlog.BackupJob.Create.EmptyItemError.
    */
   BACKUP_JOB_CREATE_EMPTY_ITEM_ERROR("BackupJob.Create.EmptyItemError"),
   BACKUP_JOB_CREATE_EMPTY_NAME_ERROR("BackupJob.Create.EmptyNameError"),
   BACKUP_JOB_CREATE_CUSTOM_FIELD_ERROR("BackupJob.Create.CustomFieldError"),
   BACKUP_JOB_CREATE_DATASET_ERROR("BackupJob.Create.DatasetError"),
   BACKUP_JOB_CREATE_RETENTION_ERROR("BackupJob.Create.RetentionError"),
   BACKUP_JOB_CREATE_SCHEDULER_ERROR("BackupJob.Create.SchedulerError"),
   BACKUP_JOB_CREATE_ERROR("BackupJob.Create.Error"),
   BACKUP_JOB_EDIT_BEGIN("BackupJob.Edit.Begin"),
   BACKUP_JOB_EDIT_SUCCESS("BackupJob.Edit.Success"),
   BACKUP_JOB_DELETE_SUCCESS("BackupJob.Delete.Success"),
   BACKUP_JOB_DELETE_ERROR("BackupJob.Delete.Error"),
   BACKUP_JOB_DELETE_NOT_FOUND_ERROR("BackupJob.Delete.NotFoundError"),
   BACKUP_JOB_DELETE_RUNNING_ERROR("BackupJob.Delete.RunningError"),
   BACKUP_JOB_DELETE_RETENTION_ERROR("BackupJob.Delete.RetentionError"),
   BACKUP_JOB_DELETE_SCHEDULER_ERROR("BackupJob.Delete.SchedulerError"),
   BACKUP_JOB_ENABLE_SUCCESS("BackupJob.Enable.Success"),
   BACKUP_JOB_DISABLE_SUCCESS("BackupJob.Disable.Success"),
   BACKUP_JOB_ADD_CLIENT_FIND_MANAGE_ENTITY_ERROR("BackupJob.AddClient.FindManageEntityError"),
   BACKUP_JOB_ADD_CLIENT_FIND_DESCENDANT_VM_ERROR("BackupJob.AddClient.FindDescendantVmError"),
   BACKUP_JOB_ADD_CLIENT_AVE_VM_ERROR("BackupJob.AddClient.AveVmError"),
   BACKUP_JOB_ADD_CLIENT_FIND_PARENT_ENTITY_ERROR("BackupJob.AddClient.FindParentEntityError"),
   BACKUP_JOB_ADD_CLIENT_NOT_FOUND_ENTITY_ERROR("BackupJob.AddClient.NotFoundEntityError"),
   BACKUP_JOB_ADD_CLIENT_CANNOT_ADD_TO_AVAMAR_ERROR("BackupJob.AddClient.CannotAddToAvamarError"),
   BACKUP_JOB_ADD_CLIENT_CANNOT_ADD_TO_AVAMAR_INVALID_STATE_ERROR("BackupJob.AddClient.CannotAddToAvamarInvalidStateError"),
   BACKUP_JOB_ADD_CLIENT_VM_NOT_FOUND_ERROR("BackupJob.AddClient.VmNotFoundError"),
   BACKUP_JOB_ADD_CLIENT_UNKNOWN_ERROR("BackupJob.AddClient.UnknownError"),
   BACKUP_JOB_ADD_CLIENT_SPECIAL_AVE_ERROR("BackupJob.AddClient.SpecialAveError"),
   BACKUP_JOB_ADD_CLIENT_LEGACY_VDR_ERROR("BackupJob.AddClient.LegacyVdrError"),
   BACKUP_JOB_ADD_CLIENT_VDP_APPLIANCE_ERROR("BackupJob.AddClient.VdpApplianceError"),
   BACKUP_JOB_ADD_CLIENT_VSA_APPLIANCE_ERROR("BackupJob.AddClient.VsaApplianceError"),
   BACKUP_JOB_ADD_CLIENT_FAULT_TOLERANT_ERROR("BackupJob.AddClient.FaultTolerantError"),
   BACKUP_JOB_ADD_CLIENT_TEMPLATE_ERROR("BackupJob.AddClient.TemplateError"),
   BACKUP_JOB_ADD_CLIENT_UNLICENSED_HOST("BackupJob.AddClient.UnlicensedHost"),
   /**
    * This key has no operation segment, unlike the Create, Edit and Delete keys above it, so its
    * property name is just BackupJob.DuplicateNameError after the prefix.
    */
   BACKUP_JOB_DUPLICATE_NAME_ERROR("BackupJob.DuplicateNameError"),

   // Backup
   BACKUP_NOW_EMPTY_GROUP_ERROR("Backup.Now.EmptyGroupError"),
   BACKUP_NOW_INACTIVE_CLIENTS_GROUP_ERROR("Backup.Now.InactiveClientsGroupError"),
   BACKUP_NOW_NO_GROUP_EXIST("Backup.Now.NoGroupExist"),
   BACKUP_DELETE_SUCCESS("Backup.Delete.Success"),
   BACKUP_DELETE_ERROR("Backup.Delete.Error"),

   // Restore
   RESTORE_REQUEST_POWER_ON_ERROR("RestoreRequest.PowerOnError"),
   RESTORE_REQUEST_DUPLICATE_NAME_ERROR("RestoreRequest.DuplicateNameError"),
   RESTORE_REQUEST_DATA_STORE_PATH_CONFLICT_ERROR("RestoreRequest.DataStorePathConflictError"),
   RESTORE_REQUEST_DATA_STORE_UNMOUNTED_ERROR("RestoreRequest.DataStoreUnmountedError"),
   RESTORE_REQUEST_HOST_NOT_CONNECTED_ERROR("RestoreRequest.HostNotConnectedError"),
   RESTORE_REQUEST_NO_CLIENT_ERROR("RestoreRequest.NoClientError"),
   RESTORE_REQUEST_ERROR("RestoreRequest.Error"),

   //Instant Access
   INSTANTACCESS_REQUEST_HOST_NOT_CONNECTED_ERROR("InstantAccessRequest.HostNotConnectedError"),
   INSTANTACCESS_REQUEST_ERROR("InstantAccessRequest.Error"),
   INSTANTACCESS_REQUEST_DUPLICATE_NAME_ERROR("InstantAccessRequest.DuplicateNameError"),
   
   // Maintenance windows 
   MAINTENANCE_WINDOWS_CHANGED_INFO("MaintenanceWindows.Changed.Info"),
   MAINTENANCE_WINDOWS_CHANGED_ERROR("MaintenanceWindows.Changed.Error"),

   /**
    * key() and formattedKey() return the key string, not the constant name, so this constant
    * yields the VmdkBackupJob.OutOfSync.Error property even though its name starts with
    * BACKUP_JOB.
    */
   BACKUP_JOB_VMDKS_OUT_OF_SYNC("VmdkBackupJob.OutOfSync.Error"),

   EMAIL_TIMER_ERROR("Email.TimerError"),
   EMAIL_REPORT_ERROR("Email.ReportError"),
   /**
    * The four capacity constants differ only in their final key segment: Ok, Warn, Alert and Full.
    */
   CAPACITY_OK("Capacity.Ok"),
   CAPACITY_WARN("Capacity.Warn"),
   CAPACITY_ALERT("Capacity.Alert"),
   CAPACITY_FULL("Capacity.Full"),

   // Performance analysis user log messages
   PERFORMANCE_ANALYSIS_STARTED("Performance.Started"),
   PERFORMANCE_ANALYSIS_INITIALIZATION_FAILED("Performance.Initialization.Failed"),
   PERFORMANCE_ANALYSIS_WRITE_STARTED("Performance.Write.Started"),
   /**
    * The key text ends in Success whatever the constant's spelling, so the property entry must be
    * written as Performance.Write.Success.
    */
   PERFORMANCE_ANALYSIS_WRITE_SUCESS("Performance.Write.Success"),
   PERFORMANCE_ANALYSIS_WRITE_FAILED("Performance.Write.Failed"),
   PERFORMANCE_ANALYSIS_READ_STARTED("Performance.Read.Started"),
   PERFORMANCE_ANALYSIS_READ_SUCESS("Performance.Read.Success"),
   PERFORMANCE_ANALYSIS_READ_FAILED("Performance.Read.Failed"),
   PERFORMANCE_ANALYSIS_SEEK_STARTED("Performance.Seek.Started"),
   PERFORMANCE_ANALYSIS_SEEK_SUCESS("Performance.Seek.Success"),
   PERFORMANCE_ANALYSIS_SEEK_FAILED("Performance.Seek.Failed"),
   PERFORMANCE_ANALYSIS_FINALIZATION_FAILED("Performance.Finalization.Failed"),
   PERFORMANCE_ANALYSIS_SUCCESSFULLY_FINISHED("Performance.Successfully.Finished"),
   PERFORMANCE_RESULT_PASSED("Performance.Result.Passed"),
   /**
    * The constant name and key differ here, because the property is
    * Performance.Result.ConditionallyPassed.
    */
   PERFORMANCE_RESULT_CONDITIONAL("Performance.Result.ConditionallyPassed"),
   PERFORMANCE_RESULT_FAILED("Performance.Result.Failed"),

   //Datastore
   DATASTORE_OK("Datastore.Ok"),
   DATASTORE_ALERT("Datastore.Alert"),

   // Data integrity user log messages
   INTEGRITY_NORMAL("Integrity.Normal"),
   INTEGRITY_OUTDATED_ERROR("Integrity.OutdatedError"),
   /**
    * The key is spelled Integrity.Canceled with one l, and property lookups match key text
    * exactly, so the property file must use that spelling.
    */
   INTEGRITY_CANCELLED("Integrity.Canceled"),
   INTEGRITY_NOT_FOUND("Integrity.NotFound"),
   INTEGRITY_INVALID_VDR_STATE("Integrity.Invalid.Vdr.State"),

   // Service state
   CORE_SERVICES_DOWN("CoreServices.Down"),
   CORE_SERVICES_UP("CoreServices.Up"),
   MGMT_SERVICES_DOWN("MgmtServices.Down"),
   MGMT_SERVICES_UP("MgmtServices.Up"),
   FLR_SERVICES_DOWN("FLRServices.Down"),
   FLR_SERVICES_UP("FLRServices.Up"),
   MAINT_SERVICES_DOWN("MaintServices.Down"),
   MAINT_SERVICES_UP("MaintServices.Up"),
   BACKUP_SCHEDULER_DOWN("BackupScheduler.Down"),
   BACKUP_SCHEDULER_UP("BackupScheduler.Up"),
   /**
    * These restore constants sit under the service-state heading, but their keys belong to the
    * Restore.Requested family, and Poweron.Nonic and Poweron.Connect share a Poweron segment that
    * Poweroff does not.
    */
   RESTORE_REQUESTED_NONIC("Restore.Requested.Poweron.Nonic"),
   RESTORE_REQUESTED_CONNECT("Restore.Requested.Poweron.Connect"),
   RESTORE_REQUESTED_OFF("Restore.Requested.Poweroff"),

   BACKUP_RECOVERY_SERVICES_DOWN("BackupRecoveryServices.Down"),
   /**
    * The constant name drops SERVICES, but the key is BackupRecoveryServices.Up, which matches the
    * DOWN key above.
    */
   BACKUP_RECOVERY_UP("BackupRecoveryServices.Up"),
   /**
    * Keys for this pair use the singular ReplicationService, while the constant names use
    * SERVICES.
    */
   REPLICATION_SERVICES_DOWN("ReplicationService.Down"),
   REPLICATION_SERVICES_UP("ReplicationService.Up"),
   NETWORKER_SERVER_DOWN("NetworkerServer.Down"),
   NETWORKER_SERVER_UP("NetworkerServer.Up"),

   //Replicate Now
   REPLICATE_NOW_NO_GROUP_EXIST("Replicate.Now.NoGroupExist"),
   REPLICATE_NOW_DESTINATION_NOT_AVAILABLE("Replicate.Now.DestinationNotAvailable"),
   /**
    * The key leaves out the Destination segment that the constant name carries and reads
    * Replicate.Now.InvalidCredentials.
    */
   REPLICATE_NOW_DESTINATION_INVALID_CREDENTIALS("Replicate.Now.InvalidCredentials"),

   REPLICATION_JOB_CREATE_SUCCESS("ReplicationJob.Create.Success"),
   REPLICATION_JOB_CREATE_EMPTY_ITEM_ERROR("ReplicationJob.Create.EmptyItemError"),
   REPLICATION_JOB_CREATE_EMPTY_NAME_ERROR("ReplicationJob.Create.EmptyNameError"),
   REPLICATION_JOB_CREATE_CUSTOM_FIELD_ERROR("ReplicationJob.Create.CustomFieldError"),
   REPLICATION_JOB_CREATE_DATASET_ERROR("ReplicationJob.Create.DatasetError"),
   REPLICATION_JOB_CREATE_RETENTION_ERROR("ReplicationJob.Create.RetentionError"),
   REPLICATION_JOB_CREATE_SCHEDULER_ERROR("ReplicationJob.Create.SchedulerError"),
   REPLICATION_JOB_CREATE_ERROR("ReplicationJob.Create.Error"),
   REPLICATION_JOB_DELETE_SUCCESS("ReplicationJob.Delete.Success"),
   REPLICATION_JOB_DELETE_ERROR("ReplicationJob.Delete.Error"),
   REPLICATION_JOB_DELETE_NOT_FOUND_ERROR("ReplicationJob.Delete.NotFoundError"),
   REPLICATION_JOB_DELETE_RUNNING_ERROR("ReplicationJob.Delete.RunningError"),
   REPLICATION_JOB_DELETE_RETENTION_ERROR("ReplicationJob.Delete.RetentionError"),
   REPLICATION_JOB_DELETE_SCHEDULER_ERROR("ReplicationJob.Delete.SchedulerError"),
   REPLICATION_JOB_ENABLE_SUCCESS("ReplicationJob.Enable.Success"),
   REPLICATION_JOB_DISABLE_SUCCESS("ReplicationJob.Disable.Success"),
   REPLICATION_JOB_DUPLICATE_NAME_ERROR("ReplicationJob.DuplicateNameError"),
   REPLICATION_JOB_EDIT_SUCCESS("ReplicationJob.Edit.Success"),

   REPLICATION_RECOVERY_FAILED("Replication.Recovery.Failed"),
   REPLICATION_RECOVERY_PARTIAL("Replication.Recovery.Partial"),

   // Services log
   SERVICE_STOPPED("Service.Stopped"),

   //Verify Backup
   VERIFY_NOW_EMPTY_GROUP_ERROR("Verify.Now.EmptyGroupError"),
   VERIFY_NOW_NO_GROUP_EXIST("Verify.Now.NoGroupExist"),
   VERIFY_NOW_NO_BACKUP_EXIST("Verify.Now.NoBackupExist"),
   /**
    * The key has a lowercase d in Hostdisconnected, and key matching is case-sensitive, so the
    * property must be spelled the same way.
    */
   VERIFY_HOST_DISCONNECTED("Verify.Now.Hostdisconnected"),

   BACKUP_VERIFICATION_JOB_CREATE_SUCCESS("BackupVerificationJob.Create.Success"),
   BACKUP_VERIFICATION_JOB_CREATE_EMPTY_ITEM_ERROR("BackupVerificationJob.Create.EmptyItemError"),
   BACKUP_VERIFICATION_JOB_CREATE_MIX_OS_ITEM_ERROR("BackupVerificationJob.Create.MixOSItemError"),
   BACKUP_VERIFICATION_JOB_CREATE_EMPTY_NAME_ERROR("BackupVerificationJob.Create.EmptyNameError"),
   BACKUP_VERIFICATION_JOB_CREATE_CUSTOM_FIELD_ERROR("BackupVerificationJob.Create.CustomFieldError"),
   BACKUP_VERIFICATION_JOB_CREATE_SCHEDULER_ERROR("BackupVerificationJob.Create.SchedulerError"),
   BACKUP_VERIFICATION_JOB_CREATE_DATASET_ERROR("BackupVerificationJob.Create.DatasetError"),
   BACKUP_VERIFICATION_JOB_CREATE_ERROR("BackupVerificationJob.Create.Error"),
   BACKUP_VERIFICATION_JOB_DELETE_SUCCESS("BackupVerificationJob.Delete.Success"),
   BACKUP_VERIFICATION_JOB_DELETE_ERROR("BackupVerificationJob.Delete.Error"),
   BACKUP_VERIFICATION_JOB_DELETE_NOT_FOUND_ERROR("BackupVerificationJob.Delete.NotFoundError"),
   BACKUP_VERIFICATION_JOB_DELETE_RUNNING_ERROR("BackupVerificationJob.Delete.RunningError"),
   BACKUP_VERIFICATION_JOB_DELETE_SCHEDULER_ERROR("BackupVerificationJob.Delete.SchedulerError"),
   BACKUP_VERIFICATION_JOB_ENABLE_SUCCESS("BackupVerificationJob.Enable.Success"),
   BACKUP_VERIFICATION_JOB_DISABLE_SUCCESS("BackupVerificationJob.Disable.Success"),
   BACKUP_VERIFICATION_JOB_DUPLICATE_NAME_ERROR("BackupVerificationJob.DuplicateNameError"),
   BACKUP_VERIFICATION_JOB_EDIT_SUCCESS("BackupVerificationJob.Edit.Success"),

   // Task user log messages
   TASK_CE_PRECHECK("Task.CE.Precheck"),
   TASK_CE_CHECKPOINT("Task.CE.Checkpoint"),
   TASK_CE_ADD_DISKS("Task.CE.Add.Disks"),
   /**
    * The key for this constant is Task.CE.Configure.Hard.Disks, with a full Configure segment,
    * unlike the Config segment of TASK_CE_CONFIG_GROWN_DISKS below.
    */
   TASK_CE_CONFIG_DISKS("Task.CE.Configure.Hard.Disks"),
   TASK_CE_UPDATE_CPUM("Task.CE.Update.CPUM"),
   TASK_CE_EXPAND_GROWN_DISKS("Task.CE.Expand.Grown.Disks"),
   TASK_CE_CONFIG_GROWN_DISKS("Task.CE.Config.Grown.Disks"),
   TASK_CE_GROW_DISKS("Task.CE.Grow.Disks"),
   TASK_CE_REMOVE_DISKS("Task.CE.Remove.Disks"),
   TASK_CE_REMOVE_DISKS_CONFIG("Task.CE.Remove.Hard.Disks.Configuration"),

   TASK_EDIT_BACKUP_STARTED("Task.Edit.Backup.Started"),
   TASK_EDIT_BACKUP_SUCCESS("Task.Edit.Backup.Success"),

   TASK_BACKUP_STARTED("Task.Backup.Started"),
   TASK_BACKUP_SUCCESS("Task.Backup.Success"),

   TASK_BACKUP_VM_STARTED("Task.Backup.Vm.Started"),
   TASK_BACKUP_VM_SUCCESS("Task.Backup.Vm.Success"),

   TASK_REPLICATION_SOURCE_STARTED("Task.Replication.Source.Started"),
   TASK_REPLICATION_DESTINATION_STARTED("Task.Replication.Destination.Started"),
   TASK_REPLICATION_SOURCE_SUCCESS("Task.Replication.Source.Success"),
   TASK_REPLICATION_DESTINATION_SUCCESS("Task.Replication.Destination.Success"),
   TASK_REPLICATION_RECOVERY_STARTED("Task.Replication.Recovery.Started"),
   TASK_REPLICATION_RECOVERY_SUCCESS("Task.Replication.Recovery.Success"),

   TASK_BACKUP_VERIFICATION_STARTED("Task.Backup.Verification.Started"),
   TASK_BACKUP_VERIFICATION_VERIFY("Task.Backup.Verification.Verify"),
   TASK_BACKUP_VERIFICATION_SUCCESS("Task.Backup.Verification.Success"),

   TASK_RESTORE_STARTED("Task.Restore.Started"),
   TASK_RESTORE_SUCCESS("Task.Restore.Success"),

   TASK_INTEGRITY_STARTED("Task.Integrity.Started"),
   TASK_INTEGRITY_SUCCESS("Task.Integrity.Success"),

   TASK_CANCEL_SUCCESS("Task.Cancel.Success"),
   TASK_ERROR("Task.Error"),
   
   //License keys
   LICENSE_HOST_NO_VDP("License.Host.Invalid"),
   LICENSE_HOST_OK_VDP("License.Host.Valid"),
   PROTECTED_VM_LIMIT_EXCEEDED("VmLimit.Exceeded"),
   PROTECTED_VM_LIMIT_RESPECTED("VmLimit.Respected"),
   
   // Task Errors
   TASK_ERROR_ROOT("Task.Error.%s"),
   /**
    * TASK_ERROR_ROOT.formattedKey("Unknown") produces the same string as this constant's key(), so
    * both reach the same property.
    */
   TASK_ERROR_UNKNOWN("Task.Error.Unknown"),

   // Reconfiguration messages
   RECONFIGURED_TIME_ZONE("Reconfig.TimeZone.Success"),
   RECONFIGURED_PASSWORD("Reconfig.Password.Success"),
   RECONFIGURED_VCENTER("Reconfig.Vcenter.Success"),
   RECONFIGURED_INTERNAL_PROXY("Reconfig.Internal.Proxy.Success"),
   RECONFIGURED_EXTERNAL_PROXY("Reconfig.External.Proxy.Success"),
   RECONFIGURED_DEPLOY_BACKUP_AGENT("Reconfig.Deploy.BackupAgent.Success"),
   RECONFIGURED_RESTART_EXTERNAL_PROXY("Reconfig.Restart.External.Proxy.Success"),
   /**
    * The lone semicolon closes the constant list, so new constants go above it, and inserting one
    * in the middle shifts the ordinal() of every constant after it.
    */
   ;

   /**
    * Holds the fully prefixed key, which is assigned only in the constructor, so it does not
    * change after class initialization.
    */
   private String key;

   /**
    * Enum constructors run once per constant while the class initializes, so getPackageName() is
    * called once per constant and later changes to its result are not picked up.
    */
   private UserLogMessage(String key) {
      // Plain string concatenation is used, so a null package name would become the text null
      // inside the key rather than throwing.
      this.key = "com.emc." + ApplianceTypeProps.getPackageName() + ".userlog." + key;
   }

   /**
    * Returns this enum's corresponding message property key used for localization.
    */
   public String key() {
      // No formatting happens here, so a key that contains a format specifier comes back with it
      // intact.
      return this.key;
   }

   /**
    * Returns the formatted message's key.
    */
   public String formattedKey(Object... args) {
      // The whole key, prefix included, is used as the format string. For keys without specifiers
      // the result equals key() and String.format ignores any extra arguments, while a % sign in
      // the package name would be read as a specifier.
      return String.format(key(), args);
   }
}
