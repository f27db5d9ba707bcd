/*
 * Checked exception; both constructors forward a message, and optionally a cause, to Exception.
 */
package com.emc.commons.vmware.exception;

public class VMNetworkException extends Exception {

   public VMNetworkException(String message) {
      super(message);
   }

   public VMNetworkException(String message, Throwable cause) {
      super(message, cause);
   }

}
