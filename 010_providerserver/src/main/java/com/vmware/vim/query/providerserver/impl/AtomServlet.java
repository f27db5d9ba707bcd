package com.vmware.vim.query.providerserver.impl;

import com.vmware.vim.vmomi.server.common.ProcessingStep;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AtomServlet extends HttpServlet {
   /** log */
   protected static final Log _logger = LogFactory.getLog(AtomServlet.class);

   /** First processing step for handling query request */
   protected ProcessingStep<Request> _firstStep;

   /**
    * This constructor will initiate the AtomServlet.
    *
    * @param firstStep The processing step designated to process query request
    */
   protected AtomServlet(ProcessingStep<Request> firstStep) {
      _firstStep = firstStep;
   }

   /**
    * doPost handles the POST requests. POST requests are not supported and are
    * rejected with status code 405.
    */
   @Override
   public void doPost(HttpServletRequest servletRequest, HttpServletResponse servletResponse)
         throws ServletException, IOException {
      servletResponse.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
   }

   /**
    * process a new query request.
    *
    * @param servletRequest The client request object
    * @param servletResponse The server return structure
    */
   protected boolean processNewRequest(HttpServletRequest servletRequest,
         HttpServletResponse servletResponse) throws IOException, ServletException {
      if (_logger.isInfoEnabled()) {
         _logger.info(String.format("Received new HTTP request: %s?%s",
               servletRequest.getPathInfo(), servletRequest.getQueryString()));
      }

      _firstStep.process(new Request(servletRequest, servletResponse));

      return true;
   }

   /**
    * complete a query request.
    *
    * @param servletRequest The client request object
    * @param servletResponse The server return structure
    * @param continuationObject The continuation object
    */
   protected void completeRequest(HttpServletRequest servletRequest,
         HttpServletResponse servletResponse, Object continuationObject) throws IOException {
      Response response = (Response)continuationObject;
      if (_logger.isInfoEnabled()) {
         _logger.info(String.format("Finishing HTTP response with code %d",
               response.getResponseCode()));
      }

      if (response.getResponseCode() == HttpServletResponse.SC_OK) {
         servletResponse.setStatus(HttpServletResponse.SC_OK);
      } else {
         servletResponse.sendError(response.getResponseCode());
      }
   }
}
