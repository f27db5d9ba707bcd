package com.emc.nw.common.sso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.vmware.vise.vim.security.sso.SsoServerInfo;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * J20: the SSO admin and STS services found through the lookup service, here one on 127.0.0.1
 * over HTTPS that answers RetrieveServiceContent and Find.
 */
class VmwareSsoServiceImplTest {

    private static final char[] PASS = "changeit".toCharArray();

    private HttpsServer server;
    private String pem;

    @BeforeEach
    void startLookupService() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("/sso/lookup.p12")) {
            ks.load(in, PASS);
        }
        pem = "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder().encodeToString(ks.getCertificate("lookup").getEncoded())
                + "\n-----END CERTIFICATE-----";
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.createContext("/lookupservice/sdk", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String result;
            if (body.contains("<RetrieveServiceContent")) {
                result = "<returnval><lookupService type=\"LookupService\">LookupService</lookupService></returnval>";
            } else {
                Matcher m = Pattern.compile("<serviceType>urn:sso:(\\w+)</serviceType>").matcher(body);
                m.find();
                String kind = m.group(1);
                result = "<returnval><serviceName>" + kind + "</serviceName><endpoints><url>https://127.0.0.1:"
                        + port() + "/sso-" + kind + "/sdk</url><sslTrustAnchor>" + pem
                        + "</sslTrustAnchor></endpoints></returnval>";
            }
            byte[] answer = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<soapenv:Body><Response xmlns=\"urn:lookup\">" + result
                    + "</Response></soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    private int port() {
        return server.getAddress().getPort();
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    @Test
    void findsAdminAndStsWithTheirCertificate() throws Exception {
        SsoServerInfo info = new VmwareSsoServiceImpl().getVmwareSsoServerInfo("127.0.0.1", String.valueOf(port()));

        assertEquals("https://127.0.0.1:" + port() + "/sso-admin/sdk", info.getAdminAppUrl());
        assertEquals("https://127.0.0.1:" + port() + "/sso-sts/sdk", info.getStsUrl());
        assertEquals("CN=127.0.0.1", info.getSslCertificate().getSubjectX500Principal().getName());
        assertNotNull(info.getKeyStore().getCertificate("SslTrustAnchor"));
        assertTrue(info.getKeyStore().isCertificateEntry("SslTrustAnchor"));
    }
}
