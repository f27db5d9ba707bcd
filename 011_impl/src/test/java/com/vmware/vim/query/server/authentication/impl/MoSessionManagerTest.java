/*
 * Drives MoSessionManager.loginBySamlToken through a ServerFuture whose Activation supplies a
 * fixed session and either a token or a signature failure. Each test then checks the future's
 * result and the state of the session manager. A token that is valid now logs the session in. An
 * expired token fails the call with SecurityError and closes the session. A bad signature also
 * fails the call but leaves the session open.
 */
package com.vmware.vim.query.server.authentication.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.vmware.vim.binding.vmodl.fault.SecurityError;
import com.vmware.vim.query.server.authentication.AuthenticationHelper;
import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.vmomi.server.Activation;
import com.vmware.vim.vmomi.server.ServerFuture;
import com.vmware.vim.vmomi.server.exception.InvalidSignatureException;
import com.vmware.vim.vmomi.server.session.Session;
import com.vmware.vim.vmomi.server.session.impl.SessionManagerImpl;

import java.util.Date;
import java.util.concurrent.ExecutionException;

import org.junit.jupiter.api.Test;

/**
 * MoSessionManager.loginBySamlToken with the AuthenticationHelper, on a call's activation.
 */
class MoSessionManagerTest {

   /**
    * One hour in milliseconds, the unit that Date uses.
    */
   private static final long HOUR = 3600 * 1000L;

   /**
    * JUnit creates a new instance for each test, so each test gets a fresh manager and its own
    * session.
    */
   private final SessionManagerImpl sessions = new SessionManagerImpl(4);
   private final Session session = sessions.createSession();
   private final MoSessionManager manager =
         new MoSessionManager(null, "SessionManager", new AuthenticationHelper());

   @Test
   void validTokenLogsTheSessionIn() throws Exception {
      // The token started an hour ago and ends an hour from now, so it is valid when the call
      // runs.
      ServerFuture<Void> f = call(token("alice", -HOUR, HOUR), null);
      manager.loginBySamlToken(f);

      // A null result means the call completed normally.
      assertNull(f.get());
      assertEquals("alice", session.getUserName());
      assertSame(session, sessions.getSession(session.getId()));
   }

   @Test
   void expiredTokenClosesTheSessionWithSecurityError() {
      // Both offsets lie in the past, so the token expired an hour ago and AuthenticationHelper
      // rejects it.
      ServerFuture<Void> f = call(token("alice", -2 * HOUR, -HOUR), null);
      manager.loginBySamlToken(f);

      ExecutionException e = assertThrows(ExecutionException.class, f::get);
      assertInstanceOf(SecurityError.class, e.getCause());
      // The session has been removed from the manager and was never given a user name.
      assertNull(sessions.getSession(session.getId()));
      assertNull(session.getUserName());
   }

   @Test
   void badSignatureIsSecurityErrorAndLeavesTheSessionOpen() {
      // No token is supplied; findSamlToken throws before any token can be read.
      ServerFuture<Void> f = call(null, new InvalidSignatureException("signature does not match"));
      manager.loginBySamlToken(f);

      ExecutionException e = assertThrows(ExecutionException.class, f::get);
      assertInstanceOf(SecurityError.class, e.getCause());
      assertSame(session, sessions.getSession(session.getId()));
   }

   private ServerFuture<Void> call(SamlToken token, InvalidSignatureException badSignature) {
      return new ServerFuture<Void>(new Activation() {
         @Override
         public Session getSession() {
            return session;
         }

         @Override
         public SamlToken findSamlToken() throws InvalidSignatureException {
            if (badSignature != null) {
               throw badSignature;
            }
            return token;
         }
      });
   }

   private static SamlToken token(String subject, long startOffset, long endOffset) {
      // Both dates are offsets from one timestamp taken when the token is made, so the start and
      // expiry stay fixed no matter how late they are read.
      long now = System.currentTimeMillis();
      return new SamlToken() {
         @Override
         public String getSubject() {
            return subject;
         }

         @Override
         public Date getStartTime() {
            return new Date(now + startOffset);
         }

         @Override
         public Date getExpirationTime() {
            return new Date(now + endOffset);
         }
      };
   }
}
