/*
 * Defines the string codes that identify error and status conditions in the NetWorker integration,
 * each written as "NW_" followed by four digits. The first digit groups the codes by area: 0
 * general, 1 DDR, 2 proxy agent, 3 vCenter messaging, 5 restore, 6 backup retrieval and deletion,
 * and 7 backup job management. The class has no state or behaviour, so callers refer to the public
 * static final fields directly and pass them along when building exceptions.
 */
package com.emc.nw.utility;

/**
 * Holds constants only, so every member is reached statically. Every value in the class is
 * distinct, so a code maps back to exactly one constant. A new code should take the next free
 * number in its area's block so that this stays true.
 */
public class NwMessageCode {
	
	// General exceptions used constructing EBR Exceptions.
	public static final String EXCEPTION = "NW_0000";
	
	//DDR exceptions
	public static final String DDR_EXCEPTION = "NW_1000";
	/**
	 * NW_1000 is the area-wide DDR code. The codes from NW_1001 up name specific DDR failures: an
	 * entry that already exists, bad lookup input, and failed add or update calls.
	 */
	public static final String DDR_EXISTS = "NW_1001";
	public static final String DDR_FIND_INVALID_INPUT = "NW_1002";
	public static final String DDR_MA_ERROR = "NW_1003";
	public static final String DDR_UPDATE_ERROR = "NW_1004";
	public static final String DDR_ADD_ERROR = "NW_1005";
	
	//proxy agent
	public static final String GET_EBR_SERVER_INFO_EXCEPTION = "NW_2001";
	/**
	 * Proxy agent codes start at NW_2001; this block has no area-wide NW_2000 code.
	 */
	public static final String GET_PROXY_LIST_EXCEPTION = "NW_2002";
	
	//vcenter exceptions
	public static final String VCENTER_POST_MESSAGE_EXCEPTION = "NW_3001";
	
	//restore exceptions
	public static final String RESTORE_REQUEST_FAILED_NETWORKER_HOSTNAME = "NW_5001";
	/**
	 * Restore codes run consecutively from NW_5001 to NW_5019. Besides failures, they include
	 * COPY_SAVESET_INITIATED, which reports that a save set copy started, and the input checks
	 * MISSING_CID and MISSING_PREC_TIME.
	 */
	public static final String BACKUP_RESTORE_CLIENT_NOT_FOUND = "NW_5002";
	public static final String EXCEPTION_RECREATING_BACKUP = "NW_5003";
	public static final String RESTORE_IMPORT_TASK_FAILED = "NW_5004";
	public static final String FAULT_MESSAGE = "NW_5005";
	public static final String BACKUP_IMPORT_FAILED = "NW_5006";
	public static final String RESTORE_OF_CLIENT_IMPORT_EXCEPTION = "NW_5007";
	public static final String GET_DDR_INDEX_EXCEPTION = "NW_5008";
	public static final String FAILED_VALIDATION = "NW_5009";
	public static final String RESTORE_RECREATED_BACKUP_FAILED = "NW_5010";
	public static final String RESTORE_RECREATED_BACKUP_EXCEPTION = "NW_5011";
	public static final String RESTORE_REPLICA_FAILED = "NW_5012";
	public static final String SAVESET_NOT_FOUND = "NW_5013";
	public static final String COPY_SAVESET_INITIATED = "NW_5014";
	public static final String COPY_SAVE_SET_EXCEPTION = "NW_5015";
	public static final String MISSING_CID = "NW_5016";
	public static final String MISSING_PREC_TIME = "NW_5017";
	public static final String BACKUP_NOT_FOUND = "NW_5018";
	public static final String RESTORE_REQUEST_FAILED = "NW_5019";
	
	//backupRetrieve
	public static final String BACKUP_RETRIEVE_FOR_CID_EXCEPTION = "NW_6001";
	/**
	 * Retrieval and deletion codes keep a single-client request separate from an all-clients
	 * request. Deletion also has its own code for when the client's backup is not found.
	 */
	public static final String BACKUP_RETRIEVE_ALL_EXCEPTION = "NW_6002";
	public static final String BACKUP_DELETE_FOR_CID_EXCEPTION = "NW_6003";
	public static final String BACKUP_DELETE_FOR_CID_BACKUP_NOT_FOUND = "NW_6004";
	public static final String BACKUP_DELETE_ALL_EXCEPTION = "NW_6005";

        //backup job management
	public static final String BACKUP_JOB_GET_NOT_FOUND = "NW_7001";
	/**
	 * Job management codes run without gaps from NW_7001 to NW_7049. This includes the differently
	 * indented lines below and the three codes after the blank line.
	 */
	public static final String BACKUP_JOB_DATASET_CREATION_FAILED = "NW_7002";
	public static final String BACKUP_JOB_CREATE_EXCEPTION = "NW_7003";
	public static final String BACKUP_JOB_CREATE_ERROR = "NW_7004";
	public static final String BACKUP_JOB_DDR_SET_FLAGS = "NW_7005";
	public static final String BACKUP_JOB_DELETE_ORPHANED = "NW_7006";
	public static final String BACKUP_JOB_DELETE_ERROR = "NW_7007";
	public static final String BACKUP_JOB_BASE_SERVICE_DELETE_ERROR = "NW_7008";
	public static final String BACKUP_JOB_DELETE_EXCEPTION = "NW_7009";
	public static final String BACKUP_JOB_UPDATE_NOT_FOUND = "NW_7010";
	public static final String BACKUP_JOB_UPDATE_ERROR = "NW_7011";
	public static final String BACKUP_JOB_ADD_CLIENT_EXISTS = "NW_7012";
	public static final String BACKUP_JOB_ADD_CLIENT_EXCEPTION = "NW_7013";
	public static final String BACKUP_JOB_START_OUT_OF_DATE_FAILED = "NW_7014";
	public static final String BACKUP_JOB_START_FAILED = "NW_7015";
	public static final String BACKUP_JOB_START_EXCEPTION = "NW_7016";
	public static final String BACKUP_JOB_START_SINGLE_CLIENT_FAILED = "NW_7017";
	public static final String BACKUP_JOB_START_SINGLE_CLIENT_EXCEPTION = "NW_7018";
	public static final String BACKUP_JOB_NETWORKER_SERVER_UNKNOWN = "NW_7019";
	public static final String BACKUP_JOB_GET_EXCEPTION = "NW_7020";
	public static final String BACKUP_JOB_GET_ALL_EXCEPTION = "NW_7021";
	public static final String BACKUP_JOB_CANCEL_EXCEPTION = "NW_7022";
	public static final String BACKUP_JOB_CANCEL_SUB_BACKUP_JOB_FAILED = "NW_7023";
	public static final String BACKUP_JOB_CANCEL_SUB_BACKUP_JOB_EXCEPTION = "NW_7024";
	public static final String BACKUP_JOB_TASK_INFO_NOT_FOUND = "NW_7025";
	public static final String BACKUP_JOB_PROGRESS_EXCEPTION = "NW_7026";
	public static final String BACKUP_JOB_START_OUT_OF_DATE_EXCEPTION = "NW_7027";
	public static final String BACKUP_JOB_UPDATE_DDR_EXCEPTION = "NW_7028";
	public static final String BACKUP_JOB_UPDATE_DDR_FAILED = "NW_7029";
	public static final String BACKUP_JOB_UPDATE_DDR_NOT_FOUND = "NW_7030";
	public static final String BACKUP_JOB_UPDATE_DDR_INDEX_NOT_FOUND = "NW_7031";
	public static final String BACKUP_JOB_LOCKED = "NW_7032";
        /**
         * Lock and unlock failures each have their own code, separate from NW_7032
         * (BACKUP_JOB_LOCKED).
         */
        public static final String BACKUP_JOB_LOCK_FAILURE = "NW_7033";
        public static final String BACKUP_JOB_UNLOCK_FAILURE = "NW_7034";
        public static final String VBA_REGISTRATION_FAILURE = "NW_7035";
        public static final String BACKUP_JOB_ADD_CLIENT_FAILURE = "NW_7036";
        public static final String BACKUP_JOB_DELETE_CLIENT_FAILURE = "NW_7037";
        public static final String BACKUP_JOB_CLIENT_UPDATE_FAILURE = "NW_7038";
	public static final String BACKUP_JOB_CLIENT_ERROR = "NW_7039";
        public static final String UNABLE_TO_LOCATE_CLIENT = "NW_7040";
        /**
         * Validation codes for the job type, VMware entity type, MOREF id and virtual disk file
         * name follow.
         */
        public static final String INVALID_BACKUP_JOB_TYPE = "NW_7041";
        public static final String INVALID_VMWARE_ENTITY_TYPE = "NW_7042";
        public static final String INVALID_VMWARE_MOREF_ID = "NW_7043";
        public static final String INVALID_VMDISK_FILE_NAME = "NW_7044";
        public static final String VCENTER_CONFIG_EXCEPTION = "NW_7045";
        public static final String INDEPENDENT_PERSISTENT_DISK = "NW_7046";

	/**
	 * These three codes continue the 7xxx numbering, so they belong to the job block even though
	 * they concern sessions, hot add and URL parameter decoding.
	 */
	public static final String SESSION_CONNECT_EXCEPTION = "NW_7047";
	public static final String HOT_ADD_EXCEPTION = "NW_7048";
	public static final String URL_PARAM_DECODING_ERROR = "NW_7049";

}
