/*
 * Stand-in for the SSO lookup service of a vCenter's single sign-on server, which 005
 * sso.VmwareSsoServiceImpl asks for the SSO admin and STS services: vmomi SOAP on
 * https://127.0.0.1:<port>/lookupservice/sdk (self-signed certificate made at start) answering
 * RetrieveServiceContent and Find from an in-memory list of registered services, each given with
 * its endpoint URL and, as SSL trust anchor, the stand-in's own certificate.
 */
package stubs.lookup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import stubs.sso.SsoServerStandIn;

/**
 * A request's operation is the first element inside the SOAP Body, found by a regex rather than by
 * parsing the XML. RetrieveServiceContent answers a fixed LookupService reference, Find filters
 * the registered map by the text of the serviceType element, and any other operation gets a 500
 * SOAP fault.
 */
public class LookupServiceStandIn {

   private static final Log log = LogFactory.getLog(LookupServiceStandIn.class);

   public static final String HOST = "127.0.0.1";
   private static final String PASSWORD = "changeit";
   private static final Pattern OPERATION = Pattern.compile("<(?:\\w+:)?Body[^>]*>\\s*<(?:\\w+:)?(\\w+)[\\s>/]");
   private static final Pattern SERVICE_TYPE = Pattern.compile("<(?:\\w+:)?serviceType[^>]*>([^<]*)<");

   private final HttpsServer server;
   private final String certificatePem;
   /** Service type (a URN) to its endpoint URLs, in registration order. */
   private final Map<String, List<String>> services = new LinkedHashMap<String, List<String>>();

   private LookupServiceStandIn(int port) throws Exception {
      File dir = Files.createTempDirectory("lookup-service").toFile();
      File file = new File(dir, "lookup.p12");
      SsoServerStandIn.keytool(file, "lookup", "CN=" + HOST, "-ext", "SAN=ip:" + HOST);
      KeyStore keyStore = KeyStore.getInstance("PKCS12");
      try (InputStream in = new FileInputStream(file)) {
         keyStore.load(in, PASSWORD.toCharArray());
      }
      file.delete();
      dir.delete();
      certificatePem = "-----BEGIN CERTIFICATE-----\n"
            + Base64.getMimeEncoder().encodeToString(keyStore.getCertificate("lookup").getEncoded())
            + "\n-----END CERTIFICATE-----";
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(keyStore, PASSWORD.toCharArray());
      SSLContext ctx = SSLContext.getInstance("TLS");
      ctx.init(kmf.getKeyManagers(), null, null);
      server = HttpsServer.create(new InetSocketAddress(HOST, port), 0);
      server.setHttpsConfigurator(new HttpsConfigurator(ctx));
      server.createContext("/lookupservice/sdk", this::handle);
   }

   /**
    * Starts the lookup service on the port (0: a free one) with the SSO admin and STS services
    * registered on its own address.
    */
   public static LookupServiceStandIn start(int port) throws Exception {
      LookupServiceStandIn lookup = new LookupServiceStandIn(port);
      lookup.server.start();
      String base = "https://" + HOST + ":" + lookup.getPort();
      lookup.register("urn:sso:admin", base + "/sso-adminserver/sdk");
      lookup.register("urn:sso:sts", base + "/sts/STSService");
      log.info("lookup service stand-in: " + base + "/lookupservice/sdk");
      return lookup;
   }

   /** Adds an endpoint of a service type; Find answers one service per endpoint. */
   public synchronized void register(String serviceType, String url) {
      services.computeIfAbsent(serviceType, k -> new ArrayList<String>()).add(url);
   }

   /** Removes all endpoints of a service type. */
   public synchronized void unregister(String serviceType) {
      services.remove(serviceType);
   }

   public int getPort() {
      return server.getAddress().getPort();
   }

   public void stop() {
      server.stop(0);
   }

   private void handle(HttpExchange exchange) throws IOException {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      Matcher op = OPERATION.matcher(body);
      String operation = op.find() ? op.group(1) : "";
      StringBuilder result = new StringBuilder();
      int status = 200;
      if (operation.equals("RetrieveServiceContent")) {
         result.append("<returnval><lookupService type=\"LookupService\">LookupService</lookupService></returnval>");
      } else if (operation.equals("Find")) {
         Matcher type = SERVICE_TYPE.matcher(body);
         // Without a serviceType element the filter is null and Find answers every registered
         // endpoint; for example, the two services that start registers give two returnval
         // elements.
         String serviceType = type.find() ? type.group(1).trim() : null;
         synchronized (this) {
            for (Map.Entry<String, List<String>> entry : services.entrySet()) {
               if (serviceType == null || serviceType.equals(entry.getKey())) {
                  for (String url : entry.getValue()) {
                     result.append("<returnval><serviceName>").append(entry.getKey())
                           .append("</serviceName><endpoints><url>").append(url)
                           .append("</url><sslTrustAnchor>").append(certificatePem)
                           .append("</sslTrustAnchor></endpoints></returnval>");
                  }
               }
            }
         }
      } else {
         status = 500;
      }
      String answer = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
            + (status == 200 ? "<" + operation + "Response xmlns=\"urn:lookup\">" + result + "</" + operation + "Response>"
                  : "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>unknown operation " + operation
                        + "</faultstring></soapenv:Fault>")
            + "</soapenv:Body></soapenv:Envelope>";
      byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
      exchange.sendResponseHeaders(status, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(bytes);
      }
   }

   /** Runs the lookup service on the port given (default 7444) until stopped. */
   public static void main(String[] args) throws Exception {
      LookupServiceStandIn lookup = start(args.length > 0 ? Integer.parseInt(args[0]) : 7444);
      System.out.println("Lookup service https://" + HOST + ":" + lookup.getPort() + "/lookupservice/sdk");
   }
}
