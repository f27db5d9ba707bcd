/*
 * Holds one cache access outcome, pairing an event type with the entity it concerns; both are set
 * once by the package-private constructor.
 */
package com.emc.nw.common.cache.event;

import com.emc.nw.common.cache.CacheEntity;

public class CacheAccessEvent {
    
    private CacheEntity entity = null;
    private CacheEventType eventType = null;
    
    CacheAccessEvent(CacheEventType eventType, CacheEntity entity) { 
        this.eventType = eventType;
        this.entity = entity;
    }
    
    public CacheEntity getEntity() {
        return entity;
    }
    
    /**
     * Reads the key from the entity, so a null entity makes this throw NullPointerException.
     */
    public String getKey() {
        return entity.getKey();
    }

    public CacheEventType getEventType() {
        return eventType;
    }

}
