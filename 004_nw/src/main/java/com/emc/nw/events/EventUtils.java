package com.emc.nw.events;

import com.emc.nw.common.event.VDPEventService;
import com.emc.nw.common.userlog.UserLogMessage;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.model.restore.RestoreRequest;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Helper class to allow creation and posting of Events to VDPEventService
 * 
 * Public event property keys are prefixed with "EVENT_PROPS_"
 */

@Component
public class EventUtils implements EventCodeConstants {
    /**
     * The logger is static because the static formatDate helpers log through it.
     */
    private static final Log log = LogFactory.getLog(EventUtils.class);

    // constants for event property keys
    public static final String EVENT_PROPS_CLIENT_NAME = "clientName";
    public static final String EVENT_PROPS_CLIENT_PATH = "clientPath";
    public static final String EVENT_PROPS_HOST_NAME = "hostName";
    public static final String EVENT_PROPS_HOST_PATH = "hostPath";
    public static final String EVENT_PROPS_PARENT_PATH = "parentPath";
    public static final String EVENT_PROPS_JOB_NAME = "jobName";
    public static final String EVENT_PROPS_JOB_CLIENT_NAMES = "clientNames";
    public static final String EVENT_PROPS_STATE_NAME = "stateName";
    public static final String EVENT_PROPS_LAST_STATE = "lastState";
    public static final String EVENT_PROPS_NEW_NAME = "newName";
    public static final String EVENT_PROPS_DATASTORE = "datastore";
    public static final String EVENT_PROPS_DATASTORE_PATH = "datastorePath";
    public static final String EVENT_PROPS_DATE = "date";
    public static final String EVENT_PROPS_MAX = "max";
    public static final String EVENT_PROPS_DEPLOYED = "deployed";
    public static final String EVENT_PROPS_LABEL = "label";
    public static final String EVENT_PROPS_ERROR_CODE = "errorCode";
    public static final String EVENT_PROPS_PERCENT = "percent"; // used for
                                                                // datastore
                                                                // percent and
                                                                // for capacity
                                                                // percents
    public static final String EVENT_PROPS_REASON = "reason";
    public static final String EVENT_PROPS_LICENSE_KEY = "licenseKey";
    public static final String EVENT_PROPS_DESTINATION_CLIENT_NAME = "destinationClientName";
    public static final String EVENT_PROPS_DESTINATION_CLIENT_PATH = "destinationClientPath";
    public static final String EVENT_PROPS_VDR_STATE = "vdrState";
    public static final String EVENT_PROPS_VDR_SERVICES = "serviceName";

    private static final String HOST_IN_MAINTENANCE_MODE_FOR_RESTORE_ERROR_CODE = "22297";
    private static final String VERIFICATION_DESTINATION_GENERIC_ERROR_CODE = "31041";
    /**
     * restoreRequestFailed compares this code with equals against the incoming errorCode and
     * replaces it with the restore-specific code declared above. The value must match the incoming
     * text exactly.
     */
    private static final String HOST_IN_MAINTENANCE_MODE_ERROR_CODE = "31042";

    /**
     * These keys are private and do not follow the EVENT_PROPS_ naming, so only this class posts
     * them. Both protected VM limit events always use the same pair.
     */
    private static final String PROTECTED_VM_LIMIT = "vmLimit";
    private static final String PROTECTED_VM_COUNT = "vmCount";
    private static final String REPLICATION_RECOVERY_COMMAND_DESC = "replCmdDesc";

    /**
     * This field is injected by Spring, so it is set only on instances Spring creates. An instance
     * built with new leaves it null, and every posting method then throws NullPointerException.
     * Only the static formatDate helpers work without it.
     */
    @Autowired
    private VDPEventService vdpEventService;

    /**
     * Display the date passed in as milliseconds; 0 gives an empty string
     * 
     * @param datemills
     * @return
     */
    public static String formatDate(final Long datemills) {
        // datemills must not be null, since longValue() unboxes it and a null Long throws
        // NullPointerException. Zero means "no date": formatDate(0L) passes null to the Date
        // overload and returns "". Any non-zero value, including a negative one, is formatted as
        // milliseconds since the epoch.
        return formatDate(datemills.longValue() != 0 ? new Date(datemills) : null);
    }

    /**
     * Display the date passed in using the short date-time format; null gives an empty string
     * 
     * @param date
     * @return
     */
    private static String formatDate(final Date date) {
        String formatDate = "";
        if (date != null) {
            // A new formatter is built on every call. DateFormat instances are not thread-safe, so
            // one shared static instance would need synchronization when events are posted from
            // several threads. The output follows the JVM default locale and time zone, so the
            // same millisecond value can read differently on differently configured hosts.
            final DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
            try {
                // If formatting fails, the failure is logged and the result stays "". Callers
                // always get a non-null string, and the event that uses it is still posted.
                formatDate = formatter.format(date);
            } catch (final Exception e) {
                log.warn("Failed To Format Date", e);
            }
        }
        return formatDate;
    }

    /**
     * Raise alert that the number of appliances exceeds the maximum allowed
     * 
     * @param max
     *            number of appliances allowed by max number
     * @param num
     *            number of deployed appliances
     * 
     */
    public void exceededMaxAppliances(final int max, final int num) {
        final HashMap<String, String> props = new HashMap<String, String>();
        // The counts are posted as decimal strings, so max 2 and num 3 give max="2" and
        // deployed="3". Nothing here checks that num actually exceeds max.
        props.put(EVENT_PROPS_MAX, String.valueOf(max));
        props.put(EVENT_PROPS_DEPLOYED, String.valueOf(num));
        vdpEventService.postEvent(MAX_APPLIANCES_EXCEEDED, props);
    }

    /**
     * Raise alert that backup job error encountered with duplicate job name
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void backupJobDuplicateNameError(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_DUPLICATE_NAME_ERROR, jobName);
    }

    /**
     * Raise alert that backup job contained no clients when backup now is clicked
     * 
     * @param jobName
     *            name of job immediately backed up
     * 
     */
    public void backupNowNoClients(final String jobName) {
        jobEvent(BACKUP_NOW_NO_CLIENT_IN_GROUP, jobName);
    }

    /**
     * Raise alert that backup job contained clients that were inactive when backup now is clicked
     * 
     * @param jobName
     *            name of job immediately backed up
     * @param clientNames
     *            comma-separated list of client names
     * 
     */
    public void backupNowInActiveClients(final String jobName, final String clientNames) {
        // clientNames is stored as the single comma-separated string it arrives as. It is never
        // split here.
        jobEvent(BACKUP_NOW_INACTIVE_CLIENT_IN_GROUP, jobName, clientNames);
    }

    /**
     * Raise alert that backup now was clicked but backup now cannot start as group does not exist
     * 
     * @param jobName
     *            name of job immediately backed up
     * 
     */
    public void backupNowNoGroupExist(final String jobName) {
        jobEvent(BACKUP_NOW_NO_GROUP_EXIST, jobName);
    }

    /**
     * Raise alert that replicate now was clicked but replication cannot start as group does not exist
     * 
     * @param jobName
     *            name of job immediately replicated
     * 
     */
    public void replicateNowNoGroupExist(final String jobName) {
        jobEvent(REPLICATE_NOW_NO_GROUP_EXIST, jobName);
    }

    /**
     * Raise alert that immediate replication run was executed with provided credentials but encountered invalid credentials
     * from the replication destination appliance.
     * 
     * 
     * @param jobName
     *            the replication job name
     * @param destinationHostName
     *            the replication destination appliance host name
     */
    public void replicateNowInvalidCredentials(final String jobName, final String destinationHostName) {
        // The four-argument jobEvent puts the destination under EVENT_PROPS_HOST_NAME. With the
        // three-argument form, the host name would be filed as client names.
        jobEvent(REPLICATION_DESTINATION_INVALID_CREDENTIALS, jobName, EVENT_PROPS_HOST_NAME, destinationHostName);
    }

    /**
     * Raise alert that replicate now run was executed but the replication destination appliance was not available.
     * 
     * @param jobName
     *            the replication job name
     * @param destinationHostName
     *            the replication destination appliance host name
     */
    public void replicateNowDestinationNotAvailable(final String jobName, final String destinationHostName) {
        jobEvent(REPLICATION_DESTINATION_NOT_AVAILABLE, jobName, EVENT_PROPS_HOST_NAME, destinationHostName);
    }

    /**
     * Raise alert that replicate now was run but the replication destination appliance had stopped services.
     * 
     * @param jobName
     *            the replication job name
     * @param destinationHostName
     * @param servicesNotRunning
     *            comma-separated list of services that are not running
     */
    public void replicateDestinationStoppedServices(final String jobName, final String destinationHostName, final String servicesNotRunning) {
        final HashMap<String, String> props = new HashMap<String, String>();
        // The services stay one comma-separated string under EVENT_PROPS_VDR_SERVICES. That key's
        // value is "serviceName" even though it holds a list.
        props.put(EVENT_PROPS_VDR_SERVICES, servicesNotRunning);
        props.put(EVENT_PROPS_HOST_NAME, destinationHostName);
        vdpEventService.postEvent(SERVICE_STOPPED, props);
    }

    /**
     * Raise alert that the replication job run failed since destination VDR was in an invalid state.
     *
     * @param jobName
     *            the replication job name
     * @param destinationHostName
     *            the replication destination appliance host name
     * @param state
     *            state of destination VDR is in
     */
    public void replicateDestinationDegradedState(final String jobName, final String destinationHostName, final String state) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_JOB_NAME, jobName);
        props.put(EVENT_PROPS_VDR_STATE, state);
        props.put(EVENT_PROPS_HOST_NAME, destinationHostName);
        vdpEventService.postEvent(APPLIANCE_INVALID_STATE, props);
    }

    /**
     * Raise alert that verify now was clicked but verification now cannot start as the group contains no clients
     * 
     * @param jobName
     *            name of job immediately verified
     * 
     */
    public void verifyNowNoClients(final String jobName) {
        jobEvent(VERIFY_NOW_NO_CLIENT_IN_GROUP, jobName);
    }

    /**
     * Raise alert that verify now was clicked but verification now cannot start as verification does not exist
     * 
     * @param jobName
     *            name of job immediately verified
     * 
     */
    public void verifyNowNoGroupExist(final String jobName) {
        jobEvent(VERIFY_NOW_NO_GROUP_EXIST, jobName);
    }

    /**
     * Raise alert that verify now was clicked but verification now cannot start as group does not contain any backups
     * 
     * @param jobName
     *            name of job immediately verified
     * @param clientNames
     *            names of clients with no associated backups
     * 
     */
    public void verifyNowNoBackups(final String jobName, final String clientNames) {
        jobEvent(VERIFY_NOW_NO_BACKUP_EXIST, jobName, clientNames);
    }

    /**
     * Raise alert that verification failed because Host client was not connected
     * 
     * @param jobName
     *            name of the verification job
     * 
     */
    public void verifyHostConnection(final String jobName) {
        jobEvent(VERIFY_HOST_DISCONNECTED, jobName);
    }

    /**
     * Raise alert that backup job was created successfully
     * 
     * @param jobName
     *            name of created job
     * 
     */
    public void backupJobCreated(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_CREATED, jobName);
    }

    /**
     * Raise alert that backup job error was encounted during job creation
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createBackupJobError(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_CREATE_ERROR, jobName);
    }

    /**
     * Raise alert that backup job error was created with no clients chosen
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createBackupJobNoItems(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_CREATE_NO_ITEMS, jobName);
    }

    /**
     * Raise alert that backup job error encountered with invalid job name
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createBackupJobNameError(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_CREATE_NAME_ERROR, jobName);
    }

    /**
     * Raise alert that backup job error encountered with invalid custom field
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createBackupJobCustomFieldError(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_CREATE_CUSTOMFIELD_ERROR, jobName);
    }

    /**
     * Raise alert that backup job error encountered with invalid schedule
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createBackupJobScheduleError(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_CREATE_SCHED_ERROR, jobName);
    }

    /**
     * Raise alert that backup job error encountered with invalid retention
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createBackupJobRetentionError(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_CREATE_RET_ERROR, jobName);
    }

    /**
     * Raise alert that backup job error encountered with invalid dataset
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createBackupJobDatasetError(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_CREATE_DST_ERROR, jobName);
    }

    /**
     * Raise alert that replication job was created successfully
     * 
     * @param jobName
     *            name of created job
     * 
     */
    public void replicationJobCreated(final String jobName) {
        jobEvent(REPLICATION_JOB_EVENT_CREATED, jobName);
    }

    /**
     * Raise alert that replication job error was encounted during job creation
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createReplicationJobError(final String jobName) {
        jobEvent(REPLICATION_JOB_EVENT_CREATE_ERROR, jobName);
    }

    /**
     * Raise alert that replication job error was created with no clients chosen
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createReplicationJobNoItems(final String jobName) {
        jobEvent(REPLICATION_JOB_EVENT_CREATE_NO_ITEMS, jobName);
    }

    /**
     * Raise alert that replication job error encountered with invalid job name
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createReplicationJobNameError(final String jobName) {
        jobEvent(REPLICATION_JOB_EVENT_CREATE_NAME_ERROR, jobName);
    }

    /**
     * Raise alert that replication job error encountered with invalid custom field
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createReplicationJobCustomFieldError(final String jobName) {
        jobEvent(REPLICATION_JOB_EVENT_CREATE_CUSTOMFIELD_ERROR, jobName);
    }

    /**
     * Raise alert that replication job error encountered with invalid schedule
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createReplicationJobScheduleError(final String jobName) {
        jobEvent(REPLICATION_JOB_EVENT_CREATE_SCHED_ERROR, jobName);
    }

    /**
     * Raise alert that replication job error encountered with invalid retention
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createReplicationJobRetentionError(final String jobName) {
        jobEvent(REPLICATION_JOB_EVENT_CREATE_RET_ERROR, jobName);
    }

    /**
     * Raise alert that replication job error encountered with invalid dataset
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createReplicationJobDatasetError(final String jobName) {
        jobEvent(REPLICATION_JOB_EVENT_CREATE_DST_ERROR, jobName);
    }

    /**
     * Raise alert that backup verification job was created successfully
     * 
     * @param jobName
     *            name of created job
     * 
     */
    public void backupVerificationJobCreated(final String jobName) {
        jobEvent(BACKUP_VERIFICATION_JOB_EVENT_CREATED, jobName);
    }

    /**
     * Raise alert that backup verification job error was encounted during job creation
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createBackupVerificationJobError(final String jobName) {
        jobEvent(BACKUP_VERIFICATION_JOB_EVENT_CREATE_ERROR, jobName);
    }

    /**
     * Raise alert that backup verification job error was created with no clients chosen
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createBackupVerificationJobNoItems(final String jobName) {
        jobEvent(BACKUP_VERIFICATION_JOB_EVENT_CREATE_NO_ITEMS, jobName);
    }

    /**
     * Raise alert that backup verification job error encountered with invalid job name
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createBackupVerificationJobNameError(final String jobName) {
        jobEvent(BACKUP_VERIFICATION_JOB_EVENT_CREATE_NAME_ERROR, jobName);
    }

    /**
     * Raise alert that backup verification job error encountered with invalid custom field
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createBackupVerificationJobCustomFieldError(final String jobName) {
        jobEvent(BACKUP_VERIFICATION_JOB_EVENT_CREATE_CUSTOMFIELD_ERROR, jobName);
    }

    /**
     * Raise alert that backup verification job error encountered with invalid schedule
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createBackupVerificationJobScheduleError(final String jobName) {
        jobEvent(BACKUP_VERIFICATION_JOB_EVENT_CREATE_SCHED_ERROR, jobName);
    }

    /**
     * Raise alert that backup verification job error encountered with no dataset
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createBackupVerificationJobDatasetError(final String jobName) {
        jobEvent(BACKUP_VERIFICATION_JOB_EVENT_CREATE_DST_ERROR, jobName);
    }

    /**
     * Raise alert that backup verification job error encountered because the list of clients contain the mixed VMs, for example windows and linux
     * 
     * @param jobName
     *            name of job encountering an error
     * 
     */
    public void createBackupVerificationJobMixedOS(final String jobName) {
        jobEvent(BACKUP_VERIFICATION_JOB_EVENT_CREATE_MIX_OS, jobName);
    }

    /**
     * Send an event that there is a failure expanding capacity
     * 
     * @param errorKey
     *            the message key detailing the failure
     * @param attributes
     *            values posted under their index as property key
     */
    public void createCapacityExpansionError(final int errorKey, final String... attributes) {
        // Attributes are keyed by position, so a call with ("a", "b") posts {"0"="a", "1"="b"}. A
        // null varargs array, as from passing (String[]) null, gives an empty map. A null element
        // is stored as a null value under its index.
        Map<String, String> props = new HashMap<String, String>();
        if (attributes != null) {
            for (int i = 0; i < attributes.length; i++) {
                props.put("" + i, attributes[i]);
            }
        }
        // The event name is the capacity expansion prefix, a dot and the key. For example,
        // errorKey 3 gives CAPACITY_EXPANSION_ERROR + ".3", and errorKey -1 gives
        // CAPACITY_EXPANSION_ERROR + ".-1".
        vdpEventService.postEvent(CAPACITY_EXPANSION_ERROR + "." + errorKey, props);
    }

    /**
     * Simpler method to post an event with a job name as EVENT_PROPS_JOB_NAME and event name
     * 
     * @param eventName
     *            name of event to post
     * @param jobName
     *            name of job to post
     */
    private void jobEvent(final String eventName, final String jobName) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_JOB_NAME, jobName);
        // A fresh map is built for each event, and this class never touches it after posting. No
        // property carries over from one event to the next.
        vdpEventService.postEvent(eventName, props);
    }

    /**
     * Simpler method to post an event with a job name, a second key value pair and event name
     * 
     * @param eventName
     *            name of event to post
     * @param jobName
     *            name of job to post
     * @param property
     *            name of additional property set for the event
     * @param value
     *            additional property value set for the event
     */
    private void jobEvent(final String eventName, final String jobName, final String property, final String value) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_JOB_NAME, jobName);
        // property is used as given. If it equals EVENT_PROPS_JOB_NAME, value replaces the job
        // name, because this put overwrites the previous one.
        props.put(property, value);
        vdpEventService.postEvent(eventName, props);
    }

    /**
     * Simpler method to post an event with a job name, client names and event name
     * 
     * @param eventName
     *            name of event to post
     * @param jobName
     *            name of job to post
     * @param clientNames
     *            comma-separated list of clientNames
     */
    private void jobEvent(final String eventName, final String jobName, final String clientNames) {
        // Calls with three strings resolve to this overload by arity, so the third argument is
        // always stored under EVENT_PROPS_JOB_CLIENT_NAMES. To post a value under any other key,
        // call the four-argument form with the key before the value, as the replication methods do
        // with EVENT_PROPS_HOST_NAME.
        jobEvent(eventName, jobName, EVENT_PROPS_JOB_CLIENT_NAMES, clientNames);
    }

    /**
     * Raise alert that backup job was deleted successfully
     * 
     */
    public void deleteBackupJobSuccess(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_DELETE_SUCCESS, jobName);
    }

    /**
     * Raise alert that backup job error encountered with job not found
     * 
     */
    public void deleteBackupJobNotFoundError(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_DELETE_NOT_FOUND_ERROR, jobName);
    }

    /**
     * Raise alert that delete job error was encountered with active running job
     * 
     */
    public void deleteBackupJobRunningError(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_DELETE_RUNNING_ERROR, jobName);
    }

    /**
     * Raise alert that delete job error was encountered when retrieving job schedule
     * 
     */
    public void deleteBackupJobSchedError(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_DELETE_SCHED_ERROR, jobName);
    }

    /**
     * Raise alert that delete job error was encountered when retrieving job retention
     * 
     */
    public void deleteBackupJobRetError(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_DELETE_RET_ERROR, jobName);
    }

    /**
     * Raise alert that delete job error was encountered generically
     * 
     */
    public void deleteBackupJobError(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_DELETE_ERROR, jobName);
    }

    /**
     * Raise alert that replication job was deleted successfully
     * 
     */
    public void deleteReplicationJobSuccess(final String jobName) {
        // The replication and verification job events below use literal names instead of
        // EventCodeConstants members. A renamed constant in that interface does not reach them,
        // and the literal text is the event identity.
        jobEvent("com.vmware.vdp2.replicationjob.delete.success", jobName);
    }

    /**
     * Raise alert that replication job error encountered with job not found
     * 
     */
    public void deleteReplicationJobNotFoundError(final String jobName) {
        jobEvent("com.vmware.vdp2.replicationjob.delete.notfound.error", jobName);
    }

    /**
     * Raise alert that replication job error was encountered with active running job
     * 
     */
    public void deleteReplicationJobRunningError(final String jobName) {
        jobEvent("com.vmware.vdp2.replicationjob.delete.running.error", jobName);
    }

    /**
     * Raise alert that replication job error was encountered when retrieving job schedule
     * 
     */
    public void deleteReplicationJobSchedError(final String jobName) {
        jobEvent("com.vmware.vdp2.replicationjob.delete.sched.error", jobName);
    }

    /**
     * Raise alert that replication job error was encountered when retrieving job retention
     * 
     */
    public void deleteReplicationJobRetError(final String jobName) {
        jobEvent("com.vmware.vdp2.replicationjob.delete.ret.error", jobName);
    }

    /**
     * Raise alert that replication job error was encountered generically
     * 
     */
    public void deleteReplicationJobError(final String jobName) {
        jobEvent("com.vmware.vdp2.replicationjob.delete.error", jobName);
    }

    /**
     * Raise alert that backup verification job was deleted successfully
     * 
     */
    public void deleteBackupVerificationJobSuccess(final String jobName) {
        jobEvent("com.vmware.vdp2.verificationjob.delete.success", jobName);
    }

    /**
     * Raise alert that backup verification job error encountered with job not found
     * 
     */
    public void deleteBackupVerificationJobNotFoundError(final String jobName) {
        jobEvent("com.vmware.vdp2.verificationjob.delete.notfound.error", jobName);
    }

    /**
     * Raise alert that backup verification job error was encountered with active running job
     * 
     */
    public void deleteBackupVerificationJobRunningError(final String jobName) {
        jobEvent("com.vmware.vdp2.verificationjob.delete.running.error", jobName);
    }

    /**
     * Raise alert that backup verification job error was encountered when retrieving job schedule
     * 
     */
    public void deleteBackupVerificationJobSchedError(final String jobName) {
        jobEvent("com.vmware.vdp2.verificationjob.delete.sched.error", jobName);
    }

    /**
     * Raise alert that backup verification job error was encountered generically
     * 
     */
    public void deleteBackupVerificationJobError(final String jobName) {
        jobEvent("com.vmware.vdp2.verificationjob.delete.error", jobName);
    }

    /**
     * Raise event for a successfully updated backup job enable/disable toggle
     * 
     * @param isEnabled
     *            true if the state just set is 'enable', false if it is 'disable'
     */
    public void toggleBackupJobState(final boolean isEnabled, final String jobName) {
        jobEvent(isEnabled ? BACKUP_JOB_EVENT_ENABLE_SUCCESS : BACKUP_JOB_EVENT_DISABLE_SUCCESS, jobName);
    }

    /**
     * Raise event for a successfully updated replication job enable/disable toggle
     * 
     * @param isEnabled
     *            true if the state just set is 'enable', false if it is 'disable'
     */
    public void toggleReplicationJobState(final boolean isEnabled, final String jobName) {
        jobEvent(isEnabled ? REPLICATION_JOB_EVENT_ENABLE_SUCCESS : REPLICATION_JOB_EVENT_DISABLE_SUCCESS, jobName);
    }

    /**
     * Raise event for a successfully updated backup verification job enable/disable toggle
     * 
     * @param isEnabled
     *            true if the state just set is 'enable', false if it is 'disable'
     */
    public void toggleBackupVerificationJobState(final boolean isEnabled, final String jobName) {
        // The flag only selects between the enable and disable event names, and both events carry
        // the same job-name property.
        jobEvent(isEnabled ? "com.vmware.vdp2.verificationjob.enable.success" : "com.vmware.vdp2.verificationjob.disable.success", jobName);
    }

    /**
     * Raise alert that replication job error encountered with duplicate job name
     * 
     * @param jobName
     *            name of duplicate job encountering an error
     * 
     */
    public void replicationJobDuplicateNameError(final String jobName) {
        jobEvent(REPLICATION_JOB_EVENT_DUPLICATE_NAME_ERROR, jobName);
    }

    /**
     * Raise alert that backup verification job error encountered with duplicate job name
     * 
     * @param jobName
     *            name of duplicate job encountering an error
     * 
     */
    public void backupVerificationJobDuplicateNameError(final String jobName) {
        jobEvent("com.vmware.vdp2.verificationjob.duplicate.name.error", jobName);
    }

    /**
     * Raise an error that for add client to backup job failed since the VmDataEntity was not found in the data model
     * 
     * @param jobName
     *            the name of the problematic job
     * @param clientName
     *            the name of the create client
     */
    public void addClientToJobManageEntityMissingError(final String jobName, final String clientName) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_JOB_NAME, jobName);
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        vdpEventService.postEvent(ADD_CLIENT_TO_BACKUP_JOB_EVENT_FIND_MANAGE_ENTITY_ERROR, props);
    }

    /**
     * Raise an error that for add client to backup job failed since the descendentvm wrapper was not found in the inventory collection
     * 
     * @param jobName
     *            the name of the problematic job
     * @param clientName
     *            the name of the create client
     * @param clientPath
     *            the fully qualified inventory path of the vmdatamodel
     */
    public void addClientToJobDescdentVmMissingError(final String jobName, final String clientName, final String clientPath) {
        addClientToJobEvent(ADD_CLIENT_TO_BACKUP_JOB_EVENT_FIND_DESC_VM_ERROR, jobName, clientName, clientPath);;
    }

    /**
     * Raise an error when vm could not be dropped in AVE for backups
     * 
     * @param jobName
     *            the name of the problematic job
     * @param clientName
     *            the name of the create client
     * @param clientPath
     *            the fully qualified inventory path of the vmdatamodel
     */
    public void addClientToJobAsAveError(final String jobName, final String clientName, final String clientPath) {
        addClientToJobEvent(ADD_CLIENT_TO_BACKUP_JOB_EVENT_AVE_VM_ERROR, jobName, clientName, clientPath);;
    }

    /**
     * Raise an error when a client was at a host that wasn't licensed
     * 
     * @param jobName
     *            the name of the problematic job
     * @param clientName
     *            the name of the client
     */
    public void addClientToJobUnlicensedHostError(final String jobName, final String clientName) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        props.put(EVENT_PROPS_JOB_NAME, jobName);
        vdpEventService.postEvent("com.vmware.vdp2.backupjob.addclient.unlicensed.host.error", props);
    }

    /**
     * Raise an error that a client could not be added to a backup job with an unexpected error
     * 
     * @param jobName
     *            the name of the problematic job
     * @param clientName
     *            the name of the create client
     * @param clientPath
     *            the fully qualified inventory path of the vmdatamodel
     */
    public void addClientToJobUnknownError(final String jobName, final String clientName, final String clientPath) {
        addClientToJobEvent(ADD_CLIENT_TO_BACKUP_JOB_EVENT_UNKONWN_ERROR, jobName, clientName, clientPath);
    }

    /**
     * Raise an error that for add client could not resolve to a VM from a template
     * 
     * @param jobName
     *            the name of the problematic job
     * @param clientName
     *            the name of the create client
     * @param clientPath
     *            the fully qualified inventory path of the vmdatamodel
     */
    public void addClientToJobTemplateError(final String jobName, final String clientName, final String clientPath) {
        addClientToJobEvent(ADD_CLIENT_TO_BACKUP_JOB_SPECIAL_TEMPLATE, jobName, clientName, clientPath);;
    }

    /**
     * Raise an error that for add client could not resolve to an FT VM
     * 
     * @param jobName
     *            the name of the problematic job
     * @param clientName
     *            the name of the create client
     * @param clientPath
     *            the fully qualified inventory path of the vmdatamodel
     */
    public void addClientToJobFaultTolerantError(final String jobName, final String clientName, final String clientPath) {
        addClientToJobEvent(ADD_CLIENT_TO_BACKUP_JOB_SPECIAL_FAULT_TOLERANT, jobName, clientName, clientPath);;
    }

    /**
     * Raise an error that for add client could not resolve to a legacy VM
     * 
     * @param jobName
     *            the name of the problematic job
     * @param clientName
     *            the name of the create client
     * @param clientPath
     *            the fully qualified inventory path of the vmdatamodel
     */
    public void addClientToJobLegacyVDRError(final String jobName, final String clientName, final String clientPath) {
        addClientToJobEvent(ADD_CLIENT_TO_BACKUP_JOB_SPECIAL_LEGACY_VDR, jobName, clientName, clientPath);;
    }

    /**
     * Raise an error that for add client could not resolve to a VA
     * 
     * @param jobName
     *            the name of the problematic job
     * @param clientName
     *            the name of the create client
     * @param clientPath
     *            the fully qualified inventory path of the vmdatamodel
     */
    public void addClientToJobVDPApplianceError(final String jobName, final String clientName, final String clientPath) {
        addClientToJobEvent(ADD_CLIENT_TO_BACKUP_JOB_SPECIAL_VDP, jobName, clientName, clientPath);;
    }

    /**
     * Raise an error that for add client could not resolve to a AVE
     * 
     * @param jobName
     *            the name of the problematic job
     * @param clientName
     *            the name of the create client
     * @param clientPath
     *            the fully qualified inventory path of the vmdatamodel
     */
    public void addClientToJobAVEError(final String jobName, final String clientName, final String clientPath) {
        addClientToJobEvent(ADD_CLIENT_TO_BACKUP_JOB_SPECIAL_AVE_VM, jobName, clientName, clientPath);;
    }

    /**
     * Raise an error that for add client could not resolve to a VSA
     * 
     * @param jobName
     *            the name of the problematic job
     * @param clientName
     *            the name of the create client
     * @param clientPath
     *            the fully qualified inventory path of the vmdatamodel
     */
    public void addClientToJobVSAError(final String jobName, final String clientName, final String clientPath) {
        addClientToJobEvent(ADD_CLIENT_TO_BACKUP_JOB_SPECIAL_VSA, jobName, clientName, clientPath);;
    }

    /**
     * Convenience method
     * 
     * @param eventName
     *            event to be sent
     * @param jobName
     *            the name of the problematic job
     * @param clientName
     *            the name of the create client
     * @param clientPath
     *            the fully qualified inventory path of the vmdatamodel
     */
    private void addClientToJobEvent(final String eventName, final String jobName, final String clientName, final String clientPath) {
        // All add-client errors that share this helper carry job name, client name and client
        // path. Methods whose events have a different property set, such as the unlicensed-host
        // error, build their own maps.
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_JOB_NAME, jobName);
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        props.put(EVENT_PROPS_CLIENT_PATH, clientPath);
        vdpEventService.postEvent(eventName, props);
    }

    /**
     * Raise an error that the parent entity for add client to backup job failed not found in the inventory
     * 
     * @param jobName
     *            the name of the problematic job
     * @param hostAndClustersPath
     *            the parent entity fully qualified path of persisted host and clusters
     * @param parentPath
     *            the parent entity fully qualified inventory path of the vmdatamodel
     */
    public void addClientToJobParentEntityMissingError(final String jobName, final String hostAndClustersPath, final String parentPath) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_JOB_NAME, jobName);
        props.put(EVENT_PROPS_HOST_PATH, hostAndClustersPath);
        props.put(EVENT_PROPS_PARENT_PATH, parentPath);
        // The two paths go under separate keys: the persisted host-and-clusters path under
        // EVENT_PROPS_HOST_PATH, and the inventory path under EVENT_PROPS_PARENT_PATH. Swapping
        // the arguments swaps the keys.
        vdpEventService.postEvent(ADD_CLIENT_TO_BACKUP_JOB_EVENT_FIND_PARENT_ENTITY_ERROR, props);
    }

    /**
     * Raise an event that a backup job could not be found when attempting to add a client to job
     * 
     * @param jobName
     *            the name of the problematic job
     * @param clientName
     *            the name of the clint to add to backup job
     */
    public void addClientToJobNotFoundEntityError(final String jobName, final String clientName) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_JOB_NAME, jobName);
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        vdpEventService.postEvent(ADD_CLIENT_TO_BACKUP_JOB_EVENT_NOT_FOUND_ENTITY_ERROR, props);
    }

    /**
     * Raise an event that the client cannot be added to the AVE appliance.
     * 
     * @param jobName
     *            the job name (optional) to which the client was added
     * @param clientName
     *            the client that was attempted to be added to the AVE appliance
     * @param vdrAppliance
     *            the AVE appliance that the client was added to
     * @param clientPath
     *            the client path
     */
    public void addClientToJobCannotAddToAve(final String jobName, final String clientName, final String vdrAppliance, final String clientPath) {
        addClientToJobEvent(ADD_CLIENT_TO_BACKUP_JOB_CANNOT_ADD_TO_AVE, jobName, clientName, clientPath);;
    }

    /**
     * Raise an event that the client cannot be added to the AVE appliance because of an invalid state
     * 
     * @param state
     *            the invalid state of the AVE appliance
     * @param clientName
     *            the clients name of VA appliances
     * @param vdrAppliance
     *            the AVE appliance
     * @param jobName
     *            the job name (optional) to which the client was added
     */
    public void addClientToJobCannotAddInvalidStateToAve(final String state, final String jobName, final String clientName, final String vdrAppliance, final String clientPath) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_STATE_NAME, state);
        props.put(EVENT_PROPS_JOB_NAME, jobName);
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        props.put(EVENT_PROPS_CLIENT_PATH, clientPath);
        vdpEventService.postEvent(ADD_CLIENT_TO_BACKUP_JOB_CANNOT_ADD_TO_AVE_INVALID_STATE, props);

    }

    /**
     * Raise an event that failed to add client to job because VM could not be found
     * 
     */
    public void addClientToJobFailedVmNotFound(final String jobName) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_JOB_NAME, jobName);
        vdpEventService.postEvent(ADD_CLIENT_TO_BACKUP_JOB_CANNOT_DETERMINE_CLIENT, props);

    }

    /**
     * Raise an event that a backup job was edited successfully
     * 
     */
    public void editBackupJobSuccess(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_EDIT_SUCCESS, jobName);
    }

    /**
     * Raise an event that a backup job edit has begun successfully
     * 
     */
    public void editBackupJobBegin(final String jobName) {
        jobEvent(BACKUP_JOB_EVENT_EDIT_BEGIN, jobName);
    }

    /**
     * Raise an event that a replication job was edited successfully
     * 
     */
    public void editReplicationJobSuccess(final String jobName) {
        jobEvent(REPLICATION_JOB_EVENT_EDIT_SUCCESS, jobName);
    }

    /**
     * Raise an event that a backup verificationjob was edited successfully
     * 
     */
    public void editBackupVerificationJobSuccess(final String jobName) {
        jobEvent("com.vmware.vdp2.verificationjob.edit.success", jobName);
    }

    /**
     * Raise an event for the outcome of a requested backup deletion
     * 
     * @param isDeleted
     *            true if the backup has been deleted, false otherwise
     * @param clientName
     *            the client name
     * @param label
     *            the backup label
     * @param backupDate
     *            the backup date
     * @param clientPath
     *            the client path
     */
    public void deleteBackup(final boolean isDeleted, final String clientName, final String label, final Long backupDate, final String clientPath) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        // The date and client path are added only for a successful deletion; the error event
        // carries only the client name and label. backupDate is read only on this branch. A null
        // is therefore accepted when isDeleted is false but throws NullPointerException when it is
        // true, and 0 gives an empty date.
        if (isDeleted) {
            props.put(EVENT_PROPS_DATE, formatDate(backupDate));
            props.put(EVENT_PROPS_CLIENT_PATH, clientPath);
        }

        props.put(EVENT_PROPS_LABEL, label);
        // The same flag picks the event. A success event always has the date and path keys, and an
        // error event never has them.
        if (isDeleted) {
            vdpEventService.postEvent(DELETE_BACKUP_EVENT_SUCCESS, props);
        } else {
            vdpEventService.postEvent(DELETE_BACKUP_EVENT_ERROR, props);
        }
    }

    /**
     * Post a generic restore job event
     * 
     * @param eventName
     *            the name of the event
     * @param props
     *            the properties of the event
     */
    private void restoreJobEvent(final String eventName, final HashMap<String, String> props) {
        // Some restore methods call this wrapper and others call vdpEventService directly. Both
        // forms post the same event name and map.
        vdpEventService.postEvent(eventName, props);
    }

    /**
     * Post an event that a restore request with onPower option does not have online destination VM
     * 
     * @param clientName
     *            the client name of the client being requested to be restored
     * @param backupDate
     *            the backup date
     * @param destinationClientName
     *            the name of the client whose online is expected
     * @param clientPath
     *            the path of the vm being restored
     * @param destinationClientPath
     *            the path of the destination vm expected to be online
     */
    public void restoreRequestPowerOnVmError(final String clientName, final Date backupDate, final String destinationClientName, final String clientPath,
                                             final String destinationClientPath) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        // backupDate is a Date, so this resolves to the Date overload of formatDate. A null date
        // gives an empty date property rather than an exception.
        props.put(EVENT_PROPS_DATE, formatDate(backupDate));
        props.put(EVENT_PROPS_CLIENT_PATH, clientPath);
        props.put(EVENT_PROPS_DESTINATION_CLIENT_NAME, destinationClientName);
        props.put(EVENT_PROPS_DESTINATION_CLIENT_PATH, destinationClientPath);
        restoreJobEvent(RESTORE_REQUEST_POWER_ON_VM_EVENT_ERROR, props);
    }

    /**
     * Post an event that a restore request with onPower option was requested for a vm that is not at its original location
     * 
     * @param clientName
     *            the client name of the client being requested to be restored
     * @param backupDate
     *            the backup date
     * @param destinationClientName
     *            the name of the client whose online is expected
     * @param clientPath
     *            the path of the vm being restored
     * @param destinationClientPath
     *            the path of the destination vm expected to be online
     */
    public void restoreRequestPowerOnVmNotOriginalLocationError(final String clientName, final Date backupDate, final String destinationClientName,
                                                                final String clientPath, final String destinationClientPath) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        props.put(EVENT_PROPS_DATE, formatDate(backupDate));
        props.put(EVENT_PROPS_CLIENT_PATH, clientPath);
        props.put(EVENT_PROPS_DESTINATION_CLIENT_NAME, destinationClientName);
        props.put(EVENT_PROPS_DESTINATION_CLIENT_PATH, destinationClientPath);
        restoreJobEvent("com.vmware.vdp2.restore.request.power.on.not.original.location.error", props);
    }

    /**
     * Post an event that a restore request had a new name already taken
     * 
     * @param clientName
     *            the client name of the client being requested to be restored
     * @param backupDate
     *            the backup date
     * @param newName
     *            the new name of the VM requested to be restored
     * @param clientPath
     *            the path of the vm being restored
     */
    public void restoreRequestDuplicateNameError(final String clientName, final Date backupDate, final String newName, final String clientPath) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        props.put(EVENT_PROPS_DATE, formatDate(backupDate));
        props.put(EVENT_PROPS_NEW_NAME, newName);
        props.put(EVENT_PROPS_CLIENT_PATH, clientPath);
        restoreJobEvent(RESTORE_REQUEST_DUPLICATE_NAME_EVENT_ERROR, props);
    }

    /**
     * Post an event for a datastore path conflict in a restore request.
     * 
     * @param clientName
     *            the client name of the client being requested to be restored
     * @param backupDate
     *            the backup date
     * @param datastorePath
     *            the conflicting datastore path
     */
    public void restoreRequestDatastorePathConflict(final String clientName, final Date backupDate, final String datastorePath) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        props.put(EVENT_PROPS_DATE, formatDate(backupDate));
        props.put(EVENT_PROPS_DATASTORE_PATH, datastorePath);
        vdpEventService.postEvent(RESTORE_REQUEST_DATASTORE_PATH_CONFLICT_ERROR, props);
    }

    /**
     * Post an event for a datastore not being mounted when instant access restore was attempted to be used.
     * 
     * @param clientName
     *            the client name of the client being requested to be restored
     * @param req
     *            the restore request requested
     * @param datastore
     *            the datastore path requested to be mounted
     * @param hostName
     *            the host client onto where the datastore was attempted to be mounted
     * @param clientPath
     *            the fullpath of the vm being restored
     */
    public void restoreRequestDatastoreMountError(final String clientName, final RestoreRequest req, final String datastore, final String hostName, final String clientPath) {
        final HashMap<String, String> props = new HashMap<String, String>();
        // The date comes from the request's backup, not from a parameter, so req and its backup
        // must both be non-null. A null creation time only leaves the date property empty.
        final Date backupDate = req.getBackup().getLocalCreationTime();
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        props.put(EVENT_PROPS_DATE, formatDate(backupDate));
        props.put(EVENT_PROPS_DATASTORE, datastore);
        props.put(EVENT_PROPS_HOST_NAME, hostName);
        props.put(EVENT_PROPS_CLIENT_PATH, clientPath);
        vdpEventService.postEvent(RESTORE_REQUEST_DATASTORE_NOT_MOUNTED_ERROR, props);
    }

    /**
     * Post an event that no client was found for a restore request
     * 
     * @param clientName
     *            the client name
     * @param backupDate
     *            the backup date
     * @param clientPath
     *            the client path
     */
    public void restoreNoClientFound(final String clientName, final Date backupDate, final String clientPath) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        props.put(EVENT_PROPS_DATE, formatDate(backupDate));
        props.put(EVENT_PROPS_CLIENT_PATH, clientPath);
        restoreJobEvent(RESTORE_REQUEST_NO_CLIENT_FOUND, props);
    }

    /**
     * Post event that restore request failed because host client could not be connected resulting in restore request status of failed
     * 
     * @param clientName
     *            the client name of the VM requested to be restored
     * @param backupDate
     *            the backup date
     * @param hostName
     *            the hostName client identifier in the machine inventory
     * @param clientPath
     *            the client path
     */
    public void restoreRequestHostDisconnectedError(final String clientName, final Date backupDate, final String hostName, final String clientPath) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        props.put(EVENT_PROPS_DATE, formatDate(backupDate));
        props.put(EVENT_PROPS_HOST_NAME, hostName);
        props.put(EVENT_PROPS_CLIENT_PATH, clientPath);
        vdpEventService.postEvent(RESTORE_REQUEST_HOST_NOT_CONNECTED_ERROR, props);
    }

    /**
     * Post event that instant access request failed because host client could not be connected resulting in instant access request status of failed
     * 
     * @param clientName
     *            the client name of the VM requested for instant access
     * @param backupDate
     *            the backup date
     * @param hostName
     *            the hostName client identifier in the machine inventory
     * @param clientPath
     *            the client path
     */
    public void instantAccessRequestHostDisconnectedError(final String clientName, final Date backupDate, final String hostName, final String clientPath) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        props.put(EVENT_PROPS_DATE, formatDate(backupDate));
        props.put(EVENT_PROPS_HOST_NAME, hostName);
        props.put(EVENT_PROPS_CLIENT_PATH, clientPath);
        vdpEventService.postEvent(INSTANTACCESS_REQUEST_HOST_NOT_CONNECTED_ERROR, props);
    }

    /**
     * Posts an event indicating that the restore request failed for the given client and backup
     * 
     * @param clientName
     *            the client name of the VM requested to be restored
     * @param backupDate
     *            the backup date
     * @param errorCode
     *            the errorCode
     * @param clientPath
     *            the client path
     */
    public void restoreRequestFailed(final String clientName, final Date backupDate, final String errorCode, final String clientPath) {
        // The adapter is fetched from the Spring context on every call rather than injected. A
        // bean named "eventAdapter" of type EventAdapter must therefore be available whenever a
        // restore failure is reported.
        final EventAdapter eventAdapter = SpringBeanProvider.getBean("eventAdapter", EventAdapter.class);

        // errorCode must not be null, because equals is called on it below and a null value throws
        // NullPointerException before anything is posted. The match is an exact string comparison,
        // so only the exact text of the maintenance mode code is remapped.
        String callErrorCode = errorCode;
        // the generic maintenance mode code is reported with its restore-specific code
        if (callErrorCode.equals(HOST_IN_MAINTENANCE_MODE_ERROR_CODE)) {
            // For example, an incoming "31042" is posted as "22297", and the event key is looked
            // up for "22297". Any other code, such as "31041", is passed through unchanged.
            callErrorCode = HOST_IN_MAINTENANCE_MODE_FOR_RESTORE_ERROR_CODE;
        }
        // The event name comes from the adapter's mapping of the possibly substituted code, so the
        // name and the errorCode property always describe the same code. The remapping has to
        // happen before this lookup for the two to agree.
        String eventKey = eventAdapter.convertCodeToKey(callErrorCode);
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_ERROR_CODE, callErrorCode);
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        props.put(EVENT_PROPS_DATE, formatDate(backupDate));
        props.put(EVENT_PROPS_CLIENT_PATH, clientPath);
        vdpEventService.postEvent(eventKey, props);
    }

    /**
     * Post an event that a instant access request had a new name already taken
     * 
     * @param clientName
     *            the client name of the client being requested to be restored
     * @param backupDate
     *            the backup date
     * @param newName
     *            the new name of the VM requested to be restored
     * @param clientPath
     *            the path of the vm being restored
     */
    public void instantAccessDuplicateNameError(final String clientName, final Date backupDate, final String newName, final String clientPath) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_CLIENT_NAME, clientName);
        props.put(EVENT_PROPS_DATE, formatDate(backupDate));
        props.put(EVENT_PROPS_NEW_NAME, newName);
        props.put(EVENT_PROPS_CLIENT_PATH, clientPath);
        restoreJobEvent(INSTANTACCESS_REQUEST_DUPLICATE_NAME_EVENT_ERROR, props);
    }

    /**
     * Posts an event carrying the last state and the new state under the given event name.
     * 
     * @param eventName
     *            the event name
     * @param lastState
     *            the last state
     * @param newState
     *            the new state
     */
    private void postStateChangeEvent(final String eventName, final String lastState, final String newState) {
        // Both keys are always present. The single-state variants below pass an empty string as
        // the last state, so that key exists with a blank value.
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_LAST_STATE, lastState);
        props.put(EVENT_PROPS_STATE_NAME, newState);
        vdpEventService.postEvent(eventName, props);
    }

    /**
     * Posts an event indicating that the stateSource changed from oldState to newState for the ERROR event type.
     * 
     * @param newState
     *            the new state
     * @param oldState
     *            the last state
     */
    public void postStateChangeErrorEvent(final String oldState, final String newState) {
        // The old state comes first and the new state second. They are posted under lastState and
        // stateName respectively, so swapping the arguments at a call site swaps the two
        // properties.
        postStateChangeEvent(APPLIANCE_STATE_CHANGE_ERROR, oldState, newState);
    }

    /**
     * Posts an event indicating that the stateSource changed from oldState to newState for the ERROR event type, but for when backups are stopped.
     * 
     * @param newState
     *            the new state
     * @param oldState
     *            the last state
     */
    public void postStateChangeBackupErrorEvent(final String oldState, final String newState) {
        postStateChangeEvent(APPLIANCE_STATE_CHANGE_BACKUP_STOPS, oldState, newState);
    }

    /**
     * Posts an event indicating that the stateSource changed from oldState to newState for the INFORMATION event type.
     * 
     * @param newState
     *            the new state
     * @param oldState
     *            the last state
     */
    public void postStateChangeInfoEvent(final String oldState, final String newState) {
        postStateChangeEvent(APPLIANCE_STATE_CHANGE, oldState, newState);
    }

    /**
     * Posts an event indicating the state is now ERROR_BACKUPS_STOPPED
     * 
     * @param newState
     *            the new state
     */
    public void postStateBackupErrorEvent(final String newState) {
        // Only the new state is supplied here, so lastState is posted as an empty string rather
        // than omitted.
        postStateChangeEvent(APPLIANCE_STATE_BACKUP_STOPS, "", newState);
    }

    /**
     * Posts an event indicating an error has occurred
     * 
     * @param newState
     *            the new state
     */
    public void postStateErrorEvent(final String newState) {
        postStateChangeEvent(APPLIANCE_STATE_ERROR, "", newState);
    }

    /**
     * Posts an event indicating that the maintenance window has been changed.
     * 
     */
    public void maintenanceWindowChanged() {
        // This event posts an empty map rather than null, while the other events in this class
        // that carry no properties pass null.
        final HashMap<String, String> props = new HashMap<String, String>();
        vdpEventService.postEvent(MAINTENANCE_WINDOW_CHANGED_SUCCESSFULLY, props);
    }

    /**
     * Posts an event indicating that the maintenance window could not be changed
     * 
     */
    public void maintenanceWindowChangedFailure() {
        final HashMap<String, String> props = new HashMap<String, String>();
        vdpEventService.postEvent(MAINTENANCE_WINDOW_CHANGED_FAILURE, props);
    }

    /**
     * Posts an email report event of the given type with the reason of the error.
     * 
     * @param errorType
     *            the event name to post
     * @param reason
     *            reason indicating previous email report job generation error
     */
    private void postEmailEvent(final String errorType, final String reason) {
        final HashMap<String, String> props = new HashMap<String, String>();
        // reason is posted as given under EVENT_PROPS_REASON. errorType becomes the event name,
        // not a property.
        props.put(EVENT_PROPS_REASON, reason);
        vdpEventService.postEvent(errorType, props);
    }

    /**
     * Posts an event indicates an error has occured while the email reportt scheduler is trying to schedule an email report job due to invalid email setting
     * or if there's error in scheduling a email report job.
     * 
     * @param reason
     *            reason indicating previous email report job generation error
     */
    public void emailReportTimerError(final String reason) {
        postEmailEvent(EMAIL_REPORT_TIMER_ERROR, reason);
    }

    /**
     * Posts an event indicates an error has occured while the email report scheduler is trying to generate an email report and send out.
     * 
     * @param reason
     *            reason indicating previous email report job generation error
     */
    public void emailSendReportError(final String reason) {
        postEmailEvent(EMAIL_SEND_REPORT_ERROR, reason);
    }

    /**
     * Posts an event that integrity check is already outdated
     */
    public void postHFSOutdatedEvent() {
        vdpEventService.postEvent(INTEGRITY_CHECK_OUTDATED, null);
    }

    /**
     * Posts an event that integrity is passed and no outdated integrity check is found
     */
    public void postHFSNormalEvent() {
        vdpEventService.postEvent(INTEGRITY_CHECK_NORMAL, null);
    }

    /**
     * Posts an event that integrity fails because the VDP server is not in the good state
     * 
     * @param vdrState
     *            the VDR state
     */
    public void postHSFInvalidVdrStateEvent(final String vdrState) {
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_VDR_STATE, vdrState);
        vdpEventService.postEvent(INTEGRITY_INVALID_VDR_STATE, props);
    }

    /**
     * Posts an event that capacity is OK
     */
    public void postCapacityOKEvent() {
        vdpEventService.postEvent(CAPACITY_OK, null);
    }

    /**
     * Posts an event that capacity is still above the warning threshold
     */
    public void postCapacityWarnEvent(String percent) {
        HashMap<String, String> props = new HashMap<String, String>();
        // percent is posted as the caller's string with no parsing or range check. Whatever format
        // it has, for example "85" or "85%", reaches the event unchanged. The same key is used by
        // the datastore events.
        props.put(EVENT_PROPS_PERCENT, percent);
        vdpEventService.postEvent(CAPACITY_WARN, props);
    }

    /**
     * Posts an event that capacity is still above the alert threshold
     */
    public void postCapacityAlertEvent(String percent) {
        HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_PERCENT, percent);
        vdpEventService.postEvent(CAPACITY_ALERT, props);
    }

    /**
     * Posts an event that capacity is full
     */
    public void postCapacityFullEvent() {
        vdpEventService.postEvent(CAPACITY_FULL, null);
    }

    /**
     * Posts an event indicated that performance calculator reports the results.
     * 
     */
    public void postPerformancePassedEvent() {
        vdpEventService.postEvent(PERFORMANCE_PASSED, null);
    }

    /**
     * Posts an event indicated that performance calculator reports the results which is conditional.
     * 
     */
    public void postPerformanceConditionalEvent() {
        vdpEventService.postEvent(PERFORMANCE_CONDITIONAL, null);
    }

    /**
     * Posts an event indicated that performance calculator reports the results which is failed.
     * 
     */
    public void postPerformanceFailedEvent() {
        vdpEventService.postEvent(PERFORMANCE_FAILED, null);
    }

    /**
     * Returns the properties of a datastore event pertinant to the datastore. Builds the HashMap of these attributes across events types.
     * 
     * @param ds
     *            the datastore id
     * @param clt
     *            the client name
     * @param clientPath
     *            the client full path
     * @param percent
     *            the percent used, or null if should not be included
     * 
     * @return the properties of the event related to a datastore
     */
    public HashMap<String, String> getDatastoreEventProperties(String ds, String clt, String clientPath, final String percent) {
        // A new map is returned on each call, so a caller may add to it without affecting any
        // other event.
        final HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_DATASTORE, ds);
        props.put(EVENT_PROPS_CLIENT_NAME, clt);
        props.put(EVENT_PROPS_CLIENT_PATH, clientPath);
        // A null percent leaves the key out entirely instead of storing null, so an OK event has
        // no percent key while an alert event has one. Other null arguments, such as a null client
        // path, are stored as null values.
        if (percent != null) {
            props.put(EVENT_PROPS_PERCENT, percent);
        }
        return props;
    }

    /**
     * Posts an event with properties of the datastore that is alerting because deduped usage is above the alert threshold
     * 
     * @param datastore
     *            the datastore
     * @param clt
     *            the client name
     * @param clientPath
     *            the client path
     * @param alertPercent
     *            the percent used
     */
    public void postDatastoreAlertEvent(String datastore, String clt, String clientPath, String alertPercent) {
        vdpEventService.postEvent(DATASTORE_ALERT, getDatastoreEventProperties(datastore, clt, clientPath, alertPercent));
    }

    /**
     * Posts an event with properties of a datastore that may have previously alerted but which have now dropped below its threshold
     * 
     * @param datastore
     *            the datastore
     * @param clt
     *            the client name
     * @param clientPath
     *            the client path
     */
    public void postDatastoreOKEvent(String datastore, String clt, String clientPath) {
        // Passing null as the percent makes the OK event omit the percent key.
        vdpEventService.postEvent(DATASTORE_OK, getDatastoreEventProperties(datastore, clt, clientPath, null));
    }

    /**
     * Posts an event with the service that is stopped
     * 
     * @param eventName
     *            the eventName to post
     * @param logMessage
     *            the user log message (not used)
     */
    public void postServiceDownEvent(String eventName, UserLogMessage logMessage) {
        vdpEventService.postEvent(eventName, null);
    }

    /**
     * Posts an event to inform that protected VM limit is exceeded
     * 
     * @param protectedVmLimit
     *            the limit
     * @param protectedVmCount
     *            VM total
     */
    public void postProtectedVmLimitExceededEvent(String protectedVmLimit, String protectedVmCount) {
        HashMap<String, String> props = new HashMap<String, String>();
        // Limit and count are posted as the strings given, and no comparison is made here. The
        // caller decides whether the exceeded event or the respected event applies.
        props.put(PROTECTED_VM_LIMIT, protectedVmLimit);
        props.put(PROTECTED_VM_COUNT, protectedVmCount);
        vdpEventService.postEvent(PROTECTED_VM_LIMIT_EXCEEDED, props);
    }

    /**
     * Posts an event to inform that protected VM limit is respected
     * 
     * @param protectedVmLimit
     *            the limit
     * @param protectedVmCount
     *            VM total
     */
    public void postProtectedVmLimitRespectedEvent(String protectedVmLimit, String protectedVmCount) {
        HashMap<String, String> props = new HashMap<String, String>();
        props.put(PROTECTED_VM_LIMIT, protectedVmLimit);
        props.put(PROTECTED_VM_COUNT, protectedVmCount);
        vdpEventService.postEvent(PROTECTED_VM_LIMIT_RESPECTED, props);
    }

    /**
     * Posts an event to inform that the VMDKs of a backup job are out of sync
     * 
     * @param backupJobName
     *            Job name that is out of sync
     */
    public void postBackupJobOutOfSyncAlertEvent(String backupJobName) {
        HashMap<String, String> props = new HashMap<String, String>();
        props.put(EVENT_PROPS_JOB_NAME, backupJobName);
        vdpEventService.postEvent(BACKUP_JOB_VMDKS_OUT_OF_SYNC, props);
    }

    /**
     * Posts an event to inform invalid key for VDP
     */
    public void postHostLicenseInvalidAlertEvent() {
        vdpEventService.postEvent(LICENSE_HOST_NO_VDP, null);
    }

    /**
     * Posts an event to inform valid key for VDP
     */
    public void postHostLicenseValidEvent() {
        vdpEventService.postEvent(LICENSE_HOST_OK_VDP, null);
    }

    /**
     * Posts an event related to replication failed for restore
     * 
     * @param replCmdDesc
     *            the replication command description
     */
    public void postReplicationRecoveryJobFailedEvent(String replCmdDesc) {
        HashMap<String, String> props = new HashMap<String, String>();
        props.put(REPLICATION_RECOVERY_COMMAND_DESC, replCmdDesc);
        vdpEventService.postEvent(REPLICATION_RECOVERY_FAILED, props);
    }

}
