/*
 * Serves Atom feed GET requests through Jetty continuations rather than Servlet 3.0 async. A fresh
 * ContinuationServletTemplate is built for each GET. When the request first arrives, the template
 * passes it to the first processing step. When the continuation is resumed (ContinuationResponder
 * does this with the Response as the continuation object), it writes the final status through
 * completeRequest.
 */
package com.vmware.vim.query.providerserver.impl;

import com.vmware.vim.vmomi.server.common.ProcessingStep;
import com.vmware.vim.vmomi.server.http.impl.ContinuationServletTemplate;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.mortbay.util.ajax.Continuation;

public class AsyncAtomServlet extends AtomServlet {

   public AsyncAtomServlet(ProcessingStep<Request> firstStep) {
      super(firstStep);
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

      new ContinuationServletTemplate() {
         @Override
         protected boolean onNewRequest(HttpServletRequest servletRequest,
               HttpServletResponse servletResponse, Continuation continuation)
               throws IOException, ServletException {
            return AsyncAtomServlet.this.processNewRequest(servletRequest, servletResponse);
         }

         @Override
         protected void onResumedRequest(HttpServletRequest servletRequest,
               HttpServletResponse servletResponse, Object continuationObject) throws IOException {
            // completeRequest casts the resumed object to Response, so only Response objects may
            // be stored on the continuation.
            AsyncAtomServlet.this.completeRequest(servletRequest, servletResponse, continuationObject);
         }
      }
            .handleRequest(servletRequest, servletResponse);
   }
}
