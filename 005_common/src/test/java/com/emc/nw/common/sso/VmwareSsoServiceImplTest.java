package com.emc.nw.common.sso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vmware.vise.vim.security.sso.SsoServerInfo;

import java.net.ConnectException;
import java.net.ServerSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import stubs.lookup.LookupServiceStandIn;

/**
 * The SSO admin and STS services found through the lookup service stand-in on 127.0.0.1 over
 * HTTPS.
 */
class VmwareSsoServiceImplTest {

    private LookupServiceStandIn lookup;
    private AnnotationConfigApplicationContext context;

    @BeforeEach
    void start() throws Exception {
        lookup = LookupServiceStandIn.start(0);
        context = new AnnotationConfigApplicationContext(VmwareSsoServiceImpl.class);
    }

    @AfterEach
    void stop() {
        // The context is closed before the lookup service stops.
        context.close();
        lookup.stop();
    }

    private SsoServerInfo info(int port) throws Exception {
        // The port is passed as a string, the form getVmwareSsoServerInfo takes.
        return context.getBean(VmwareSsoService.class).getVmwareSsoServerInfo("127.0.0.1", String.valueOf(port));
    }

    @Test
    void findsAdminAndStsWithTheirCertificate() throws Exception {
        SsoServerInfo info = info(lookup.getPort());
        assertEquals("https://127.0.0.1:" + lookup.getPort() + "/sso-adminserver/sdk", info.getAdminAppUrl());
        assertEquals("https://127.0.0.1:" + lookup.getPort() + "/sts/STSService", info.getStsUrl());
        // The certificate's subject is the same host the lookup was asked for.
        assertEquals("CN=127.0.0.1", info.getSslCertificate().getSubjectX500Principal().getName());
        assertTrue(info.getKeyStore().isCertificateEntry("SslTrustAnchor"));
    }

    @Test
    void noStsRegisteredAndNothingListening() throws Exception {
        lookup.unregister("urn:sso:sts");
        SsoServerInfo info = info(lookup.getPort());
        assertNull(info.getStsUrl());
        assertEquals("https://127.0.0.1:" + lookup.getPort() + "/sso-adminserver/sdk", info.getAdminAppUrl());

        int closed;
        // Binding port 0 takes a free port from the system; closing the socket at once leaves
        // nothing listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // The connection failure reaches the caller as ConnectException itself.
        assertThrows(ConnectException.class, () -> info(closed));
    }
}
