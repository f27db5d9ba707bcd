/*
 * Runs cache rebuilds one at a time through a single shared instance. reload marks a rebuild in
 * progress with stopRequested and builds the cache from the last known backup server connection
 * while holding lockObject. Afterwards it always marks the cache loaded, clears the flag and wakes
 * the waiting threads. A caller that arrives during a rebuild first waits for it to finish and
 * then runs its own rebuild, and reloadCacheTask wraps reload so a Timer can run it.
 */
package com.emc.nw.common.proxy;

import com.emc.nw.common.cache.CacheServer;
import com.emc.nw.common.proxy.serviceapi.BackupQueryServiceImpl;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;

import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class serializes cache reload requests
 *
 */
public class ReloadCacheData {
    private final static Log log = LogFactory.getLog(ReloadCacheData.class);
    /**
     * Created lazily by the synchronized getInstance, so all callers share one lock and one flag.
     */
    private static ReloadCacheData instance = null;
    private final Object lockObject = new Object();
    /**
     * True while a rebuild runs; volatile so the unlocked check in reload sees the latest value.
     */
    private volatile boolean stopRequested = false;

    private ReloadCacheData() {
    };

    public synchronized static ReloadCacheData getInstance() {
        if (instance == null) {
            instance = new ReloadCacheData();
        }
        return instance;
    }

    public void reload() {
        if (stopRequested) {
            waitForLoad();
            // an interrupted caller stops here instead of running a reload of its own
            if (Thread.currentThread().isInterrupted())
                return;
        }

        synchronized (lockObject) {
            stopRequested = true;
            try {
                CommonBaseProxy proxy = SpringBeanProvider.getBean("commonBaseProxy", CommonBaseProxy.class);
                // the backup server of the last job listing that named one; none before the first
                NwRestApiInfo connInfo = SpringBeanProvider.getBean("backupQueryServiceImpl", BackupQueryServiceImpl.class).getLastConnInfo();
                if (connInfo != null) {
                    proxy.buildCache(true, connInfo);
                } else {
                    log.info("No backup server connection known yet; the cache is not built");
                }
            } finally {
                // the routes that read the cache wait for this
                CacheServer.getInstance().setLoaded(true);
                // This runs even when buildCache throws, so the flag is cleared and waiters are
                // woken after a failed rebuild too.
                releaseLockAndNotifyAll();
            }
        }
    }

    private void waitForLoad() {
        do {
            try {
                synchronized (lockObject) {
                    if (!stopRequested)
                        break;
                    log.info("Wait for the cache reload....");
                    // wait releases lockObject until releaseLockAndNotifyAll is called; the loop
                    // rechecks the flag after each wakeup.
                    lockObject.wait();
                }
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                return;
            } catch (Exception ex) {
            }
        } while (stopRequested);
    }

    private void releaseLockAndNotifyAll() {
        stopRequested = false;
        synchronized (lockObject) {
            lockObject.notifyAll();
        }
    }

    public static TimerTask reloadCacheTask() {
        return new TimerTask() {
            @Override
            public void run() {
                ReloadCacheData.getInstance().reload();
            }
        };
    }
}
