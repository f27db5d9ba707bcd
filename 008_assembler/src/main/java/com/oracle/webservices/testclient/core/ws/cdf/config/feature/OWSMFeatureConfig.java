package com.oracle.webservices.testclient.core.ws.cdf.config.feature;

import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.OWSMConfig;

import java.util.Map;

/**
 * The message-security feature of a call, read from the user's security config as it is when
 * asked.
 */
public class OWSMFeatureConfig {
    private final OWSMConfig config;

    public OWSMFeatureConfig(OWSMConfig config) {
        this.config = config;
    }

    public boolean isEnabled() {
        return config.isEnabled();
    }

    public Map<String, Object> getProperties() {
        return config.getProperties();
    }
}
