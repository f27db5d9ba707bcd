package com.emc.nw.common.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Network info: this host's address, default IPv4 gateway and loopback IPv6 prefix, compared
 * with what the JDK and the ip command report (the route tables under /proc/net are the kernel's).
 * DNS lookups of the network service, against a name server stand-in on 127.0.0.1:53 (needs root).
 */
class NetworkInfoApiTest {

    /**
     * Runs a command with stderr merged into stdout and reads all output before waitFor, so the
     * process cannot block on a full pipe; it returns null on a nonzero exit so the caller can
     * skip the test.
     */
    private static String ip(String... args) throws Exception {
        Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null;) {
                out.append(line).append('\n');
            }
        }
        return process.waitFor() == 0 ? out.toString() : null;
    }

    @Test
    void addressGatewayAndPrefixOfThisHost() throws Exception {
        String route = ip("ip", "-4", "route", "show", "default");
        String loopback = ip("ip", "-6", "addr", "show", "dev", "lo");
        // assumeTrue marks the test as skipped, not failed, when the route or loopback output is
        // missing.
        assumeTrue(route != null && loopback != null && loopback.contains("::1/128"), "needs the ip command and IPv6 on lo");
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(NetworkInfoApi.class)) {
            NetworkInfoApi network = context.getBean(NetworkInfoApi.class);
            assertEquals(InetAddress.getLocalHost().getHostAddress(), network.getApplianceIPAddress());
            String gateway = route.matches("(?s)default via [0-9.]+ .*") ? route.split(" ")[2] : "";
            assertEquals(gateway, network.findNetworkGatewayIPv4());
            // The assumption above ensured loopback holds ::1/128, so the prefix must be 128.
            assertEquals("128", network.getIPv6Prefix("lo", "::1"));
            // IPv6 gateways are only read for the named device's default route.
            assertEquals("", network.findNetworkGatewayIPv6("no-such-device"));
        }
    }

    @Test
    void lookupsTakeTheHostNameFirstAndTheDnsServerSecond() throws Exception {
        DatagramSocket socket;
        try {
            // Port 53 is below 1024, so binding it needs root and fails if another service already
            // holds it.
            socket = new DatagramSocket(53, InetAddress.getByName("127.0.0.1"));
        } catch (Exception e) {
            assumeTrue(false, "needs 127.0.0.1:53 free and root");
            // assumeTrue(false) always throws, but the compiler cannot see that, and the return
            // keeps socket definitely assigned for the lambda.
            return;
        }
        // Answers host1.example.test with A 192.0.2.10 and AAAA 2001:db8::10, and its reverse name
        // with PTR host1.example.test; any other name does not exist.
        Thread server = new Thread(() -> {
            // 512 bytes is the classic size limit for a DNS message over UDP.
            byte[] buffer = new byte[512];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    // The question name starts at offset 12, right after the fixed DNS header;
                    // each label is a length byte followed by that many characters, and a zero
                    // byte ends the name, so host1.example.test reads as 5 host1, 7 example, 4
                    // test, 0.
                    int end = 12;
                    StringBuilder name = new StringBuilder();
                    for (int length; (length = buffer[end++]) != 0; end += length) {
                        name.append(new String(buffer, end, length, "US-ASCII")).append('.');
                    }
                    // Skips the two-byte query type and two-byte class, so end marks the end of
                    // the question section.
                    end += 4;
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    // The reply starts with the received header and question copied back, and
                    // answers are appended after them.
                    answer.write(buffer, 0, end);
                    int count = 0;
                    if ("host1.example.test.".equals(name.toString())) {
                        // Each answer begins with 0xc0 12, a DNS compression pointer back to the
                        // name at offset 12, followed by type, class, TTL, data length and data.
                        answer.write(new byte[] { (byte) 0xc0, 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4, (byte) 192, 0, 2, 10 });
                        answer.write(new byte[] { (byte) 0xc0, 12, 0, 28, 0, 1, 0, 0, 0, 60, 0, 16,
                                0x20, 0x01, 0x0d, (byte) 0xb8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x10 });
                        count = 2;
                    } else if ("10.2.0.192.in-addr.arpa.".equals(name.toString())) {
                        answer.write(new byte[] { (byte) 0xc0, 12, 0, 12, 0, 1, 0, 0, 0, 60, 0, 20,
                                5, 'h', 'o', 's', 't', '1', 7, 'e', 'x', 'a', 'm', 'p', 'l', 'e', 4, 't', 'e', 's', 't', 0 });
                        count = 1;
                    }
                    byte[] reply = answer.toByteArray();
                    // Byte 2 marks the message as a response; byte 3 carries response code 3 (name
                    // does not exist) when no answer was written and 0 otherwise.
                    reply[2] = (byte) 0x81;
                    reply[3] = (byte) (count == 0 ? 0x83 : 0x80);
                    // The answer count takes bytes 6 and 7; with at most two answers only the low
                    // byte needs setting.
                    reply[7] = (byte) count;
                    // The reply goes back to the address and port the query came from.
                    socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                } catch (Exception e) {
                    // closed
                }
            }
        });
        // Daemon, so a thread blocked in receive cannot keep the JVM alive after the tests.
        server.setDaemon(true);
        server.start();
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(NetworkServiceImpl.class)) {
            NetworkService network = context.getBean(NetworkService.class);
            assertEquals("192.0.2.10", network.forwardLookupIPv4("host1.example.test", "127.0.0.1"));
            // The expected text is the compressed IPv6 form, with the run of zero groups written
            // as ::.
            assertEquals("2001:db8::10", network.forwardLookupIPv6("host1.example.test", "127.0.0.1"));
            assertEquals("host1.example.test", network.reverseLookup("192.0.2.10", "127.0.0.1"));
        } finally {
            // Closing the socket makes the pending receive throw; the loop condition then sees the
            // socket closed and the thread ends.
            socket.close();
        }
    }
}
