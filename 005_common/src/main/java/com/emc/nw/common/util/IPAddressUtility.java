package com.emc.nw.common.util;

import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.validator.routines.InetAddressValidator;

/**
 * Helpers for IPv4 and IPv6 address literals: their version, the forms used in URLs and in
 * reverse (PTR) lookups, scope ids and link-local addresses.
 */
public final class IPAddressUtility {

    private static final Log log = LogFactory.getLog(IPAddressUtility.class);

    public enum IPAddressVersion {
        IPv4, IPv6, UNKNOWN
    }

    private static final InetAddressValidator VALIDATOR = InetAddressValidator.getInstance();

    private IPAddressUtility() {
    }

    /**
     * @return IPv4 or IPv6 for an address literal of that version (an IPv6 scope id is ignored),
     *         UNKNOWN for anything else, host names and null included
     */
    public static IPAddressVersion getIPAddressType(String address) {
        if (address == null) {
            return IPAddressVersion.UNKNOWN;
        }
        String plain = stripScopeID(address.trim());
        if (VALIDATOR.isValidInet4Address(plain)) {
            return IPAddressVersion.IPv4;
        }
        if (VALIDATOR.isValidInet6Address(plain)) {
            return IPAddressVersion.IPv6;
        }
        return IPAddressVersion.UNKNOWN;
    }

    /**
     * Removes the "%scope" suffix an IPv6 address may carry; other text is returned unchanged.
     */
    public static String stripScopeID(String address) {
        if (address == null) {
            return null;
        }
        int percent = address.indexOf('%');
        return percent < 0 ? address : address.substring(0, percent);
    }

    /**
     * Host names and IPv4 addresses go into a URL as they are; an IPv6 address is enclosed in
     * brackets (once).
     */
    public static String formatHostnameForURL(String host) {
        if (host == null || host.startsWith("[") || host.indexOf(':') < 0) {
            return host;
        }
        return "[" + host + "]";
    }

    /**
     * "10.1.2.3" gives "3.2.1.10.in-addr.arpa".
     */
    public static String formatIPv4AddressForReverseLookup(String address) {
        if (getIPAddressType(address) != IPAddressVersion.IPv4) {
            throw new IllegalArgumentException("Not an IPv4 address: " + address);
        }
        String[] octets = address.trim().split("\\.");
        StringBuilder sb = new StringBuilder();
        for (int i = octets.length - 1; i >= 0; i--) {
            sb.append(Integer.parseInt(octets[i])).append('.');
        }
        return sb.append("in-addr.arpa").toString();
    }

    /**
     * "2001:db8::1" gives the 32 nibbles of the full address in reverse order, dot separated,
     * followed by "ip6.arpa": "1.0.0.0. ... .8.b.d.0.1.0.0.2.ip6.arpa".
     */
    public static String formatIPv6AddressForReverseLookup(String address) {
        if (getIPAddressType(address) != IPAddressVersion.IPv6) {
            throw new IllegalArgumentException("Not an IPv6 address: " + address);
        }
        String hex = expandIPv6(stripScopeID(address.trim()));
        StringBuilder sb = new StringBuilder();
        for (int i = hex.length() - 1; i >= 0; i--) {
            sb.append(hex.charAt(i)).append('.');
        }
        return sb.append("ip6.arpa").toString();
    }

    /**
     * The 32 hex digits of an IPv6 literal; an embedded IPv4 tail counts as two groups.
     */
    private static String expandIPv6(String address) {
        String addr = address.toLowerCase(Locale.ROOT);
        int lastColon = addr.lastIndexOf(':');
        if (addr.indexOf('.', lastColon) > 0) {
            String[] o = addr.substring(lastColon + 1).split("\\.");
            addr = addr.substring(0, lastColon + 1)
                    + Integer.toHexString(Integer.parseInt(o[0]) << 8 | Integer.parseInt(o[1])) + ":"
                    + Integer.toHexString(Integer.parseInt(o[2]) << 8 | Integer.parseInt(o[3]));
        }
        String[] halves = addr.split("::", -1);
        String[] head = halves[0].isEmpty() ? new String[0] : halves[0].split(":");
        String[] tail = halves.length < 2 || halves[1].isEmpty() ? new String[0] : halves[1].split(":");
        StringBuilder sb = new StringBuilder();
        for (String g : head) {
            sb.append(pad(g));
        }
        for (int i = head.length + tail.length; i < 8; i++) {
            sb.append("0000");
        }
        for (String g : tail) {
            sb.append(pad(g));
        }
        return sb.toString();
    }

    private static String pad(String group) {
        return "0000".substring(group.length()) + group;
    }

    /**
     * @return the first address that is neither IPv6 link-local (fe80::/10) nor IPv4 link-local
     *         (169.254/16), or null when there is none
     */
    public static String getFirstNonLinkLocalAddress(String[] addresses) {
        if (addresses == null) {
            return null;
        }
        for (String address : addresses) {
            if (address == null) {
                continue;
            }
            String a = address.trim().toLowerCase(Locale.ROOT);
            boolean linkLocal = a.startsWith("169.254.") || a.matches("fe[89ab][0-9a-f]:.*");
            if (!linkLocal) {
                return address;
            } else {
                log.debug("Skipping link-local address " + address);
            }
        }
        return null;
    }
}
