/*
 * Stand-in for the SSO HTTP library's request view (com.vmware.vim.sso.http.Request): the parts of
 * an HTTP request a token verifier reads. Written from the callers in this tree (model.SsoRequest,
 * rest.AuthenticationService); only the members they use.
 */
package com.vmware.vim.sso.http;

import java.io.InputStream;

public interface Request
{
    /**
     * HTTP method of the request.
     */
    enum Method
    {
        GET, POST, PUT, DELETE
    }

    String hostName();

    Method method();

    InputStream payload();

    int port();

    String requestURI();
}
