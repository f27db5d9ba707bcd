package com.emc.commons.thread;

import com.emc.commons.thread.i18n.ThreadResource;

/**
 * Thread helpers.
 */
public class ThreadUtil {

   /**
    * Sleeps for the given milliseconds. An interrupt ends the sleep early and stays set on the
    * thread.
    */
   public static void sleep(long millis) {
      try {
         Thread.sleep(millis);
      }
      catch (InterruptedException e) {
         Thread.currentThread().interrupt();
      }
   }

   public static String getThreadStartupMessage(String threadName) {
      return String.format(ThreadResource.getString("thread.startup"), threadName);
   }

   public static String getThreadShutdownMessage(String threadName) {
      return String.format(ThreadResource.getString("thread.shutdown"), threadName);
   }

   private ThreadUtil() {
   }
}
