package com.oracle.webservices.testclient.core.ws.cdf.api;

/**
 * A pipe an assembler puts on the messages the client sends and receives.
 */
public interface MessageCustomizePipe {
}
