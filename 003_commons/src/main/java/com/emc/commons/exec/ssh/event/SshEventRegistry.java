/*
 * Process-wide registry that passes SshEvent objects on to listeners. instance lazily creates the
 * single registry under the SYNC lock, while the static listener list is guarded by its own
 * monitor.
 */
package com.emc.commons.exec.ssh.event;

import java.util.LinkedList;

public class SshEventRegistry {
    
    private static final Object SYNC = new Object ();
    private static SshEventRegistry instance = null;
    
    private static final LinkedList<ISshEventListener> LISTENERS = new LinkedList<>();
    
    public static SshEventRegistry instance () {
        synchronized (SYNC){
            if (SshEventRegistry.instance == null){
                SshEventRegistry.instance = new SshEventRegistry ();
            }
        }
        return SshEventRegistry.instance;
    }
    
    public void addListener (ISshEventListener listener){
        synchronized (LISTENERS){
            // Duplicates are found with equals, so an equal listener is registered only once.
            if (!LISTENERS.contains(listener)) {
                LISTENERS.add(listener);
            }
        }
    }
    
    public final void notifyListeners (SshEvent event) {
        final LinkedList<ISshEventListener> snapshot;
        synchronized (LISTENERS) {
            // Listeners run on the caller's thread, outside the lock and from a copy, so a
            // listener may add or remove listeners during a callback. An exception from one
            // listener stops delivery to the rest.
            snapshot = new LinkedList<>(LISTENERS);
        }
        if (!snapshot.isEmpty()) {
            for (ISshEventListener listener : snapshot) {
                listener.sshEvent(event);
            }
        }
    }
    
    public void removeListener(ISshEventListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.remove(listener);
        }
    }
    
    private SshEventRegistry () {}
}
