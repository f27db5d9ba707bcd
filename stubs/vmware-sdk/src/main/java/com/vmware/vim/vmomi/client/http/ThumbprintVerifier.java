/*
 * Stand-in for vmomi.client.http.ThumbprintVerifier of the VMware vmomi client library (not served
 * by any registry): decides whether a server's certificate thumbprint is accepted.
 */
package com.vmware.vim.vmomi.client.http;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;

public interface ThumbprintVerifier {

   enum Result {
      MATCH, MISMATCH, UNKNOWN
   }

   Result verify(String thumbprint);

   void onSuccess(X509Certificate[] chain, String thumbprint, Result verifyResult, boolean trustedChain,
         boolean verifiedAssertions) throws SSLException;
}
