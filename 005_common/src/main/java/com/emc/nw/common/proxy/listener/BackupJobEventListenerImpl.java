/*
 * Keeps the VM client cache group in step with backup jobs. When a cached entity whose content is
 * a BackupJob is added or updated, each of the job's items that is a VMClient with a unique id is
 * put into the cache under CommonBaseProxy.CACHE_VM_CLIENT_GROUP, but only if the cache reports
 * that id as new. Flush and removal events are ignored, so this listener never takes those clients
 * out again.
 */
package com.emc.nw.common.proxy.listener;

import com.emc.nw.common.cache.CacheServer;
import com.emc.nw.common.cache.event.CacheEntityEvent;
import com.emc.nw.common.cache.event.CacheEntityEventListener;
import com.emc.nw.common.cache.event.CacheFlushEvent;
import com.emc.nw.common.cache.event.CacheGroupEvent;
import com.emc.nw.common.proxy.CommonBaseProxy;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.VMBaseObject;
import com.emc.nw.model.VMClient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Event listener for backup job.
 */
public class BackupJobEventListenerImpl implements CacheEntityEventListener {
    /** For logging. */
    private static final Log log = LogFactory.getLog(BackupJobEventListenerImpl.class);

    @Override
    public void cacheEntityAdded(CacheEntityEvent event) {
        // Adding and updating share one path, so a job that gains new clients in an update also
        // gets them cached.
        updateCacheClients(event);
    }

    @Override
    public void cacheEntityFlushed(CacheEntityEvent event) {
    }

    @Override
    public void cacheEntityRemoved(CacheEntityEvent event) {
    }

    @Override
    public void cacheEntityUpdated(CacheEntityEvent event) {
        updateCacheClients(event);
    }

    @Override
    public void cacheGroupFlushed(CacheGroupEvent event) {
    }

    @Override
    public void cacheFlushed(CacheFlushEvent event) {
    }
    
    /**
     * Add if the client does not exist in the cache
     * @param event
     */
    private void updateCacheClients(CacheEntityEvent event) {
        // A null event, entity or content, or content that is not a BackupJob, makes the call do
        // nothing.
        if (event != null && event.getEntity() != null && event.getEntity().getContent() != null 
                && event.getEntity().getContent() instanceof BackupJob) {
            BackupJob job = (BackupJob) event.getEntity().getContent();
            for (VMBaseObject vmBaseObject : job.getItems()) {
                // Items without a unique id are skipped because the id is the cache key.
                if ((vmBaseObject.getUniqueId()!=null) && (vmBaseObject  instanceof VMClient)) {
                    try {
                        // The isNewEntity check keeps an entry the cache already holds from being
                        // replaced by the job's copy of the client.
                        if (CacheServer.getInstance().getCache().isNewEntity(vmBaseObject.getUniqueId())) {
                            log.info("Updating " + vmBaseObject.getUniqueId() + " client cache of backupjob : " + job.getName());
                            CacheServer.getInstance().putInCache(vmBaseObject.getUniqueId(), vmBaseObject, CommonBaseProxy.CACHE_VM_CLIENT_GROUP);
                        }
                    } catch (Exception ex) {
                        // The exception is caught per item, so one failing client is logged and
                        // the loop goes on with the job's remaining items.
                        log.error("Unable to add vm base object to cache: " + vmBaseObject + " : " + ex.getMessage(), ex);
                    }
                }
            }
        }
    }
}
