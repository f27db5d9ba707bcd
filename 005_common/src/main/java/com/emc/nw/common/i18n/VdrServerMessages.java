/*
 * Builds localized Message objects for the vdrserver bundle. Each public int constant is a message
 * code, and each static method pairs one code with the bundle path and any substitution values,
 * then hands them to createMessage on one shared instance of this class. The braces in a
 * constant's comment name the values its factory method supplies, in the order they are passed.
 * Codes whose comment holds plain text take no values.
 */
package com.emc.nw.common.i18n;

/**
 * createMessage and getBundlePath come from CoreMessages. This class declares no instance fields,
 * so the single FACTORY instance can serve every factory method.
 */
public class VdrServerMessages extends CoreMessages {

    /**
     * Static initializers run top to bottom, so FACTORY exists before BUNDLE_PATH is computed.
     * Class initialization finishes before any static method body runs, so both are set when a
     * factory method uses them.
     */
    private static final VdrServerMessages FACTORY = new VdrServerMessages();
    /**
     * Resolved once at class load from the name vdrserver and reused by every factory method, so
     * changing the name here moves all of these messages at once.
     */
    private static final String BUNDLE_PATH = getBundlePath("vdrserver");

    /**
     * Codes are not contiguous (3 to 20, 180 to 187, 200 to 207). With the bundle path shared, the
     * int is the only thing that selects an entry, so each code must stay distinct. This one takes
     * no values.
     */
    public static final int CONFIG_PROP_FILE_NOT_FOUND = 4;

    /**
     * {jobName}
     */
    public static final int BACKUP_JOB_NAME_CONFLICT = 5;

    /**
     * {vmName}, {vmInstanceUid}
     */
    public static final int VM_NOT_FOUND = 6;

    /**
     * {jobName}
     */
    public static final int ERROR_EXEC_BACKUP_NOW = 7;

    /**
     * {jobName}
     */
    public static final int UNABLE_TO_DELETE_JOB = 8;

    /**
     * {errorMsg}
     */
    public static final int BACKUP_JOB_CREATE_ERROR  = 9;

    /**
     * {jobName}
     */
    public static final int ERROR_EXEC_BACKUP_OUT_OF_DATE_SOURCES  = 10;

    /**
     * Backup window not saved
     */
    public static final int BACKUP_WINDOW_NOT_SAVED  = 13;

    /**
     * Backup job create failed: No virtual machines available
     */
    public static final int BACKUP_JOB_CREATE_FAILED_NO_VM = 19;

    /**
     * {jobName}
     */
    public static final int ERROR_BACKUP_JOB_NOT_EXIST = 20;

    /**
     * Custom field could not be defined
     */
    public static final int BACKUP_JOB_CREATE_CUSTOM_FIELD_NOT_DEFINED = 3;

    /**
     * {jobName}
     */
    public static final int ERROR_REPLICATION_JOB_NOT_EXIST = 180;

    /**
     * {hostName}
     */
    public static final int ERROR_REPLICATION_DESTINATION_NOT_AVAILABLE = 181;

    /**
     * {jobName}
     */
    public static final int REPLICATION_JOB_NAME_CONFLICT = 182;

    /**
     * {jobName}
     */
    public static final int ERROR_EXEC_REPLICATE_NOW = 183;

    /**
     * Edit failed: Original group for job does not exist or is invalid
     */
    public static final int BACKUP_JOB_EDIT_FAILED_NO_ORIG_GROUP = 184;

    /**
     * {hostName}
     */
    public static final int ERROR_VALIDATE_REPL_TARGET = 185;

    /**
     * {errorMsg}
     */
    public static final int REPLICATION_JOB_CREATE_ERROR = 186;

    /**
     * Invalid username or password
     */
    public static final int ERROR_REPLICATION_INVALID_CREDENTIALS = 187;
    
    /**
     * Backup verification job create failed: No virtual machines available for verification.
     */
    public static final int BACKUP_VERIFICATION_JOB_CREATE_FAILED_NO_VM = 200;

    /**
     * {errorMsg}
     */
    public static final int BACKUP_VERIFICATION_JOB_CREATE_ERROR  = 201;

    /**
     * {jobName}
     */
    public static final int BACKUP_VERIFICATION_JOB_NAME_CONFLICT = 202;

    /**
     * Backup verification job create failed: At least one of the virtual machine is having a different OS as required by the group
     */
    public static final int BACKUP_VERIFICATION_JOB_CREATE_FAILED_MIXED_OS = 203;
    
    /**
     * {jobName}
     */
    public static final int ERROR_EXEC_BACKUP_VERIFICATION_NOW = 204;
    /**
     * {jobName}
     */
    public static final int ERROR_BACKUP_VERIFICATION_JOB_NOT_EXIST = 205;
	
	 /**
     * {jobName}, {vmNames}
     */
    public static final int ERROR_BACKUP_VERIFICATION_JOB_NO_BACKUP = 206;
    
    /**
     * {jobName}
     */
    public static final int ERROR_BACKUP_VERIFICATION_JOB_HOST_DISCONNECTED = 207;


    /**
     * Takes no values. Code 3 is declared after code 20 in the list above, so the order of the
     * constants says nothing about their numeric order.
     */
    public static Message customFieldCouldNotBeDefined() {
        return FACTORY.createMessage(BUNDLE_PATH, BACKUP_JOB_CREATE_CUSTOM_FIELD_NOT_DEFINED);
    }

    public static Message configPropsFileNotFound() {
        return FACTORY.createMessage(BUNDLE_PATH, CONFIG_PROP_FILE_NOT_FOUND);
    }
    
    /**
     * The name is the single value for the {jobName} slot of code 5. replicationJobNameConflict
     * below does the same with code 182, so the two conflicts stay apart only by code.
     */
    public static Message backupJobNameConflict(String jobName) {
        return FACTORY.createMessage(BUNDLE_PATH, BACKUP_JOB_NAME_CONFLICT, jobName);
    }

    public static Message replicationJobNameConflict(String jobName) {
        return FACTORY.createMessage(BUNDLE_PATH, REPLICATION_JOB_NAME_CONFLICT, jobName);
    }
    
    /**
     * Argument order matters: clientName fills {vmName} and clientInstanceUid fills
     * {vmInstanceUid}. Swapping them would swap the text in the message without raising any error.
     */
    public static Message virtualMachineEntityNotFound(String clientName, String clientInstanceUid) {
        return FACTORY.createMessage(BUNDLE_PATH, VM_NOT_FOUND, clientName, clientInstanceUid);
    }
    
    public static Message errorExecutingBackupNow(String jobName) {
        return FACTORY.createMessage(BUNDLE_PATH, ERROR_EXEC_BACKUP_NOW, jobName);
    }

    public static Message errorBackupJobNotExist(String jobName){
        return FACTORY.createMessage(BUNDLE_PATH, ERROR_BACKUP_JOB_NOT_EXIST, jobName);
    }

    /**
     * The target host becomes the {hostName} value of code 185.
     */
    public static Message errorValidatingReplicationTarget(String target) {
        return FACTORY.createMessage(BUNDLE_PATH, ERROR_VALIDATE_REPL_TARGET, target);
    }

    public static Message errorExecutingReplicateNow(String jobName) {
        return FACTORY.createMessage(BUNDLE_PATH, ERROR_EXEC_REPLICATE_NOW, jobName);
    }

    public static Message errorReplicationJobNotExist(String jobName){
        return FACTORY.createMessage(BUNDLE_PATH, ERROR_REPLICATION_JOB_NOT_EXIST, jobName);
    }

    /**
     * host fills the {hostName} slot of code 181.
     */
    public static Message errorReplicationDestinationNotAvailable(String host){
        return FACTORY.createMessage(BUNDLE_PATH, ERROR_REPLICATION_DESTINATION_NOT_AVAILABLE, host);
    }

    public static Message unableToDeleteJob(String jobName){
        return FACTORY.createMessage(BUNDLE_PATH, UNABLE_TO_DELETE_JOB, jobName);
    }

    /**
     * errorMsg is inserted as given, so the caller's text appears unchanged inside the bundle
     * entry for code 9.
     */
    public static Message errorCreatingBackupJob(String errorMsg) {
        return FACTORY.createMessage(BUNDLE_PATH, BACKUP_JOB_CREATE_ERROR, errorMsg);
    }

    public static Message errorCreatingReplicationJob(String errorMsg) {
        return FACTORY.createMessage(BUNDLE_PATH, REPLICATION_JOB_CREATE_ERROR, errorMsg);
    }

    public static Message errorExecutingBackupOutOfDateSources(String jobName) {
        return FACTORY.createMessage(BUNDLE_PATH, ERROR_EXEC_BACKUP_OUT_OF_DATE_SOURCES, jobName);
    }

    public static Message backupWindowNotSaved(){
        return FACTORY.createMessage(BUNDLE_PATH, BACKUP_WINDOW_NOT_SAVED);
    }

    public static Message backupJobCreationFailedNoVms() {
        return FACTORY.createMessage(BUNDLE_PATH, BACKUP_JOB_CREATE_FAILED_NO_VM);
    }
    
    public static Message backupJobEditFailedNoOrigJob(String jobName) {
        return FACTORY.createMessage(BUNDLE_PATH, BACKUP_JOB_EDIT_FAILED_NO_ORIG_GROUP, jobName);
    }

    /**
     * No substitution values; the comment on code 200 gives the full text this code stands for.
     */
    public static Message backupVerificationJobCreationFailedNoVms() {
        return FACTORY.createMessage(BUNDLE_PATH, BACKUP_VERIFICATION_JOB_CREATE_FAILED_NO_VM);
    }

    public static Message errorCreatingBackupVerificationJob(String errorMsg) {
        return FACTORY.createMessage(BUNDLE_PATH, BACKUP_VERIFICATION_JOB_CREATE_ERROR, errorMsg);
    }

    public static Message backupVerificationJobNameConflict(String jobName) {
        return FACTORY.createMessage(BUNDLE_PATH, BACKUP_VERIFICATION_JOB_NAME_CONFLICT, jobName);
    }

    public static Message backupVerificationJobCreationFailedMixedOs() {
        return FACTORY.createMessage(BUNDLE_PATH, BACKUP_VERIFICATION_JOB_CREATE_FAILED_MIXED_OS);
    }

    public static Message errorExecutingBackupVerification(String jobName) {
        return FACTORY.createMessage(BUNDLE_PATH, ERROR_EXEC_BACKUP_VERIFICATION_NOW, jobName);
    }
    public static Message errorBackupVerificationJobNotExist(String jobName) {
        return FACTORY.createMessage(BUNDLE_PATH, ERROR_BACKUP_VERIFICATION_JOB_NOT_EXIST, jobName);
    }
    
    /**
     * clientNames is one preformatted string that fills {vmNames}, so joining several names is
     * left to the caller.
     */
    public static Message errorBackupVerificationJobNoBackup(String jobName, String clientNames) {
        return FACTORY.createMessage(BUNDLE_PATH, ERROR_BACKUP_VERIFICATION_JOB_NO_BACKUP, jobName, clientNames);
    }

    public static Message errorBackupVerificationJobHostDisconnected(String jobName) {
        return FACTORY.createMessage(BUNDLE_PATH, ERROR_BACKUP_VERIFICATION_JOB_HOST_DISCONNECTED, jobName);
    }
}
