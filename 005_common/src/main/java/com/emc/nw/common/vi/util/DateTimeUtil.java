/*
 * Returns a Calendar in the UTC time zone that is set to the current moment.
 */
package com.emc.nw.common.vi.util;

import java.util.Calendar;
import java.util.TimeZone;

public class DateTimeUtil {

   public static Calendar getUTCAdjustedCalendarInstance() {
      Calendar utcAdjustedCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
      utcAdjustedCalendar.setTimeInMillis(System.currentTimeMillis());
      return utcAdjustedCalendar;
   }
}
