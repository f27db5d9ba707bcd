/*
 * Stand-in for vmomi.server.http.impl.AsyncServlet30Template of the VMware vmomi server library
 * (not served by any registry): serves a request on a Servlet 3.0 async context. handleRequest
 * starts the async context over a response that holds the body until the context completes,
 * leaves itself on the request for whoever completes it, and dispatches the request to
 * onNewRequest; the completer calls onCompleteRequest and completes the context.
 */
package com.vmware.vim.vmomi.server.http.impl;

import java.io.IOException;

import javax.servlet.AsyncContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AsyncServlet30Template {

   /** The request attribute the template is kept under. */
   public static final String REQUEST_ATTRIBUTE = "AsyncServlet30Template";

   private static final Log _log = LogFactory.getLog(AsyncServlet30Template.class);

   private AsyncServlet30Listener _asyncListener;

   /**
    * Takes a new request over; the async context is open.
    *
    * @return false when the request was not taken over and the context is to be completed now
    */
   public abstract boolean onNewRequest(HttpServletRequest servletRequest,
         HttpServletResponse servletResponse, AsyncContext asyncContext)
         throws IOException, ServletException;

   /** Writes the outcome of a request, given as the response object, before the context completes. */
   public abstract void onCompleteRequest(HttpServletRequest servletRequest,
         HttpServletResponse servletResponse, Object responseObject) throws IOException;

   public void handleRequest(HttpServletRequest servletRequest, HttpServletResponse servletResponse,
         long asyncTimeout) throws IOException, ServletException {
      BufferedResponse bufferedResponse = new BufferedResponse(servletResponse);
      AsyncContext asyncContext = servletRequest.startAsync(servletRequest, bufferedResponse);
      asyncContext.setTimeout(asyncTimeout);
      _asyncListener = new AsyncServlet30Listener();
      asyncContext.addListener(_asyncListener);
      servletRequest.setAttribute(REQUEST_ATTRIBUTE, this);
      boolean taken;
      try {
         taken = onNewRequest(servletRequest, bufferedResponse, asyncContext);
      } catch (IOException | ServletException | RuntimeException e) {
         _log.error("Request failed", e);
         asyncErrorResponse(servletResponse, e);
         AsyncServletUtils.completeAsyncContext(asyncContext, _asyncListener, false);
         return;
      }
      if (!taken) {
         AsyncServletUtils.completeAsyncContext(asyncContext, _asyncListener, false);
      }
   }

   public AsyncServlet30Listener getAsyncListener() {
      return _asyncListener;
   }

   /** Answers 500 for a request that failed, unless the response is already under way. */
   public void asyncErrorResponse(HttpServletResponse servletResponse, Exception e) {
      if (servletResponse == null || servletResponse.isCommitted()) {
         return;
      }
      try {
         servletResponse.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      } catch (IOException | IllegalStateException ex) {
         _log.warn("Cannot send the error response", ex);
      }
   }
}
