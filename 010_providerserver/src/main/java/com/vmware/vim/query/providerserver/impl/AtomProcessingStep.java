/*
 * Pipeline step that turns each incoming Request into an AtomTask and runs it on the given
 * executor. It holds the shared collaborators: the session manager, the feed provider, the
 * responder, and the path placed in entry links. The same instances are passed to every task it
 * builds.
 */
package com.vmware.vim.query.providerserver.impl;

import com.vmware.vim.query.providerserver.AtomFeedProvider;
import com.vmware.vim.query.providerserver.Responder;
import com.vmware.vim.vmomi.server.Activation;
import com.vmware.vim.vmomi.server.common.impl.BaseProcessingStep;
import com.vmware.vim.vmomi.server.impl.DispatchErrorActivationImpl;
import com.vmware.vim.vmomi.server.session.SessionManager;

import java.util.concurrent.ExecutorService;

public class AtomProcessingStep extends BaseProcessingStep<Request, Request> {

   private SessionManager _sessionManager;
   private AtomFeedProvider _feedProvider;
   private Responder _responder;
   private String _n2rPath;

   public AtomProcessingStep(ExecutorService exe, SessionManager sessionManager,
         AtomFeedProvider feedProvider, Responder responder, String n2rPath) {
      setExecutor(exe);
      _sessionManager = sessionManager;
      _feedProvider = feedProvider;
      _responder = responder;
      _n2rPath = n2rPath;
   }

   /**
    * Create a task to be submitted to thread pool for the processing.
    */
   @Override
   public Runnable buildTask(Request request) {
      return new AtomTask(request, _sessionManager, _feedProvider, _responder, _n2rPath);
   }

   @Override
   public Activation buildErrorActivation(Request request, Exception ex) {
      // A failure is reported as a dispatch error activation that wraps the exception, with no
      // second argument supplied.
      return new DispatchErrorActivationImpl(ex, null);
   }
}
