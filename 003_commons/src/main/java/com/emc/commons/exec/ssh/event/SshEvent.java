package com.emc.commons.exec.ssh.event;

/**
 * Event for SSH-related actions.
 */
public class SshEvent {

    /**
     * The session's connection string, as built from ISecureShell.CONNECT_STR.
     */
    private final String target;
    private final SessionEventType event;
    
    public SshEvent (SessionEventType event, String target){
       this.target = target;
       this.event  = event;
    }
    
    /**
     * This is the session information, formatted with the
     * SSH connection string.
     * @return the session identifier
     */
    public String getTarget () {
      return target;
    }

    /**
     * Get the action related to the session.
     * @return an enumerated type.
     * 
     * @see SessionEventType
     * 
     */
    public SessionEventType getEvent () {
      return event;
    }
    
    @Override
    public String toString () {
      // Needs a non-null event type, since name() is called on it.
      return "SshEvent [ " + this.getTarget() + ": " + this.getEvent().name() + "]";
    }
}
