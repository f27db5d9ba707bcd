/*
 * Submits batches of restore requests in parallel when run, typically on its own thread. Each
 * non-null inner list becomes one Callable that hands the whole batch to the RestoreServiceWS bean
 * and reports success as a Boolean. A fixed pool of ten threads runs the callables. The results
 * are then counted into successes and failures for a summary log line, or for a timeout warning
 * when completion cannot be confirmed.
 */
package com.emc.nw.services;

import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.model.restore.RestoreRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RestoreRequestSubmitter implements Runnable
{
    // PROPERTIES...
    
    private final List<List<RestoreRequest>> pendingRequests;          
    
    private static final Log log = LogFactory.getLog(RestoreRequestSubmitter.class);
    
    
    // CTOR...
    
    public RestoreRequestSubmitter(List<List<RestoreRequest>> requests)
    {
        // Kept by reference. Each inner list is one batch, passed whole to restoreBackup.
        this.pendingRequests = requests;
    }
    

    // INTERFACE IMPLEMENTATIONS...
    
    @Override
    public void run()
    {
        // A null or empty outer list returns before any pool is created.
        if(this.pendingRequests == null || this.pendingRequests.isEmpty())
        {
            log.info("=== Zero restore requests to submit. Thread exits normally. ===");
            return;
        }
        
        List<IndividualRestoreRequestSubmitter> restoreSubmissionThreads = new ArrayList<IndividualRestoreRequestSubmitter>();
        
        for(List<RestoreRequest> request : pendingRequests)
        {
            // Null batches are skipped, but they still count in pendingRequests.size() in the
            // final log. That total can therefore exceed success plus failure.
            if(request != null)
            {
                restoreSubmissionThreads.add(new IndividualRestoreRequestSubmitter(request));
            }
        }
        
        runAllRestoreRequestSubmissionThreads(restoreSubmissionThreads);
    }  
    
    
    // PRIVATE METHODS...
    
    private void runAllRestoreRequestSubmissionThreads(List<IndividualRestoreRequestSubmitter> restoreSubmissionThreads)
    {
        // At most ten batches are submitted at the same time; the rest queue.
        ExecutorService restoreRequestThreadPool = Executors.newFixedThreadPool(10);
        
        int failureCount = 0;
        int successCount = 0;
        boolean submissionsCompleted = false;
        
        try
        {
            // invokeAll blocks until every callable has finished, normally or by exception, so
            // each returned future is already done.
            List<Future<Boolean>> restoreRequestFutures = restoreRequestThreadPool.invokeAll(restoreSubmissionThreads);
            
            restoreRequestThreadPool.shutdown();
            
            // Because invokeAll has already waited, this mostly confirms termination. An interrupt
            // during either call leaves submissionsCompleted false, so the warning branch logs the
            // counts gathered so far.
            submissionsCompleted = restoreRequestThreadPool.awaitTermination(60, TimeUnit.MINUTES);
            
            for(Future<Boolean> future : restoreRequestFutures)
            {
                // get() throws ExecutionException only when call() fails outside its try, for
                // example on an empty batch at get(0). That exception ends the counting loop
                // early.
                if(future.isDone() && future.get())
                {
                    successCount++;
                }
                else
                {
                    failureCount++;
                }
            }            
        }
        catch(InterruptedException | ExecutionException e)
        {
            log.error("Error while running restore request submission threads.", e);
        }
        finally
        {
            // Runs even when invokeAll throws, so the pool is always shut down. A second shutdown
            // has no effect.
            restoreRequestThreadPool.shutdown();
        }
        
        if(!submissionsCompleted)
        {
            log.warn("=== Timed out waiting for all restore request submissions to complete. At least [" + successCount + "] successfully submitted out of [" + restoreSubmissionThreads.size() + "].  Others may still submit successfully. ===");
        }
        else
        {
            log.info("=== Completed submitting total of " + pendingRequests.size() + " requests. Success: [" + successCount + "] Failure: [" + failureCount + "]. Thread exits normally. ===");
        }
    }
    
    
    // NESTED CLASSES...
    
    private static class IndividualRestoreRequestSubmitter implements Callable<Boolean>
    {
        private static final Log log = LogFactory.getLog(IndividualRestoreRequestSubmitter.class);
        
        private List<RestoreRequest> requestList;
        
        /**
         * Looked up from the Spring context for each new instance, so the context must be started
         * before a submitter is constructed.
         */
        private RestoreServiceWS restoreServiceWS = SpringBeanProvider.getBean("RestoreServiceWS", RestoreServiceWS.class);
        
        public IndividualRestoreRequestSubmitter(List<RestoreRequest> request)
        {
            this.requestList = request;
        }
        
        @Override
        public Boolean call() throws Exception
        {
            Boolean success = false;
            // The batch must be non-empty. Only the first request's new name appears in the log
            // lines.
            RestoreRequest request = requestList.get(0);
            log.info("Submitting restore request with client: [" + request.getNewName() + "]");
            try
            {
                success = restoreServiceWS.restoreBackup(requestList);
                
                if(!success)
                {
                    log.info("Failed to submit restore request with client= [" + request.getNewName() + "]");
                }
                else
                {
                    log.info("Successfully submitted restore request with client= [" + request.getNewName() + "]");
                }
            }
            catch(Exception e)
            {
                log.error("Caught exception while submitting restore request with client = [" + request.getNewName() + "]", e);
                // Any exception from the submission becomes false, so it is counted as a failure
                // rather than failing the future.
                success = false;
            }
            return success;
        }
    }
}
