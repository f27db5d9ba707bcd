/*
 * Process-wide hub that passes each event to registered listeners. notifyListeners calls trigger
 * on every listener in the order it was added. LISTENERS is static, so all callers share one list,
 * and every access to it locks the list itself.
 */
package com.emc.commons.dd.mm.event;

import java.util.Iterator;
import java.util.LinkedList;

public class DDMMEventRegistry {

    private static final Object SYNC = new Object();

    private static DDMMEventRegistry instance = null;

    /**
     * List of listeners
     */
    private static final LinkedList<IDDMMEventListener> LISTENERS = new LinkedList<IDDMMEventListener>();

    /**
     * Singleton
     */
    public static DDMMEventRegistry instance() {
        // SYNC guards lazy creation, so concurrent first calls get the same single instance.
        synchronized (SYNC) {
            if (instance == null) {
                instance = new DDMMEventRegistry();
            }
        }
        return instance;
    }

    public void addListener(final IDDMMEventListener listener) {
        synchronized (LISTENERS) {
            // A listener already present, judged by equals, is not added again, so it is triggered
            // at most once per event.
            if (!LISTENERS.contains(listener)) {
                LISTENERS.add(listener);
            }
        }
    }

    public final void notifyListeners(final IDDMMEvent event) {
        final LinkedList<IDDMMEventListener> snapshot;
        synchronized (LISTENERS) {
            // Listeners are called on a copy taken under the lock. A listener can add or remove
            // listeners inside trigger without a ConcurrentModificationException, and such changes
            // take effect from the next event.
            snapshot = new LinkedList<IDDMMEventListener>(LISTENERS);
        }
        if (!snapshot.isEmpty()) {
            for (final Iterator<IDDMMEventListener> iter = snapshot.iterator(); iter.hasNext();) {
                final IDDMMEventListener listener = iter.next();
                // Runs on the notifying thread outside the lock; if a listener throws, the
                // listeners after it are not called for that event.
                listener.trigger(event);
            }
        }
    }

    public void removeListener(final IDDMMEventListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.remove(listener);
        }
    }

    private DDMMEventRegistry() {

    }
}
