/*
 * Stand-in for sso.http.AuthVerifier of the SSO HTTP library (not served by any registry):
 * checks the signed token an HTTP request carries. Only the member 004 calls.
 */
package com.vmware.vim.sso.http;

import java.io.IOException;

public interface AuthVerifier {

   /**
    * Accepts the request when one of the given Authorization header values holds a valid, fresh
    * signature of it; throws otherwise.
    */
   void verifyToken(Request request, String[] authorizationHeaders) throws IOException;
}
