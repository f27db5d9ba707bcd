package com.emc.commons.utils.date;

/**
 * Checked exception thrown when no pattern can parse a value, so every parse caller must handle or
 * declare it. All constructors pass straight to Exception.
 */
public class DatePatternException extends Exception {

    /**
     * Constructs a new exception with the detail message.
     * The cause is not initialized, and may subsequently be
     * initialized by a call to {@link #initCause}.
     * @param message The detail message. The detail message is saved for later
     *        retrieval by the {@link #getMessage()} method.
     */
    public DatePatternException(final String message) {
        // The message is usually the localized parse error text with the rejected value filled in.
        super(message);
    }

    /**
     * Constructs a new exception with the detail message and cause.
     * <p>
     * Note that the detail message associated with cause is not automatically
     * incorporated into this exception's detail message.
     * @param message The detail message (which is saved for later retrieval by
     *        the {@link #getMessage()} method).
     * @param cause The cause (which is saved for later retrieval by the
     *        {@link #getCause()} method).  (A <tt>null</tt> value is permitted,
     *        and indicates that the cause is nonexistent or unknown.)
     */
    public DatePatternException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new exception with the specified cause and a detail message
     * of (cause==null ? null : cause.toString()) (which typically contains the
     * class and detail message of cause). This constructor is useful for
     * exceptions that are little more than wrappers for other throwables (for
     * example, {@link java.security.PrivilegedActionException}).
     * @param cause The cause (which is saved for later retrieval by the
     *        {@link #getCause()} method).  (A <tt>null</tt> value is permitted,
     *        and indicates that the cause is nonexistent or unknown.)
     */
    public DatePatternException(final Throwable cause) {
        super(cause);
    }

    /**
     * Constructs a new exception with the specified detail message, cause,
     * suppression enabled or disabled, and writable stack trace enabled or
     * disabled.
     * @param message the detail message.
     * @param cause the cause. (A <tt>null</tt> value is permitted,
     *        and indicates that the cause is nonexistent or unknown.)
     * @param enableSuppression whether or not suppression is enabled
     *        or disabled
     * @param writableStackTrace whether or not the stack trace should
     *        be writable
     */
    public DatePatternException(final String message, final Throwable cause,
            final boolean enableSuppression, final boolean writableStackTrace) {
        // Passing false for writableStackTrace skips stack capture, which lowers the cost when the
        // exception is used for control flow.
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
