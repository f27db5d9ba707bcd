/*
 * Carries the status code a feed task chose, together with the servlet response, back to the
 * servlet that writes it.
 */
package com.vmware.vim.query.providerserver.impl;

import javax.servlet.http.HttpServletResponse;

public class Response {
   private HttpServletResponse _servletResponse;
   private int _responseCode;

   public Response(HttpServletResponse servletResponse) {
	   _servletResponse = servletResponse;
	   // -1 marks that no code has been set yet.
	   _responseCode = -1;
   }

   public HttpServletResponse getServletResponse() {
      return _servletResponse;
   }

   public void setResponseCode(int code) {
   	_responseCode = code;
   }

   public int getResponseCode() {
	   return _responseCode;
   }
}
