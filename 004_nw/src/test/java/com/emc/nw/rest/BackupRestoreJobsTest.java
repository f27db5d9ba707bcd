package com.emc.nw.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.emc.nw.server.ApplianceWebapp;

import stubs.backupserver.Inventory;

/**
 * J11, J12, J14, J15: backups, restore, benchmark results and host licence through the running
 * webapp against the stand-ins.
 */
public class BackupRestoreJobsTest {

    private static final File SETTINGS = new File("/usr/local/vdr/etc/benchmark-settings.xml");
    private static final File RESULTS = new File("/usr/local/vdr/etc/benchmark-result.xml");

    private static final ApplianceWebapp appliance = new ApplianceWebapp();
    private static String cookie;

    @BeforeAll
    static void start() throws Exception {
        appliance.start(0);
        // the session a login leaves (the login itself is not part of this test)
        appliance.getWebapp().addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest request, HttpServletResponse response) {
                request.getSession(true);
            }
        }), "/test-session");
        cookie = call("GET", "/test-session", null).cookie;
    }

    @AfterAll
    static void stop() throws Exception {
        appliance.stop();
    }

    private static String connInfo() {
        return "<connInfo><host>127.0.0.1</host><user>administrator</user><pass>Admin-pw1</pass><port>"
                + appliance.getBackupServer().getRestPort() + "</port><vCenter>vc01.example.test</vCenter></connInfo>";
    }

    @Test
    void restoreToTheOriginalVmStartsARecoverJob() throws Exception {
        int before = appliance.getBackupServer().getInventory().jobs().size();
        Answer restore = call("POST", "/networker/backup/restore", "<backupRestoreParameters>" + connInfo()
                + "<restoreRequestList><backup><saveSetId>bk-0001-web01</saveSetId>"
                + "<clientUuid>5003a1b2-1111-2222-3333-444455556666</clientUuid><clientName>web01</clientName></backup>"
                + "<restoreToOriginalLocation>true</restoreToOriginalLocation><newName>web01</newName>"
                + "</restoreRequestList></backupRestoreParameters>");
        assertEquals(200, restore.status, restore.body);
        List<Inventory.JobRec> jobs = appliance.getBackupServer().getInventory().jobs();
        assertEquals(before + 1, jobs.size(), restore.body);
        assertEquals(Inventory.RECOVER_JOB, jobs.get(jobs.size() - 1).type);
    }

    @Test
    void benchmarkAnswersTheResultsFile() throws Exception {
        // the host's settings and two kept results, where the benchmark reads them
        List<File> made = new ArrayList<File>();
        try {
            write(made, SETTINGS, "<benchmarkSettings><options><numberOfFiles>1</numberOfFiles><gigabyteLimit>1</gigabyteLimit>"
                    + "<seekSeconds>1</seekSeconds></options><testTimeouts><readTestTimeoutMinutes>1</readTestTimeoutMinutes>"
                    + "<writeTestTimeoutMinutes>1</writeTestTimeoutMinutes><seekTestTimeoutMinutes>1</seekTestTimeoutMinutes>"
                    + "</testTimeouts></benchmarkSettings>");
            write(made, RESULTS, "<benchmarkResults>"
                    + "<benchmarkResult><result>1</result><startTime>2026-12-01T10:00:00Z</startTime><endTime>2026-12-01T11:00:00Z</endTime><totWrite>80.5</totWrite></benchmarkResult>"
                    + "<benchmarkResult><result>2</result><startTime>2026-12-02T10:00:00Z</startTime><endTime>2026-12-02T11:00:00Z</endTime><totWrite>12.25</totWrite></benchmarkResult>"
                    + "</benchmarkResults>");

            Answer status = call("GET", "/benchmark/getStatus", null);
            assertEquals(200, status.status, status.body);
            assertTrue(status.body.contains("<status>STOPPED_AFTER_SUCCESS</status>"), status.body);
            Answer latest = call("GET", "/benchmark/getResult", null);
            assertTrue(latest.body.contains("<totWrite>12.25</totWrite>"), latest.body);
            Answer results = call("GET", "/benchmark/getResults", null);
            assertTrue(results.body.contains("80.5") && results.body.contains("12.25"), results.body);
        } finally {
            for (int i = made.size() - 1; i >= 0; i--) {
                made.get(i).delete();
            }
        }
    }

    /** Writes a file of the host the test made, after the folders it made, unless it is there. */
    private static void write(List<File> made, File file, String text) throws Exception {
        Assumptions.assumeFalse(file.exists(), file + " is the host's own");
        List<File> folders = new ArrayList<File>();
        for (File folder = file.getParentFile(); !folder.exists(); folder = folder.getParentFile()) {
            folders.add(0, folder);
        }
        for (File folder : folders) {
            if (folder.mkdir()) {
                made.add(folder);
            }
        }
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        made.add(file);
    }

    @Test
    void hostLicenceIsRefusedForAnEvaluationHost() throws Exception {
        Answer licensed = call("GET", "/licensemanager/isHostLicensed", null);
        assertEquals(200, licensed.status, licensed.body);
        assertEquals("INVALID", licensed.body);
    }

    private static final class Answer {
        int status;
        String body;
        String cookie;
    }

    private static Answer call(String method, String path, String xml) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(appliance.getUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "external");
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        if (xml != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/xml");
            try (OutputStream out = c.getOutputStream()) {
                out.write(xml.getBytes(StandardCharsets.UTF_8));
            }
        }
        Answer answer = new Answer();
        answer.status = c.getResponseCode();
        String setCookie = c.getHeaderField("Set-Cookie");
        answer.cookie = setCookie == null ? null : setCookie.split(";")[0];
        InputStream in = answer.status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(body);
        }
        answer.body = body.toString("UTF-8");
        return answer;
    }
}
