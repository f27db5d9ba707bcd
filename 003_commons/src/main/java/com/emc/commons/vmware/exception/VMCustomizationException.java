/*
 * Checked exception; both constructors pass a message, and optionally a cause, straight to
 * Exception.
 */
package com.emc.commons.vmware.exception;

public class VMCustomizationException extends Exception {

   public VMCustomizationException(String message) {
      super(message);
   }

   public VMCustomizationException(String message, Throwable cause) {
      super(message, cause);
   }

}
