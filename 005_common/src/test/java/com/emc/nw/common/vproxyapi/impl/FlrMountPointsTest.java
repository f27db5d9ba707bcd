package com.emc.nw.common.vproxyapi.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.emc.nw.model.nwrestapi.VProxy;
import com.emc.nw.model.vproxyapi.MountSessions;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * J19: reading a file-level-restore mount session from a vProxy's REST API, here one on
 * 127.0.0.1 over HTTPS that knows the session "s-1".
 */
class FlrMountPointsTest {

    private HttpsServer server;

    @BeforeEach
    void startVProxy() throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("/sso/lookup.p12")) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.createContext("/api/v1/FlrMountSessions/", exchange -> {
            boolean known = exchange.getRequestURI().getPath().endsWith("/s-1");
            byte[] body = (known ? "{\"Config\":{\"SessionId\":\"s-1\",\"MountpointPath\":\"/mnt/flr/s-1\"},"
                    + "\"Status\":{\"State\":\"Mounted\",\"Description\":\"ready\"}}" : "{}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(known ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    private VProxy vProxy() {
        VProxy v = new VProxy();
        v.setHostname("127.0.0.1");
        v.setVProxyPort((long) server.getAddress().getPort());
        return v;
    }

    @Test
    void mountSessionIsReadAndAnUnknownOneGivesNull() throws Exception {
        FlrMountPoints flr = new FlrMountPoints();
        MountSessions session = flr.getMountSession("s-1", vProxy());
        assertEquals("s-1", session.getConfig().getSessionId());
        assertEquals("/mnt/flr/s-1", session.getConfig().getMountpointPath());
        assertEquals("Mounted", session.getStatus().getState());

        assertNull(flr.getMountSession("s-2", vProxy()));
    }
}
