/*
 * Stand-in for sso.admin.client.vmomi.VmomiClientConfiguration of the SSO admin client
 * library (not served by any registry): where the admin server is and which server certificates
 * the client accepts.
 */
package com.vmware.vim.sso.admin.client.vmomi;

import java.net.URI;

import com.vmware.vim.vmomi.client.http.ThumbprintVerifier;

public class VmomiClientConfiguration {

   private final URI serverUri;
   private final SslConfiguration sslConfiguration;

   private VmomiClientConfiguration(URI serverUri, SslConfiguration sslConfiguration) {
      this.serverUri = serverUri;
      this.sslConfiguration = sslConfiguration;
   }

   public URI getServerUri() {
      return serverUri;
   }

   public SslConfiguration getSslConfiguration() {
      return sslConfiguration;
   }

   /** Accepts a server certificate when the verifier matches its thumbprint. */
   public static class SslConfiguration {

      private final ThumbprintVerifier thumbprintVerifier;

      public SslConfiguration(ThumbprintVerifier thumbprintVerifier) {
         this.thumbprintVerifier = thumbprintVerifier;
      }

      public ThumbprintVerifier getThumbprintVerifier() {
         return thumbprintVerifier;
      }
   }

   public static class Builder {

      private final URI serverUri;
      private SslConfiguration sslConfiguration;

      public Builder(URI serverUri) {
         this.serverUri = serverUri;
      }

      public Builder setSslConfiguration(SslConfiguration sslConfiguration) {
         this.sslConfiguration = sslConfiguration;
         return this;
      }

      public VmomiClientConfiguration createConfig() {
         return new VmomiClientConfiguration(serverUri, sslConfiguration);
      }
   }
}
