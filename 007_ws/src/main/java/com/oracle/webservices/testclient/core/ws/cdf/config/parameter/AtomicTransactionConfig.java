package com.oracle.webservices.testclient.core.ws.cdf.config.parameter;

/**
 * Whether the client calls with a WS-AtomicTransaction context, and in which WS-AT version.
 */
public class AtomicTransactionConfig extends BaseConfig {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return super.toString() + "(" + version + ")";
    }
}
