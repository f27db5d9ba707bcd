/*
 * Stand-in for vmomi.server.Activation of the VMware vmomi server library (not served by any
 * registry): one method call being served, with the session and the token it came with.
 */
package com.vmware.vim.vmomi.server;

import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.vmomi.server.exception.InvalidSignatureException;
import com.vmware.vim.vmomi.server.exception.SignatureValidationException;
import com.vmware.vim.vmomi.server.session.Session;

public interface Activation {

   Session getSession();

   /**
    * @return the SAML token the call carries, its signature checked, or null when it carries none
    */
   SamlToken findSamlToken() throws InvalidSignatureException, SignatureValidationException;
}
