package com.oracle.webservices.testclient.core.ws.cdf.config.parameter;

/**
 * Whether the client calls with MTOM (optimized binary attachments).
 */
public class MtomConfig extends BaseConfig {
}
