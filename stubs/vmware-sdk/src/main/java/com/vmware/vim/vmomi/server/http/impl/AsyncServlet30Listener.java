/*
 * Stand-in for vmomi.server.http.impl.AsyncServlet30Listener of the VMware vmomi server library
 * (not served by any registry): watches an async context; a request that times out is answered
 * 503 and completed, and is then no longer completed by the template's completer.
 */
package com.vmware.vim.vmomi.server.http.impl;

import java.io.IOException;

import javax.servlet.AsyncEvent;
import javax.servlet.AsyncListener;
import javax.servlet.http.HttpServletResponse;

public class AsyncServlet30Listener implements AsyncListener {

   private volatile boolean _done;

   /** @return true once the context timed out, failed or completed */
   public boolean isDone() {
      return _done;
   }

   @Override
   public void onTimeout(AsyncEvent event) throws IOException {
      _done = true;
      HttpServletResponse response = (HttpServletResponse) event.getAsyncContext().getResponse();
      if (!response.isCommitted()) {
         response.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
      }
      event.getAsyncContext().complete();
   }

   @Override
   public void onError(AsyncEvent event) {
      _done = true;
   }

   @Override
   public void onComplete(AsyncEvent event) {
      _done = true;
   }

   @Override
   public void onStartAsync(AsyncEvent event) {
   }
}
