/*
 * Counts cache hits, misses and stale hits, plus entity additions, removals and updates, by
 * listening to both access and entity events. Each handled event is logged together with the
 * running totals from toString. The counters are static, so every instance shares and reports one
 * set. A whole-cache flush zeros every counter except entityAdded.
 */
package com.emc.nw.common.cache.event;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * CacheAccessEventListener And CacheEntityEventListener Gathering Access And Operation Statistics.
 */
public class StatisticListenerImpl implements CacheAccessEventListener, CacheEntityEventListener {

    private static final Log log = LogFactory.getLog(StatisticListenerImpl.class);

    /**
     * Static, so these are shared by all instances and read back through the getters.
     */
    private static int hitCount = 0;
    private static int missCount = 0;
    private static int staleHitCount = 0;
    private static int entityAdded = 0;
    private static int entityRemoved = 0;
    private static int entityUpdated = 0;

    @Override
    public void accessed(CacheAccessEvent event) {
        // Only HIT, STALE_HIT and MISS move a counter; any other type, such as ENTITY_ADDED, is
        // only logged.
        CacheEventType type = event.getEventType();
        if (type == CacheEventType.HIT) {
            hitCount++;
        } else if (type == CacheEventType.STALE_HIT) {
            staleHitCount++;
        } else if (type == CacheEventType.MISS) {
            missCount++;
        }
        // The appended toString adds the current totals, e.g. " (hit, stale, miss)  = (3, 0, 1),
        // entries (added, removed, updates) = (2, 0, 1)".
        log.debug("Accessed: " + event.getEntity() + toString());
    }

    @Override
    public void cacheEntityAdded(CacheEntityEvent event) {
        entityAdded++;
        log.info("Added: " + event.getEntity() + toString());
    }

    @Override
    public void cacheEntityRemoved(CacheEntityEvent event) {
        entityRemoved++;
        log.info("Removed: " + event.getEntity() + toString());
    }

    @Override
    public void cacheEntityUpdated(CacheEntityEvent event) {
        entityUpdated++;
        log.debug("Updated: " + event.getEntity() + toString());
    }

    @Override
    public void cacheEntityFlushed(CacheEntityEvent event) {
        // A single-entity flush changes no counter.
        log.debug("Flushed: " + event.getEntity() + toString());
    }

    @Override
    public void cacheGroupFlushed(CacheGroupEvent event) {
        // nothing to do
    }

    @Override
    public void cacheFlushed(CacheFlushEvent event) {
        flushed();
    }

    /**
     * entityAdded is not reset, so getEntriesAdded keeps counting across flushes while removals
     * and updates restart from zero, e.g. added 5 and removed 2 become added 5 and removed 0.
     */
    private void flushed() {
        hitCount = 0;
        staleHitCount = 0;
        missCount = 0;
        entityUpdated = 0;
        entityRemoved = 0;
    }

    public int getEntriesAdded() {
        return entityAdded;
    }

    public int getEntriesRemoved() {
        return entityRemoved;
    }

    public int getEntriesUpdated() {
        return entityUpdated;
    }

    public int getHitCount() {
        return hitCount;
    }

    public int getMissCount() {
        return missCount;
    }
    
    public int getStaleHitCount() {
        return staleHitCount;
    }

    public String toString() {
        return " (hit, stale, miss)  = (" + hitCount + ", " + staleHitCount + ", " + missCount + ")" 
                + ", entries (added, removed, updates) = (" + entityAdded + ", " + entityRemoved + ", " + entityUpdated + ")";
    }
}
