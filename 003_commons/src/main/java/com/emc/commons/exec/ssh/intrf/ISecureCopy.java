package com.emc.commons.exec.ssh.intrf;

import com.emc.commons.exec.ssh.exception.SecureShellException;

import java.nio.file.Path;

/**
 * File transfer over SSH: open a connection, call copyTo or copyFrom, then close. DEF_KEEP_A_LIVE
 * is 60 * 1000 = 60000 ms, one minute; both constants equal those in ISecureShell.
 */
public interface ISecureCopy {

    // Default SSH port
    int DEF_SSH_PORT = 22;
    
    // Keep alive every minute.
    int DEF_KEEP_A_LIVE = (60 * 1000);
    
    /* ******************************************************************************************
     * Sessions
     * ******************************************************************************************/
    
    /**
     * Connects to the target host.
     * 
     * @return true if a connection was established.
     * @throws SecureShellException 
     */
    boolean openConnection () throws SecureShellException;
    
    /**
     * Closes the SSH connection.
     */
    void closeConnection();

    /* ******************************************************************************************
     * Methods
     * ******************************************************************************************/
    
    /**
     * Copy a file from the local client to the target.
     * @param localFile
     * @param remoteDir
     * @param isForced
     */
    int copyTo(Path localFile, String remoteDir, boolean isForced) throws SecureShellException;
    
    /**
     * Copy a file from the target to the local client.
     * @param remoteFile
     * @param localDir
     * @param isForced
     */
    int copyFrom(String remoteFile, Path localDir, boolean isForced) throws SecureShellException;

}
