/*
 * Stand-in for vmomi.server.exception.InvalidSignatureException of the VMware vmomi server library
 * (not served by any registry): a request's token signature is wrong.
 */
package com.vmware.vim.vmomi.server.exception;

public class InvalidSignatureException extends Exception {
   private static final long serialVersionUID = 1L;

   public InvalidSignatureException(String message) {
      super(message);
   }
}
