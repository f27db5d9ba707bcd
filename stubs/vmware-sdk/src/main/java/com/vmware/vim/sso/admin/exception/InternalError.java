/*
 * Stand-in for sso.admin.exception.InternalError of the SSO admin client library (not
 * served by any registry): the admin server could not answer.
 */
package com.vmware.vim.sso.admin.exception;

public class InternalError extends RuntimeException {

   private static final long serialVersionUID = 1L;

   public InternalError(String message, Throwable cause) {
      super(message, cause);
   }
}
