/*
 * Typesafe enumeration of cache event kinds. The private constructor allows no instances beyond
 * these nine constants, so callers compare them by reference, as StatisticListenerImpl does with
 * ==.
 */
package com.emc.nw.common.cache.event;

public final class CacheEventType {
    
    private CacheEventType() { 
        super();
    }
    
    public static final CacheEventType ENTITY_ADDED = new CacheEventType();
    public static final CacheEventType ENTITY_UPDATED = new CacheEventType();
    public static final CacheEventType ENTITY_FLUSHED = new CacheEventType();
    public static final CacheEventType ENTITY_REMOVED = new CacheEventType();
    public static final CacheEventType GROUP_FLUSHED = new CacheEventType();
    public static final CacheEventType PATTERN_FLUSHED = new CacheEventType();
    /**
     * HIT, MISS and STALE_HIT describe lookup outcomes; the constants above describe changes to
     * entities, groups or patterns.
     */
    public static final CacheEventType HIT = new CacheEventType();
    public static final CacheEventType MISS = new CacheEventType();
    public static final CacheEventType STALE_HIT = new CacheEventType();

}
