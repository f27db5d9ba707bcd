package com.emc.commons.utils;

import java.text.MessageFormat;

/**
 * The DurationTimer tracks time intervals in milliseconds.
 *<p>
 *<code>
 *      DurationTimer dt = new DurationTimer();
 *      dt.start();
 *      // do stuff...
 *      dt.stop();
 *      log.info("Elapsed time: "+dt);
 *</code>
 *
 */
public class DurationTimer {
   private long begin;
   private long end;
   private static final long MILLISECONDS_SECOND=1000;
   private static final long MILLISECONDS_MINUTE=MILLISECONDS_SECOND*60;
   private static final long MILLISECONDS_HOUR=MILLISECONDS_MINUTE*60;
   private static final long MILLISECONDS_DAY=MILLISECONDS_HOUR*24;
   private static final long MILLISECONDS_WEEK=MILLISECONDS_DAY*7;

   /**
    * Sets the beginning time in milliseconds
    */
   public void start() {
      begin = System.currentTimeMillis();
   }

   /**
    * Sets the ending time in milliseconds reported in (hh:mm:ss.SSS) format on toString().
    * Use getAsMillis() to get the interval as number of milliseconds.
    */
   public void stop() {
      end=System.currentTimeMillis();
   }

   /**
    * Returns the elapsed time in (hh:mm:ss.SSS) format.
    */
   @Override
   public String toString() {
      return toDuration(getAsMillis());
   }

   public long getAsMillis() {
      // Only meaningful after both start() and stop(); if stop() was never called, end is 0 and
      // the result is negative.
      return end-begin;
   }

   public long getAsSeconds() {
      // Integer division truncates, so 1999 ms gives 1 second.
      return getAsMillis()/MILLISECONDS_SECOND;
   }

   /**
    * Simple utility to take a elapsed time in milliseconds and convert to (hh:mm:ss.SSS) format.
    */
   public static String toDuration(long t) {
      return toDuration(t, true);
   }

   public static String toDuration(long t, boolean microseconds) {
      String numformat="{0,number,##00}:{1,number,##00}:{2,number,##00}.{3,number,###000}"; // millis
      String numformatHHMMSS="{0,number,##00}:{1,number,##00}:{2,number,##00}"; // sec
      long weeks, days, hours, minutes, seconds, millis;
      // Each unit is taken off before the next, so hours stay below 24 and days below 7. Example:
      // 90064001 ms gives "1 days 01:01:01.001".
      weeks = t / MILLISECONDS_WEEK;
      long rest = t - weeks * MILLISECONDS_WEEK;
      days = rest / MILLISECONDS_DAY;
      rest = rest - MILLISECONDS_DAY * days;
      hours = rest / MILLISECONDS_HOUR;
      rest = rest - MILLISECONDS_HOUR * hours;
      minutes = rest / MILLISECONDS_MINUTE;
      rest = rest - MILLISECONDS_MINUTE * minutes;
      seconds = rest / MILLISECONDS_SECOND;
      rest = rest - MILLISECONDS_SECOND * seconds;
      millis = rest;

      StringBuilder sb=new StringBuilder();
      // Weeks and days appear only when positive, so durations under a day show just the clock
      // part.
      if(weeks>0) sb.append(weeks).append(" weeks ");
      if(days>0) sb.append(days).append(" days ");

      // When microseconds is false the milliseconds field is dropped and output ends at seconds.
      if(microseconds)
         sb.append(MessageFormat.format(numformat, hours, minutes, seconds, millis));
      else
         sb.append(MessageFormat.format(numformatHHMMSS, hours, minutes, seconds));

      return sb.toString();
   }

}
