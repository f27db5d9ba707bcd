/*
 * Stand-in for sso.http.AuthVerifierFactory of the SSO HTTP library (not served by any
 * registry). The verifier reads this stand-in's own header form
 *   SIGN token="<base64 SAML 2.0 assertion>", nonce="<epoch millis>", signature="<base64>"
 * The token is a holder-of-key assertion of the SSO server's token service: its XML signature
 * (enveloped, over the assertion) must be made with the key of one of the trusted certificates, its
 * Conditions (NotBefore, NotOnOrAfter) must hold now, and the request signature, SHA256withRSA of
 * nonce, method, request URI, host, port and payload, one per line, must be made with the key the
 * assertion's SubjectConfirmationData names (ds:KeyInfo/ds:KeyValue).
 */
package com.vmware.vim.sso.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.crypto.dom.DOMStructure;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyValue;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds an AuthVerifier that tries each Authorization header value in turn, returns on the first
 * that passes verify, and otherwise rethrows the last failure, or a "No SSO token" error when
 * there are no headers. verify reads the header's name="value" pairs and checks the nonce time
 * first: with a tolerance of 60 and a validity of 300 seconds, a nonce more than 60 s ahead or
 * more than 360 s old fails. It then checks that the decoded token is a SAML assertion, that a
 * trusted certificate's key made its enveloped signature, and that its Conditions window holds.
 * Last, it checks the SHA256withRSA signature over signedText with the holder-of-key key. Any
 * failure that is not an IOException is wrapped as one.
 */
public class AuthVerifierFactory {

   private static final Pattern PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");
   private static final String SAML_NS = "urn:oasis:names:tc:SAML:2.0:assertion";
   private static final String HOLDER_OF_KEY = "urn:oasis:names:tc:SAML:2.0:cm:holder-of-key";

   /**
    * @param trustedCerts certificates whose keys may sign the tokens
    * @param clockToleranceSec how far the caller's clock and the token's times may be off ours
    * @param requestValiditySec how old a request may be
    */
   public static AuthVerifier instance(final X509Certificate[] trustedCerts, final int clockToleranceSec,
         final int requestValiditySec) {
      return new AuthVerifier() {
         public void verifyToken(Request request, String[] authorizationHeaders) throws IOException {
            IOException last = new IOException("No SSO token in the request.");
            if (authorizationHeaders != null) {
               for (String header : authorizationHeaders) {
                  try {
                     verify(request, header, trustedCerts, clockToleranceSec, requestValiditySec);
                     return;
                  } catch (IOException e) {
                     last = e;
                  }
               }
            }
            throw last;
         }
      };
   }

   /** The text a request's signature covers. */
   private static byte[] signedText(String nonce, Request request) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      String head = nonce + "\n" + request.method() + "\n" + request.requestURI() + "\n" + request.hostName() + "\n"
            + request.port() + "\n";
      out.write(head.getBytes(StandardCharsets.UTF_8));
      InputStream payload = request.payload();
      if (payload != null) {
         payload.transferTo(out);
      }
      return out.toByteArray();
   }

   private static void verify(Request request, String header, X509Certificate[] trustedCerts, int clockToleranceSec,
         int requestValiditySec) throws IOException {
      if (header == null || !header.startsWith("SIGN ")) {
         throw new IOException("No SSO token in the request.");
      }
      Map<String, String> params = new HashMap<String, String>();
      Matcher m = PARAM.matcher(header);
      while (m.find()) {
         params.put(m.group(1), m.group(2));
      }
      if (!params.containsKey("token") || !params.containsKey("nonce") || !params.containsKey("signature")) {
         throw new IOException("Malformed SSO token.");
      }
      long sent;
      try {
         sent = Long.parseLong(params.get("nonce"));
      } catch (NumberFormatException e) {
         throw new IOException("Malformed nonce.");
      }
      long now = System.currentTimeMillis();
      if (sent > now + clockToleranceSec * 1000L) {
         throw new IOException("The request comes from the future!");
      }
      if (now - sent > (requestValiditySec + clockToleranceSec) * 1000L) {
         throw new IOException("The request is quite old!");
      }
      try {
         DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
         dbf.setNamespaceAware(true);
         Element assertion = dbf.newDocumentBuilder()
               .parse(new ByteArrayInputStream(Base64.getDecoder().decode(params.get("token")))).getDocumentElement();
         if (!SAML_NS.equals(assertion.getNamespaceURI()) || !"Assertion".equals(assertion.getLocalName())) {
            throw new IOException("The SSO token is no SAML assertion.");
         }
         checkSignature(assertion, trustedCerts);
         Element conditions = child(assertion, SAML_NS, "Conditions");
         if (conditions == null) {
            throw new IOException("The SSO token has no validity period.");
         }
         if (now + clockToleranceSec * 1000L < Instant.parse(conditions.getAttribute("NotBefore")).toEpochMilli()) {
            throw new IOException("The SSO token is not yet valid.");
         }
         if (now - clockToleranceSec * 1000L >= Instant.parse(conditions.getAttribute("NotOnOrAfter")).toEpochMilli()) {
            throw new IOException("The SSO token is expired.");
         }
         Signature sig = Signature.getInstance("SHA256withRSA");
         sig.initVerify(holderKey(assertion));
         sig.update(signedText(params.get("nonce"), request));
         if (!sig.verify(Base64.getDecoder().decode(params.get("signature")))) {
            throw new IOException("Invalid request signature.");
         }
      } catch (IOException e) {
         throw e;
      } catch (Exception e) {
         throw new IOException("Invalid SSO token: " + e.getMessage(), e);
      }
   }

   /** Accepts the assertion's own enveloped signature when a trusted certificate's key made it. */
   private static void checkSignature(Element assertion, X509Certificate[] trustedCerts) throws Exception {
      Element signature = child(assertion, XMLSignature.XMLNS, "Signature");
      if (signature == null) {
         throw new IOException("The SSO token is not signed.");
      }
      assertion.setIdAttributeNS(null, "ID", true);
      XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
      if (trustedCerts != null) {
         for (X509Certificate trusted : trustedCerts) {
            if (trusted == null) {
               continue;
            }
            DOMValidateContext context = new DOMValidateContext(trusted.getPublicKey(), signature);
            XMLSignature xmlSignature = factory.unmarshalXMLSignature(context);
            List<?> references = xmlSignature.getSignedInfo().getReferences();
            if (references.size() != 1
                  || !("#" + assertion.getAttribute("ID")).equals(((Reference) references.get(0)).getURI())) {
               throw new IOException("The SSO token's signature does not cover the assertion.");
            }
            if (xmlSignature.validate(context)) {
               return;
            }
         }
      }
      throw new IOException("The SSO token is not signed by a trusted certificate.");
   }

   /** The key of the assertion's holder-of-key subject confirmation. */
   private static PublicKey holderKey(Element assertion) throws Exception {
      Element subject = child(assertion, SAML_NS, "Subject");
      Element confirmation = subject == null ? null : child(subject, SAML_NS, "SubjectConfirmation");
      if (confirmation != null && HOLDER_OF_KEY.equals(confirmation.getAttribute("Method"))) {
         Element data = child(confirmation, SAML_NS, "SubjectConfirmationData");
         Element keyInfo = data == null ? null : child(data, XMLSignature.XMLNS, "KeyInfo");
         if (keyInfo != null) {
            KeyInfo info = XMLSignatureFactory.getInstance("DOM").getKeyInfoFactory()
                  .unmarshalKeyInfo(new DOMStructure(keyInfo));
            for (Object content : info.getContent()) {
               if (content instanceof KeyValue) {
                  return ((KeyValue) content).getPublicKey();
               }
            }
         }
      }
      throw new IOException("The SSO token names no holder key.");
   }

   private static Element child(Element parent, String namespace, String name) {
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
         if (n instanceof Element && namespace.equals(n.getNamespaceURI()) && name.equals(n.getLocalName())) {
            return (Element) n;
         }
      }
      return null;
   }
}
