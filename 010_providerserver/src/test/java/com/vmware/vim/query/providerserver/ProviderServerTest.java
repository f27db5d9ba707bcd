/*
 * Starts ProviderServer on a free port over an in-memory provider whose three entries fall in
 * generations 1 to 3, with a session manager whose single session the tests create first. The
 * tests then send HTTP requests that carry a session cookie and a generation header. They cover a
 * full feed, a missing session, a generation past the provider's, a non-numeric generation and a
 * wrong method, and all of them share one server and one session.
 */
package com.vmware.vim.query.providerserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vmware.vim.query.core.provider.AtomFeedEntry.ChangeType;
import com.vmware.vim.query.providerserver.impl.MemoryFeedProvider;
import com.vmware.vim.vmomi.server.session.Session;
import com.vmware.vim.vmomi.server.session.impl.SessionManagerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.namespace.QName;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Atom feed servlet as ProviderServer starts it, over HTTP on 127.0.0.1. The session
 * manager holds one session, which the tests own, so a request without it gets none.
 */
class ProviderServerTest {

   private static Server server;
   private static ExecutorService executor;
   private static Session session;
   private static String feedUrl;

   @BeforeAll
   static void start() throws Exception {
      MemoryFeedProvider provider = new MemoryFeedProvider("Inventory changes", "urn:provider:test");
      QName vm = new QName("urn:vim25", "VirtualMachine");
      // These three calls take generations 1, 2 and 3 in that order; the DELETE entry has no type
      // and touches no properties.
      provider.addEntry(new URI("urn:vm:vm-1"), vm, ChangeType.CREATE, "name");
      provider.addEntry(new URI("urn:vm:vm-2"), vm, ChangeType.EDIT, "name", "runtime.powerState");
      provider.addEntry(new URI("urn:vm:vm-3"), null, ChangeType.DELETE);
      // The limit of one session is used up by the next line, which leaves no room for a request
      // that arrives without the cookie.
      SessionManagerImpl sessions = new SessionManagerImpl(1);
      session = sessions.createSession();
      executor = Executors.newFixedThreadPool(2);
      // Port 0 lets Jetty pick a free port; the actual port is read back from the first connector.
      server = ProviderServer.start(0, provider, sessions, executor);
      feedUrl = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort()
            + ProviderServer.FEED_PATH;
   }

   @AfterAll
   static void stop() throws Exception {
      server.stop();
      // shutdownNow interrupts any feed task that is still running.
      executor.shutdownNow();
   }

   @Test
   void getWithSessionReturnsTheEntriesAfterTheGeneration() throws Exception {
      // Generation 1 asks for the entries after generation 1, so vm-1 (generation 1) is left out
      // and vm-2 and vm-3 appear.
      HttpURLConnection c = open("GET", "vmware_soap_session=" + session.getId(), "1");
      assertEquals(200, c.getResponseCode());
      assertTrue(c.getContentType().startsWith("application/atom+xml"));
      assertTrue(c.getHeaderField("Set-Cookie").contains(session.getId()));
      String feed = read(c.getInputStream());
      assertTrue(feed.startsWith("<?xml"), feed);
      assertTrue(feed.contains("<title>Inventory changes</title><id>urn:provider:test</id>"), feed);
      assertTrue(feed.contains("<qs:generation>3</qs:generation>"), feed);
      assertFalse(feed.contains("urn:vm:vm-1"), feed);
      assertTrue(feed.contains("<link href=\"/n2r?urn:vm:vm-2\"/><qs:changekind>edit</qs:changekind>"
            + "<qs:generation>2</qs:generation><qs:type>{urn:vim25}VirtualMachine</qs:type>"), feed);
      // Each touched property carries its entry's generation as an attribute.
      assertTrue(feed.contains("qs:generation=\"2\">runtime.powerState</qs:property>"), feed);
      assertTrue(feed.contains("<id>urn:vm:vm-3</id>"), feed);
      // The delete entry ends without a type element because it was added with a null type.
      assertTrue(feed.contains("<qs:changekind>delete</qs:changekind><qs:generation>3</qs:generation></entry></feed>"), feed);
   }

   @Test
   void getWithoutSessionWhenNoneCanBeCreatedIs503() throws Exception {
      assertEquals(503, open("GET", null, "0").getResponseCode());
   }

   @Test
   void getFromAGenerationTheProviderNeverReachedIs400() throws Exception {
      // 9 is past the provider's generation 3, so MemoryFeedProvider.getFeed throws
      // ResetRequiredException, which this test expects to come back as 400.
      assertEquals(400, open("GET", "vmware_soap_session=" + session.getId(), "9").getResponseCode());
   }

   @Test
   void getWithANonNumericGenerationIs400() throws Exception {
      HttpURLConnection c = open("GET", "vmware_soap_session=" + session.getId(), "latest");
      // The read timeout keeps the test from hanging if no response ever comes.
      c.setReadTimeout(5000);
      assertEquals(400, c.getResponseCode());
   }

   @Test
   void postIs405() throws Exception {
      assertEquals(405, open("POST", "vmware_soap_session=" + session.getId(), "0").getResponseCode());
   }

   private static HttpURLConnection open(String method, String cookie, String generation)
         throws IOException {
      HttpURLConnection c = (HttpURLConnection) new URL(feedUrl).openConnection();
      c.setRequestMethod(method);
      if (cookie != null) {
         c.setRequestProperty("Cookie", cookie);
      }
      // The header is sent on every request, including the POST, and a non-numeric value such as
      // "latest" is passed through unchanged.
      c.setRequestProperty("X-Vmomi-If-Modified-Since-Generation", generation);
      return c;
   }

   private static String read(InputStream in) throws IOException {
      try (InputStream stream = in) {
         return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
      }
   }
}
