/*
 * Stand-in for vmomi.client.http.HttpClientConfiguration of the VMware vmomi client library (not
 * served by any registry).
 */
package com.vmware.vim.vmomi.client.http;

public class HttpClientConfiguration {

   private HttpConfiguration httpConfiguration;

   public static class Factory {
      public static HttpClientConfiguration newInstance() {
         return new HttpClientConfiguration();
      }
   }

   public HttpConfiguration getHttpConfiguration() {
      return httpConfiguration;
   }

   public void setHttpConfiguration(HttpConfiguration httpConfiguration) {
      this.httpConfiguration = httpConfiguration;
   }
}
