/*
 * Handles SAML token login for a managed session object. The token is taken from the current
 * call's activation, and a token whose signature fails is answered with a SecurityError. Otherwise
 * a helper binds the token to the call's session. Results go back through the passed future, not a
 * return value.
 */
package com.vmware.vim.query.server.authentication.impl;

import com.vmware.vim.binding.dataservice.authentication.SessionManager;
import com.vmware.vim.binding.vmodl.fault.SecurityError;
import com.vmware.vim.query.server.authentication.AuthenticationHelper;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.vmomi.core.Future;
import com.vmware.vim.vmomi.server.Activation;
import com.vmware.vim.vmomi.server.AdapterServer;
import com.vmware.vim.vmomi.server.ManagedObjectBase;
import com.vmware.vim.vmomi.server.ServerFuture;
import com.vmware.vim.vmomi.server.exception.InvalidSignatureException;
import com.vmware.vim.vmomi.server.exception.SignatureValidationException;
import com.vmware.vim.vmomi.server.session.Session;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MoSessionManager extends ManagedObjectBase implements SessionManager {

   private static final Log           _log = LogFactory.getLog(MoSessionManager.class);

   private AuthenticationHelper _authHelper;


   public MoSessionManager(AdapterServer adapterServer, String moId, AuthenticationHelper authHelper) {
      super(moId, adapterServer);
      _authHelper = authHelper;
   }


   @Override
   public void loginBySamlToken(Future<Void> f) {
      // The future is cast to ServerFuture to reach the activation, so it must come from the
      // server's dispatch.
      Activation activation = ((ServerFuture) f).getActivation();
      SamlToken token;
      try {
         token = activation.findSamlToken();
      } catch (InvalidSignatureException ex) {
         if (_log.isInfoEnabled()) {
            _log.info("Token not valid", ex);
         }
         f.setException(new SecurityError());
         return;
      } catch (SignatureValidationException ex) {
         if (_log.isInfoEnabled()) {
            _log.info("Token not valid", ex);
         }
         f.setException(new SecurityError());
         return;
      }
      Session session = activation.getSession();
      try {
         if (!_authHelper.loginBySamlToken(session, token)) {
            if (_log.isInfoEnabled()) {
               _log.info("Unabled to complete login");
            }
            // A false result becomes a SecurityError so that it takes the same failure path below
            // as an exception from the helper.
            throw new SecurityError();
         }
      } catch (Exception ex) {
         // On any failure the session is closed before the error is set on the future.
         session.closeSession();
         f.setException(ex);
         return;
      }
      f.set();
   }

}
