package com.emc.nw.common.vproxyapi.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.emc.nw.common.exception.BrowseException;
import com.emc.nw.model.nwrestapi.VProxy;
import com.emc.nw.model.vproxyapi.BrowseSession;
import com.emc.nw.model.vproxyapi.FileList;
import com.emc.nw.model.vproxyapi.MountSessions;
import com.emc.nw.model.vproxyapi.RecoverSession;
import com.emc.nw.model.vproxyapi.Search;
import com.sun.jersey.api.client.ClientHandlerException;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.WebApplicationException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.backupserver.BackupServerStandIn;
import stubs.backupserver.Inventory;

/**
 * File-level restore through a vProxy's REST API, that of the backup-server stand-in on
 * 127.0.0.1, whose seed has backup bk-0001-web01 of web01 mounted.
 */
class FlrMountPointsTest {

    /**
     * Recreated by start() for every test, so inventory changes such as extra mounts do not carry
     * over between tests.
     */
    private BackupServerStandIn server;
    private final FlrMountPoints flr = new FlrMountPoints();

    @BeforeEach
    void start() throws Exception {
        // The seed JSON comes from the test classpath; the FLR port is read later through
        // getFlrPort rather than fixed here.
        server = BackupServerStandIn.start(BackupServerStandIn.class.getResourceAsStream("/backup-server/seed.json"), 0, 0, 0);
        // the vProxy's self-signed certificate is trusted through the platform trust store
        System.setProperty("javax.net.ssl.trustStore", server.getKeyStore().getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", BackupServerStandIn.KEYSTORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    @AfterEach
    void stop() throws Exception {
        server.stop();
        // Clearing the properties keeps later tests in the same JVM from trusting this test's
        // keystore.
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
    }

    /**
     * Sets only the host and the port, which the VProxy model stores as a long.
     */
    private static VProxy vProxy(String host, int port) {
        VProxy v = new VProxy();
        v.setHostname(host);
        v.setVProxyPort((long) port);
        return v;
    }

    @Test
    void mountBrowseRecoverLogCancelAndUnmount(@TempDir Path logs) throws Exception {
        VProxy vProxy = vProxy("127.0.0.1", server.getFlrPort());
        // Resolves the backup ID to a mount session ID, and every later call in this test uses
        // that ID.
        String mountId = flr.getMountSessionByBackUpId("bk-0001-web01", vProxy);
        MountSessions mount = flr.getMountSession(mountId, vProxy);
        assertEquals("Mounted", mount.getStatus().getState());
        assertEquals("vm-1", mount.getConfig().getTargetVm().getMorefId());

        BrowseSession browse = flr.postBrowseSession(mountId, false, false, vProxy);
        List<FileList> etc = flr.browseMountPoint(browse.getConfig().getSessionId(), "/etc", false, 1, 50, true, vProxy, null, false);
        List<String> names = new ArrayList<String>();
        for (FileList file : etc) {
            // Each entry's path is its parent directory, not the full file path, as the expected
            // list shows.
            names.add(file.getFileName() + ":" + file.getFileType() + ":" + file.getFilePath());
        }
        assertEquals(List.of("hosts:file:/etc", "nginx:directory:/etc"), names);

        // The first part stays pending; the second, to the same target, joins it and queues it.
        RecoverSession pending = flr.postRecoverSession(mountId, false, List.of("/etc/hosts"), "/tmp/restore", vProxy, true);
        assertEquals("Pending", pending.getStatus().getState());
        RecoverSession queued = flr.postRecoverSession(mountId, true, List.of("/var/www/index.html"), "/tmp/restore", vProxy, false);
        // The matching session ID shows that the second call joined the first instead of opening a
        // new session.
        assertEquals(pending.getConfig().getSessionId(), queued.getConfig().getSessionId());
        assertEquals("Queued", queued.getStatus().getState());
        assertEquals(List.of("/etc/hosts", "/var/www/index.html"), queued.getConfig().getSourceObjects());

        // Cancelling the mount returns false while a recover on it is still queued.
        assertFalse(flr.cancelMountSession(mountId, vProxy));
        assertTrue(flr.cancelRecoverSession(queued.getConfig().getSessionId(), vProxy));
        // A second cancel of the same recover returns false, so the result tells whether this call
        // did the cancelling.
        assertFalse(flr.cancelRecoverSession(queued.getConfig().getSessionId(), vProxy));
        // The log is written into the given folder and only its file name is returned, so the test
        // resolves that name against the folder to read it.
        String log = flr.getRecoverLog(queued.getConfig().getSessionId(), logs.toString(), vProxy);
        String text = new String(Files.readAllBytes(logs.resolve(log)), StandardCharsets.UTF_8);
        assertTrue(text.contains("queued [/etc/hosts, /var/www/index.html] to /tmp/restore") && text.contains("cancelled"), text);

        // With the recover over, cancelling the mount session deletes its browse and recover sessions.
        assertTrue(flr.cancelMountSession(mountId, vProxy));
        assertTrue(flr.getRecoverSessions(mountId, vProxy).isEmpty());
    }

    @Test
    void mountOfABackupIsFoundAmongMountsOfOthers() throws Exception {
        VProxy vProxy = vProxy("127.0.0.1", server.getFlrPort());
        // db01's backup is mounted after the seed's mount of web01's, so its session comes last
        Inventory inventory = server.getInventory();
        String dbMount = inventory.mount("vc01.example.test", inventory.backup("bk-0002-db01"), null,
                inventory.vmByUuid("5022f9a1-6b31-4d52-a9e3-01c7d4e8a302")).vProxyMountSessionId;
        // web01's mount must still be found with a later session present, so the lookup matches on
        // backup path instead of taking the first or last session.
        assertEquals("bk-0001-web01", flr.getMountSession(flr.getMountSessionByBackUpId("bk-0001-web01", vProxy), vProxy)
                .getConfig().getBackupDevice().getBackupPath());
        assertEquals(dbMount, flr.getMountSessionByBackUpId("bk-0002-db01", vProxy));
    }

    @Test
    void recoverLogIntoANewNestedFolder(@TempDir Path logs) throws Exception {
        VProxy vProxy = vProxy("127.0.0.1", server.getFlrPort());
        String mountId = flr.getMountSessionByBackUpId("bk-0001-web01", vProxy);
        RecoverSession recover = flr.postRecoverSession(mountId, false, List.of("/etc/hosts"), "/tmp/restore", vProxy, false);
        // The nested flr/logs folder does not exist yet, so getRecoverLog has to create the
        // missing directories before writing.
        Path folder = logs.resolve("flr/logs");
        String log = flr.getRecoverLog(recover.getConfig().getSessionId(), folder.toString(), vProxy);
        // The log name is passed as the failure message.
        assertTrue(Files.isRegularFile(folder.resolve(log)), log);
    }

    @Test
    void sizeSearchUpToAValue() throws Exception {
        VProxy vProxy = vProxy("127.0.0.1", server.getFlrPort());
        BrowseSession browse = flr.postBrowseSession(flr.getMountSessionByBackUpId("bk-0001-web01", vProxy), false, false, vProxy);
        Search search = new Search();
        search.setInputType("size");
        // The value carries its own operator; <=220 keeps files whose size is at most 220, which
        // in the seed's /etc leaves only hosts.
        search.setValue("<=220");
        search.setSortField("");
        List<FileList> small = flr.browseMountPoint(browse.getConfig().getSessionId(), "/etc", false, 1, 50, true, vProxy, search, false);
        assertEquals(1, small.size());
        assertEquals("hosts", small.get(0).getFileName());
    }

    @Test
    void unknownMountAndBadAddresses(@TempDir Path logs) throws Exception {
        VProxy vProxy = vProxy("127.0.0.1", server.getFlrPort());
        // An unknown mount ID yields null rather than an exception.
        assertNull(flr.getMountSession("no-such-mount", vProxy));
        BrowseSession browse = flr.postBrowseSession(flr.getMountSessionByBackUpId("bk-0001-web01", vProxy), false, false, vProxy);
        // A missing directory surfaces as BrowseException, whose message contains the server's
        // text.
        BrowseException missing = assertThrows(BrowseException.class, () -> flr.browseMountPoint(
                browse.getConfig().getSessionId(), "/nowhere", false, 1, 50, true, vProxy, null, false));
        assertTrue(missing.getMessage().contains("No such directory"), missing.getMessage());

        int closed;
        // Binding to port 0 picks a free port, and closing the socket leaves nothing listening
        // there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        VProxy down = vProxy("127.0.0.1", closed);
        // Against the closed port, getMountSession returns null and getRecoverLog an empty string,
        // while getMountSessionByBackUpId lets Jersey's ClientHandlerException through.
        assertNull(flr.getMountSession("any", down));
        assertEquals("", flr.getRecoverLog("any", logs.toString(), down));
        assertThrows(ClientHandlerException.class, () -> flr.getMountSessionByBackUpId("bk-0001-web01", down));
        // A null hostname fails with WebApplicationException instead.
        assertThrows(WebApplicationException.class, () -> flr.getMountSessionByBackUpId("bk-0001-web01", vProxy(null, 1)));
    }
}
