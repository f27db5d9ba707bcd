/*
 * Completes a continuation-based request by storing the Response on the request's Jetty
 * continuation and then resuming it.
 */
package com.vmware.vim.query.providerserver.impl;

import com.vmware.vim.query.providerserver.Responder;

import org.mortbay.util.ajax.Continuation;
import org.mortbay.util.ajax.ContinuationSupport;

public class ContinuationResponder implements Responder {
   @Override
   public void returnResponse(Request request, Response response) {
      Continuation continuation = ContinuationSupport.getContinuation(request.getServletRequest(),
            null);
      // Setting the object and resuming both happen under the continuation's lock, so they take
      // place together.
      synchronized (continuation) {
         continuation.setObject(response);
         continuation.resume();
      }
   }
}
