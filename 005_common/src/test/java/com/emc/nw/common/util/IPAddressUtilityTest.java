/*
 * Checks the static helpers of IPAddressUtility against fixed literals: classifying an address as
 * IPv4, IPv6 or unknown, bracketing hosts for URLs, building in-addr.arpa and ip6.arpa
 * reverse-lookup names, and skipping link-local addresses. Each test calls the helpers directly
 * and shares no state with the others.
 */
package com.emc.nw.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.emc.nw.common.util.IPAddressUtility.IPAddressVersion;

import org.junit.jupiter.api.Test;

/**
 * IP address formatting and validation.
 */
class IPAddressUtilityTest {

    @Test
    void versionOfLiteralsScopedAddressesAndNames() {
        assertEquals(IPAddressVersion.IPv4, IPAddressUtility.getIPAddressType("10.1.2.3"));
        // A zone suffix after % still classifies as IPv6, so the scope ID does not affect the
        // result.
        assertEquals(IPAddressVersion.IPv6, IPAddressUtility.getIPAddressType("fe80::1%eth0"));
        // An octet above 255 makes the literal UNKNOWN rather than IPv4.
        assertEquals(IPAddressVersion.UNKNOWN, IPAddressUtility.getIPAddressType("256.1.1.1"));
        // A host name is reported as UNKNOWN, never as either address version.
        assertEquals(IPAddressVersion.UNKNOWN, IPAddressUtility.getIPAddressType("backup.example.com"));
    }

    @Test
    void onlyIPv6GoesInBracketsInURLs() {
        assertEquals("[2001:db8::5]", IPAddressUtility.formatHostnameForURL("2001:db8::5"));
        // Input that already has brackets is left as is, so formatting twice does not double them.
        assertEquals("[2001:db8::5]", IPAddressUtility.formatHostnameForURL("[2001:db8::5]"));
        assertEquals("10.1.2.3", IPAddressUtility.formatHostnameForURL("10.1.2.3"));
    }

    @Test
    void reverseLookupNames() {
        assertEquals("3.2.1.10.in-addr.arpa", IPAddressUtility.formatIPv4AddressForReverseLookup("10.1.2.3"));
        // The IPv6 name expands :: to all 32 nibbles and reverses them one per label, so
        // 2001:db8::1 ends in 8.b.d.0.1.0.0.2 before ip6.arpa.
        assertEquals("1.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.8.b.d.0.1.0.0.2.ip6.arpa",
                IPAddressUtility.formatIPv6AddressForReverseLookup("2001:db8::1"));
        // an embedded IPv4 tail is two groups
        assertEquals("4.0.3.0.2.0.1.0.f.f.f.f.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.0.ip6.arpa",
                IPAddressUtility.formatIPv6AddressForReverseLookup("::ffff:1.2.3.4"));
        // An IPv6 literal passed to the IPv4 formatter is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> IPAddressUtility.formatIPv4AddressForReverseLookup("::1"));
    }

    @Test
    void linkLocalAddressesAreSkipped() {
        // Both fe80 IPv6 and 169.254 IPv4 addresses count as link-local, so the third entry is
        // returned.
        assertEquals("2001:db8::7", IPAddressUtility.getFirstNonLinkLocalAddress(
                new String[] { "fe80::250:56ff:fe01:2", "169.254.3.4", "2001:db8::7" }));
        // The fe80 match ignores case, and when every entry is link-local the result is null.
        assertNull(IPAddressUtility.getFirstNonLinkLocalAddress(new String[] { "FE80::1" }));
        // An address with no % scope comes back unchanged.
        assertEquals("10.0.0.1", IPAddressUtility.stripScopeID("10.0.0.1"));
    }
}
