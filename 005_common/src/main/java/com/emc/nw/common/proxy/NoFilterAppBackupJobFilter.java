package com.emc.nw.common.proxy;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 *
 * This filter does not filter App backup job
 *
 */
@Service
@Scope("prototype")
class NoFilterAppBackupJobFilter extends NoFilterBackupJobFilter {

    @Override
    protected String[] includedCacheKeys() {
        // Reads only the App backup job group; every job in it passes.
        return new String[] { CACHE_APP_BACKUP_JOB_GROUP[0] };
    }
}
