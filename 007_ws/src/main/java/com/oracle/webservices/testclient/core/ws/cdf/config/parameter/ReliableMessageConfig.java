package com.oracle.webservices.testclient.core.ws.cdf.config.parameter;

/**
 * Whether the client calls with WS-ReliableMessaging.
 */
public class ReliableMessageConfig extends BaseConfig {
}
