package com.emc.nw.schedule;

import com.emc.nw.services.vi.VCenterEventProcessor;

import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A watchdog task that kills the VCenterEventProcessor connections and clears the
 * instance when the processor has not sent a heart-beat within the timeout period.
 */
public class VCenterEventProcessorWatchdogTimerTask extends TimerTask
{
   private static final Log log = LogFactory.getLog(VCenterEventProcessorWatchdogTimerTask.class);
   /**
    * 600 s, i.e. 10 minutes without a heartbeat.
    */
   private static final long SECONDS_TILL_CERTAIN_DEATH = 60 * 10;

   @Override
   public void run()
   {
      VCenterEventProcessor processor = VCenterEventProcessor.getInstance();
      if (processor!= null)
      {
         // The heartbeat age is read again for the log, so the logged value can differ slightly
         // from the one compared.
         if (processor.getSecondsSinceHeartBeat() > SECONDS_TILL_CERTAIN_DEATH) //it is time to kill processor... no heartbeat
         {
            try
            {
               log.warn("VCenterEventMonitorWatchdogTask killing " + VCenterEventProcessor.class.getSimpleName()
                     + " due to no heartbeat for " + processor.getSecondsSinceHeartBeat() + " seconds.");
               VCenterEventProcessor.killConnections(processor);
            }
            catch (Throwable ex)
            {
               log.warn("Exception while killing " + VCenterEventProcessor.class.getSimpleName() + " connections");
            }
            finally
            {
               // In finally so the stale instance is cleared even when killing its connections
               // throws.
               synchronized(VCenterEventProcessor.class)
               {
                  VCenterEventProcessor.clearInstance();
               }
            }
         }
      }
   }
}
