/*
 * Stand-in for sso.admin.client.vmomi.VmomiClientFactory of the SSO admin client library
 * (not served by any registry). The admin client it makes asks the server for its trusted
 * certificates in one SOAP 1.1 request, <GetTrustedCertificates/>, posted to the configured URI;
 * each <returnval> of the answer is one base64 DER certificate. Over HTTPS the server certificate
 * is accepted when the configured ThumbprintVerifier matches its SHA-1 thumbprint or, when the
 * verifier knows no thumbprint (UNKNOWN), when the platform trust store (javax.net.ssl.trustStore) trusts it.
 */
package com.vmware.vim.sso.admin.client.vmomi;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import com.vmware.vim.sso.admin.client.AdminClient;
import com.vmware.vim.sso.admin.client.AdminClientFactory;
import com.vmware.vim.sso.admin.client.ServerConfigurator;
import com.vmware.vim.sso.admin.exception.InternalError;
import com.vmware.vim.vmomi.client.http.ThumbprintVerifier;

public class VmomiClientFactory {

   private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

   public static AdminClientFactory createAdminClientFactory(final VmomiClientConfiguration config) {
      return new AdminClientFactory() {
         public AdminClient createAdminClient() {
            return new AdminClient() {
               public ServerConfigurator getServerConfigurator() {
                  return new ServerConfigurator() {
                     public Set<X509Certificate> getTrustedCertificates() {
                        return fetchTrustedCertificates(config);
                     }
                  };
               }
            };
         }
      };
   }

   private static Set<X509Certificate> fetchTrustedCertificates(VmomiClientConfiguration config) {
      try {
         HttpURLConnection con = (HttpURLConnection) config.getServerUri().toURL().openConnection();
         if (con instanceof HttpsURLConnection && config.getSslConfiguration() != null) {
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, new TrustManager[] { new ThumbprintTrustManager(
                  config.getSslConfiguration().getThumbprintVerifier()) }, null);
            ((HttpsURLConnection) con).setSSLSocketFactory(ctx.getSocketFactory());
            ((HttpsURLConnection) con).setHostnameVerifier((host, session) -> true);
         }
         con.setDoOutput(true);
         con.setRequestMethod("POST");
         con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
         String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP_NS
               + "\"><soapenv:Body><GetTrustedCertificates/></soapenv:Body></soapenv:Envelope>";
         try (OutputStream out = con.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
         }
         if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new InternalError("SSO admin server answered " + con.getResponseCode(), null);
         }
         Document doc;
         try (InputStream in = con.getInputStream()) {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            doc = dbf.newDocumentBuilder().parse(in);
         }
         CertificateFactory cf = CertificateFactory.getInstance("X.509");
         Set<X509Certificate> certs = new LinkedHashSet<X509Certificate>();
         NodeList returns = doc.getElementsByTagNameNS("*", "returnval");
         for (int i = 0; i < returns.getLength(); i++) {
            byte[] der = Base64.getMimeDecoder().decode(returns.item(i).getTextContent().trim());
            certs.add((X509Certificate) cf.generateCertificate(new ByteArrayInputStream(der)));
         }
         return certs;
      } catch (InternalError e) {
         throw e;
      } catch (Exception e) {
         throw new InternalError("Could not read the trusted certificates of " + config.getServerUri(), e);
      }
   }

   /** Trusts a server whose certificate thumbprint the verifier matches, or, unknown to it, the platform trusts. */
   private static class ThumbprintTrustManager implements X509TrustManager {

      private final ThumbprintVerifier verifier;

      ThumbprintTrustManager(ThumbprintVerifier verifier) {
         this.verifier = verifier;
      }

      public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
         throw new CertificateException("client certificates are not checked here");
      }

      public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
         String thumbprint;
         try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(chain[0].getEncoded());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
               if (sb.length() > 0) {
                  sb.append(':');
               }
               sb.append(String.format("%02X", b));
            }
            thumbprint = sb.toString();
         } catch (Exception e) {
            throw new CertificateException(e);
         }
         ThumbprintVerifier.Result result = verifier == null ? ThumbprintVerifier.Result.UNKNOWN : verifier.verify(thumbprint);
         if (result == ThumbprintVerifier.Result.UNKNOWN) {
            platformTrustManager().checkServerTrusted(chain, authType);
         } else if (result != ThumbprintVerifier.Result.MATCH) {
            throw new CertificateException("server thumbprint " + thumbprint + " not accepted");
         }
         if (verifier == null) {
            return;
         }
         try {
            verifier.onSuccess(chain, thumbprint, result, false, false);
         } catch (Exception e) {
            throw new CertificateException(e);
         }
      }

      public X509Certificate[] getAcceptedIssuers() {
         return new X509Certificate[0];
      }

      /** The trust manager of the platform trust store, read afresh. */
      private static X509TrustManager platformTrustManager() throws CertificateException {
         try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
               if (tm instanceof X509TrustManager) {
                  return (X509TrustManager) tm;
               }
            }
         } catch (Exception e) {
            throw new CertificateException(e);
         }
         throw new CertificateException("no platform trust manager");
      }
   }
}
