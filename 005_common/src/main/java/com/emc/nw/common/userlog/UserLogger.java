package com.emc.nw.common.userlog;

import java.sql.Timestamp;

/**
 * User Logger mainly used to add log message with Timestamp.
 * The record size threshold is 10000.
 *
 */
public interface UserLogger {
   /**
    * Date format used for displaying entries to the user.
    */
   public static final String USER_LOG_DATE_FORMAT = "MM/dd/yyyy HH:mm:ss";

   /**
    * This is the 10000-record threshold named in the interface doc, counted in entries, the same
    * unit getUserLogSize() returns. As an interface field it is implicitly public, static and
    * final, so every implementation shares this one value, and changing it means recompiling the
    * classes that use it.
    */
   public static final long USER_LOG_SIZE_THRESHOLD = 10_000;

   /**
    * Logs a message with this UserLogger's default current Timestamp.
    *
    * @see UserLogger#log(Timestamp, UserLogMessage)
    */
   public void log(UserLogMessage messageKey);

   /**
    * Logs a parameterized message with this UserLogger's default current Timestamp.
    *
    * @see
    * 	UserLogger#log(Timestamp, UserLogMessage, Object...)
    */
   public void log(UserLogMessage messageKey, Object... args);

   /**
    * Logs the specified message at the specified Timestamp.
    */
   public void log(Timestamp timestamp, UserLogMessage message);

   /**
    * Logs a parameterized message at the specified Timestamp.
    */
   public void log(Timestamp timestamp, UserLogMessage messageKey, Object... args);

   /**
    * Returns the number of entries from the newest entry to the oldest entry.
    */
   public long getUserLogSize();

   /**
    * Returns the largest ID of the entries in the User Log table.
    */
   public long getLargestUserLogId();

   /**
    * Returns the smallest ID of the entries in the User Log table.
    */
   public long getSmallestUserLogId();

   /**
    * Logs the message for the given Avamar error code.
    */
   public void logAvamarErrorCode(String errorCode);

   /**
    * Logs the message for the given Avamar error code at the specified Timestamp.
    */
   public void logAvamarErrorCode(Timestamp timestamp, String errorCode);

   /**
    * Logs a message for the given capacity expansion error code, with optional
    * extra arguments.
    */
   public void logCapacityExpansionErrorCode(String errorCode, String... args);

   /**
    * Executes this UserLogger's maintenance method.
    */
   public void performMaintenance();
}
