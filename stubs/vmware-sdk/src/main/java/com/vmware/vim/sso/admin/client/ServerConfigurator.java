/*
 * Stand-in for the server configuration part of the SSO admin client library (not served
 * by any registry). Only the member 004 calls.
 */
package com.vmware.vim.sso.admin.client;

import java.security.cert.X509Certificate;
import java.util.Set;

public interface ServerConfigurator {

   /**
    * The certificates the SSO server signs its tokens with.
    *
    * @throws com.vmware.vim.sso.admin.exception.InternalError when the server can't be asked
    */
   Set<X509Certificate> getTrustedCertificates();
}
