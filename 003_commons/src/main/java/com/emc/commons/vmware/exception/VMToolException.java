package com.emc.commons.vmware.exception;

/**
 * Class VMToolException is a base class for general exceptions within the VMware VM Tool.
 */
public class VMToolException extends Exception {

   /**
    * Checked exception; message-only and message-plus-cause constructors.
    */
   public VMToolException(String message) {

      super(message);
   }

   public VMToolException(String message, Throwable cause) {

      super(message, cause);
   }

}
