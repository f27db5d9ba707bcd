/*
 * Starts a GreenMail SMTP server on a free port at ApplianceWebapp.HOST, then the appliance, opens
 * one session shared by all tests, and posts email configurations naming that server to the report
 * routes. The tests then read what GreenMail received: the subjects, bodies and MIME structure of
 * the test mail and the report, or that nothing arrived when the configuration names a port where
 * no server listens. The mailbox is purged before each test so each one counts only its own mail.
 * config builds the posted XML and call turns an answer into a status and body pair.
 */
package com.emc.nw.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.emc.nw.server.ApplianceWebapp;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The report routes send their mail through the SMTP server the posted configuration names
 * (GreenMail on 127.0.0.1).
 */
public class ReportServiceTest {

    private static final ApplianceWebapp appliance = new ApplianceWebapp();
    private static GreenMail greenMail;
    private static int smtpPort;
    /**
     * Built before the appliance starts; it is only used after start has run.
     */
    private static final WebappCalls calls = new WebappCalls(appliance);
    private static String cookie;

    @BeforeAll
    static void start() throws Exception {
        // GreenMail is started before the appliance so the SMTP server is already listening when
        // the first report route runs.
        smtpPort = freePort();
        greenMail = new GreenMail(new ServerSetup(smtpPort, ApplianceWebapp.HOST, ServerSetup.PROTOCOL_SMTP));
        greenMail.start();
        appliance.start(0);
        cookie = calls.session();
    }

    @AfterAll
    static void stop() throws Exception {
        appliance.stop();
        greenMail.stop();
    }

    @BeforeEach
    void emptyMailbox() throws Exception {
        // Without this, getReceivedMessages would also count mail sent by earlier tests.
        greenMail.purgeEmailFromAllMailboxes();
    }

    /**
     * mailServer is host:port and to may hold several addresses separated by "; "; the mail is
     * enabled, needs no login and asks for the csv.
     */
    static String config(String mailServer, String to) {
        return "<emailConfig><enabled>true</enabled><mailServer>" + mailServer + "</mailServer>"
                + "<fromAdr>appliance@lab.local</fromAdr><toAdrs>" + to + "</toAdrs><locale>en_US</locale>"
                + "<loginRequired>false</loginRequired><csvEnabled>true</csvEnabled></emailConfig>";
    }

    @Test
    void testMailAndReportArrive() throws Exception {
        String[] test = call("POST", "/report/runEmailTest", config("127.0.0.1:" + smtpPort, "ops@lab.local"));
        assertEquals("200", test[0], test[1]);
        String[] report = call("POST", "/report/sendEmailReport", config("127.0.0.1:" + smtpPort, "ops@lab.local; audit@lab.local"));
        assertEquals("200", report[0], report[1]);

        MimeMessage[] mails = greenMail.getReceivedMessages();
        // One test mail plus one report for each of the two recipients, as GreenMail keeps a copy
        // per recipient: 1 + 2 = 3.
        assertEquals(3, mails.length);
        // the appliance's own VM in the vCenter stand-in names it
        assertEquals("Backup appliance test e-mail backup-appliance", mails[0].getSubject());
        assertTrue(GreenMailUtil.getBody(mails[0]).contains("This is a test e-mail from the backup appliance."));
        assertEquals("Backup appliance report backup-appliance", mails[1].getSubject());
        // html and text alternatives from the stylesheets, the csv attached after them
        Multipart parts = (Multipart) mails[1].getContent();
        assertTrue(mails[1].isMimeType("multipart/mixed"), mails[1].getContentType());
        assertEquals(2, parts.getCount());
        assertTrue(parts.getBodyPart(0).isMimeType("multipart/alternative"));
        Multipart alternatives = (Multipart) parts.getBodyPart(0).getContent();
        assertEquals(2, alternatives.getCount());
        // The first alternative carries the report title; the second must be plain text.
        assertTrue(((String) alternatives.getBodyPart(0).getContent()).contains("Backup appliance report backup-appliance"));
        assertTrue(alternatives.getBodyPart(1).isMimeType("text/plain"));
        assertEquals(Part.ATTACHMENT, parts.getBodyPart(1).getDisposition());
        assertEquals("networkerEmailReport.csv", parts.getBodyPart(1).getFileName());
    }

    @Test
    void configurationIsKeptWithTheBundlesLocales() throws Exception {
        // Stores the configuration with enabled switched to false, then reads it back.
        assertEquals("200", call("POST", "/report/setEmailConfig", config("127.0.0.1:" + smtpPort, "ops@lab.local").replace(
                "<enabled>true</enabled>", "<enabled>false</enabled>"))[0]);
        String[] kept = call("GET", "/report/getEmailConfig", null);
        assertEquals("200", kept[0], kept[1]);
        assertTrue(kept[1].contains("<enabled>false</enabled>") && kept[1].contains("<toAdrs>ops@lab.local</toAdrs>"), kept[1]);
        // email-report.properties is the base bundle, no locale of its own
        assertTrue(!kept[1].contains("<supportedLocales>"), kept[1]);
    }

    @Test
    void unreachableMailServerIsAReportError() throws Exception {
        // freePort closes its socket before returning, so nothing listens on that port and the
        // send fails.
        String[] answer = call("POST", "/report/runEmailTest", config("127.0.0.1:" + freePort(), "ops@lab.local"));
        assertEquals("500", answer[0]);
        // The failure is answered 500 with key 14 in the body, and no mail arrives.
        assertTrue(answer[1].contains("<key>14</key>"), answer[1]);
        assertEquals(0, greenMail.getReceivedMessages().length);
    }

    private static int freePort() throws Exception {
        // Port 0 lets the system pick a free port; the socket is closed by try-with-resources
        // before the number is returned.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** status, body */
    private static String[] call(String method, String path, String xml) throws Exception {
        // The status is turned into a string, so tests compare it with "200" or "500".
        WebappCalls.Answer answer = calls.call(method, path, "external", cookie, "application/xml", xml);
        return new String[] { String.valueOf(answer.status), answer.body };
    }
}
