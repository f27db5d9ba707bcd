package com.emc.nw.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.emc.nw.common.vi.NetworkerService;
import com.emc.nw.rest.WebappCalls.Answer;
import com.emc.nw.server.ApplianceWebapp;
import com.emc.nw.utils.MCCipherHelper;

import stubs.backupserver.Inventory;
import stubs.backupserver.Seed.BackupRec;

/**
 * Server and vCenter admin, backup jobs, job lists, backup now and clients, through the
 * running webapp with the administrator's session, against the stand-ins' seed. The appliance is
 * registered with the backup server first, as a configured one.
 */
public class ApplianceJobsTest {

    private static final String XML = "application/xml";
    private static final String JSON = "application/json";
    /** The preference naming the key of the MC's encrypted values (the registration's). */
    private static final String MC_KEY = "mcserver:/usr/local/avamar/lib:com/avamar/mc/dpn/users/MCUSERAP";
    private static final String MC_PASSWORD = "Mc-pw1";
    private static final ApplianceWebapp appliance = new ApplianceWebapp();
    private static WebappCalls calls;
    private static String session;
    private static Answer unconfigured;
    private static Answer registered;
    private static File marker;

    @BeforeAll
    static void start() throws Exception {
        appliance.start(0);
        calls = new WebappCalls(appliance);
        session = calls.session();
        register();
    }

    @AfterAll
    static void stop() throws Exception {
        appliance.stop();
        marker.delete();
    }

    /**
     * Registers the appliance, first a new one, then a configured one (the boot marker the webapp
     * looks for in its home). The registration reads the MC's preferences (its web service user, the
     * password encrypted) and the stored vCenter password encrypted the same way: that one is
     * encrypted for the calls only, as the vCenter logins read it plain.
     */
    private static void register() throws Exception {
        File home = new File(System.getProperty("user.home"));
        marker = new File(System.getProperty("appliance.avboot.marker"));
        File top = new File("/usr/local/avamar");
        boolean made = !top.exists();
        File prefs = new File(NetworkerService.AVAMAR_VAR_DIR + "mc/server_data/prefs/mcserver.xml");
        File settings = new File(home, "vcenterinfo.cfg");
        String plain = new String(Files.readAllBytes(settings.toPath()), StandardCharsets.UTF_8);
        try {
            prefs.getParentFile().mkdirs();
            Files.write(prefs.toPath(), ("<preferences><root type=\"system\"><node name=\"users\"><map>"
                    + "<entry key=\"MCUSERID\" value=\"MCUser\"/><entry key=\"MCUSERAP\" value=\"" + encrypt(MC_PASSWORD)
                    + "\"/></map></node></root></preferences>").getBytes(StandardCharsets.UTF_8));
            Files.write(settings.toPath(), plain.replace("vcenter-password=Passw0rd!", "vcenter-password=" + encrypt("Passw0rd!"))
                    .getBytes(StandardCharsets.UTF_8));
            unconfigured = call("POST", "/networker/config/reRegisterNW", XML, "");
            marker.createNewFile();
            registered = call("POST", "/networker/config/reRegisterNW", XML, "");
        } finally {
            Files.write(settings.toPath(), plain.getBytes(StandardCharsets.UTF_8));
            if (made) {
                FileUtils.deleteDirectory(top);
            }
        }
    }

    /** A value as the MC keeps it: IV and AES/CBC cipher text, base64, under MCCipherHelper's key. */
    private static String encrypt(String value) throws Exception {
        Method key = MCCipherHelper.class.getDeclaredMethod("key", String.class);
        key.setAccessible(true);
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, (Key) key.invoke(null, MC_KEY), new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(iv);
        out.write(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static Answer call(String method, String path, String type, String body) throws Exception {
        return calls.call(method, path, "external", session, type, body);
    }

    private static String connInfo() {
        return "<nwRestApiInfo><host>127.0.0.1</host><user>administrator</user><pass>Admin-pw1</pass><port>"
                + appliance.getBackupServer().getRestPort() + "</port></nwRestApiInfo>";
    }

    @Test
    void serverAdmin() throws Exception {
        // the route's body only sets the status: no server information comes with it
        Answer info = call("POST", "/networker/server/getInformation", XML, "");
        assertTrue(info.body.contains("<status>SUCCESS</status>") && !info.body.contains("<output"), info.body);
        // a new appliance (no boot marker) does not register, a configured one does
        assertTrue(unconfigured.body.contains("<nwReRegisterStatus>false</nwReRegisterStatus>"), unconfigured.body);
        assertTrue(registered.body.contains("<nwReRegisterStatus>true</nwReRegisterStatus>"), registered.body);
        // the registered node's credentials: root with the MC's web service password, in the
        // nw-user and nw-pass headers; the URL no longer takes them
        String host = InetAddress.getLocalHost().getCanonicalHostName();
        String validate = "/networker/server/validateApplianceCredentials/" + host;
        assertEquals("true", calls.call("GET", validate, "external", session, null, null, "nw-user", "root", "nw-pass", MC_PASSWORD).body);
        assertEquals("false", calls.call("GET", validate, "external", session, null, null, "nw-user", "root", "nw-pass", "pw").body);
        assertEquals(404, call("GET", validate + "/root/" + MC_PASSWORD, null, null).status);
    }

    @Test
    void vcenterAdmin() throws Exception {
        Answer update = call("POST", "/networker/vcenter/updateConfig", JSON, "{\"configKey\":\"vcenter-sso-port\",\"configValue\":\"7445\"}");
        assertTrue(update.body.contains("<status>SUCCESS</status>"), update.body);
        assertTrue(call("GET", "/networker/vcenter/getConfig/vcenter-sso-port", null, null).body.contains("<configValue>7445</configValue>"));
        int port = appliance.getVimServer().getPort();
        Answer register = call("POST", "/networker/vcenter/registerNwPlugin", JSON, "{\"host\":\"127.0.0.1\",\"httpPort\":\"" + port
                + "\",\"httpsPort\":\"" + port + "\",\"user\":\"administrator@lab.local\",\"pw\":\"Passw0rd!\"}");
        assertTrue(register.body.contains("\"registered\":true"), register.body);
        assertTrue(call("POST", "/networker/vcenter/all", XML, connInfo()).body.contains("<name>vc01.example.test</name>"));
        assertTrue(call("POST", "/networker/vcenter/postMessage", JSON, "{\"eventMessageType\":\"info\"}").body
                .contains("<status>SUCCESS</status>"));
    }

    @Test
    void backupJobs() throws Exception {
        // the registered appliance's job Gold: web01 and db01
        assertTrue(call("POST", "/networker/backupJob/create", JSON, "{\"backupJobName\":\"Gold\"}").body.contains("<status>SUCCESS</status>"));
        assertTrue(call("POST", "/networker/backupJob/exists", JSON, "{\"backupJobName\":\"Gold\"}").body
                .contains("<backupJobExists>true</backupJobExists>"));
        Answer clients = call("GET", "/networker/backupJob/getclients/Gold", null, null);
        assertTrue(clients.body.contains("<uniqueId>vm-1</uniqueId>") && clients.body.contains("<uniqueId>vm-2</uniqueId>"), clients.body);
        assertTrue(clients.body.contains("<name>web01</name>"), clients.body);
        Answer add = call("POST", "/networker/backupJob/addClient/Gold/test01", JSON, "");
        assertTrue(add.status == 200 && !add.body.contains("errorItems"), add.body);
        // edit: web01 and test01 stay, db01 leaves the policy
        Answer edit = call("POST", "/networker/backupJob/edit", XML, "<backupJobEditInput><name>Gold</name><backupJob>"
                + "<items><uniqueId>vm-1</uniqueId></items><items><uniqueId>vm-4</uniqueId></items></backupJob></backupJobEditInput>");
        assertTrue(edit.status == 200 && !edit.body.contains("errorItems"), edit.body);
        clients = call("GET", "/networker/backupJob/getclients/Gold", null, null);
        assertTrue(clients.body.contains("<uniqueId>vm-4</uniqueId>") && !clients.body.contains("<uniqueId>vm-2</uniqueId>"), clients.body);
        Answer start = call("POST", "/networker/backupJob/start", JSON, "{\"backupJobName\":\"Gold\"}");
        Matcher id = Pattern.compile("<name>(\\d+)</name>").matcher(start.body);
        assertTrue(start.body.contains("<status>SUCCESS</status>") && id.find(), start.body);
        Answer cancel = call("POST", "/networker/backupJob/cancel", XML, "<backupJobCancelInput><backupJobName>Gold</backupJobName>"
                + "<taskReferenceId><name>" + id.group(1) + "</name></taskReferenceId></backupJobCancelInput>");
        assertTrue(cancel.body.contains("<status>SUCCESS</status>"), cancel.body);
        assertTrue(call("POST", "/networker/backupJob/getAll", JSON, "").body.contains("<backupJobName>Gold</backupJobName>"));
        // delete takes the appliance's clients out of the policy
        Answer delete = call("POST", "/networker/backupJob/delete", JSON, "{\"backupJobName\":\"Gold\"}");
        assertTrue(delete.body.contains("<status>SUCCESS</status>"), delete.body);
        assertFalse(call("GET", "/networker/backupJob/getclients/Gold", null, null).body.contains("<uniqueId>"));
        // Gold's clients back as the seed has them, for the other tests
        call("POST", "/networker/backupJob/edit", XML, "<backupJobEditInput><name>Gold</name><backupJob>"
                + "<items><uniqueId>vm-1</uniqueId></items><items><uniqueId>vm-2</uniqueId></items></backupJob></backupJobEditInput>");
        // an unknown job, a VM the vCenter doesn't know, an empty field
        assertTrue(call("POST", "/networker/backupJob/start", JSON, "{\"backupJobName\":\"Silver\"}").body.contains("NW_7015"));
        assertTrue(call("POST", "/networker/backupJob/create", JSON, "{\"backupJobName\":\"Silver\"}").body.contains("NW_7004"));
        assertTrue(call("POST", "/networker/backupJob/cancel", XML, "<backupJobCancelInput><backupJobName>Gold</backupJobName>"
                + "<taskReferenceId><name>999999</name></taskReferenceId></backupJobCancelInput>").body.contains("NW_7022"));
        assertTrue(call("POST", "/networker/backupJob/addClient/Gold/nosuchvm", JSON, "").body.contains("<errorItems>nosuchvm</errorItems>"));
        assertTrue(call("POST", "/networker/backupJob/progress", JSON, "{\"backupJobName\":\"Gold\"}").body.contains("NW_7026"));
    }

    @Test
    void editOfAnUnknownJobAnswersAnError() throws Exception {
        Answer edit = call("POST", "/networker/backupJob/edit", XML, "<backupJobEditInput><name>Silver</name><backupJob>"
                + "<items><uniqueId>vm-1</uniqueId></items></backupJob></backupJobEditInput>");
        assertEquals(500, edit.status, edit.body);
    }

    @Test
    void jobLists() throws Exception {
        // a job per policy workflow with a vProxy backup action: Gold's, not Bronze's
        Answer jobs = call("POST", "/networker/backup/jobs", XML, connInfo());
        assertTrue(jobs.body.contains("<uniqueId>Gold</uniqueId>") && !jobs.body.contains("Bronze"), jobs.body);
        // the same jobs, kept in the cache these lists read
        assertTrue(call("POST", "/backup/jobs/retrieve", XML, connInfo()).body.contains("<uniqueId>Gold</uniqueId>"));
        assertTrue(call("POST", "/backup/jobs/vm", XML, connInfo()).body.contains("<uniqueId>Gold</uniqueId>"));
        Answer job = call("GET", "/backup/job/Gold", null, null);
        assertTrue(job.body.contains("<uniqueId>Gold</uniqueId>") && job.body.contains("<ddName>store01.example.test_pool01</ddName>"), job.body);
    }

    @Test
    void backupNow() throws Exception {
        // the jobs as the listing gives them (Gold's workflow Daily), and one of no policy
        String listed = call("POST", "/backup/jobs/retrieve", XML, connInfo()).body;
        String jobs = listed.replace("</backupJobs>", "<backupJob><name>Weekly</name><uniqueId>Silver</uniqueId></backupJob></backupJobs>");
        Answer now = call("POST", "/backup/jobs/backupnow", XML, jobs);
        assertTrue(now.body.contains("<errorItems>Weekly</errorItems>") && !now.body.contains(">Daily<"), now.body);
        Answer ood = call("POST", "/backup/jobs/ood/backupnow", XML, jobs);
        assertTrue(ood.body.contains("<errorItems>Weekly</errorItems>") && !ood.body.contains(">Daily<"), ood.body);
    }

    @Test
    void clients() throws Exception {
        // the cache the reload timer built at start (it waits until then)
        Answer cached = call("GET", "/backup/clients/app", null, null);
        assertEquals(200, cached.status, cached.body);
        assertTrue(cached.body.endsWith("<clientBaseObjects></clientBaseObjects>"), cached.body);
        // the VMs of the listed jobs' protection groups, and the backups of one
        call("POST", "/backup/jobs/retrieve", XML, connInfo());
        Answer vm = call("POST", "/backup/clients/vm", XML, connInfo());
        assertTrue(vm.body.contains("<name>web01</name>") && vm.body.contains("<name>db01</name>"), vm.body);
        Answer backups = call("POST", "/networker/vmClient/all/backupsForClient/web01/5022f9a1-6b31-4d52-a9e3-01c7d4e8a301/vc01.example.test/127.0.0.1",
                XML, connInfo());
        assertTrue(backups.body.contains("<saveSetId>bk-0001-web01</saveSetId>")
                && backups.body.contains("<localCreationTime>2026-12-01T22:00:00"), backups.body);
        // the backup server's VM clients with backups, of the vCenter the connection names
        Answer vmClients = call("POST", "/networker/vmClient/all/containingBackups/127.0.0.1", XML,
                connInfo().replace("</nwRestApiInfo>", "<vCenter>vc01.example.test</vCenter></nwRestApiInfo>"));
        assertTrue(vmClients.body.contains("<name>web01</name>") && vmClients.body.contains("<name>db01</name>"), vmClients.body);
    }

    @Test
    void vmClientsWithBackupsOfARefresh() throws Exception {
        // the refresh loads the backup server's VMs with a recoverable backup into the cache the list reads
        Answer vm = call("POST", "/backup/clients/vm/withbackups/refresh", XML, connInfo());
        assertTrue(vm.body.contains("<name>web01</name>") && vm.body.contains("<name>db01</name>") && vm.body.contains("<vmMoref>vm-1</vmMoref>"), vm.body);
    }

    @Test
    void backupsForClientExpireAtTheirRetentionTime() throws Exception {
        // the stand-in keeps a backup a month: web01's, saved 2026-12-01T22:00:00Z
        Answer backups = call("POST", "/networker/vmClient/all/backupsForClient/web01/5022f9a1-6b31-4d52-a9e3-01c7d4e8a301/vc01.example.test/127.0.0.1",
                XML, connInfo());
        assertTrue(backups.body.contains("<localExpirationTime>2027-01-01T22:00:00"), backups.body);
    }

    @Test
    void backupsForClientListABackupWithACloneOnce() throws Exception {
        // web01's backup gets a clone: two instances, the seed's recoverable one is listed once
        Inventory inventory = appliance.getBackupServer().getInventory();
        BackupRec backup = inventory.backup("bk-0001-web01");
        inventory.cloneBackup(backup);
        for (int i = 0; i < 100; i++) {
            synchronized (inventory) {
                if (backup.instances.size() > 1) {
                    break;
                }
            }
            Thread.sleep(100);
        }
        Answer backups = call("POST", "/networker/vmClient/all/backupsForClient/web01/5022f9a1-6b31-4d52-a9e3-01c7d4e8a301/vc01.example.test/127.0.0.1",
                XML, connInfo());
        assertEquals(2, backups.body.split("<saveSetId>bk-0001-web01</saveSetId>", -1).length, backups.body);
    }
}
