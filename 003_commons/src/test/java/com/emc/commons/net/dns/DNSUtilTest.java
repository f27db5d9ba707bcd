/*
 * Tests DNSUtil lookups against DnsStandIn, a local UDP server loaded with a forward zone and a
 * reverse zone from master-file text. The server starts once for the class. Each lookup test
 * points DNSUtil's static name server and port at it, and reset() undoes the name server, port,
 * timeout and retry settings after every test so none carries into the next. A second test uses a
 * socket that never replies, to show the timeout and retry settings reach the resolver.
 */
package com.emc.commons.net.dns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.emc.commons.net.dns.record.MXRecord;
import com.emc.commons.net.dns.record.SRVRecord;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * DNS lookups through {@link DNSUtil}, pointed with setNS and setPortNum at a DNS stand-in on
 * 127.0.0.1 that answers from the zones below.
 */
class DNSUtilTest {

    /**
     * MX records are listed with priority 20 before 10, so the test sorts priorities instead of
     * relying on order. The SRV record has priority 0, weight 5 and port 389, and points at host1.
     */
    private static final String FORWARD = "$TTL 300\n"
            + "@      IN SOA ns1.example.test. admin.example.test. 1 3600 600 86400 300\n"
            + "@      IN NS  ns1.example.test.\n"
            + "@      IN MX  20 mail2.example.test.\n"
            + "@      IN MX  10 mail1.example.test.\n"
            + "ns1    IN A   192.0.2.1\n"
            + "host1  IN A   192.0.2.10\n"
            + "_ldap._tcp IN SRV 0 5 389 host1.example.test.\n";
    /**
     * Reverse zone in which the owner 10 under the in-addr.arpa origin answers the reverse lookup
     * of host1's address.
     */
    private static final String REVERSE = "$TTL 300\n"
            + "@      IN SOA ns1.example.test. admin.example.test. 1 3600 600 86400 300\n"
            + "@      IN NS  ns1.example.test.\n"
            + "10     IN PTR host1.example.test.\n";

    @TempDir
    static Path dir;

    private static DnsStandIn dns;
    private static int port;

    @BeforeAll
    static void start() throws Exception {
        // Each zone is first written to a file in the temp folder, because dnsjava's Zone here is
        // loaded from a file name.
        dns = new DnsStandIn().zone("example.test.", FORWARD, dir).zone("2.0.192.in-addr.arpa.", REVERSE, dir);
        port = dns.start();
    }

    @AfterAll
    static void stop() {
        dns.stop();
    }

    @AfterEach
    void reset() {
        // DNSUtil keeps these as static settings, so every test's changes are undone here.
        DNSUtil.resetNS();
        DNSUtil.setPortNum(null);
        DNSUtil.setInitialTimeout(null);
        DNSUtil.setRetries(null);
    }

    private static void useStandIn() {
        DNSUtil.setNS("127.0.0.1");
        DNSUtil.setPortNum(String.valueOf(port));
    }

    @Test
    void lookupsAnswerFromTheZone() throws Exception {
        useStandIn();
        assertEquals("192.0.2.10", DNSUtil.forwardLookup("host1", "example.test"));
        // The two-argument form joins host and domain and gives the same answer as the full name.
        assertEquals("192.0.2.10", DNSUtil.forwardLookup("host1.example.test"));
        // The reverse lookup returns the PTR target with its trailing dot.
        assertEquals("host1.example.test.", DNSUtil.reverseLookup("192.0.2.10"));

        SRVRecord srv = DNSUtil.getServiceLocatorResourceRecord("_ldap", DNSUtil.TCP, "example.test");
        assertEquals(389, srv.getPort());
        assertEquals(5, srv.getWeight());
        assertEquals("host1.example.test.", srv.getServer());

        MXRecord mx = DNSUtil.getMailExchangeRecord("example.test");
        assertEquals(2, mx.getHosts().size());
        assertEquals(Arrays.asList(10, 20), Arrays.asList(mx.getPriorities().stream().sorted().toArray()));
        assertEquals("ns1.example.test.", DNSUtil.getNameServerRecord("example.test").getNameServer());

        // An absent name gets NXDOMAIN from the server and surfaces as NameNotFoundException.
        assertThrows(NameNotFoundException.class, () -> DNSUtil.forwardLookup("nohost", "example.test"));
    }

    @Test
    void timeoutAndRetrySettingsReachTheResolver() throws Exception {
        // a name server that never answers: with 100 ms and one try the lookup gives up at once,
        // where the resolver's own defaults (1 s, four tries) would wait 15 s
        try (DatagramSocket silent = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            DNSUtil.setNS("127.0.0.1");
            DNSUtil.setPortNum(String.valueOf(silent.getLocalPort()));
            DNSUtil.setInitialTimeout("100");
            DNSUtil.setRetries("1");
            // The preemptive 5 s limit fails the test if the lookup takes the long default wait,
            // that is, if the settings were ignored.
            assertTimeoutPreemptively(Duration.ofSeconds(5),
                    () -> assertThrows(NamingException.class, () -> DNSUtil.forwardLookup("host1.example.test")));
        }
    }
}
