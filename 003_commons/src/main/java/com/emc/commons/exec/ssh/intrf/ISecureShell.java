/*
 * Contract for running commands on a remote host over SSH. Implementations open and close a
 * connection and run a Command in three ways: returning CommandResults, returning them with
 * environment variables, or reporting through a string queue. They also expose a forced flag and a
 * timeout. CONNECT_STR is the shared pattern that the session and factory classes use to name a
 * connection.
 */
package com.emc.commons.exec.ssh.intrf;

import com.emc.commons.exec.CommandResults;
import com.emc.commons.exec.i18n.ExecResource;
import com.emc.commons.exec.ssh.exception.SecureShellException;
import com.emc.commons.exec.util.Command;
import com.emc.commons.queue.impl.StringMsgQueueImpl;

import java.util.Map;

public interface ISecureShell {
    
    int DEF_SSH_PORT = 22;     // 22 seems to be the default for sshd.
    int DEF_KEEP_A_LIVE = (60 * 1000);  // Keep alive every minute.
    
    /**
     * Read from the resource bundle when the interface is initialised; the session and factory
     * classes format it with MessageFormat, passing user, host and port in that order.
     */
    String CONNECT_STR = ExecResource.getString("ssh.connection.string");
    
    /* ******************************************************************************************
     * Sessions
     * ******************************************************************************************/
    
    /**
     * Connects to the target host.
     * 
     * @return true if a connection was established.
     * @throws SecureShellException 
     */
    boolean openConnection() throws SecureShellException;
    
    /**
     * Closes the SSH connection.
     */
    void closeConnection();
    
    /* ******************************************************************************************
     * Methods
     * ******************************************************************************************/
    
    CommandResults executeCmd(Command cmdString) throws SecureShellException;
    
    CommandResults executeCmd(Command cmdString, Map<String, String> environmentVars) throws SecureShellException;
    
    /**
     * Returns nothing; whatever this variant reports goes through the given queue.
     */
    void executeCmd(Command cmdString, StringMsgQueueImpl stringQueue) throws SecureShellException;
    

    /* ******************************************************************************************
     * Parameters
     * ******************************************************************************************/
    
    void setForced(boolean isForced);

    void setTimeout(int millisecs);

    int getTimeout();

    boolean isForced();
}
