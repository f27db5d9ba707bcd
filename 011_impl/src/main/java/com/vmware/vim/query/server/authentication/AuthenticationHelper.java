package com.vmware.vim.query.server.authentication;

import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.vmomi.server.session.Session;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Logs sessions in with SAML tokens.
 */
public class AuthenticationHelper {
   private static final Log _log = LogFactory.getLog(AuthenticationHelper.class);

   /**
    * Logs the session in as the token's subject when the token is valid now.
    *
    * @param session The session to log in
    * @param token The token the client presented, signature already checked
    * @return true when the session is logged in; false when there is no token or it is not valid
    *         now
    */
   public boolean loginBySamlToken(Session session, SamlToken token) {
      if (token == null) {
         _log.info("No SAML token presented");
         return false;
      }
      Date now = new Date();
      if (now.before(token.getStartTime()) || !now.before(token.getExpirationTime())) {
         if (_log.isInfoEnabled()) {
            _log.info("SAML token of " + token.getSubject() + " is not valid now; valid from "
                  + token.getStartTime() + " until " + token.getExpirationTime());
         }
         return false;
      }
      session.setUserName(token.getSubject());
      return true;
   }
}
