/*
 * Stand-in for sso.client.SamlToken of the VMware SSO client library (not served by any
 * registry): a SAML token a client logs in with, with its subject and validity period.
 */
package com.vmware.vim.sso.client;

import java.util.Date;

public interface SamlToken {

   /** The user the token was issued to. */
   String getSubject();

   Date getStartTime();

   Date getExpirationTime();
}
