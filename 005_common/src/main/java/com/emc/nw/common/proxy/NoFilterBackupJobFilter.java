/*
 * Accepts every backup job from the default VM and App job cache groups; since exitLoopOnFilter is
 * false, BackupJobFilter.applyFilter keeps scanning and collects them all.
 */
package com.emc.nw.common.proxy;

import com.emc.nw.common.proxy.filter.BackupJobFilter;
import com.emc.nw.model.BackupJob;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 *
 * This filter does not filter BackupJob
 *
 */
@Service
@Scope("prototype")
class NoFilterBackupJobFilter extends BackupJobFilter {

    @Override
    protected boolean doFilter(BackupJob backupJob) {
        return true;
    }

    @Override
    protected boolean exitLoopOnFilter() {
        return false;
    }
}
