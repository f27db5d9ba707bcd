/*
 * Stand-in for vise.vim.security.sso.SsoServerInfo of the VMware web-client SDK (not served by any
 * registry): the SSO admin and STS URLs with the certificate and trust store to reach them.
 */
package com.vmware.vise.vim.security.sso;

import java.security.KeyStore;
import java.security.cert.X509Certificate;

public class SsoServerInfo {

   private final String adminAppUrl;
   private final String stsUrl;
   private final X509Certificate sslCertificate;
   private final KeyStore keyStore;

   public static class Builder {
      public String adminAppUrl;
      public String stsUrl;
      public X509Certificate sslCertificate;
      public KeyStore keyStore;

      public SsoServerInfo getInstance() {
         return new SsoServerInfo(this);
      }
   }

   private SsoServerInfo(Builder b) {
      this.adminAppUrl = b.adminAppUrl;
      this.stsUrl = b.stsUrl;
      this.sslCertificate = b.sslCertificate;
      this.keyStore = b.keyStore;
   }

   public String getAdminAppUrl() {
      return adminAppUrl;
   }

   public String getStsUrl() {
      return stsUrl;
   }

   public X509Certificate getSslCertificate() {
      return sslCertificate;
   }

   public KeyStore getKeyStore() {
      return keyStore;
   }
}
