/*
 * Starts the appliance webapp with its test servers once for the class and checks its start-up
 * from several sides. It covers the Spring context and VDRServer settings, the two custom fields
 * defined in vCenter, a restart of the listener while vCenter is down, and certificate checking
 * for the vCenter login. It also covers the session-guarded info routes, the plugin notifications
 * that switch them to 503, and the help URL fallback. Requests go through the class's own call,
 * which sends form bodies, or through WebappCalls for login. Tests change shared state such as the
 * settings file, the default SSL socket factory and the vCenter server's running state, and each
 * one restores it in finally.
 */
package com.emc.nw.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.servlet.ServletContextEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

import com.emc.nw.common.vi.ViJavaServiceInstanceProvider;
import com.emc.nw.email.EmailReportTimer;
import com.emc.nw.rest.WebappCalls;
import com.vmware.vim25.CustomFieldDef;
import com.vmware.vim25.mo.ServiceInstance;

/**
 * The webapp started as the README starts it, against the stand-ins.
 */
public class ApplianceStartTest {

    /**
     * Started on port 0, so it gets a free port that is read back through getUrl.
     */
    private static final ApplianceWebapp appliance = new ApplianceWebapp();

    @BeforeAll
    static void start() throws Exception {
        appliance.start(0);
    }

    @AfterAll
    static void stop() throws Exception {
        appliance.stop();
    }

    @Test
    void startInitialisesTheServerAndDefinesTheCustomFields() throws Exception {
        WebApplicationContext context = WebApplicationContextUtils.getWebApplicationContext(appliance.getWebapp().getServletContext());
        assertNotNull(context);
        // The bean is looked up by its name, VDRServer.
        VDRServer server = context.getBean("VDRServer", VDRServer.class);
        assertEquals("false", server.getInitParameter("log-all-vcenter-events"));
        assertEquals("004_nw", server.getMavenProjectArtifactId());
        assertTrue(server.isVDRProtectedByCustomFieldDefined());

        // A separate vSphere login with certificates ignored; it is logged out before the asserts,
        // so a failing assert leaves no session open.
        ServiceInstance si = new ServiceInstance(new URL("https://127.0.0.1:" + appliance.getVimServer().getPort() + "/sdk"),
                "administrator@lab.local", "Passw0rd!", true);
        List<String> names = new ArrayList<String>();
        for (CustomFieldDef def : si.getCustomFieldsManager().getField()) {
            names.add(def.getName());
        }
        si.getServerConnection().logout();
        // On failure the message prints the field names vCenter actually has.
        assertTrue(names.contains(VDRServer.VDR_PROTECTED_BY_CUSTOM_FIELD_NAME), names.toString());
        assertTrue(names.contains(VDRServer.VDR_IS_PROTECTED_FIELD_NAME), names.toString());
    }

    @Test
    void timersStartWhenTheVcenterCannotBeReachedAtStart() throws Exception {
        // the webapp's start again, through its listener, with the vCenter stand-in stopped: the
        // custom values can't be reconciled, and the timers start all the same
        WebApplicationContext context = WebApplicationContextUtils.getWebApplicationContext(appliance.getWebapp().getServletContext());
        TimerTaskManager timers = context.getBean(TimerTaskManager.class);
        ServletContextEvent event = new ServletContextEvent(appliance.getWebapp().getServletContext());
        // contextDestroyed runs before the start below, so that start begins from stopped timers.
        VDRServerListener listener = new VDRServerListener();
        listener.contextDestroyed(event);
        // Kept to prove that the restart built a new email timer.
        EmailReportTimer stopped = timers.getEmailReportTimer();
        // The port is saved so the vCenter server comes back on the port that vcenterinfo.cfg
        // names.
        int port = appliance.getVimServer().getPort();
        appliance.getVimServer().stop();
        try {
            listener.contextInitialized(event);
        } finally {
            // Restarted in finally, so later tests still reach vCenter even if the start throws.
            appliance.getVimServer().start(port);
        }
        assertNotSame(stopped, timers.getEmailReportTimer());
    }

    @Test
    void vcenterLoginChecksTheCertificateWhenTheSettingsDoNotSayToIgnoreIt() throws Exception {
        WebApplicationContext context = WebApplicationContextUtils.getWebApplicationContext(appliance.getWebapp().getServletContext());
        ViJavaServiceInstanceProvider provider = context.getBean(ViJavaServiceInstanceProvider.class);
        // user.home points into the build folder set by ApplianceWebapp, so this is the generated
        // settings file and not one of the user's.
        Path settings = Paths.get(System.getProperty("user.home"), "vcenterinfo.cfg");
        byte[] stored = Files.readAllBytes(settings);
        // the start's login ignored certificates for the whole process: the platform's trust store again
        SSLSocketFactory ignoring = HttpsURLConnection.getDefaultSSLSocketFactory();
        try {
            // Removes the vcenter-ignore-cert line with its line break: (?m) makes ^ match at each
            // line start, and \R matches any line terminator.
            Files.write(settings, new String(stored, StandardCharsets.UTF_8).replaceAll("(?m)^vcenter-ignore-cert=.*\\R", "")
                    .getBytes(StandardCharsets.UTF_8));
            // Replaces the factory that ignored certificates with the one from the JVM's default
            // SSL context.
            HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getDefault().getSocketFactory());
            // the vCenter stand-in's self-signed certificate is not trusted
            assertNull(provider.createViJavaServiceInstance(false));
        } finally {
            // The original settings bytes and socket factory are put back whatever the outcome,
            // because later tests share both.
            Files.write(settings, stored);
            HttpsURLConnection.setDefaultSSLSocketFactory(ignoring);
        }
    }

    @Test
    void infoAnswersForASessionAndPluginNotificationTurnsItAway() throws Exception {
        // the session the backup server's administrator logs in to
        WebappCalls.Answer connect = new WebappCalls(appliance).login("administrator", "Admin-pw1");
        String cookie = connect.cookie;
        assertNotNull(cookie, connect.body);
        // Without the cookie, the info route is expected to answer 500.
        assertEquals(500, call("GET", "/info/true", "external", null, null).status);

        Answer info = call("GET", "/info/true", "external", cookie, null);
        assertEquals(200, info.status, info.body);
        // The networker name is the host the webapp was configured with for the backup server.
        assertTrue(info.body.contains("<networkerName>127.0.0.1</networkerName>"), info.body);
        // the version the backup server's REST API reports (the stand-in's seed)
        assertTrue(info.body.contains("<majorVersion>1.0.0.0</majorVersion>"), info.body);
        Answer help = call("GET", "/nwInfo/helpurl/de", "external", cookie, null);
        assertEquals("ebr-help/WebHelp-de_DE", help.body);

        // the unsecured notification marks the server as reconfiguring: the info route answers 503
        assertEquals(204, call("POST", "/pluginnotification/reconfiguration", null, null, "isInProgress=true").status);
        assertEquals(503, call("GET", "/info/false", "external", cookie, null).status);
        assertEquals(204, call("POST", "/pluginnotification/reconfiguration", null, null, "isInProgress=false").status);
        assertEquals(200, call("GET", "/info/false", "external", cookie, null).status);
        assertEquals(204, call("POST", "/pluginnotification/upgradeInProgress", null, null, "isInProgress=true").status);
        Answer upgrading = call("GET", "/info/false", "external", cookie, null);
        assertEquals(503, upgrading.status);
        // During an upgrade, the 503 body carries a key element, checked here by its value only.
        assertTrue(upgrading.body.contains("<key>25</key>"), upgrading.body);
        assertEquals(204, call("POST", "/pluginnotification/upgradeInProgress", null, null, "isInProgress=false").status);
        assertEquals(200, call("GET", "/info/false", "external", cookie, null).status);
    }

    @Test
    void helpUrlFallsBackToTheDefaultLocaleWithoutHelpSets() throws Exception {
        // no help sets under /usr/local/avamar-tomcat/webapps on this host
        String cookie = new WebappCalls(appliance).session();
        // Unlike /nwInfo/helpurl above, which answered with the German help path, this route falls
        // back to the en_US page.
        Answer help = call("GET", "/info/helpurl/de", "external", cookie, null);
        assertEquals(200, help.status, help.body);
        assertEquals("vdp-help/WebHelp-en_US/VDP_Online_Help.htm", help.body);
    }

    private static final class Answer {
        int status;
        String body;
        String cookie;
    }

    /**
     * With form null, a POST still sends an empty XML body with its Content-Type, while other
     * methods send nothing.
     */
    private static Answer call(String method, String path, String authorization, String cookie, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(appliance.getUrl() + path).openConnection();

        c.setRequestMethod(method);
        if (authorization != null) {
            c.setRequestProperty("Authorization", authorization);
        }
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        } else if ("POST".equals(method)) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/xml");
            // Opening and closing the output stream sends the zero-length body.
            c.getOutputStream().close();
        }
        Answer answer = new Answer();
        answer.status = c.getResponseCode();
        String setCookie = c.getHeaderField("Set-Cookie");
        // Keeps only the name=value part of the cookie.
        answer.cookie = setCookie == null ? null : setCookie.split(";")[0];
        // Error statuses are read from the error stream, which may be null; the body is then
        // empty.
        InputStream in = answer.status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(body);
        }
        answer.body = body.toString("UTF-8");
        return answer;
    }
}
