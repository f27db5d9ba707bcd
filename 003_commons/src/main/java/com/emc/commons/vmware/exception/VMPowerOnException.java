/*
 * Checked exception; each constructor hands its message, plus an optional cause, to Exception.
 */
package com.emc.commons.vmware.exception;

public class VMPowerOnException extends Exception {

   public VMPowerOnException(String message) {
      super(message);
   }

   public VMPowerOnException(String message, Throwable cause) {
      super(message, cause);
   }

}
