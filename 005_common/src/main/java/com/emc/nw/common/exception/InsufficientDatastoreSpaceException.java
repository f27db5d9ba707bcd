/*
 * Checked exception that must be built with a description, which becomes its message.
 */
package com.emc.nw.common.exception;

public class InsufficientDatastoreSpaceException extends Exception {
    private static final long serialVersionUID = 1L;

    public InsufficientDatastoreSpaceException(String description) {
        super(description);
    }
}
