package com.emc.commons.exec.ssh.event;

/**
 * Called on the thread that opens or closes a session; an exception thrown here reaches that
 * caller.
 */
public interface ISshEventListener {
    
    /**
     * Method notified of SSH session related actions.
     * 
     * @param ev a <code>SshEvent</code> instance which contains
     *  information about the target and occurred action.
     *            
     * @see SshEvent#getTarget()
     * @see SshEvent#getEvent()
     * @see SessionEventType 
     */
    void sshEvent (SshEvent ev);
    
}
