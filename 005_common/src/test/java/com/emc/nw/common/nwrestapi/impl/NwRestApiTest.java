/*
 * Runs DatazoneApi and GlobalApi calls against a local HTTPS backup server started from the seed
 * resource, with a new server for each test. start points the JVM trust store at the server's key
 * store so the TLS handshake succeeds, and stop clears those system properties so they do not leak
 * into other test classes. NwRestApiInfo carries the host, user, password and the port the server
 * actually took.
 */
package com.emc.nw.common.nwrestapi.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.emc.nw.model.nwrestapi.Client;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.backupserver.BackupServerStandIn;
import stubs.backupserver.Inventory;
import stubs.backupserver.Seed;

/**
 * Calls of the backup server's REST API, that of the backup-server stand-in on 127.0.0.1 with
 * its seed (three clients, no job yet).
 */
class NwRestApiTest {

    private BackupServerStandIn server;
    private NwRestApiInfo info;

    @BeforeEach
    void start() throws Exception {
        server = BackupServerStandIn.start(BackupServerStandIn.class.getResourceAsStream("/backup-server/seed.json"), 0, 0, 0);
        // the server's self-signed certificate is trusted through the platform trust store
        System.setProperty("javax.net.ssl.trustStore", server.getKeyStore().getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", BackupServerStandIn.KEYSTORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // The port is read from the running server, so the info always matches the instance
        // started for this test.
        info = new NwRestApiInfo("127.0.0.1", "administrator", "Admin-pw1", (long) server.getRestPort(), "");
    }

    @AfterEach
    void stop() throws Exception {
        server.stop();
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
    }

    @Test
    void datazoneClientListOfTheGivenServer() throws Exception {
        List<String> names = new ArrayList<String>();
        for (Client client : new DatazoneApi().getClientList(info).getClients()) {
            names.add(client.getHostname());
        }
        // The expected order is the order of the clients in the seed.
        assertEquals(List.of("web01.example.test", "db01.example.test", "test01.example.test"), names);
    }

    @Test
    void vmOfAVCenterByANameWithASpace() throws Exception {
        Inventory inventory = server.getInventory();
        // A VM is added to the running server's inventory after start, and the inventory's lock is
        // held while its VM list changes.
        synchronized (inventory) {
            Seed.Vm vm = new Seed.Vm();
            vm.name = "web server 02";
            vm.uuid = "5022f9a1-6b31-4d52-a9e3-01c7d4e8a305";
            vm.morefId = "vm-5";
            vm.vCenterName = "vc01.example.test";
            inventory.seed().vms.add(vm);
        }
        // The VM name contains spaces; the lookup only matches if the name reaches the server
        // unchanged, and the moref id of the added VM comes back.
        assertEquals("vm-5", new GlobalApi().getNwVmForVCenterByName(info, "vc01.example.test", "web server 02").getMorefId());
    }

    @Test
    void jobIndicationsOfAJobTheServerHasNoneOfGiveNull() throws Exception {
        // The seed holds no jobs, so asking for any job's indication gives null rather than an
        // exception.
        assertNull(new GlobalApi().getJobIndication(info, "999999"));
    }
}
