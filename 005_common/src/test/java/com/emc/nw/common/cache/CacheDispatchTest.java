/*
 * Checks Cache against a Recorder listener that turns each event into a short string, so a whole
 * sequence of operations can be compared with one expected list. The other two tests check the
 * loading rule. The first reader to miss a key gets DoRefreshException and must then put a value
 * or cancel the load. Later readers of that key block until it does one or the other.
 */
package com.emc.nw.common.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.emc.nw.common.cache.event.CacheAccessEvent;
import com.emc.nw.common.cache.event.CacheAccessEventListener;
import com.emc.nw.common.cache.event.CacheEntityEvent;
import com.emc.nw.common.cache.event.CacheEntityEventListener;
import com.emc.nw.common.cache.event.CacheEventType;
import com.emc.nw.common.cache.event.CacheFlushEvent;
import com.emc.nw.common.cache.event.CacheGroupEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Cache dispatch: each cache operation reaches the listeners as the event of its kind, and
 * concurrent readers of a missing key wait for the one thread that loads it.
 */
class CacheDispatchTest {

    /** Records every event as a short text. */
    static class Recorder implements CacheAccessEventListener, CacheEntityEventListener {
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());

        public void accessed(CacheAccessEvent e) {
            String t = e.getEventType() == CacheEventType.HIT ? "hit"
                    : e.getEventType() == CacheEventType.MISS ? "miss" : "stale";
            // An event with no entity is recorded with key null; the expected list shows that
            // every access event here carries one.
            events.add(t + ":" + (e.getEntity() == null ? null : e.getKey()));
        }

        public void cacheEntityAdded(CacheEntityEvent e) {
            events.add("added:" + e.getKey());
        }

        public void cacheEntityRemoved(CacheEntityEvent e) {
            events.add("removed:" + e.getKey());
        }

        public void cacheEntityUpdated(CacheEntityEvent e) {
            events.add("updated:" + e.getKey());
        }

        public void cacheEntityFlushed(CacheEntityEvent e) {
            events.add("flushed:" + e.getKey());
        }

        public void cacheGroupFlushed(CacheGroupEvent e) {
            events.add("group:" + e.getGroup());
        }

        public void cacheFlushed(CacheFlushEvent e) {
            events.add("all");
        }
    }

    @Test
    void operationsReachListenersAsTheirEvents() throws Exception {
        Cache cache = new Cache();
        Recorder r = new Recorder();
        cache.addCacheEventListener(r);

        // The first read of an absent key is a miss and throws, telling the caller to load the
        // value.
        assertThrows(DoRefreshException.class, () -> cache.getFromCache("a"));
        cache.putInCache("a", "A1", new String[] { "g" });
        assertEquals("A1", cache.getFromCache("a"));
        // Flushing group g marks a as flushed and then fires the group event, in that order.
        cache.flushGroup("g");
        // A flushed entry keeps its old value: the read is reported as stale, and the exception
        // carries A1 for the caller to use while it reloads.
        DoRefreshException stale = assertThrows(DoRefreshException.class, () -> cache.getFromCache("a"));
        assertEquals("A1", stale.getCacheContent());
        // Putting a key that already exists fires updated, not added.
        cache.putInCache("a", "A2", new String[] { "g" });
        cache.flushAll(new Date());
        cache.removeEntity("a");

        // Nine events in total; flushAll records only all, with no event for each entry, and
        // removeEntity records removed.
        assertEquals(Arrays.asList("miss:a", "added:a", "hit:a", "flushed:a", "group:g", "stale:a", "updated:a", "all",
                "removed:a"), r.events);

        cache.removeAllListeners();
        cache.putInCache("b", "B", null);
        // The count stays at nine because after removeAllListeners the put of b reaches no
        // listener.
        assertEquals(9, r.events.size());
    }

    @Test
    void secondReaderWaitsForTheLoader() throws Exception {
        Cache cache = new Cache();
        // this thread misses and becomes the loader
        assertThrows(DoRefreshException.class, () -> cache.getFromCache("k"));

        // Another thread reads the same key while this thread holds the load, so it must block
        // instead of missing.
        CompletableFuture<Object> reader = CompletableFuture.supplyAsync(() -> {
            try {
                return cache.getFromCache("k");
            } catch (DoRefreshException e) {
                return "refresh asked";
            }
        });
        // The pause gives the reader time to reach its wait; if the reader has not yet started,
        // the check below still passes, so a slow machine weakens this test without failing it.
        Thread.sleep(200);
        assertTrue(!reader.isDone(), "reader must wait while the key is being loaded");
        // Putting the value releases the waiting reader, which then returns that value.
        cache.putInCache("k", "loaded", null);
        assertEquals("loaded", reader.get(5, TimeUnit.SECONDS));
    }

    @Test
    void cancelledLoadPassesToAWaitingReader() throws Exception {
        Cache cache = new Cache();
        assertThrows(DoRefreshException.class, () -> cache.getFromCache("k"));
        CompletableFuture<Object> reader = CompletableFuture.supplyAsync(() -> {
            try {
                return cache.getFromCache("k");
            } catch (DoRefreshException e) {
                return "takes over";
            }
        });
        Thread.sleep(200);
        // Cancelling the load wakes the waiting reader with DoRefreshException instead of a value,
        // so that reader becomes the new loader, as its returned text records.
        cache.cancelUpdate("k");
        assertEquals("takes over", reader.get(5, TimeUnit.SECONDS));
    }
}
