package com.emc.commons.exec;

/**
 * Thrown when a command cannot be executed.
 */
public class CommandExecuteException extends Exception {
    private static final long serialVersionUID = 1L;

    public CommandExecuteException(String message) {
        super(message);
    }

    public CommandExecuteException(String message, Throwable cause) {
        super(message, cause);
    }
}
