/*
 * Stand-in for the vim25 SOAP SDK server (the virtual-infrastructure management server that the
 * project reaches through vijava): an HTTPS server on 127.0.0.1 answering vim25 SOAP on /sdk over
 * an in-memory inventory.
 */
package stub.vim25;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.MethodFault;
import com.vmware.vim25.NotAuthenticated;
import com.vmware.vim25.UserSession;
import com.vmware.vim25.ws.VimStub;

/**
 * Starts the server: {@code main(port [seed file])}; without a seed file the bundled
 * {@code inventory.txt} is read. The certificate is self-signed, made at start by the JDK's keytool.
 */
public class VimSdkServer
{
   private static final Log log = LogFactory.getLog(VimSdkServer.class);

   private static final Pattern COOKIE = Pattern.compile("vim_session=\"?([^\";]+)");

   private static final String ENVELOPE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
         + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
         + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
         + "<soapenv:Body>";

   private static final String ENVELOPE_END = "</soapenv:Body></soapenv:Envelope>";

   private final Inventory inventory;

   private final Methods methods;

   private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();

   private HttpsServer server;

   private ExecutorService executor;

   /** A server over the bundled seed, {@code inventory.txt}. */
   public VimSdkServer() throws IOException
   {
      this(new InputStreamReader(VimSdkServer.class.getResourceAsStream("inventory.txt"), StandardCharsets.UTF_8));
   }

   /** A server over the seed read from the reader. */
   public VimSdkServer(Reader seed) throws IOException
   {
      inventory = new Inventory();
      inventory.seed(seed);
      methods = new Methods(inventory, this);
   }

   public static void main(String[] args) throws Exception
   {
      int port = Integer.parseInt(args[0]);
      VimSdkServer s = args.length > 1
            ? new VimSdkServer(new InputStreamReader(new FileInputStream(args[1]), StandardCharsets.UTF_8))
            : new VimSdkServer();
      s.start(port);
      log.info("vim25 SDK stand-in listening on https://127.0.0.1:" + s.getPort() + "/sdk");
   }

   /** Starts listening on 127.0.0.1 at the given port (0 takes a free one). */
   public void start(int port) throws Exception
   {
      server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
      // A new key pair and self-signed certificate, valid 365 days, are made at each start, so the
      // server's certificate and its thumbprint change on every run, unlike a vCenter server,
      // whose certificate stays the same across restarts.
      server.setHttpsConfigurator(new HttpsConfigurator(sslContext())
      {
         @Override
         public void configure(HttpsParameters params)
         {
            // a client may show a certificate (extension logins compare it with the registered one)
            SSLParameters p = getSSLContext().getDefaultSSLParameters();
            p.setWantClientAuth(true);
            params.setSSLParameters(p);
         }
      });
      server.createContext("/sdk", this::handle);
      server.createContext("/nfc/", ex -> {
         try
         {
            methods.deploy.upload(ex);
         }
         finally
         {
            ex.close();
         }
      });
      server.createContext("/guestFile", ex -> {
         try
         {
            methods.vmOps.transfer(ex);
         }
         finally
         {
            ex.close();
         }
      });
      executor = Executors.newCachedThreadPool();
      server.setExecutor(executor);
      server.start();
   }

   public int getPort()
   {
      return server.getAddress().getPort();
   }

   public void stop()
   {
      server.stop(0);
      executor.shutdownNow();
   }

   /** A TLS context over a fresh self-signed key for 127.0.0.1 and localhost. */
   private static SSLContext sslContext() throws Exception
   {
      File dir = Files.createTempDirectory("vim25-sdk").toFile();
      File ks = new File(dir, "server.p12");
      char[] pass = UUID.randomUUID().toString().toCharArray();
      String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
      Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "sdk", "-keyalg", "RSA", "-keysize", "2048",
            "-validity", "365", "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype",
            "PKCS12", "-keystore", ks.getPath(), "-storepass", new String(pass), "-keypass", new String(pass))
                  .redirectErrorStream(true).start();
      String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      if (p.waitFor() != 0)
      {
         throw new IOException("keytool failed: " + out);
      }
      KeyStore store = KeyStore.getInstance("PKCS12");
      try (InputStream in = new FileInputStream(ks))
      {
         store.load(in, pass);
      }
      ks.delete();
      dir.delete();
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(store, pass);
      SSLContext ctx = SSLContext.getInstance("TLS");
      ctx.init(kmf.getKeyManagers(), new TrustManager[] {new AnyClient()}, null);
      return ctx;
   }

   /** Takes any client certificate: an extension login compares it with the one registered. */
   private static final class AnyClient implements X509TrustManager
   {
      @Override
      public void checkClientTrusted(X509Certificate[] chain, String authType)
      {
      }

      @Override
      public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
      {
         throw new CertificateException("Not a client");
      }

      @Override
      public X509Certificate[] getAcceptedIssuers()
      {
         return new X509Certificate[0];
      }
   }

   void endSession(Session s)
   {
      sessions.remove(s.id);
   }

   /** Whether the session of that id is logged in as that user. */
   boolean isActive(String sessionId, String userName)
   {
      Session s = sessionId == null ? null : sessions.get(sessionId);
      return s != null && s.user != null && s.user.userName.equals(userName);
   }

   /** The user logged in under a session id, or null. */
   String sessionUser(String sessionId)
   {
      Session s = sessionId == null ? null : sessions.get(sessionId);
      return s == null || s.user == null ? null : s.user.userName;
   }

   /** The logged-in sessions. */
   UserSession[] userSessions()
   {
      List<UserSession> list = new ArrayList<UserSession>();
      for (Session s : sessions.values())
      {
         if (s.user != null)
         {
            list.add(s.user);
         }
      }
      return list.toArray(new UserSession[0]);
   }

   private void handle(HttpExchange ex) throws IOException
   {
      try
      {
         if (!"POST".equals(ex.getRequestMethod()))
         {
            ex.sendResponseHeaders(405, -1);
            return;
         }
         Session session = session(ex);
         String reply;
         int status = 200;
         try
         {
            reply = ENVELOPE + invoke(ex.getRequestBody(), session, peer(ex)) + ENVELOPE_END;
         }
         catch (VimFault f)
         {
            status = 500;
            reply = ENVELOPE + fault(f.fault, f.getMessage()) + ENVELOPE_END;
         }
         catch (Exception e)
         {
            log.warn("Call failed", e);
            status = 500;
            reply = ENVELOPE + fault(new com.vmware.vim25.SystemError(), String.valueOf(e)) + ENVELOPE_END;
         }
         byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
         ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
         ex.getResponseHeaders().set("Set-Cookie", "vim_session=\"" + session.id + "\"; Path=/; HttpOnly; Secure;");
         ex.sendResponseHeaders(status, bytes.length);
         try (OutputStream os = ex.getResponseBody())
         {
            os.write(bytes);
         }
      }
      finally
      {
         ex.close();
      }
   }

   /** The session of the request's cookie; a new one where it has none or an ended one. */
   private Session session(HttpExchange ex)
   {
      List<String> cookies = ex.getRequestHeaders().get("Cookie");
      if (cookies != null)
      {
         for (String c : cookies)
         {
            Matcher m = COOKIE.matcher(c);
            if (m.find() && sessions.containsKey(m.group(1)))
            {
               return sessions.get(m.group(1));
            }
         }
      }
      Session s = new Session(UUID.randomUUID().toString());
      sessions.put(s.id, s);
      return s;
   }

   /** The client's certificate on the TLS session, or null. */
   private static X509Certificate peer(HttpExchange ex)
   {
      try
      {
         Certificate[] chain = ((HttpsExchange) ex).getSSLSession().getPeerCertificates();
         return chain.length > 0 && chain[0] instanceof X509Certificate ? (X509Certificate) chain[0] : null;
      }
      catch (SSLPeerUnverifiedException e)
      {
         return null;
      }
   }

   private String invoke(InputStream body, Session session, X509Certificate peer) throws Exception
   {
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      body.transferTo(buf);
      SAXReader reader = new SAXReader();
      Document doc = reader.read(new java.io.ByteArrayInputStream(buf.toByteArray()));
      Element soapBody = doc.getRootElement().element("Body");
      Element request = (Element) soapBody.elements().get(0);
      String method = request.getName();
      Element thisElement = request.element("_this");
      ManagedObjectReference ref = new ManagedObjectReference();
      ref.setType(thisElement.attributeValue("type"));
      ref.set_value(thisElement.getTextTrim());
      Mo self = inventory.find(ref);
      if (self == null)
      {
         com.vmware.vim25.ManagedObjectNotFound nf = new com.vmware.vim25.ManagedObjectNotFound();
         nf.setObj(ref);
         throw new VimFault(nf, "The object has already been deleted or has not been completely created");
      }
      if (session.user == null && !"RetrieveServiceContent".equals(method) && !method.startsWith("Login"))
      {
         throw new VimFault(new NotAuthenticated(), "The session is not authenticated.");
      }
      log.debug(method + " on " + self);
      Object result = methods.invoke(method, new Call(method, request, self, session, peer));
      StringBuilder sb = new StringBuilder();
      sb.append('<').append(method).append("Response xmlns=\"urn:vim25\">");
      Class<?> declared = returnType(method);
      if (declared != void.class)
      {
         VimXml.write(sb, "returnval", declared, result);
      }
      sb.append("</").append(method).append("Response>");
      return sb.toString();
   }

   /** The declared return type of a vim25 method, as vijava's stub declares it. */
   private static Class<?> returnType(String method)
   {
      String name = Character.toLowerCase(method.charAt(0)) + method.substring(1);
      for (Method m : VimStub.class.getMethods())
      {
         if (m.getName().equals(name))
         {
            return m.getReturnType();
         }
      }
      return Object.class;
   }

   private static String fault(MethodFault fault, String message)
   {
      StringBuilder sb = new StringBuilder();
      sb.append("<soapenv:Fault><faultcode>ServerFaultCode</faultcode><faultstring>")
            .append(VimXml.escape(message)).append("</faultstring><detail>");
      String type = fault.getClass().getSimpleName();
      VimXml.write(sb, type + "Fault", MethodFault.class, fault);
      sb.append("</detail></soapenv:Fault>");
      return sb.toString();
   }
}
