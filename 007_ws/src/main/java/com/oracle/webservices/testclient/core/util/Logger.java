package com.oracle.webservices.testclient.core.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The test client's log: static calls onto one commons-logging log.
 */
public final class Logger {
    private static final Log log = LogFactory.getLog(Logger.class);

    private Logger() {
    }

    public static void debug(String message) {
        log.debug(message);
    }

    /** Fine-grained detail with its cause, logged at debug level. */
    public static void fine(String message, Throwable t) {
        log.debug(message, t);
    }
}
