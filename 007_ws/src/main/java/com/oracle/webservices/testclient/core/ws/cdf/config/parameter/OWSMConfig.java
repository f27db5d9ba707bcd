package com.oracle.webservices.testclient.core.ws.cdf.config.parameter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Whether the client calls with message-level security, and the security properties (policy,
 * user, keystore and the like) it hands to the port's request context.
 */
public class OWSMConfig extends BaseConfig {
    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }
}
