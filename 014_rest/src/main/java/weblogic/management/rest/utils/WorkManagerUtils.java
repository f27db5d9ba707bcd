package weblogic.management.rest.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a request's workers side by side in a work manager's threads and waits for all of them.
 */
public class WorkManagerUtils {

    private static final String DEFAULT_WORK_MANAGER = "default";
    private static final int THREADS = 8;

    private static final ConcurrentHashMap<String, ExecutorService> workManagers =
        new ConcurrentHashMap<String, ExecutorService>();

    /**
     * Runs every worker in the named work manager (the default one when the name is null) and
     * returns once all have ended. If a worker failed, its exception is thrown here after the
     * others have ended; of several failures, the first worker's in collection order.
     */
    public static void doWork(Collection<? extends Runnable> workers, String workManagerName) {
        ExecutorService workManager = getWorkManager((workManagerName == null) ? DEFAULT_WORK_MANAGER : workManagerName);
        List<Future<?>> futures = new ArrayList<Future<?>>();
        for (Runnable worker : workers) {
            futures.add(workManager.submit(worker));
        }
        RuntimeException failure = null;
        Error error = null;
        for (Future<?> future : futures) {
            try {
                future.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for workers", e);
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause instanceof Error && error == null) {
                    error = (Error)cause;
                } else if (failure == null && error == null) {
                    failure = (cause instanceof RuntimeException) ? (RuntimeException)cause : new IllegalStateException(cause);
                }
            }
        }
        if (error != null) {
            throw error;
        }
        if (failure != null) {
            throw failure;
        }
    }

    private static ExecutorService getWorkManager(String name) {
        return workManagers.computeIfAbsent(name, n -> {
            AtomicInteger count = new AtomicInteger();
            return Executors.newFixedThreadPool(THREADS, r -> {
                Thread t = new Thread(r, "WorkManager " + n + " #" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
        });
    }
}
