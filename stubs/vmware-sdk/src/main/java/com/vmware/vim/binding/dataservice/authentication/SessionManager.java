/*
 * Stand-in for binding.dataservice.authentication.SessionManager of the VMware data service
 * binding (not served by any registry): the managed object a client logs its session in with.
 */
package com.vmware.vim.binding.dataservice.authentication;

import com.vmware.vim.vmomi.core.Future;

public interface SessionManager {

   /** Logs the calling session in with the SAML token the call carries. */
   void loginBySamlToken(Future<Void> f);
}
