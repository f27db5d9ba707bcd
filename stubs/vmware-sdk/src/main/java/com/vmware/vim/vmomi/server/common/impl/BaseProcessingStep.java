/*
 * Stand-in for vmomi.server.common.impl.BaseProcessingStep of the VMware vmomi server library (not
 * served by any registry): a processing step that runs the task it builds for its input on an
 * executor.
 */
package com.vmware.vim.vmomi.server.common.impl;

import com.vmware.vim.vmomi.server.Activation;
import com.vmware.vim.vmomi.server.common.ProcessingStep;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class BaseProcessingStep<I, O> implements ProcessingStep<I> {

   private static final Log _log = LogFactory.getLog(BaseProcessingStep.class);

   private ExecutorService _executor;

   public void setExecutor(ExecutorService executor) {
      _executor = executor;
   }

   public abstract Runnable buildTask(I input);

   public abstract Activation buildErrorActivation(I input, Exception ex);

   /**
    * Runs the input's task on the executor. When the executor takes no more work the error
    * activation is logged and the rejection goes to the caller.
    */
   @Override
   public void process(I input) {
      try {
         _executor.execute(buildTask(input));
      } catch (RejectedExecutionException ex) {
         Activation error = buildErrorActivation(input, ex);
         _log.error("Request not dispatched: " + error, ex);
         throw ex;
      }
   }
}
