package com.emc.nw.common.util.exception;

/**
 * An address that is not a usable IPv4 or IPv6 literal; it carries the address in question.
 */
public class InvalidIPAddressException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String ipAddress;

    public InvalidIPAddressException(String message, String ipAddress, Throwable cause) {
        super(message, cause);
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
