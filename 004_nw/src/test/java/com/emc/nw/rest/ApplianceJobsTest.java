package com.emc.nw.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.emc.nw.rest.WebappCalls.Answer;
import com.emc.nw.server.ApplianceWebapp;

/**
 * J5-J10: server and vCenter admin, backup jobs, job lists, backup now and clients, through the
 * running webapp with the administrator's session, against the stand-ins' seed.
 */
public class ApplianceJobsTest {

    private static final String XML = "application/xml";
    private static final String JSON = "application/json";
    private static final ApplianceWebapp appliance = new ApplianceWebapp();
    private static WebappCalls calls;
    private static String session;

    @BeforeAll
    static void start() throws Exception {
        appliance.start(0);
        calls = new WebappCalls(appliance);
        session = calls.session();
    }

    @AfterAll
    static void stop() throws Exception {
        appliance.stop();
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
        assertTrue(call("POST", "/networker/server/getInformation", XML, "").body.contains("<status>SUCCESS</status>"));
        assertEquals("false", call("GET", "/networker/server/validateApplianceCredentials/127.0.0.1/nobody/pw", null, null).body);
        Answer reRegister = call("POST", "/networker/config/reRegisterNW", XML, "");
        assertTrue(reRegister.body.contains("<status>SUCCESS</status>"), reRegister.body);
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
        Answer clients = call("GET", "/networker/backupJob/getclients/Gold", null, null);
        assertTrue(clients.body.contains("<uniqueId>vm-1</uniqueId>") && clients.body.contains("<uniqueId>vm-2</uniqueId>"), clients.body);
        Answer add = call("POST", "/networker/backupJob/addClient/Gold/test01", JSON, "");
        assertTrue(add.status == 200 && !add.body.contains("errorItems"), add.body);
        Answer start = call("POST", "/networker/backupJob/start", JSON, "{\"backupJobName\":\"Gold\"}");
        assertTrue(start.body.contains("<status>SUCCESS</status>"), start.body);
        assertTrue(call("POST", "/networker/backupJob/getAll", JSON, "").body.contains("<status>SUCCESS</status>"));
        // an unknown job, an empty field
        assertTrue(call("POST", "/networker/backupJob/start", JSON, "{\"backupJobName\":\"Silver\"}").body.contains("NW_7015"));
        assertTrue(call("POST", "/networker/backupJob/create", JSON, "{\"backupJobName\":\"Silver\"}").body.contains("NW_7004"));
        assertTrue(call("POST", "/networker/backupJob/progress", JSON, "{\"backupJobName\":\"Gold\"}").body.contains("NW_7026"));
    }

    @Test
    void jobLists() throws Exception {
        // no appliance is registered with the backup server: none of its policies is a job of this one
        assertEquals(200, call("POST", "/networker/backup/jobs", XML, connInfo()).status);
        assertTrue(call("POST", "/backup/jobs/retrieve", XML, connInfo()).body.endsWith("<backupJobs></backupJobs>"));
        assertTrue(call("POST", "/backup/jobs/vm", XML, connInfo()).body.endsWith("<backupJobs></backupJobs>"));
        Answer job = call("GET", "/backup/job/Gold", null, null);
        assertTrue(job.body.contains("<uniqueId>Gold</uniqueId>") && job.body.contains("<ddName>store01.example.test_pool01</ddName>"), job.body);
    }

    @Test
    void backupNow() throws Exception {
        String jobs = "<backupJobs><backupJob><name>Gold</name></backupJob><backupJob><name>Silver</name></backupJob></backupJobs>";
        Answer now = call("POST", "/backup/jobs/backupnow", XML, jobs);
        assertTrue(now.body.contains("<errorItems>Silver</errorItems>") && !now.body.contains(">Gold<"), now.body);
        Answer ood = call("POST", "/backup/jobs/ood/backupnow", XML, jobs);
        assertTrue(ood.body.contains("<errorItems>Silver</errorItems>") && !ood.body.contains(">Gold<"), ood.body);
    }

    @Test
    void clients() throws Exception {
        // the cache the reload timer built at start (it waits until then)
        Answer cached = call("GET", "/backup/clients/app", null, null);
        assertEquals(200, cached.status, cached.body);
        assertTrue(cached.body.endsWith("<clientBaseObjects></clientBaseObjects>"), cached.body);
        Answer vm = call("POST", "/backup/clients/vm", XML, connInfo());
        assertEquals(200, vm.status, vm.body);
        // the backup server's VM clients with backups this appliance made: none while it is unregistered
        Answer vmClients = call("POST", "/networker/vmClient/all/containingBackups/127.0.0.1", XML, connInfo());
        assertEquals(200, vmClients.status);
        assertTrue(vmClients.body.endsWith("<vMClients></vMClients>"), vmClients.body);
    }
}
