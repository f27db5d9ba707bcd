package com.oracle.webservices.testclient.core.ws.cdf.config.parameter;

/**
 * Whether the client calls with WS-Addressing, and in which version ("W3C" or "MemberSubmission").
 */
public class AddressingConfig extends BaseConfig {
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
