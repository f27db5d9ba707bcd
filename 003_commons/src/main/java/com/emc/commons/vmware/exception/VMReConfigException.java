/*
 * Checked exception; its two constructors forward a message and an optional cause to Exception.
 */
package com.emc.commons.vmware.exception;

public class VMReConfigException extends Exception {

   public VMReConfigException(String message) {
      super(message);
   }

   public VMReConfigException(String message, Throwable cause) {
      super(message, cause);
   }

}
