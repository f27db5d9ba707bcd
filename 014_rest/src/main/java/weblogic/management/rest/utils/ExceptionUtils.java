package weblogic.management.rest.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Logs the exceptions that end a request with a server error.
 */
public class ExceptionUtils {

    private static final Log log = LogFactory.getLog(ExceptionUtils.class);

    public static void log(Exception e) {
        log.error("Management REST request failed: " + e, e);
    }
}
