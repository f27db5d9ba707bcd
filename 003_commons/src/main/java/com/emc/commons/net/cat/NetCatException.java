package com.emc.commons.net.cat;

/**
 * Customized exception to indicate abnormal situation for NetCat
 *
 */
public class NetCatException extends Exception {
    /**
     * NetCat uses this form only, so any underlying cause is dropped.
     */
    public NetCatException(String message) {
        super(message);
    }
    
    public NetCatException(String message, Throwable cause) {
        super(message, cause);
    }
}
