/*
 * Stand-in for ph.client.api.exceptions.PhClientConnectionException of the VMware phone-home
 * client (not served by any registry).
 */
package com.vmware.ph.client.api.exceptions;

public class PhClientConnectionException extends Exception {

   private static final long serialVersionUID = 1L;

   public PhClientConnectionException(String message, Throwable cause) {
      super(message, cause);
   }
}
