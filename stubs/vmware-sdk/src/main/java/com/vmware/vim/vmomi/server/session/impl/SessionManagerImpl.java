/*
 * Stand-in for the session manager of the VMware vmomi server library (not served by any
 * registry): keeps live sessions in memory, up to a maximum count.
 */
package com.vmware.vim.vmomi.server.session.impl;

import com.vmware.vim.vmomi.server.session.Session;
import com.vmware.vim.vmomi.server.session.SessionManager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sessions stay mapped under a random UUID until closeSession removes them, with nothing expiring
 * them; createSession gives null once the count reaches the maximum.
 */
public class SessionManagerImpl implements SessionManager {

   private final Map<String, Session> _sessions = new ConcurrentHashMap<>();
   private final int _maxSessions;

   public SessionManagerImpl(int maxSessions) {
      _maxSessions = maxSessions;
   }

   @Override
   public Session getSession(String id) {
      return _sessions.get(id);
   }

   @Override
   public synchronized Session createSession() {
      if (_sessions.size() >= _maxSessions) {
         return null;
      }
      Session session = new SessionImpl(UUID.randomUUID().toString());
      _sessions.put(session.getId(), session);
      return session;
   }

   @Override
   public void returnSession(Session session) {
   }

   private class SessionImpl implements Session {
      private final String _id;
      private volatile String _userName;

      SessionImpl(String id) {
         _id = id;
      }

      @Override
      public String getId() {
         return _id;
      }

      @Override
      public String getUserName() {
         return _userName;
      }

      @Override
      public void setUserName(String userName) {
         _userName = userName;
      }

      @Override
      public void closeSession() {
         _sessions.remove(_id);
      }
   }
}
