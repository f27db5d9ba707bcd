/*
 * Stand-in for vmomi.server.http.impl.AsyncServletUtils of the VMware vmomi server library (not
 * served by any registry): the async timeout init parameter and completing an async context once.
 */
package com.vmware.vim.vmomi.server.http.impl;

import java.io.IOException;

import javax.servlet.AsyncContext;
import javax.servlet.ServletConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class AsyncServletUtils {

   /** The servlet init parameter with the async timeout in milliseconds. */
   public static final String ASYNC_TIMEOUT_PARAM = "asyncTimeout";
   public static final long DEFAULT_ASYNC_TIMEOUT = 60000L;

   private static final Log _log = LogFactory.getLog(AsyncServletUtils.class);

   private AsyncServletUtils() {
   }

   public static long getAsyncTimeoutInitParam(ServletConfig config) {
      String value = config.getInitParameter(ASYNC_TIMEOUT_PARAM);
      return value == null ? DEFAULT_ASYNC_TIMEOUT : Long.parseLong(value.trim());
   }

   /**
    * Writes out what the response holds and completes the context, unless there is none, the
    * request timed out or the listener saw it end.
    */
   public static void completeAsyncContext(AsyncContext asyncContext,
         AsyncServlet30Listener asyncListener, boolean timedOut) {
      if (asyncContext == null || timedOut || (asyncListener != null && asyncListener.isDone())) {
         return;
      }
      try {
         asyncContext.getResponse().flushBuffer();
      } catch (IOException e) {
         _log.warn("Cannot write the response", e);
      }
      try {
         asyncContext.complete();
      } catch (IllegalStateException e) {
         _log.debug("Async context already ended", e);
      }
   }
}
