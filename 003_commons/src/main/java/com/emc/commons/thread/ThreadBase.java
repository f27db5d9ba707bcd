package com.emc.commons.thread;

import com.emc.commons.utils.DurationTimer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the worker threads: a daemon {@link Thread} named by {@link #threadName()} when it
 * starts. When {@link #showTimer()} is true, interrupting it logs how long it ran.
 */
public abstract class ThreadBase extends Thread {

   protected final Logger logger = LoggerFactory.getLogger(getClass());

   private final DurationTimer timer = new DurationTimer();

   /**
    * @return the name given to the thread when it starts.
    */
   public abstract String threadName();

   /**
    * @return true to log the time the thread ran when it is interrupted.
    */
   public abstract boolean showTimer();

   @Override
   public synchronized void start() {
      setName(threadName());
      setDaemon(true);
      timer.start();
      super.start();
      logger.trace(ThreadUtil.getThreadStartupMessage(getName()));
   }

   @Override
   public void interrupt() {
      super.interrupt();
      logger.trace(ThreadUtil.getThreadShutdownMessage(getName()));
      if (showTimer()) {
         timer.stop();
         logger.debug("{} ran for {}", getName(), timer);
      }
   }
}
