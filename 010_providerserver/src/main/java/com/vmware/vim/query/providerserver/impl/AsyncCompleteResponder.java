/*
 * Finishes a Servlet 3.0 asynchronous request once the feed task has built its Response. It looks
 * up the template stored under the request attribute and lets that template write the status. In
 * every path it completes the async context, passing whatever context and listener it managed to
 * obtain.
 */
package com.vmware.vim.query.providerserver.impl;

import com.vmware.vim.query.providerserver.Responder;
import com.vmware.vim.vmomi.server.http.impl.AsyncServlet30Listener;
import com.vmware.vim.vmomi.server.http.impl.AsyncServlet30Template;
import com.vmware.vim.vmomi.server.http.impl.AsyncServletUtils;

import javax.servlet.AsyncContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AsyncCompleteResponder implements Responder {
   private static Log _logger = LogFactory.getLog(AsyncCompleteResponder.class);

   /**
    * Return the response to the client and complete the asynchronous request.
    */
   @Override
   public void returnResponse(Request request, Response response) {
      AsyncContext asyncCtx = null;
      AsyncServlet30Template template = null;
      HttpServletRequest servletRequest = null;
      HttpServletResponse servletResponse = null;
      AsyncServlet30Listener asyncListener = null;
      boolean timedOut = false;

      try {
         servletRequest = request.getServletRequest();
         // If async processing is no longer active, the request is treated as timed out and
         // nothing is written; the finally block still runs, with a null context and listener.
         if (!servletRequest.isAsyncStarted()) {
            timedOut = true;
         }
         else {
            asyncCtx = servletRequest.getAsyncContext();
            servletResponse = (HttpServletResponse) asyncCtx.getResponse();

            // retrieve the AsyncServlet30template from request
            template = (AsyncServlet30Template) servletRequest
                  .getAttribute("AsyncServlet30Template");
            asyncListener = template.getAsyncListener();
            template.onCompleteRequest(servletRequest, servletResponse, response);
         }
      } catch (Exception e) {
         if(_logger.isErrorEnabled()) {
            _logger.error("Unexpected exception", e);
         }

         // An error body can only be sent once the template was found. An exception before that,
         // such as a missing attribute, is only logged.
         if (template != null) {
            template.asyncErrorResponse(servletResponse, e);
         }
      } finally {
         AsyncServletUtils.completeAsyncContext(asyncCtx, asyncListener, timedOut);
      }
   }
}
