package com.emc.commons.vmware.exception;

import com.emc.commons.vmware.exception.i18n.CommonsVMwareExceptionUtilResource;

/**
 * Utility to convert VMwareException classes into human readable messages.
 * 
 */
public class CommonsVMwareExceptionUtil {

   /**
    * Returns a human readable message.
    * 
    * @return human readable message
    */
   public static String toHumanReadable(final Throwable t) {
      if (t.getMessage() == null) {
         // Splits before each upper-case letter. For example, NoDeviceFoundException gives ["No",
         // "Device", "Found", "Exception"].
         String[] split = t.getClass().getSimpleName().split("(?=\\p{Upper})");

         String message = null;

         // Joins all pieces with spaces. The example above becomes "No Device
         // Found Exception."
         for (int i = 0; i < split.length; i++) {
            if (message == null) {
               message = split[i];
            } else {
               message += (" " + split[i]);
            }
         }
         
         message += ".";

         // The bundle value for the class name is a format with one %s that receives this message.
         return String.format(CommonsVMwareExceptionUtilResource.getString(t.getClass().getName()), message);
      } else {
         return String.format(CommonsVMwareExceptionUtilResource.getString(t.getClass().getName()), t.getMessage());
      }
   }

   private CommonsVMwareExceptionUtil() {
      // constructor don't let users instantiate
   }
}
