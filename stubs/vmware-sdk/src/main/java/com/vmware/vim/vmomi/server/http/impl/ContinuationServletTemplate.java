/*
 * Stand-in for vmomi.server.http.impl.ContinuationServletTemplate of the VMware vmomi server
 * library (not served by any registry): serves a request over an old-style Jetty continuation.
 * The continuation is kept on the request, where ContinuationSupport finds it for the resumer;
 * outside Jetty 6 it is a waiting continuation, so the request thread waits to be resumed.
 */
package com.vmware.vim.vmomi.server.http.impl;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.mortbay.util.ajax.Continuation;
import org.mortbay.util.ajax.ContinuationSupport;

public abstract class ContinuationServletTemplate {

   private static final String CONTINUATION_ATTRIBUTE = "org.mortbay.jetty.ajax.Continuation";
   private static final long SUSPEND_TIMEOUT = AsyncServletUtils.DEFAULT_ASYNC_TIMEOUT;

   protected abstract boolean onNewRequest(HttpServletRequest servletRequest,
         HttpServletResponse servletResponse, Continuation continuation)
         throws IOException, ServletException;

   protected abstract void onResumedRequest(HttpServletRequest servletRequest,
         HttpServletResponse servletResponse, Object continuationObject) throws IOException;

   public void handleRequest(HttpServletRequest servletRequest, HttpServletResponse servletResponse)
         throws IOException, ServletException {
      Continuation continuation = ContinuationSupport.getContinuation(servletRequest, null);
      servletRequest.setAttribute(CONTINUATION_ATTRIBUTE, continuation);
      if (!onNewRequest(servletRequest, servletResponse, continuation)) {
         return;
      }
      if (continuation.suspend(SUSPEND_TIMEOUT)) {
         onResumedRequest(servletRequest, servletResponse, continuation.getObject());
      } else {
         servletResponse.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
      }
   }
}
