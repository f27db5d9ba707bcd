/*
 * Signals a whole-cache flush, carrying the date supplied by its creator.
 */
package com.emc.nw.common.cache.event;

import java.util.Date;

public class CacheFlushEvent {
    
    private Date date = null;
    
    public CacheFlushEvent(Date date) {
        this.date = date;
    }
    
    public Date getDate() {
        return date;
    }

}
