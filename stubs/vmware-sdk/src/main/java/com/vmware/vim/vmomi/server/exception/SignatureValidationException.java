/*
 * Stand-in for vmomi.server.exception.SignatureValidationException of the VMware vmomi server
 * library (not served by any registry): a request's token signature could not be checked.
 */
package com.vmware.vim.vmomi.server.exception;

public class SignatureValidationException extends Exception {
   private static final long serialVersionUID = 1L;

   public SignatureValidationException(String message, Throwable cause) {
      super(message, cause);
   }
}
