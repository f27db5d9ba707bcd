/*
 * Serves Atom feed GET requests through Servlet 3.0 asynchronous processing. Each doGet builds a
 * one-off AsyncServlet30Template whose callbacks route back into the inherited AtomServlet
 * methods. onNewRequest wraps the exchange and hands it to the first processing step.
 * onCompleteRequest later writes the status taken from the Response object that the feed task
 * produced. The timeout read in init is passed on every call, so init must run before any request
 * is handled.
 */
package com.vmware.vim.query.providerserver.impl;

import com.vmware.vim.vmomi.server.common.ProcessingStep;
import com.vmware.vim.vmomi.server.http.impl.AsyncServlet30Template;
import com.vmware.vim.vmomi.server.http.impl.AsyncServletUtils;

import java.io.IOException;

import javax.servlet.AsyncContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AsyncAtom30Servlet extends AtomServlet {

   /**
    * Async timeout read from the servlet config; it stays 0 until init runs.
    */
   private long _asyncTimeout;

   public AsyncAtom30Servlet(ProcessingStep<Request> firstStep) {
      super(firstStep);
   }

   /**
    * Get servlet init parameters.
    */
   @Override
   public void init() throws ServletException {
      super.init();

      _asyncTimeout = AsyncServletUtils.getAsyncTimeoutInitParam(getServletConfig());
   }

   /**
    * Receive a query request from the client.
    *
    * @param servletRequest The client request object
    * @param servletResponse The server return structure
    */
   @Override
   public void doGet(HttpServletRequest servletRequest, HttpServletResponse servletResponse)
         throws ServletException, IOException {

      new AsyncServlet30Template() {

         @Override
         public boolean onNewRequest(HttpServletRequest servletRequest,
               HttpServletResponse servletResponse, AsyncContext asyncContext)
               throws IOException, ServletException {
            return AsyncAtom30Servlet.this.processNewRequest(servletRequest, servletResponse);
         }

         @Override
         public void onCompleteRequest(HttpServletRequest servletRequest,
               HttpServletResponse servletResponse, Object responseObject) throws IOException {
            AsyncAtom30Servlet.this.completeRequest(servletRequest, servletResponse, responseObject);
         }
      }
            .handleRequest(servletRequest, servletResponse, _asyncTimeout);
   }
}
