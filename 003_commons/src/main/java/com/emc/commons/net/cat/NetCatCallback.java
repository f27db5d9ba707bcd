package com.emc.commons.net.cat;

/**
 * The callback method, which would be triggered
 * once new message is received
 *
 */
public interface NetCatCallback {
    /**
     * Called once per received line, without its terminator, on the thread that called receive().
     */
    void received(String message);
}
