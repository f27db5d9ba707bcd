/*
 * Stand-in for sso.client.exception.ServerCommunicationException of the SSO client library
 * (not served by any registry): the SSO server could not be reached.
 */
package com.vmware.vim.sso.client.exception;

public class ServerCommunicationException extends Exception {

   private static final long serialVersionUID = 1L;

   public ServerCommunicationException(String message) {
      super(message);
   }
}
