/*
 * Wraps a single cache entity for notifications about that entity; the key and the string form are
 * both read from the wrapped entity.
 */
package com.emc.nw.common.cache.event;

import com.emc.nw.common.cache.CacheEntity;

public class CacheEntityEvent {
    
    private CacheEntity entity = null;
    
    public CacheEntityEvent(CacheEntity entity) {
        this.entity = entity;
    }
    
    public CacheEntity getEntity() {
        return entity;
    }
    
    public String getKey() {
        return entity.getKey();
    }

    @Override
    public String toString() {
        // A null entity makes this and getKey throw.
        return "key=" + entity.getKey();
    }
}
