/*
 * Stand-in for vmomi.core.soap.impl.CalendarHelper of the VMware vmomi library (not served by any
 * registry): formats a Calendar as an xsd:dateTime string.
 */
package com.vmware.vim.vmomi.core.soap.impl;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

public final class CalendarHelper {

   private static final DateTimeFormatter XSD_DATE_TIME =
         DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

   private CalendarHelper() {
   }

   public static String formatXsdDateTime(Calendar date) {
      return ZonedDateTime.ofInstant(date.toInstant(), date.getTimeZone().toZoneId())
            .format(XSD_DATE_TIME);
   }
}
