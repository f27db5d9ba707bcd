package com.emc.nw.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.emc.nw.server.ApplianceWebapp;
import com.emc.nw.rest.WebappCalls.Answer;

/**
 * J2, J3: the session login and logout and the request filter, through the running webapp.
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
        Answer connect = calls.login("administrator", "Admin-pw1");
        assertEquals(200, connect.status, connect.body);
        assertTrue(connect.body.contains("<status>SUCCESS</status>"), connect.body);
        assertNotNull(connect.cookie);
        assertTrue(connect.body.contains("<sessionId>" + connect.cookie.substring(connect.cookie.indexOf('=') + 1).split("\\.")[0]),
                connect.body);
        assertEquals(200, calls.call("GET", "/info/false", "external", connect.cookie, null, null).status);

        assertEquals(200, calls.call("POST", "/networker/session/close", "external", connect.cookie, "application/xml", "").status);
        assertEquals(500, calls.call("GET", "/info/false", "external", connect.cookie, null, null).status);
    }

    @Test
    void connectTurnsAwayWrongCredentialsAndAUserWhoIsNoAdmin() throws Exception {
        for (String[] user : new String[][] { { "administrator", "wrong" }, { "operator", "Operator-pw1" } }) {
            Answer connect = calls.login(user[0], user[1]);
            assertEquals(200, connect.status, connect.body);
            assertTrue(connect.body.contains("<status>FAILURE</status>"), connect.body);
            assertTrue(connect.body.contains("NW_7047"), connect.body);
            assertNull(connect.cookie, user[0]);
        }
    }

    @Test
    void authLoginAnswersTheApplianceInfoWithinASessionOnly() throws Exception {
        // /auth is behind the filter: only /networker/session/connect goes without a session
        assertEquals(500, calls.call("POST", "/auth/login", "external", null, "application/x-www-form-urlencoded", "",
                "nw-user", "administrator", "nw-pass", "Admin-pw1").status);
        Answer login = calls.call("POST", "/auth/login", "external", calls.session(), "application/x-www-form-urlencoded", "",
                "nw-user", "administrator", "nw-pass", "Admin-pw1");
        assertEquals(200, login.status, login.body);
        assertTrue(login.body.contains("<networkerName>127.0.0.1</networkerName>"), login.body);
    }
}
