/*
 * Returns a throwable's full stack trace as text through ExceptionUtils.
 */
package com.emc.nw.utility;

import org.apache.commons.lang.exception.ExceptionUtils;

public class NwExceptionUtil {

    public static String getStackTrace(Throwable t) {
        return (ExceptionUtils.getStackTrace(t));
    }

}
