/*
 * Contract for reading message, cause and an info map from a throwable and reporting an exception
 * class.
 */
package com.emc.nw.common.exception;

import java.util.Map;

/**
 * Generic Exception Reader Interface
 */
public interface ExceptionReader {
    public String getMessage(Throwable t);

    public Throwable getCause(Throwable t);
    
    public Class<?> getExceptionType();

    public Map<?, ?> getInfo(Throwable t);
}
