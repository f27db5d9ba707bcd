package com.emc.nw.common.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Network info: this host's address, default IPv4 gateway and loopback IPv6 prefix, compared
 * with what the JDK and the ip command report (the route tables under /proc/net are the kernel's).
 */
class NetworkInfoApiTest {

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
        assumeTrue(route != null && loopback != null && loopback.contains("::1/128"), "needs the ip command and IPv6 on lo");
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(NetworkInfoApi.class)) {
            NetworkInfoApi network = context.getBean(NetworkInfoApi.class);
            assertEquals(InetAddress.getLocalHost().getHostAddress(), network.getApplianceIPAddress());
            String gateway = route.matches("(?s)default via [0-9.]+ .*") ? route.split(" ")[2] : "";
            assertEquals(gateway, network.findNetworkGatewayIPv4());
            assertEquals("128", network.getIPv6Prefix("lo", "::1"));
            // IPv6 gateways are only read for the named device's default route.
            assertEquals("", network.findNetworkGatewayIPv6("no-such-device"));
        }
    }
}
