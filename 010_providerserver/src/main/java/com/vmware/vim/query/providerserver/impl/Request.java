/*
 * Pairs the servlet request and response of one exchange, so processing steps, tasks and
 * responders can pass them around as a single value.
 */
package com.vmware.vim.query.providerserver.impl;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Request {
   private HttpServletRequest _servletRequest;
   private HttpServletResponse _servletResponse;

   /**
    * Declares IOException but throws nothing itself.
    */
   public Request(HttpServletRequest servletRequest,
         HttpServletResponse servletResponse) throws IOException {
      _servletRequest = servletRequest;
      _servletResponse = servletResponse;
   }

   public HttpServletRequest getServletRequest() {
      return _servletRequest;
   }

   public HttpServletResponse getServletResponse() {
      return _servletResponse;
   }
}
