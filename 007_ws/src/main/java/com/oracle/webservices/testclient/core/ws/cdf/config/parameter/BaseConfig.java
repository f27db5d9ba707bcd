package com.oracle.webservices.testclient.core.ws.cdf.config.parameter;

/**
 * Base of the client's configs: each is off until the user or a policy of the WSDL switches it on.
 */
public abstract class BaseConfig {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Switches this config to the settings a policy asks for; by default that is just on.
     */
    protected void customizeByPolicy() {
        setEnabled(true);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
