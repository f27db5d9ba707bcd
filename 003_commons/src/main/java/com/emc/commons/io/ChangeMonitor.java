package com.emc.commons.io;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Monitors a directory for changes such as create, modify, and delete. 
 * 
 */
public abstract class ChangeMonitor {
	
	/**
	 * {@link Logger} for this {@link Class}.
	 */
	protected static final Logger logger = LoggerFactory.getLogger(ChangeMonitor.class);
	
	/**
	 * Specifies the events to monitor. 
	 * <p>
	 * Specifically, file creation, modification and deletion.
	 */
	private WatchEvent.Kind<?>[] EVENTS = {
		StandardWatchEventKinds.ENTRY_CREATE, 
		StandardWatchEventKinds.ENTRY_DELETE, 
		StandardWatchEventKinds.ENTRY_MODIFY
	};
	
	/**
	 * Whether the monitor is running.
	 */
	private volatile boolean running = false;

    /**
     * This is called whenever a folder has a change.
     * <p>
     * This should be implemented by a subclass.
     * 
     * @param type {@link ChangeMonitorType}.
     * @param path The path to the entry that changed.
     */
    protected abstract void action(ChangeMonitorType type, Path path);

    /**
     * Starts the monitor and listens for event. Creates, Modifies, and Deletion of a file.
     *
     * @param path The path to the directory.
     * @throws IOException If the directory doesn't exist or can't be read.  
     */
    public void start(final String path) throws IOException {
        // creates a watch service on the platform default filesystem.
    	WatchService watcher = FileSystems.getDefault().newWatchService();
        try {

        // register the directory with the watch service for the events.
    	Path dir = Paths.get(path);
    	
    	// Only direct entries of dir are reported. A missing or unreadable directory throws
    	// IOException before the loop starts.
    	dir.register(watcher, EVENTS);

    	// start blocks the calling thread until running is cleared, so it is normally run on its
    	// own thread.
    	running = true;
        while (running) {
        	
            // wait for key to be signaled
            WatchKey key; 

            try {
                // take blocks until a key is signalled. An interrupt is swallowed, and the loop
                // re-checks running instead of ending start.
                key = watcher.take();
            } catch (InterruptedException x) {
                continue;
            }

            for (WatchEvent<?> event: key.pollEvents()) {
            	logger.trace(new StringBuilder()
                        .append("Kind: ").append(event.kind()).append(" ")
                        .append("Context: ").append(event.context()).append(" ")
                        .append("Count: ").append(event.count())
                        .toString());
            	
                // The context is the entry name relative to dir, so resolving gives the full path.
                // Event kinds other than these three, such as OVERFLOW, match no branch and are
                // ignored.
                if (event.kind() == StandardWatchEventKinds.ENTRY_CREATE) {
                    action(ChangeMonitorType.CREATED, dir.resolve((Path) event.context()));
                } else if (event.kind() == StandardWatchEventKinds.ENTRY_DELETE) {
                    action(ChangeMonitorType.DELETED, dir.resolve((Path) event.context()));
                } else if (event.kind() == StandardWatchEventKinds.ENTRY_MODIFY) {
                	action(ChangeMonitorType.MODIFIED, dir.resolve((Path) event.context()));
                }
            }

            // IMPORTANT: The key must be reset after processed
            if (!key.reset()) {
                break;
            }
        }
        } finally {
            watcher.close();
        }
    }

    /**
     * Stops the running monitor.
     */
    protected void stop() {
    	// synchronization works across the threads of the same object.
    	synchronized (this) {
    		// The loop only sees this flag after take returns, so start keeps blocking until
    		// another event or an interrupt arrives.
    		running = false;
    	}
    }
    
}
