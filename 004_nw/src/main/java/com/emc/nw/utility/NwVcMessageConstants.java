/*
 * Declares message codes, as dotted string keys, for events reported to vCenter about backup,
 * restore, copy and recreate outcomes. The interface extends EventCodeConstants, so an implementer
 * sees these codes alongside the inherited ones. Its fields are implicitly public, static and
 * final.
 */
package com.emc.nw.utility;

import com.emc.nw.events.EventCodeConstants;

/**
 * Interface that defines constant codes that identify different NetWorker VC
 * messages.
 * 
 * 
 */


public interface NwVcMessageConstants extends EventCodeConstants
{

	/** Message code indicating that the backup/restore is waiting on a tape/disk
	    volume to become available. */
	public static final String NW_WAITING_FOR_VOLUME_MESSAGE = "com.vmware.nw.waiting.for.volume.message";
	
	/** Message code indicating that that the tape/disk volume waiting issue has cleared and the backup/restore can resume. */
	public static final String NW_CLEARED_WAITING_FOR_VOLUME_MESSAGE = "com.vmware.nw.cleared.waiting.for.volume.message";
	
	/**
	 * Catch-all codes for messages with no dedicated key, one informational and one for errors.
	 */
	public static final String NW_GENERIC_MESSAGE = "com.vmware.nw.generic";
	public static final String NW_GENERIC_ERROR_MESSAGE = "com.vmware.nw.generic.error";
	
	/**
	 * From here on the keys use the com.emc.nw prefix, while the keys above use com.vmware.nw.
	 */
	public static final String NW_BACKUP_JOB_RENAME = "com.emc.nw.backup.job.rename";
	public static final String NW_BACKUP_JOB_RENAME_ERROR = "com.emc.nw.backup.job.rename.error";
	
	public static final String NW_BACKUP_NETWORKER_HOSTNAME_NOT_FOUND = "com.emc.nw.backup.networker.hostname.not.found";
	public static final String NW_BACKUP_RESTORE_REQUEST_EXCEPTION = "com.emc.nw.backup.restore.request.exception";
	
	/**
	 * The copy keys cover initiation, failure, cancellation and an unknown outcome.
	 */
	public static final String NW_BACKUP_COPY_SAVESET_INITIATED = "com.emc.nw.backup.copy.saveset.initiated";
	public static final String NW_BACKUP_COPY_SAVESET_FAILURE = "com.emc.nw.backup.copy.saveset.failure";
	public static final String NW_BACKUP_COPY_SAVESET_CANCELLED = "com.emc.nw.backup.copy.saveset.cancelled";
	public static final String NW_BACKUP_COPY_SAVESET_UNKNOWN = "com.emc.nw.backup.copy.saveset.unknown";
	
	/**
	 * This key contains "retrieve_ddr" with an underscore rather than a dot, so matching needs the
	 * exact value.
	 */
	public static final String NW_BACKUP_RETRIEVE_DDR_FAILED = "com.emc.nw.backup.retrieve_ddr.failed";
	
	public static final String NW_BACKUP_RECREATED_NOT_FOUND ="com.emc.nw.backup.recreated.not.found";
	public static final String NW_BACKUP_RESTORE_RECREATED_EXCEPTION = "com.emc.nw.backup.restore.recreated.exception";
	
	public static final String NW_BACKUP_RESTORE_CLIENT_NOT_FOUND = "com.emc.nw.backup.restore.client.not.found";
	public static final String NW_BACKUP_RESTORE_CLIENT_NOT_IN_BACKUP_JOB = "com.emc.nw.backup.restore.client.not.in.backup.job";
	
        /**
         * The recreate-complete key ends in "recreate.backup.complete", while the restore outcome
         * keys end directly in "complete" and "failed".
         */
        public static final String NW_BACKUP_RECREATE_COMPLETE = "com.emc.nw.backup.recreate.backup.complete";
        public static final String NW_BACKUP_RECREATE_FAILED = "com.emc.nw.backup.recreate.backup.failed";
        public static final String NW_INITIATE_BACKUP_FAILED = "com.emc.nw.backup.initiate.backup.failed";
        public static final String NW_BACKUP_RECREATE_EXCEPTION = "com.emc.nw.backup.recreate.exception";
    	public static final String NW_BACKUP_RESTORE_COMPLETE = "com.emc.nw.backup.restore.complete";
    	public static final String NW_BACKUP_RESTORE_FAILED = "com.emc.nw.backup.restore.failed";
    	

        /**
         * Generic exception keys: one for request handling and one for any other failure.
         */
        public static final String NW_REQUEST_EXCEPTION_OCCURRED = "com.emc.nw.request.exception.occurred";
        public static final String NW_EXCEPTION_OCCURRED = "com.emc.nw.exception.occurred";
        
}
