/*
 * Drives an ApplianceWebapp started once for the class through WebappCalls, with a single session
 * cookie shared by every test, and checks the restore, instant restore, instant access, restore
 * validation, per-client backup, benchmark and host licence routes. Several tests count the backup
 * server's Inventory job list before and after a call, so they can check that exactly one job was
 * appended and which save set it names. The benchmark test writes settings and result files into a
 * fixed folder of the host and deletes what it made afterwards. The licence test powers the
 * appliance VM off and back on through the VIM server. start must run before any call, since calls
 * and cookie stay null until then.
 */
package com.emc.nw.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.emc.nw.server.ApplianceWebapp;
import com.vmware.vim25.mo.InventoryNavigator;
import com.vmware.vim25.mo.ServiceInstance;
import com.vmware.vim25.mo.VirtualMachine;

import stubs.backupserver.Inventory;

/**
 * Backups, restore, benchmark results and host licence through the running
 * webapp against the stand-ins.
 */
public class BackupRestoreJobsTest {

    /**
     * Absolute paths on the machine that runs the tests; the benchmark test skips itself when
     * either file already exists, so it never overwrites or deletes files it did not make.
     */
    private static final File SETTINGS = new File("/usr/local/vdr/etc/benchmark-settings.xml");
    private static final File RESULTS = new File("/usr/local/vdr/etc/benchmark-result.xml");

    private static final ApplianceWebapp appliance = new ApplianceWebapp();
    private static WebappCalls calls;
    /**
     * Set once by start and sent with every request by call, so all tests share the same session.
     */
    private static String cookie;

    @BeforeAll
    static void start() throws Exception {
        // The ports actually in use are read back later through getters (getRestPort,
        // getVimServer().getPort()) rather than assumed.
        appliance.start(0);
        calls = new WebappCalls(appliance);
        // The session is opened after start, because WebappCalls needs the running webapp to log
        // in.
        cookie = calls.session();
    }

    @AfterAll
    static void stop() throws Exception {
        appliance.stop();
    }

    /**
     * Builds the connection block embedded in the restore bodies; the port is read from the
     * running backup server so the webapp reaches the server this appliance started.
     */
    private static String connInfo() {
        return "<connInfo><host>127.0.0.1</host><user>administrator</user><pass>Admin-pw1</pass><port>"
                + appliance.getBackupServer().getRestPort() + "</port><vCenter>vc01.example.test</vCenter></connInfo>";
    }

    @Test
    void restoreToTheOriginalVmStartsARecoverJobAndAnUnknownBackupFailsAlone() throws Exception {
        // Counting first keeps the later check relative, because
        // instantRestoreStartsARecoverJobToANewVm also appends jobs and JUnit does not fix the
        // order of tests.
        int before = appliance.getBackupServer().getInventory().jobs().size();
        // Two requests for the same client: the first names save set bk-none with no client name,
        // the second the save set bk-0001-web01 with its client name.
        WebappCalls.Answer restore = call("POST", "/networker/backup/restore", "<backupRestoreParameters>" + connInfo()
                + "<restoreRequestList><backup><saveSetId>bk-none</saveSetId>"
                + "<clientUuid>5022f9a1-6b31-4d52-a9e3-01c7d4e8a301</clientUuid></backup>"
                + "<restoreToOriginalLocation>true</restoreToOriginalLocation></restoreRequestList>"
                + "<restoreRequestList><backup><saveSetId>bk-0001-web01</saveSetId>"
                + "<clientUuid>5022f9a1-6b31-4d52-a9e3-01c7d4e8a301</clientUuid><clientName>web01</clientName></backup>"
                + "<restoreToOriginalLocation>true</restoreToOriginalLocation></restoreRequestList></backupRestoreParameters>");
        assertEquals(200, restore.status, restore.body);
        // only the failed request is answered
        assertTrue(restore.body.contains("<status>FAILURE</status>") && restore.body.contains("NW_5019"), restore.body);
        // The answer names bk-none and leaves out bk-0001-web01, so a request that succeeds adds
        // nothing to the answer.
        assertTrue(restore.body.contains("bk-none") && !restore.body.contains("bk-0001-web01"), restore.body);
        List<Inventory.JobRec> jobs = appliance.getBackupServer().getInventory().jobs();
        // Exactly one job is added, from the second request; the failing first request adds none
        // and does not stop the second.
        assertEquals(before + 1, jobs.size(), restore.body);
        // The newest job is the last in the list; it must be a RECOVER_JOB for the save set of the
        // second request.
        assertEquals(Inventory.RECOVER_JOB, jobs.get(jobs.size() - 1).type);
        assertEquals("bk-0001-web01", jobs.get(jobs.size() - 1).saveSetId);
    }

    @Test
    void backupsOfAClientAnswerPerClient() throws Exception {
        WebappCalls.Answer retrieved = call("POST", "/networker/backup/retrieveForCid",
                "<backupRetrieveForCidInput><clientId>c-web01</clientId></backupRetrieveForCidInput>");
        assertEquals(200, retrieved.status, retrieved.body);
        assertTrue(retrieved.body.contains("<status>SUCCESS</status>"), retrieved.body);
        // Two inputs in one body, the first with a precTime and the second without; both are
        // expected to be handled.
        WebappCalls.Answer deleted = call("POST", "/networker/backup/deleteForCid", "<backupDeleteForCidInputs>"
                + "<backupDeleteForCidInput><clientId>c-web01</clientId><precTime>1764626400</precTime></backupDeleteForCidInput>"
                + "<backupDeleteForCidInput><clientId>c-db01</clientId></backupDeleteForCidInput></backupDeleteForCidInputs>");
        assertEquals(200, deleted.status, deleted.body);
        // The answer must list the clients in the order they were posted: c-web01 before c-db01.
        assertTrue(deleted.body.indexOf("c-web01") < deleted.body.indexOf("c-db01"), deleted.body);
        WebappCalls.Answer all = call("POST", "/networker/backup/deleteAll", "<backupDeleteAllInput><precTime>1764626400</precTime></backupDeleteAllInput>");
        assertEquals(200, all.status, all.body);
        // Backups are looked up by client name and client id in the path.
        WebappCalls.Answer backups = call("GET", "/backup/backups/client/web01/c-web01", null);
        assertEquals(200, backups.status, backups.body);
        // the client's credentials go in the nw-user and nw-pass headers (none here), no longer in the URL
        WebappCalls.Answer browse = call("POST", "/backup/browse/client/with_credentials/web01.example.test/vm", "<browseBase><path>/</path></browseBase>");
        assertEquals(200, browse.status, browse.body);
        // A path with two more segments after vm does not match the browse route and is answered
        // 404.
        assertEquals(404, call("POST", "/backup/browse/client/with_credentials/web01.example.test/vm/-/-", "<browseBase><path>/</path></browseBase>").status);
    }

    @Test
    void instantRestoreStartsARecoverJobToANewVm() throws Exception {
        // Counted for the same reason as in the restore test: other tests append jobs too.
        int before = appliance.getBackupServer().getInventory().jobs().size();
        // An instant restore names the target host by its moref and gives the new VM the name
        // db01-ia.
        WebappCalls.Answer restore = call("POST", "/networker/backup/instantrestore", "<backupRestoreParameters>" + connInfo()
                + "<restoreRequestList><backup><saveSetId>bk-0002-db01</saveSetId><hostMoref>host-11</hostMoref>"
                + "<clientUuid>5022f9a1-6b31-4d52-a9e3-01c7d4e8a302</clientUuid><clientName>db01</clientName></backup>"
                + "<newName>db01-ia</newName></restoreRequestList></backupRestoreParameters>");
        assertEquals(200, restore.status, restore.body);
        List<Inventory.JobRec> jobs = appliance.getBackupServer().getInventory().jobs();
        assertEquals(before + 1, jobs.size(), restore.body);
        assertEquals("bk-0002-db01", jobs.get(jobs.size() - 1).saveSetId);
    }

    @Test
    void instantAccessRefusesANameInUseAndValidationKeepsVmRestoresAndFindsMissingDisks() throws Exception {
        // A template whose %s is filled with the new VM name; both requests restore the same
        // backup to host-1.
        String access = "<restoreRequest><backup><saveSetId>bk-0001-web01</saveSetId><clientName>web01</clientName></backup>"
                + "<destination><name>host01.lab.local</name><provider_><type>HostSystem</type><value>host-1</value></provider_></destination>"
                + "<newName>%s</newName></restoreRequest>";
        // only the refused request is answered
        WebappCalls.Answer refused = call("POST", "/instantAccess/backups", "<restoreRequests>" + String.format(access, "WEB01")
                + String.format(access, "web01-ia") + "</restoreRequests>");
        assertEquals(200, refused.status, refused.body);
        // Splitting on "<restoreRequest>" yields one piece more than there are matches, so one
        // request in the answer gives 2 pieces and the count 1; "<restoreRequests>" does not
        // match, as its next character is s rather than >.
        assertEquals(1, refused.body.split("<restoreRequest>").length - 1, refused.body);
        // The refused request is the one named WEB01; web01-ia is accepted and so left out of the
        // answer.
        assertTrue(refused.body.contains("<errorMessage>DUPLICATE_VM_NAME</errorMessage><monitorTask>false</monitorTask><newName>WEB01</newName>"),
                refused.body);

        // the overwrite check keeps the requests that restore a VM
        WebappCalls.Answer overwrites = call("POST", "/restore/validate", "<restoreRequests><restoreRequest><newName>a</newName></restoreRequest>"
                + "<restoreRequest><newName>b</newName><restoreOptions xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
                + "xsi:type=\"virtualMachineRestoreOptions\"/></restoreRequest></restoreRequests>");
        assertEquals(200, overwrites.status, overwrites.body);
        // Request a has no restoreOptions and request b has options of xsi:type
        // virtualMachineRestoreOptions; only b comes back.
        assertTrue(overwrites.body.contains("<newName>b</newName>") && !overwrites.body.contains("<newName>a</newName>"), overwrites.body);

        // A template whose %d picks the second disk: the first request lists web01_1.vmdk, the
        // second web01_7.vmdk, both besides web01.vmdk.
        String request = "<restoreRequest><backup><clientUuid>5022f9a1-6b31-4d52-a9e3-01c7d4e8a301</clientUuid></backup>"
                + "<restoreToOriginalLocation>true</restoreToOriginalLocation><targets><path>[datastore1] web01/web01.vmdk</path></targets>"
                + "<targets><path>[datastore1] web01/web01_%d.vmdk</path></targets></restoreRequest>";
        WebappCalls.Answer disks = call("POST", "/restore/validateDisk", "<restoreRequests>" + String.format(request, 1) + String.format(request, 7) + "</restoreRequests>");
        assertEquals(200, disks.status, disks.body);
        assertEquals(1, disks.body.split("<restoreRequest>").length - 1, disks.body);
        // Only the request with web01_7.vmdk is answered, so that is the disk the check reports.
        assertTrue(disks.body.contains("web01_7.vmdk"), disks.body);
    }

    @Test
    void benchmarkAnswersTheResultsFile() throws Exception {
        // the host's settings and two kept results, the newest first, where the benchmark reads them
        Assumptions.assumeFalse(SETTINGS.exists() || RESULTS.exists(), "the host's own benchmark files are there");
        // no results kept: no newest one
        assertEquals(204, call("GET", "/benchmark/getResult", null).status);
        // Records each folder and file write creates, in order of creation, so the finally block
        // can undo exactly those and nothing that was there before.
        List<File> made = new ArrayList<File>();
        try {
            // Every option and timeout is set to 1.
            write(made, SETTINGS, "<benchmarkSettings><options><numberOfFiles>1</numberOfFiles><gigabyteLimit>1</gigabyteLimit>"
                    + "<seekSeconds>1</seekSeconds></options><testTimeouts><readTestTimeoutMinutes>1</readTestTimeoutMinutes>"
                    + "<writeTestTimeoutMinutes>1</writeTestTimeoutMinutes><seekTestTimeoutMinutes>1</seekTestTimeoutMinutes>"
                    + "</testTimeouts></benchmarkSettings>");
            // Two results, newest first: totWrite 12.25 in the first entry, 80.5 in the second.
            write(made, RESULTS, "<benchmarkResults>"
                    + "<benchmarkResult><result>2</result><startTime>2026-12-02T10:00:00Z</startTime><endTime>2026-12-02T11:00:00Z</endTime><totWrite>12.25</totWrite></benchmarkResult>"
                    + "<benchmarkResult><result>1</result><startTime>2026-12-01T10:00:00Z</startTime><endTime>2026-12-01T11:00:00Z</endTime><totWrite>80.5</totWrite></benchmarkResult>"
                    + "</benchmarkResults>");

            WebappCalls.Answer status = call("GET", "/benchmark/getStatus", null);
            assertEquals(200, status.status, status.body);
            // With these files in place the status is STOPPED_AFTER_SUCCESS.
            assertTrue(status.body.contains("<status>STOPPED_AFTER_SUCCESS</status>"), status.body);
            WebappCalls.Answer latest = call("GET", "/benchmark/getResult", null);
            // The newest result is the first entry of the file, the one with totWrite 12.25.
            assertTrue(latest.body.contains("<totWrite>12.25</totWrite>"), latest.body);
            WebappCalls.Answer results = call("GET", "/benchmark/getResults", null);
            // The full list carries both kept results.
            assertTrue(results.body.contains("80.5") && results.body.contains("12.25"), results.body);
        } finally {
            // Deleting in reverse removes the file before its folders and inner folders before
            // outer ones; File.delete fails on a folder that still holds anything.
            for (int i = made.size() - 1; i >= 0; i--) {
                made.get(i).delete();
            }
        }
    }

    /** Writes a file of the host, noting it and the folders made for it. */
    private static void write(List<File> made, File file, String text) throws Exception {
        // Walks up from the parent until it reaches a folder that exists, inserting at the front
        // so the list runs outermost first; with only /usr/local present, the settings file gives
        // [/usr/local/vdr, /usr/local/vdr/etc].
        List<File> folders = new ArrayList<File>();
        for (File folder = file.getParentFile(); !folder.exists(); folder = folder.getParentFile()) {
            folders.add(0, folder);
        }
        for (File folder : folders) {
            // mkdir answers true only when this call created the folder, so only folders made here
            // are recorded for deletion.
            if (folder.mkdir()) {
                made.add(folder);
            }
        }
        // Creates the file or replaces its content, written as UTF-8.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Recorded after its folders, so the reverse loop deletes it first.
        made.add(file);
    }

    @Test
    void hostLicenceIsRefusedForAnEvaluationHostAndNotFoundWithoutTheApplianceVm() throws Exception {
        // With the appliance VM running, the licence check answers 200 with the bare body INVALID.
        WebappCalls.Answer licensed = call("GET", "/licensemanager/isHostLicensed", null);
        assertEquals(200, licensed.status, licensed.body);
        assertEquals("INVALID", licensed.body);

        // the appliance's VM powered off: no host runs it
        ServiceInstance si = new ServiceInstance(new URL("https://127.0.0.1:" + appliance.getVimServer().getPort() + "/sdk"),
                "administrator@lab.local", "Passw0rd!", true);
        // Finds the appliance's VM by its name backup-appliance, searching the inventory from the
        // root folder.
        VirtualMachine vm = (VirtualMachine) new InventoryNavigator(si.getRootFolder()).searchManagedEntity("VirtualMachine",
                "backup-appliance");
        // waitForTask blocks until the power-off is done, so the next request sees the VM off.
        vm.powerOffVM_Task().waitForTask();
        try {
            WebappCalls.Answer notFound = call("GET", "/licensemanager/isHostLicensed", null);
            assertEquals(404, notFound.status, notFound.body);
            assertEquals("Host Not Found", notFound.body);
        } finally {
            // Powers the VM back on and logs out even when an assertion fails, so the other tests
            // of the class find the VM running.
            vm.powerOnVM_Task(null).waitForTask();
            si.getServerConnection().logout();
        }
    }

    /**
     * Every request sends the fixed authorization value external, the shared session cookie and an
     * XML content type; xml is null for GET requests.
     */
    private static WebappCalls.Answer call(String method, String path, String xml) throws Exception {
        return calls.call(method, path, "external", cookie, "application/xml", xml);
    }
}
