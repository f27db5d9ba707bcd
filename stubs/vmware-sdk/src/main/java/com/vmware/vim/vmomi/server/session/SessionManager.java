/*
 * Stand-in for vmomi.server.session.SessionManager of the VMware vmomi server library (not served
 * by any registry): finds, creates and takes back client sessions.
 */
package com.vmware.vim.vmomi.server.session;

public interface SessionManager {

   /** @return the live session with this id, or null */
   Session getSession(String id);

   /** @return a new session, or null when no more sessions can be had */
   Session createSession();

   /** Hands back a session a request was using; it stays live. */
   void returnSession(Session session);
}
