/*
 * Stand-in for the single sign-on server of a vCenter as the appliance's SSO token check (004
 * utility.NwAuthenticationFilter, rest.AuthenticationService) meets it, on https://127.0.0.1:<port>
 * (self-signed certificate made at start):
 * - the SSO admin service, /sso-adminserver/sdk, answers the SOAP request GetTrustedCertificates
 *   with the certificate its token service signs with (base64 DER in <returnval>);
 * - the token service, /sts/STSService, issues SAML 2.0 holder-of-key assertions: a POST with a
 *   known user's name and password (HTTP Basic) and the holder's RSA public key (PEM) as body answers
 *   an assertion of that user, bound to that key, valid from now for 30 minutes (?lifetime=<seconds>
 *   for another period) and signed (enveloped XML signature, RSA-SHA256) with the signing key made at
 *   start. No WS-Trust envelope: the assertion is the answer's body.
 */
package stubs.sso;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.crypto.dom.DOMStructure;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * keytool makes two fresh key pairs at construction. The ssl pair serves HTTPS. The sts pair signs
 * assertions and is deleted from the key store before the key managers are built, so the HTTPS
 * port can only present the ssl certificate. Users exist only through addUser (or main's second
 * and third arguments), so a server started with none answers every token POST with 401.
 */
public class SsoServerStandIn {

   private static final Log log = LogFactory.getLog(SsoServerStandIn.class);

   public static final String HOST = "127.0.0.1";
   private static final String PASSWORD = "changeit";
   private static final String SAML_NS = "urn:oasis:names:tc:SAML:2.0:assertion";
   private static final long DEFAULT_LIFETIME_SECONDS = 30 * 60;
   private static final Pattern OPERATION = Pattern.compile("<(?:\\w+:)?Body[^>]*>\\s*<(?:\\w+:)?(\\w+)[\\s>/]");
   private static final Pattern LIFETIME = Pattern.compile("(?:^|&)lifetime=(\\d+)");

   private final HttpsServer server;
   private final X509Certificate sslCertificate;
   private final X509Certificate signingCertificate;
   private final PrivateKey signingKey;
   /** User name to password. */
   private final Map<String, String> users = Collections.synchronizedMap(new HashMap<String, String>());

   private SsoServerStandIn(int port) throws Exception {
      File dir = Files.createTempDirectory("sso-server").toFile();
      File file = new File(dir, "sso.p12");
      KeyStore keyStore = KeyStore.getInstance("PKCS12");
      try {
         keytool(file, "ssl", "CN=" + HOST, "-ext", "SAN=ip:" + HOST);
         keytool(file, "sts", "CN=STS signing, O=SSO stand-in");
         try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, PASSWORD.toCharArray());
         }
      } finally {
         file.delete();
         dir.delete();
      }
      sslCertificate = (X509Certificate) keyStore.getCertificate("ssl");
      signingCertificate = (X509Certificate) keyStore.getCertificate("sts");
      signingKey = (PrivateKey) keyStore.getKey("sts", PASSWORD.toCharArray());
      keyStore.deleteEntry("sts");
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(keyStore, PASSWORD.toCharArray());
      SSLContext ctx = SSLContext.getInstance("TLS");
      ctx.init(kmf.getKeyManagers(), null, null);
      server = HttpsServer.create(new InetSocketAddress(HOST, port), 0);
      server.setHttpsConfigurator(new HttpsConfigurator(ctx));
      server.createContext("/sso-adminserver/sdk", this::handleAdmin);
      server.createContext("/sts/STSService", this::handleSts);
   }

   /**
    * Adds an RSA key pair with a self-signed certificate under the alias to the PKCS12 key store
    * (password "changeit"), made by the JDK's keytool; the lookup service stand-in makes its own the same way.
    */
   public static void keytool(File keyStore, String alias, String dname, String... more) throws Exception {
      String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
      String[] base = { keytool, "-genkeypair", "-alias", alias, "-keyalg", "RSA", "-keysize", "2048", "-validity", "365",
            "-dname", dname, "-storetype", "PKCS12", "-keystore", keyStore.getAbsolutePath(), "-storepass", PASSWORD,
            "-keypass", PASSWORD };
      String[] command = new String[base.length + more.length];
      System.arraycopy(base, 0, command, 0, base.length);
      System.arraycopy(more, 0, command, base.length, more.length);
      Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
      String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      if (process.waitFor() != 0) {
         throw new IOException("keytool failed: " + output);
      }
   }

   /** Starts the SSO server on the port (0: a free one), with no user yet. */
   public static SsoServerStandIn start(int port) throws Exception {
      SsoServerStandIn sso = new SsoServerStandIn(port);
      sso.server.start();
      log.info("SSO server stand-in: https://" + HOST + ":" + sso.getPort() + "/sso-adminserver/sdk, /sts/STSService");
      return sso;
   }

   /** A user the token service issues tokens to. */
   public void addUser(String name, String password) {
      users.put(name, password);
   }

   public int getPort() {
      return server.getAddress().getPort();
   }

   /** The certificate of the server's HTTPS port. */
   public X509Certificate getSslCertificate() {
      return sslCertificate;
   }

   public void stop() {
      server.stop(0);
   }

   private void handleAdmin(HttpExchange exchange) throws IOException {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      Matcher op = OPERATION.matcher(body);
      String operation = op.find() ? op.group(1) : "";
      String answer;
      int status = 200;
      if (operation.equals("GetTrustedCertificates")) {
         try {
            answer = "<GetTrustedCertificatesResponse xmlns=\"urn:sso\"><returnval>"
                  + Base64.getEncoder().encodeToString(signingCertificate.getEncoded())
                  + "</returnval></GetTrustedCertificatesResponse>";
         } catch (Exception e) {
            throw new IOException(e);
         }
      } else {
         status = 500;
         answer = "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>unknown operation " + operation
               + "</faultstring></soapenv:Fault>";
      }
      send(exchange, status, "text/xml; charset=utf-8",
            "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>" + answer
                  + "</soapenv:Body></soapenv:Envelope>");
   }

   private void handleSts(HttpExchange exchange) throws IOException {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      if (!"POST".equals(exchange.getRequestMethod())) {
         send(exchange, 405, "text/plain", "POST the holder's public key");
         return;
      }
      String user = authenticatedUser(exchange.getRequestHeaders().getFirst("Authorization"));
      if (user == null) {
         exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"sts\"");
         send(exchange, 401, "text/plain", "unknown user or wrong password");
         return;
      }
      // Only the public key is taken, and the caller is not asked to prove it holds the matching
      // private key, whereas a real STS issuing a holder-of-key token requires the request to be
      // signed with that key.
      PublicKey holderKey;
      try {
         String pem = body.replaceAll("-----[A-Z ]+-----", "");
         holderKey = KeyFactory.getInstance("RSA")
               .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(pem.trim())));
      } catch (Exception e) {
         send(exchange, 400, "text/plain", "the body is no RSA public key (PEM): " + e.getMessage());
         return;
      }
      // The lifetime from ?lifetime= is taken as given, with no upper bound, unlike the SSO
      // server's token policy, which caps holder-of-key lifetimes; lifetime=60 gives a
      // NotOnOrAfter 60 seconds after NotBefore, while a non-numeric value does not match and
      // leaves 30 minutes.
      long lifetime = DEFAULT_LIFETIME_SECONDS;
      String query = exchange.getRequestURI().getRawQuery();
      Matcher m = LIFETIME.matcher(query == null ? "" : query);
      if (m.find()) {
         lifetime = Long.parseLong(m.group(1));
      }
      try {
         send(exchange, 200, "application/xml", issue(user, holderKey, lifetime));
      } catch (IOException e) {
         throw e;
      } catch (Exception e) {
         throw new IOException("could not issue a token", e);
      }
   }

   /** The user of HTTP Basic credentials when the password is the user's, else null. */
   private String authenticatedUser(String authorization) {
      if (authorization == null || !authorization.startsWith("Basic ")) {
         return null;
      }
      String credentials;
      try {
         credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
      } catch (IllegalArgumentException e) {
         return null;
      }
      int colon = credentials.indexOf(':');
      if (colon < 0) {
         return null;
      }
      String user = credentials.substring(0, colon);
      return credentials.substring(colon + 1).equals(users.get(user)) ? user : null;
   }

   /** A signed holder-of-key assertion of the user, bound to the key, valid for the seconds given. */
   private String issue(String user, PublicKey holderKey, long lifetimeSeconds) throws Exception {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      Document doc = dbf.newDocumentBuilder().newDocument();
      Instant now = Instant.ofEpochMilli(System.currentTimeMillis());
      String id = "_" + UUID.randomUUID();
      Element assertion = doc.createElementNS(SAML_NS, "saml2:Assertion");
      doc.appendChild(assertion);
      // declared as an attribute, so that the signature's canonical form has it as a parsed token has
      assertion.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:saml2", SAML_NS);
      assertion.setAttributeNS(null, "ID", id);
      assertion.setIdAttributeNS(null, "ID", true);
      assertion.setAttributeNS(null, "IssueInstant", now.toString());
      assertion.setAttributeNS(null, "Version", "2.0");
      element(assertion, "Issuer", "https://" + HOST + ":" + getPort() + "/sts/STSService");
      Element subject = element(assertion, "Subject", null);
      element(subject, "NameID", user).setAttributeNS(null, "Format", "urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified");
      Element confirmation = element(subject, "SubjectConfirmation", null);
      confirmation.setAttributeNS(null, "Method", "urn:oasis:names:tc:SAML:2.0:cm:holder-of-key");
      Element data = element(confirmation, "SubjectConfirmationData", null);
      XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
      KeyInfoFactory keyInfos = factory.getKeyInfoFactory();
      DOMSignContext keyContext = new DOMSignContext(signingKey, data);
      keyContext.setDefaultNamespacePrefix("ds");
      keyInfos.newKeyInfo(Collections.singletonList(keyInfos.newKeyValue(holderKey))).marshal(new DOMStructure(data), keyContext);
      Element conditions = element(assertion, "Conditions", null);
      conditions.setAttributeNS(null, "NotBefore", now.toString());
      conditions.setAttributeNS(null, "NotOnOrAfter", now.plusSeconds(lifetimeSeconds).toString());

      Reference reference = factory.newReference("#" + id, factory.newDigestMethod(DigestMethod.SHA256, null),
            Arrays.asList(factory.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null),
                  factory.newTransform(CanonicalizationMethod.EXCLUSIVE, (TransformParameterSpec) null)),
            null, null);
      SignedInfo signedInfo = factory.newSignedInfo(
            factory.newCanonicalizationMethod(CanonicalizationMethod.EXCLUSIVE, (C14NMethodParameterSpec) null),
            factory.newSignatureMethod(SignatureMethod.RSA_SHA256, null), Collections.singletonList(reference));
      // the signature follows the Issuer, as the assertion's schema orders it
      DOMSignContext signContext = new DOMSignContext(signingKey, assertion, subject);
      signContext.setDefaultNamespacePrefix("ds");
      factory.newXMLSignature(signedInfo, null).sign(signContext);

      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      StringWriter out = new StringWriter();
      transformer.transform(new DOMSource(doc), new StreamResult(out));
      return out.toString();
   }

   private static Element element(Element parent, String name, String text) {
      Element e = parent.getOwnerDocument().createElementNS(SAML_NS, "saml2:" + name);
      if (text != null) {
         e.setTextContent(text);
      }
      parent.appendChild(e);
      return e;
   }

   private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("Content-Type", contentType);
      exchange.sendResponseHeaders(status, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(bytes);
      }
   }

   /** Runs the SSO server on the port given (default 7444) with the user and password given, until stopped. */
   public static void main(String[] args) throws Exception {
      SsoServerStandIn sso = start(args.length > 0 ? Integer.parseInt(args[0]) : 7444);
      if (args.length > 2) {
         sso.addUser(args[1], args[2]);
      }
      System.out.println("SSO server https://" + HOST + ":" + sso.getPort() + "/sso-adminserver/sdk, /sts/STSService");
   }
}
