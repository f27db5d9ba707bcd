/*
 * Stand-in for sso.admin.client.AdminClientFactory of the SSO admin client library (not
 * served by any registry): makes clients of one SSO admin server. Only the member 004 calls.
 */
package com.vmware.vim.sso.admin.client;

public interface AdminClientFactory {

   AdminClient createAdminClient();
}
