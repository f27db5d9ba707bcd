package com.oracle.webservices.testclient.core.ws.cdf.config.parameter;

/**
 * Whether the client calls with WS-MakeConnection.
 */
public class MakeConnectionConfig extends BaseConfig {
}
