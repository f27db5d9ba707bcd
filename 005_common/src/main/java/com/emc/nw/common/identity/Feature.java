package com.emc.nw.common.identity;

/**
 * Features that an appliance identity may support. The features supported by
 * each identity are listed in IdentityServiceImpl.
 */
public enum Feature {
	
	/**
	 * isSupportedApi matches an api string against these constant names exactly. Renaming a
	 * constant changes which api name is accepted.
	 */
	VDP_ADVANCED,
	POST_RESTORE_OPTIONS,
	MS_APPLICATIONS,
	DISK_EXPANSION,
	AUTOMATIC_BACKUP_VERIFICATION,
	USER_LOG_VIEWER,
	CLONE_BACKUP_JOB,
	REPLICATION,
	DATA_DOMAIN,
	SCSI_DISK_RESTORE,
	REPL_TARGET,
	DISABLE_BACKUP,
	MANAGE_REPLICATION_FROM_SOURCE,
	EXTERNAL_PROXY,
	THIRD_PARTY_API_BACKUP_RESTORE,	
	THIRD_PARTY_API_ABV,
	THIRD_PARTY_API_REPLICATION,
	STORAGE_NODE_DDVE
}
