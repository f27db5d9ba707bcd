/*
 * Checked exception; each constructor passes its arguments unchanged to the matching Exception
 * constructor.
 */
package com.emc.commons.vmware.exception;

/**
 * Thrown when the expected device is not found on the VM.
 */
public class NoDeviceFoundException extends Exception {

   /**
    * Message stays null, so CommonsVMwareExceptionUtil.toHumanReadable builds "No Device Found
    * Exception." from the class name.
    */
   public NoDeviceFoundException() {
      super();
   }

   public NoDeviceFoundException(String message) {
      super(message);
   }

   public NoDeviceFoundException(String message, Throwable cause) {
      super(message, cause);
   }

   /**
    * Message becomes cause.toString() when cause is non-null.
    */
   public NoDeviceFoundException(Throwable cause) {
      super(cause);
   }

   public NoDeviceFoundException(String message, Throwable cause,
     boolean enableSuppression, boolean writableStackTrace) {
      super(message, cause, enableSuppression, writableStackTrace);
   }

}
