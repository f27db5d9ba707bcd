package com.oracle.webservices.testclient.core.ws.cdf.api;

/**
 * A step an assembler wraps around each invocation of the client.
 */
public interface InvocationAround {
}
