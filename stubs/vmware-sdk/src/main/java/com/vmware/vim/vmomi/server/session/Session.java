/*
 * Stand-in for vmomi.server.session.Session of the VMware vmomi server library (not served by any
 * registry): a client session, known by its id, that a login attaches a user to.
 */
package com.vmware.vim.vmomi.server.session;

public interface Session {

   String getId();

   /** The user a login attached to the session, or null while it is not logged in. */
   String getUserName();

   void setUserName(String userName);

   /** Ends the session: its manager no longer finds it. */
   void closeSession();
}
