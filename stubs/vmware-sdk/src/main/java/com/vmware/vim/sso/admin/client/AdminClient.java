/*
 * Stand-in for the admin client of the SSO admin client library (not served by any
 * registry): a connection to the SSO admin server. Only the member 004 calls.
 */
package com.vmware.vim.sso.admin.client;

public interface AdminClient {

   ServerConfigurator getServerConfigurator();
}
