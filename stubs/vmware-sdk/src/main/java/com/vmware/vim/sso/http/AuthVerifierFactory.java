/*
 * Stand-in for sso.http.AuthVerifierFactory of the SSO HTTP library (not served by any
 * registry). The verifier reads this stand-in's own header form
 *   SIGN token="<base64 DER signer certificate>", nonce="<epoch millis>", signature="<base64>"
 * where the signature is SHA256withRSA of nonce, method, request URI, host, port and payload, one
 * per line. The signer certificate must be one of the trusted certificates or issued by one.
 */
package com.vmware.vim.sso.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AuthVerifierFactory {

   private static final Pattern PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");

   /**
    * @param trustedCerts certificates the token signers must be, or be issued by
    * @param clockToleranceSec how far the caller's clock may run ahead of ours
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
         X509Certificate signer = (X509Certificate) CertificateFactory.getInstance("X.509")
               .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(params.get("token"))));
         signer.checkValidity();
         if (!trusted(signer, trustedCerts)) {
            throw new IOException("The token signer is not trusted.");
         }
         Signature sig = Signature.getInstance("SHA256withRSA");
         sig.initVerify(signer.getPublicKey());
         sig.update(signedText(params.get("nonce"), request));
         if (!sig.verify(Base64.getDecoder().decode(params.get("signature")))) {
            throw new IOException("Invalid request signature.");
         }
      } catch (GeneralSecurityException | IllegalArgumentException e) {
         throw new IOException("Invalid SSO token: " + e.getMessage(), e);
      }
   }

   private static boolean trusted(X509Certificate signer, X509Certificate[] trustedCerts) {
      if (trustedCerts == null) {
         return false;
      }
      for (X509Certificate trusted : trustedCerts) {
         if (trusted == null) {
            continue;
         }
         if (trusted.equals(signer)) {
            return true;
         }
         try {
            signer.verify(trusted.getPublicKey());
            return true;
         } catch (GeneralSecurityException e) {
            // not issued by this one
         }
      }
      return false;
   }
}
