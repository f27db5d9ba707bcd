package com.emc.nw.common.proxy.filter;

import com.emc.nw.common.cache.Cache;
import com.emc.nw.common.cache.CacheServer;
import com.emc.nw.common.cache.DoRefreshException;
import com.emc.nw.common.proxy.CommonBaseProxy;
import com.emc.nw.model.BackupJob;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * This class servers API to retrieve list of backup jobs filtered with specific logic
 *
 */

public abstract class BackupJobFilter extends CommonBaseProxy {

    private final static Log log = LogFactory.getLog(BackupJobFilter.class);
    /**
     * null means no result yet. getBackupJobs builds the list on its first call, and clearResults
     * resets it to null.
     */
    private List<BackupJob> filterJobs = null;

    /**
     * Its abstract method implementation class to get the result after
     * applying filter for backup job
     *
     * @param backupJob
     *            - backup job filter
     * @return true if the backup job passes the filter
     */
    protected abstract boolean doFilter(BackupJob backupJob);

    /**
     * Its abstract method implementation class to decide whether to exit the
     * loop when the filter matches
     *
     * @return true if the first find is the answer
     */
    protected abstract boolean exitLoopOnFilter();

    /*
     * Note: The default covers both VM and App backup jobs; sub-classes that
     * require only some groups override it.
     */
    protected String[] includedCacheKeys() {
        return new String[] { CACHE_VM_BACKUP_JOB_GROUP[0], CACHE_APP_BACKUP_JOB_GROUP[0] };
    }

    /**
     * Apply the given filtering.
     */
    private synchronized void applyFilter() {
        // Rebuilds the result from every key in the included cache groups. Keys whose content is
        // missing, of another type or cannot be fetched are skipped.
        this.filterJobs = new ArrayList<BackupJob>();

        List<String> keys = new ArrayList<String>();
        final String keyGroups[] = includedCacheKeys();
        for (int i = 0; i < keyGroups.length; i++)
            addToList(keys, CacheServer.getInstance().getCache().getGroupKeys(keyGroups[i]));

        BackupJob backupJob = null;
        for (String key : keys) {
            try {
                // Reset for each key so a job from the previous key is never filtered twice.
                backupJob = null;
                Object content = CacheServer.getInstance().getFromCache(key);
                if (content != null && content instanceof BackupJob) {
                    backupJob = (BackupJob) content;
                } else {
                    log.warn("This " + content + " content is not part of backup job cache");
                }

            } catch (DoRefreshException dre) {
                Cache cache = CacheServer.getInstance().getCache();
                // the cached entry is stale: fetch the job live and put it back into the cache
                try {
                    // The cached entry is stale, so the job is read live and, if it has a unique
                    // id, cached again in its VM or App group.
                    backupJob = getBackupQueryServiceAPI().getBackupJobById(key);
                    if (backupJob != null && backupJob.getUniqueId() != null)
                        CacheServer.getInstance().putInCache(backupJob.getUniqueId(), backupJob,
                                backupJob.getJobTypeString().equals(BackupJob.Type.VirtualMachine.toString())
                                        ? CACHE_VM_BACKUP_JOB_GROUP : CACHE_APP_BACKUP_JOB_GROUP);
                } catch (Exception ex) {
                    log.error("Unable to fetch backup job for key: " + key, ex);
                } finally {
                    // Runs even when the live fetch fails, so the key is not left with a pending
                    // update.
                    cache.cancelUpdateIfAny(key);
                }

            } catch (Exception ex) {
                log.error("Unable to fetch backup job from key: " + key);
            }
            if (backupJob == null)
                continue;

            try {
                boolean isFiltered = doFilter(backupJob);
                if (isFiltered) {
                    filterJobs.add(backupJob);
                    // When exitLoopOnFilter is true, the list holds at most the first matching
                    // job.
                    if (exitLoopOnFilter())
                        break;
                }
            } catch (Exception ex) {
                // A failing filter drops only this job; the loop goes on.
                log.error("Unable to filter the backup job: " + backupJob, ex);
            }
        }
    }

    /**
     * Clear the previous results
     */
    public synchronized void clearResults() {
        this.filterJobs = null;
    }

    /**
     * This method returns filtered jobs
     *
     * @return a copy of the filtered jobs
     */
    public synchronized List<BackupJob> getBackupJobs() {
        if (filterJobs == null) {
            applyFilter();
        }

        // A new list is returned, so callers cannot change the stored result.
        return new ArrayList<BackupJob>(filterJobs);
    }
}
