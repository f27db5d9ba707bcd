/*
 * Stand-in for the vim25 SOAP SDK server: one client session, known by its cookie.
 */
package stub.vim25;

import com.vmware.vim25.UserSession;

/**
 * A session: created on a client's first call, logged in by Login, ended by Logout.
 */
public class Session
{
   final String id;

   /** The logged-in user's session, null until Login. */
   UserSession user;

   /** Set by CancelWaitForUpdates: the session's pending wait ends. */
   volatile boolean cancelled;

   Session(String id)
   {
      this.id = id;
   }
}
