package com.emc.commons.vmware.fault;

import com.emc.commons.exception.ExceptionUtil;
import com.emc.commons.vmware.fault.i18n.VMwareFaultResource;

/**
 * Utility to convert SDK faults into readable messages.
 */
public class FaultUtil {
   /**
    * Faults are recognized by this prefix, and the fault name is whatever follows the last colon.
    */
   private static final String VI_SDK_INVOKE_EXCEPTION = "VI SDK invoke exception:";

   /**
    * Returns a human readable message for a specific fault encountered by the VMware API.
    * 
    * @return human readable message
    */
   public static String toHumanReadable(final Throwable t) {
      String sRetCode;

      if (t.getMessage() != null) {

         // Match exception message starting with Fault, ex, "VI SDK invoke exception:NoPermission"
         if (t.getMessage().startsWith(VI_SDK_INVOKE_EXCEPTION)) {
            // "VI SDK invoke exception:NoPermission" gives the key "NoPermission"; the whole
            // message then fills the format.
            String tName = t.getMessage().substring(t.getMessage().lastIndexOf(':') + 1);

            return String.format(VMwareFaultResource.getString(tName), t.getMessage());
         } else
         // Match exception message containing Fault, ex, "... VI SDK invoke exception:NoPermission"
         if (t.getMessage().contains(VI_SDK_INVOKE_EXCEPTION)) {
            int colonIndex = t.getMessage().lastIndexOf(':') + 1;
            String tName = t.getMessage().substring(colonIndex);
            String fault = VMwareFaultResource.getString(tName);

            // "Call failed VI SDK invoke exception:NoPermission" becomes "Call failed VI SDK
            // invoke exception" plus a space and the looked-up text. The -1 drops the colon.
            return t.getMessage().substring(0, colonIndex - 1) + " " + fault;
         } else {
            // Not one of the above faults, print the stack trace
            t.printStackTrace(System.err);
         }
      }

      // When there is no message, only the class-name lookup remains, and trim drops the trailing
      // space.
      String sClassText = VMwareFaultResource.getString(t.getClass().getName());
      sRetCode = (sClassText + " " + ((t.getMessage() != null) ? t.getMessage() : "")).trim();

      // A lookup result that starts and ends with '!' is treated as a failed lookup and falls back to
      // ExceptionUtil.
      if (sClassText.startsWith("!") && sClassText.endsWith("!")) {
         sRetCode = ExceptionUtil.toHumanReadable(t);
      }

      return sRetCode;
   }

   private FaultUtil() {
      // constructor don't let users instantiate
   }
}
