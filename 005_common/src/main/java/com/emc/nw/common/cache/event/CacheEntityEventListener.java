/*
 * Callback for entity lifecycle changes: four methods take a CacheEntityEvent, while group and
 * whole-cache flushes use their own event types.
 */
package com.emc.nw.common.cache.event;

import java.util.EventListener;

public interface CacheEntityEventListener extends EventListener {

    void cacheEntityAdded(CacheEntityEvent event);
    void cacheEntityRemoved(CacheEntityEvent event);
    void cacheEntityUpdated(CacheEntityEvent event);
    void cacheEntityFlushed(CacheEntityEvent event);
    void cacheGroupFlushed(CacheGroupEvent event);
    void cacheFlushed(CacheFlushEvent event);
    
}
