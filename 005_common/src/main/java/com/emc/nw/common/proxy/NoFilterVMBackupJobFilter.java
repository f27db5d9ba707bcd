package com.emc.nw.common.proxy;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 *
 * This filter does not filter VM backup job
 *
 */
@Service
@Scope("prototype")
class NoFilterVMBackupJobFilter extends NoFilterBackupJobFilter {

    @Override
    protected String[] includedCacheKeys() {
        // Reads only the VM backup job group; every job in it passes.
        return new String[] { CACHE_VM_BACKUP_JOB_GROUP[0] };
    }

}
