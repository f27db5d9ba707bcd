/*
 * Checked exception for DDMM operations, with the usual constructors for a message, a cause, or
 * both.
 */
package com.emc.commons.dd.mm;

@SuppressWarnings("serial")
public class DDMMException extends Exception {

    public DDMMException() {
    }

    public DDMMException(Throwable cause) {
        super(cause);
    }

    public DDMMException(String message) {
        super(message);
    }

    public DDMMException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Protected so that only subclasses can turn off suppression or stack-trace capture.
     */
    protected DDMMException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }


}
