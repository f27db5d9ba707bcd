/*
 * Checked exception for SSH failures that carries a message and, optionally, the underlying cause.
 */
package com.emc.commons.exec.ssh.exception;

public class SecureShellException extends Exception {
    
    public SecureShellException(String message) {
        super(message);
    }
    
    public SecureShellException (String message, Throwable cause){
        super(message, cause);
    }
}
