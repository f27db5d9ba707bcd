/*
 * Timer task that calls collectEvents on the current VCenterEventProcessor singleton at each run
 * and logs any Throwable. Catching it keeps the Timer thread alive for later runs. cancel() kills
 * the connections of the last processor seen and clears the singleton under the class lock, then
 * cancels the task itself.
 */
package com.emc.nw.schedule;

import com.emc.nw.services.vi.VCenterEventProcessor;

import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Task to use for scheduling with the VCenterEventProcessor (singleton)
 */
public class VCenterEventProcessorMonitorTimerTask extends TimerTask
{
   private static final Log log = LogFactory.getLog(VCenterEventProcessorMonitorTimerTask.class);

   private VCenterEventProcessor processor;

   @Override
   public void run()
   {
      // Re-read on every run, so cancel() acts on the instance seen most recently.
      processor = VCenterEventProcessor.getInstance();

      try
      {
         processor.collectEvents();
      }
      catch (Throwable ex)
      {
         log.error(VCenterEventProcessor.class.getSimpleName() + ".TimerTask error", ex);
      }
   }

   @Override
   public boolean cancel()
   {
      // Still null if the task has never run; then only the task itself is cancelled.
      if (processor != null)
      {
         VCenterEventProcessor.killConnections(processor);
         // Clears the singleton while holding the same class lock the watchdog uses when it clears
         // it.
         synchronized(VCenterEventProcessor.class)
         {
            VCenterEventProcessor.clearInstance();
         }
      }
      return super.cancel();
   }
}
