/*
 * Routes cache events to registered listeners kept in a Swing EventListenerList, keyed by listener
 * interface. The add and remove methods sort a listener into one or both buckets by the interfaces
 * it implements. The protected dispatch methods build each event (entity events arrive prebuilt)
 * and call each listener of the matching bucket in turn. An event type that a dispatch method does
 * not expect is logged as a warning rather than delivered.
 */
package com.emc.nw.common.cache.event;

import com.emc.nw.common.cache.CacheEntity;

import java.util.Date;
import java.util.EventListener;

import javax.swing.event.EventListenerList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps the cache's listeners and hands each event to the listeners of its kind: access events to
 * CacheAccessEventListener, entity, group and flush events to CacheEntityEventListener. A
 * listener implementing both is registered under both.
 */
public class CacheDispatcher {

    private static final Log log = LogFactory.getLog(CacheDispatcher.class);

    /**
     * Protected and replaced wholesale by removeAllListeners, so code holding the old list no
     * longer sees new registrations.
     */
    protected EventListenerList listenerList = new EventListenerList();

    /**
     * A listener implementing neither interface is ignored without notice; adding one twice
     * registers it twice.
     */
    public void addCacheEventListener(EventListener listener) {
        if (listener instanceof CacheAccessEventListener) {
            listenerList.add(CacheAccessEventListener.class, (CacheAccessEventListener) listener);
        }
        if (listener instanceof CacheEntityEventListener) {
            listenerList.add(CacheEntityEventListener.class, (CacheEntityEventListener) listener);
        }
    }

    public void removeCacheEventListener(EventListener listener) {
        if (listener instanceof CacheAccessEventListener) {
            listenerList.remove(CacheAccessEventListener.class, (CacheAccessEventListener) listener);
        }
        if (listener instanceof CacheEntityEventListener) {
            listenerList.remove(CacheEntityEventListener.class, (CacheEntityEventListener) listener);
        }
    }

    public void removeAllListeners() {
        // A dispatch already looping over a snapshot from the old list still finishes with the old
        // listeners.
        listenerList = new EventListenerList();
    }

    protected void dispatchAccessEvent(CacheEventType eventType, CacheEntity entity) {
        CacheAccessEvent event = new CacheAccessEvent(eventType, entity);
        // getListeners returns a snapshot array, so listeners added or removed during delivery
        // affect only later events.
        for (CacheAccessEventListener l : listenerList.getListeners(CacheAccessEventListener.class)) {
            l.accessed(event);
        }
    }

    protected void dispatchEntityEvent(CacheEventType eventType, CacheEntityEvent event) {
        for (CacheEntityEventListener l : listenerList.getListeners(CacheEntityEventListener.class)) {
            // The type is tested inside the loop, so a wrong type logs one warning per listener
            // and none when no listener is registered.
            if (eventType == CacheEventType.ENTITY_ADDED) {
                l.cacheEntityAdded(event);
            } else if (eventType == CacheEventType.ENTITY_UPDATED) {
                l.cacheEntityUpdated(event);
            } else if (eventType == CacheEventType.ENTITY_FLUSHED) {
                l.cacheEntityFlushed(event);
            } else if (eventType == CacheEventType.ENTITY_REMOVED) {
                l.cacheEntityRemoved(event);
            } else {
                log.warn("Not an entity event type: " + eventType);
            }
        }
    }

    protected void dispatchGroupEvent(CacheEventType eventType, String group) {
        CacheGroupEvent event = new CacheGroupEvent(group);
        for (CacheEntityEventListener l : listenerList.getListeners(CacheEntityEventListener.class)) {
            // Only GROUP_FLUSHED is delivered; any other type is logged once per listener.
            if (eventType == CacheEventType.GROUP_FLUSHED) {
                l.cacheGroupFlushed(event);
            } else {
                log.warn("Not a group event type: " + eventType);
            }
        }
    }

    protected void dispatchFlushEvent(Date date) {
        CacheFlushEvent event = new CacheFlushEvent(date);
        for (CacheEntityEventListener l : listenerList.getListeners(CacheEntityEventListener.class)) {
            l.cacheFlushed(event);
        }
    }
}
