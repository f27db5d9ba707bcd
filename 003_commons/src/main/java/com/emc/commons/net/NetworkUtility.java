package com.emc.commons.net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

/**
 * Checks and conversions of IP address texts.
 */
public class NetworkUtility {

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final Pattern IPV6 = Pattern.compile("^[0-9a-fA-F:.]*:[0-9a-fA-F:.]*$");

    public static boolean isIPv4Address(String address) {
        return address != null && IPV4.matcher(address).matches();
    }

    /**
     * A text of hex groups and colons (an IPv4 tail allowed) that parses as an IPv6 literal; no
     * name lookup is made.
     */
    public static boolean isIPv6Address(String address) {
        if (address == null || !IPV6.matcher(address).matches())
            return false;
        try {
            int length = InetAddress.getByName(address).getAddress().length;
            return length == 16 || length == 4;
        }
        catch (UnknownHostException e) {
            return false;
        }
    }

    public static boolean isValidIPAddress(String address) {
        return isIPv4Address(address) || isIPv6Address(address);
    }

    /**
     * The text form of a raw address of 4 or 16 bytes.
     */
    public static String toString(byte[] address) {
        try {
            return InetAddress.getByAddress(address).getHostAddress();
        }
        catch (UnknownHostException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    private NetworkUtility() {
    }
}
