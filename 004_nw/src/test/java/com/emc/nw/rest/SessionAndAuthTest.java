/*
 * Checks session login and logout and the webapp's authentication filter on a running
 * ApplianceWebapp, both with session cookies from /networker/session/connect and with SSO tokens.
 * A token is fetched from an SsoServerStandIn's STS endpoint for a freshly generated RSA key, and
 * signed builds the Authorization header that signs the request with that key. Some tests change
 * the stored vcenter-sso-port setting or clear the filter's static verifier field by reflection,
 * and set both back in finally blocks, because every test uses the same appliance. Each test opens
 * its own sessions, so closing one cannot affect the others.
 */
package com.emc.nw.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.emc.nw.server.ApplianceWebapp;
import com.emc.nw.rest.WebappCalls.Answer;
import com.emc.nw.utility.NwAuthenticationFilter;

import stubs.backupserver.Inventory;
import stubs.backupserver.Seed;
import stubs.sso.SsoServerStandIn;

/**
 * The session login and logout and the request filter, with a session and with an SSO token
 * of the vCenter's SSO server (the stand-in the stored settings name), through the running webapp.
 */
public class SessionAndAuthTest {

    private static final ApplianceWebapp appliance = new ApplianceWebapp();
    private static WebappCalls calls;

    @BeforeAll
    static void start() throws Exception {
        appliance.start(0);
        calls = new WebappCalls(appliance);
    }

    @AfterAll
    static void stop() throws Exception {
        appliance.stop();
    }

    @Test
    void connectGivesASessionTheSecuredRoutesAcceptUntilClose() throws Exception {
        // login answers the status, the body and the session cookie it was given, if any.
        Answer connect = calls.login("administrator", "Admin-pw1");
        assertEquals(200, connect.status, connect.body);
        assertTrue(connect.body.contains("<status>SUCCESS</status>"), connect.body);
        assertNotNull(connect.cookie);
        // The part of the cookie value after '=' and before the first '.' must appear as the
        // sessionId; for a cookie s=abc.n1 that is abc.
        assertTrue(connect.body.contains("<sessionId>" + connect.cookie.substring(connect.cookie.indexOf('=') + 1).split("\\.")[0]),
                connect.body);
        assertEquals(200, calls.call("GET", "/info/false", "external", connect.cookie, null, null).status);

        assertEquals(200, calls.call("POST", "/networker/session/close", "external", connect.cookie, "application/xml", "").status);
        // Once the session is closed, the same cookie is refused with 500.
        assertEquals(500, calls.call("GET", "/info/false", "external", connect.cookie, null, null).status);
    }

    @Test
    void connectWithASessionGivesANewOneThatAuthLoginKeeps() throws Exception {
        String before = calls.session();
        // The trailing arguments are header name and value pairs: credentials in nw-user and
        // nw-pass, sent with an existing session cookie.
        Answer connect = calls.call("POST", "/networker/session/connect", "external", before, "application/xml", "",
                "nw-user", "administrator", "nw-pass", "Admin-pw1");
        assertTrue(connect.body.contains("<status>SUCCESS</status>"), connect.body);
        assertNotNull(connect.cookie, connect.body);
        assertNotEquals(before, connect.cookie);
        // The new session replaces the old one: the previous cookie is refused afterwards.
        assertEquals(500, calls.call("GET", "/info/false", "external", before, null, null).status);
        // /auth/login within the session keeps it
        assertEquals(200, calls.call("POST", "/auth/login", "external", connect.cookie, "application/x-www-form-urlencoded", "",
                "nw-user", "administrator", "nw-pass", "Admin-pw1").status);
        assertEquals(200, calls.call("GET", "/info/false", "external", connect.cookie, null, null).status);
    }

    @Test
    void connectTurnsAwayWrongCredentialsAndAUserWhoIsNoAdmin() throws Exception {
        // Two cases: the right user with a wrong password, and a user whose password is right but
        // who is not an admin.
        for (String[] user : new String[][] { { "administrator", "wrong" }, { "operator", "Operator-pw1" } }) {
            Answer connect = calls.login(user[0], user[1]);
            assertEquals(200, connect.status, connect.body);
            assertTrue(connect.body.contains("<status>FAILURE</status>"), connect.body);
            assertTrue(connect.body.contains("NW_7047"), connect.body);
            // Both are answered 200 with FAILURE and NW_7047, and no cookie is set.
            assertNull(connect.cookie, user[0]);
        }
    }

    @Test
    void connectLetsInAnAdminWhoseGroupNameHasASpace() throws Exception {
        Inventory inventory = appliance.getBackupServer().getInventory();
        // Holds the inventory's monitor while adding to the seed's lists: a group whose name has a
        // space and holds RecoverRemoteData, and a user in that group.
        synchronized (inventory) {
            Seed.Group group = new Seed.Group();
            group.name = "Backup Admins";
            group.privileges.add("RecoverRemoteData");
            inventory.seed().userGroups.add(group);
            Seed.User user = new Seed.User();
            user.name = "backupadmin";
            user.password = "Backup-pw1";
            user.userGroups.add("Backup Admins");
            inventory.seed().users.add(user);
        }
        Answer connect = calls.login("backupadmin", "Backup-pw1");
        assertTrue(connect.body.contains("<status>SUCCESS</status>"), connect.body);
    }

    @Test
    void authLoginAnswersTheApplianceInfoWithinASessionOnly() throws Exception {
        // /auth is behind the filter: only /networker/session/connect goes without a session
        assertEquals(500, calls.call("POST", "/auth/login", "external", null, "application/x-www-form-urlencoded", "",
                "nw-user", "administrator", "nw-pass", "Admin-pw1").status);
        // A session from calls.session() lets /auth/login through, and the answer carries the
        // appliance info.
        Answer login = calls.call("POST", "/auth/login", "external", calls.session(), "application/x-www-form-urlencoded", "",
                "nw-user", "administrator", "nw-pass", "Admin-pw1");
        assertEquals(200, login.status, login.body);
        assertTrue(login.body.contains("<networkerName>127.0.0.1</networkerName>"), login.body);
    }

    @Test
    void authLoginTurnsAwayAWrongPassword() throws Exception {
        // A wrong password is refused with 500 even within a session.
        assertEquals(500, calls.call("POST", "/auth/login", "external", calls.session(), "application/x-www-form-urlencoded", "",
                "nw-user", "administrator", "nw-pass", "wrong").status);
    }

    @Test
    void ssoTokenOfTheVcentersSsoServerPassesTheFilter() throws Exception {
        KeyPair holder = keyPair();
        // An empty query asks the SSO server for a token with its default lifetime.
        String token = token(appliance.getSsoServer(), holder, "");
        // The signed header is sent as the authorization value with no session cookie, so only the
        // token lets the request in.
        Answer info = calls.call("GET", "/info/false", signed(token, holder, System.currentTimeMillis(), "GET", "/info/false"), null,
                null, null);
        assertEquals(200, info.status, info.body);
        assertTrue(info.body.contains("<networkerName>127.0.0.1</networkerName>"), info.body);
    }

    @Test
    void filterRefusesTokensNotOfTheSsoServerOrExpiredAndRequestsNotOfTheHolderOrOld() throws Exception {
        KeyPair holder = keyPair();
        // A second SSO server, not the one the stored settings name; a token it issues is refused
        // with 500.
        SsoServerStandIn other = SsoServerStandIn.start(0);
        try {
            other.addUser("administrator@lab.local", "Passw0rd!");
            String foreign = token(other, holder, "");
            assertEquals(500, get(signed(foreign, holder, System.currentTimeMillis(), "GET", "/info/false")));
        } finally {
            other.stop();
        }
        String token = token(appliance.getSsoServer(), holder, "");
        // signed by another key than the token's holder, or for another route
        assertEquals(500, get(signed(token, keyPair(), System.currentTimeMillis(), "GET", "/info/false")));
        // Signed for /info/true but sent to /info/false, so the signed URL differs from the
        // request.
        assertEquals(500, get(signed(token, holder, System.currentTimeMillis(), "GET", "/info/true")));
        // a request older than the verifier's minute is turned away with 401
        assertEquals(401, get(signed(token, holder, System.currentTimeMillis() - 120000, "GET", "/info/false")));

        // A token with lifetime=1 passes at once, then is refused after the 2500 ms sleep.
        String shortLived = token(appliance.getSsoServer(), holder, "?lifetime=1");
        assertEquals(200, get(signed(shortLived, holder, System.currentTimeMillis(), "GET", "/info/false")));
        Thread.sleep(2500);
        assertEquals(500, get(signed(shortLived, holder, System.currentTimeMillis(), "GET", "/info/false")));
    }

    @Test
    void fakeLoginAsksTheSsoServerOfTheStoredSettings() throws Exception {
        KeyPair holder = keyPair();
        String token = token(appliance.getSsoServer(), holder, "");
        // The token's signed header alone, with no cookie, gets 204 from fakelogin.
        assertEquals(204, calls.call("POST", "/auth/fakelogin", signed(token, holder, System.currentTimeMillis(), "POST", "/auth/fakelogin"),
                null, "application/xml", "<ssoRequest/>").status);
        // a failed token check is only logged: within a session the route answers as well
        String session = calls.session();
        assertEquals(204, calls.call("POST", "/auth/fakelogin", "external", session, "application/xml", "<ssoRequest/>").status);
        // Kept so the finally block can point the settings back at the appliance's own SSO server.
        String port = String.valueOf(appliance.getSsoServer().getPort());
        try {
            // With the SSO port set to 1 the route's check of the SSO server fails, and it answers
            // 500 even within a session.
            updateSsoPort(session, "1");
            assertEquals(500, calls.call("POST", "/auth/fakelogin", "external", session, "application/xml", "<ssoRequest/>").status);
        } finally {
            updateSsoPort(session, port);
        }
    }

    @Test
    void fakeLoginAndTheFilterRefuseAnSsoServerTheTrustStoreDoesNotTrust() throws Exception {
        // an SSO server whose certificate is not in the appliance's trust store, named by the settings
        SsoServerStandIn other = SsoServerStandIn.start(0);
        String session = calls.session();
        // The verifier is a static field, so set(null, null) clears it for the whole webapp.
        Field verifier = NwAuthenticationFilter.class.getDeclaredField("verifier");
        verifier.setAccessible(true);
        try {
            other.addUser("administrator@lab.local", "Passw0rd!");
            // Points the stored settings at the second SSO server, whose certificate the
            // appliance's trust store does not hold.
            updateSsoPort(session, String.valueOf(other.getPort()));
            assertEquals(500, calls.call("POST", "/auth/fakelogin", "external", session, "application/xml", "<ssoRequest/>").status);
            // the filter builds its verifier from the SSO server the settings name when it has none yet
            verifier.set(null, null);
            KeyPair holder = keyPair();
            // A request with that server's token is answered 404.
            assertEquals(404, get(signed(token(other, holder, ""), holder, System.currentTimeMillis(), "GET", "/info/false")));
        } finally {
            updateSsoPort(session, String.valueOf(appliance.getSsoServer().getPort()));
            // Cleared again after the port is restored, so the next filtered request builds its
            // verifier from the appliance's own SSO server.
            verifier.set(null, null);
            other.stop();
        }
    }

    private static void updateSsoPort(String session, String port) throws Exception {
        // The setting travels as JSON with a configKey and configValue; the answer must report
        // SUCCESS.
        Answer update = calls.call("POST", "/networker/vcenter/updateConfig", "external", session, "application/json",
                "{\"configKey\":\"vcenter-sso-port\",\"configValue\":\"" + port + "\"}");
        assertTrue(update.body.contains("<status>SUCCESS</status>"), update.body);
    }

    /**
     * Sends only the given Authorization value to /info/false, without a cookie, and answers the
     * status.
     */
    private static int get(String authorization) throws Exception {
        return calls.call("GET", "/info/false", authorization, null, null, null).status;
    }

    /**
     * A new 2048-bit RSA pair on each call, so every test holds its own key.
     */
    private static KeyPair keyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /**
     * A token of the SSO server's token service for the vCenter's user, bound to the holder's key, as
     * base64.
     */
    private static String token(SsoServerStandIn sso, KeyPair holder, String query) throws Exception {
        // An empty in-memory PKCS12 store holding only this SSO server's certificate, so the
        // connection trusts that server alone without changing the JVM's default trust.
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null);
        trusted.setCertificateEntry("sso", sso.getSslCertificate());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        // The query, such as ?lifetime=1, is appended to the STS path unchanged.
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://127.0.0.1:" + sso.getPort() + "/sts/STSService" + query)
                .openConnection();
        c.setSSLSocketFactory(tls.getSocketFactory());
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // HTTP Basic credentials of the SSO user, base64 of user:password.
        c.setRequestProperty("Authorization", "Basic "
                + Base64.getEncoder().encodeToString("administrator@lab.local:Passw0rd!".getBytes(StandardCharsets.UTF_8)));
        try (OutputStream out = c.getOutputStream()) {
            // The body is the holder's public key as PEM: the X.509 encoding from getEncoded, MIME
            // base64 with line breaks, between the BEGIN and END lines.
            out.write(("-----BEGIN PUBLIC KEY-----\n" + Base64.getMimeEncoder().encodeToString(holder.getPublic().getEncoded())
                    + "\n-----END PUBLIC KEY-----\n").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // The token's raw bytes are base64-encoded into one line so they fit in a header value.
        return Base64.getEncoder().encodeToString(c.getInputStream().readAllBytes());
    }

    /** The Authorization header of a request to the webapp signed with the key at the time given. */
    private static String signed(String token, KeyPair key, long nonce, String method, String path) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key.getPrivate());
        // Signs, each followed by a newline: the nonce, the method, the appliance URL joined with
        // the path, the host and the port; changing any of them, such as the path, makes the
        // signature fail.
        signature.update((nonce + "\n" + method + "\n" + appliance.getUrl() + path + "\n" + ApplianceWebapp.HOST + "\n"
                + appliance.getPort() + "\n").getBytes(StandardCharsets.UTF_8));
        // The header is SIGN with three quoted parameters; the nonce is the millisecond time
        // passed in, so an old time makes an old request.
        return "SIGN token=\"" + token + "\", nonce=\"" + nonce + "\", signature=\""
                + Base64.getEncoder().encodeToString(signature.sign()) + "\"";
    }
}
