/*
 * Stand-in for vmomi.client.http.HttpConfiguration of the VMware vmomi client library (not served
 * by any registry): the trust store and thumbprint verifier of the HTTPS connection.
 */
package com.vmware.vim.vmomi.client.http;

import java.security.KeyStore;

public class HttpConfiguration {

   private KeyStore trustStore;
   private ThumbprintVerifier thumbprintVerifier;

   public static class Factory {
      public static HttpConfiguration newInstance() {
         return new HttpConfiguration();
      }
   }

   public KeyStore getTrustStore() {
      return trustStore;
   }

   public void setTrustStore(KeyStore trustStore) {
      this.trustStore = trustStore;
   }

   public ThumbprintVerifier getThumbprintVerifier() {
      return thumbprintVerifier;
   }

   public void setThumbprintVerifier(ThumbprintVerifier thumbprintVerifier) {
      this.thumbprintVerifier = thumbprintVerifier;
   }
}
