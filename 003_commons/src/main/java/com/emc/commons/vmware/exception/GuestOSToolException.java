package com.emc.commons.vmware.exception;

/**
 * Class GuestOSToolException is a base class for general exceptions within the
 * (embedded) VMware guest os toolkit.
 */
public class GuestOSToolException extends Exception {

   /**
    * Carries a message only; there is no no-argument constructor.
    */
   public GuestOSToolException(String message) {
      super(message);
   }

   public GuestOSToolException(String message, Throwable cause) {
      super(message, cause);
   }

}
