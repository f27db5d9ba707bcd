package com.vmware.vim.query.providerserver;

import com.vmware.vim.query.core.provider.AtomFeedEntry.ChangeType;
import com.vmware.vim.query.providerserver.impl.AsyncAtom30Servlet;
import com.vmware.vim.query.providerserver.impl.AsyncCompleteResponder;
import com.vmware.vim.query.providerserver.impl.AtomProcessingStep;
import com.vmware.vim.query.providerserver.impl.MemoryFeedProvider;
import com.vmware.vim.vmomi.server.session.SessionManager;
import com.vmware.vim.vmomi.server.session.impl.SessionManagerImpl;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.namespace.QName;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Starts the Atom feed servlet in Jetty on 127.0.0.1. The servlet takes its processing step in
 * its constructor, so it is registered from code.
 */
public class ProviderServer {
   private static final Log _logger = LogFactory.getLog(ProviderServer.class);

   /** Path of the feed servlet. */
   public static final String FEED_PATH = "/feed";
   /** Path the entries' links point at, with the object's URI as query. */
   public static final String N2R_PATH = "/n2r";

   private static final int MAX_SESSIONS = 100;
   private static final int WORKERS = 4;

   /**
    * Starts Jetty with the feed servlet on 127.0.0.1.
    *
    * @param port The port, 0 for any free one
    * @param feedProvider The provider of the feed
    * @param sessionManager The sessions the feed requests run in
    * @param executor The threads the feed tasks run on
    * @return the started server
    */
   public static Server start(int port, AtomFeedProvider feedProvider,
         SessionManager sessionManager, ExecutorService executor) throws Exception {
      AtomProcessingStep step = new AtomProcessingStep(executor, sessionManager, feedProvider,
            new AsyncCompleteResponder(), N2R_PATH);
      ServletHolder holder = new ServletHolder(new AsyncAtom30Servlet(step));
      holder.setAsyncSupported(true);
      ServletContextHandler context = new ServletContextHandler();
      context.setContextPath("/");
      context.addServlet(holder, FEED_PATH);
      Server server = new Server(new InetSocketAddress("127.0.0.1", port));
      server.setHandler(context);
      server.start();
      return server;
   }

   /**
    * args[0]: the port; each further argument is an entry the provider holds, given as
    * CHANGE,URI[,TYPE[,PROPERTY...]] with CHANGE one of CREATE, EDIT, DELETE.
    */
   public static void main(String[] args) throws Exception {
      int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
      MemoryFeedProvider provider = new MemoryFeedProvider("Inventory changes", "urn:provider:memory");
      for (int i = 1; i < args.length; i++) {
         String[] parts = args[i].split(",");
         QName type = parts.length > 2 ? new QName("urn:vim25", parts[2]) : null;
         String[] properties = parts.length > 3 ? Arrays.copyOfRange(parts, 3, parts.length) : new String[0];
         provider.addEntry(new URI(parts[1]), type, ChangeType.valueOf(parts[0]), properties);
      }
      Server server = start(port, provider, new SessionManagerImpl(MAX_SESSIONS),
            Executors.newFixedThreadPool(WORKERS));
      _logger.info("Atom feed at http://127.0.0.1:" + port + FEED_PATH);
      server.join();
   }
}
