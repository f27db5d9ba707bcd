/*
 * Drives the management module end to end over SSH against an in-process appliance server whose
 * ApplianceState the tests both seed and inspect directly. One server, one state and one shared
 * DDMM are created in start and released in stop. Every test uses the shared module except the
 * last, which opens its own under a weaker login. The first four tests carry @Order because each
 * works on what the one before leaves: licences installs the capacity licence that storageAndDisks
 * fills, and the file system is created before ddboost is enabled. Unannotated tests run after the
 * ordered ones.
 */
package com.emc.commons.dd.mm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.emc.commons.dd.DDCredentials;
import com.emc.commons.dd.DDHost;
import com.emc.commons.dd.DDMMService;
import com.emc.commons.dd.DataDomain;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.alerts.Alert;
import com.emc.commons.dd.mm.command.alerts.LastScope;
import com.emc.commons.dd.mm.command.disk.DiskHardware;
import com.emc.commons.dd.mm.command.license.Feature;
import com.emc.commons.dd.mm.command.license.LicenseCapacity;
import com.emc.commons.dd.mm.command.license.LicenseDetail;
import com.emc.commons.dd.mm.command.net.NetCLI;
import com.emc.commons.dd.mm.command.registry.RegistryCLI;
import com.emc.commons.dd.mm.command.registry.RegistryKeys;
import com.emc.commons.dd.mm.command.route.RouteCli;
import com.emc.commons.dd.mm.command.storage.StorageAll;
import com.emc.commons.dd.mm.command.support.Bundle;
import com.emc.commons.dd.mm.command.system.Enclosure;
import com.emc.commons.dd.mm.command.system.Uptime;
import com.emc.commons.dd.mm.command.user.UserDetail;
import com.emc.commons.dd.mm.command.user.options.IUserCreateOption;
import com.emc.commons.dd.mm.command.user.options.MinimumDaysBetweenChanges;
import com.emc.commons.dd.mm.util.DDMMAlertStatus;
import com.emc.commons.dd.mm.util.DDMMDiskStatus;
import com.emc.commons.dd.mm.util.DDMMFileSysStatus;
import com.emc.commons.dd.mm.util.DDMMUserRole;
import com.emc.commons.exec.ssh.SecureShellConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;
import org.junit.jupiter.api.io.TempDir;

import stub.dd.ApplianceServer;
import stub.dd.ApplianceState;

/**
 * Storage-appliance management through {@link DDMMService} and {@link DDMM}, one test per
 * command group, against the appliance SSH stand-in. The code logs in on the SSH port 22 of the
 * host, so the stand-in listens on 127.0.0.1:22; where that port can't be had the tests are skipped.
 */
@Timeout(value = 60, threadMode = ThreadMode.SEPARATE_THREAD)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DDMMTest {

    /**
     * 2^40 bytes, because the module reports capacities in bytes, so 8 TiB is 8 * TIB =
     * 8796093022208. The leading 1024L keeps the product in long; in int, 1024^4 would wrap to 0.
     */
    private static final long TIB = 1024L * 1024 * 1024 * 1024;

    @TempDir
    static Path dir;

    private static ApplianceServer server;
    /**
     * Shared with the server: tests seed it without going through the CLI (raiseAlert,
     * addCoredump), and read it back to check what a command changed.
     */
    private static ApplianceState state;
    /**
     * Kept so that stop passes the very object that start registered to removeDDManagementModule.
     */
    private static DataDomain dd;
    /**
     * Used by every test except the last, so the ordered tests see each other's changes through
     * it.
     */
    private static DDMM ddmm;

    @BeforeAll
    static void start() throws Exception {
        // The admin login the shared module connects with.
        state = ApplianceState.withAdmin("sysadmin", "changeme");
        // officer's password is the one privilege must supply to raise to the security role.
        // operator has the plain user role that the last test relies on.
        state.addUser("officer", "secret99", "security");
        state.addUser("operator", "operate1", "user");
        // Three disks of 4 TiB each. Only two fit the 8 TiB capacity licence, which is what lets
        // storageAndDisks see the third one refused.
        for (String dev : new String[] { "dev1", "dev2", "dev3" }) {
            state.addDisk(dev, 4.0);
        }
        // The server accepts only these keys, so NOT-A-KEY is rejected in licences. The 8.0 is the
        // capacity in TiB, matching 8 * TIB later, and the second licence carries none.
        state.knowLicense("CAP-KEY-0001", "CAPACITY-ACTIVE", 8.0);
        state.knowLicense("BOOST-KEY-0001", "DDBOOST", 0);
        // A boot time 2 days, 3 hours and 5 minutes ago: ((2*24+3)*60+5) = 3065 minutes, times
        // 60000 ms = 183900000 ms. The system test recomputes the same instant to check the
        // reported uptime.
        state.setBootTime(System.currentTimeMillis() - ((2 * 24 + 3) * 60 + 5) * 60 * 1000L);
        server = new ApplianceServer(state, dir);
        // If the port can't be bound (it is taken, or binding a port below 1024 is not permitted),
        // the abort marks every test of the class as skipped rather than failed.
        try {
            server.start(22);
        } catch (IOException e) {
            Assumptions.abort("127.0.0.1:22 is not free: " + e.getMessage());
        }
        // the stand-in makes a new host key each run
        SecureShellConfig.getInstance().set("StrictHostKeyChecking", "no");
        // Must come after the server has started, because the module is created over this login.
        dd = dataDomain("sysadmin", "changeme");
        ddmm = DDMMService.getDDManagementModule(dd);
    }

    @AfterAll
    static void stop() throws Exception {
        // Null when start was aborted before the connection target was made.
        if (dd != null) {
            DDMMService.removeDDManagementModule(dd);
        }
        // Null only if the ApplianceServer constructor threw.
        if (server != null) {
            server.stop();
        }
    }

    private static DataDomain dataDomain(String user, String password) throws Exception {
        // Targets the loopback host with the given login, passing the password as UTF-8 bytes.
        return new DataDomain(new DDCredentials(password.getBytes(StandardCharsets.UTF_8), user), new DDHost("127.0.0.1"));
    }

    @Test
    @Order(1)
    void licences() throws Exception {
        // Both keys go in one call. The index checks below expect the listing in the order the
        // keys were added.
        ddmm.licenseAdd(new String[] { "CAP-KEY-0001", "BOOST-KEY-0001" });
        List<LicenseDetail> licenses = ddmm.licenseShow();
        assertEquals(2, licenses.size());
        assertEquals("CAP-KEY-0001", licenses.get(0).getLicenseKey());
        assertEquals(Feature.CAPACITY_ACTIVE, licenses.get(0).getFeature());
        // Capacity licences come back as LicenseCapacity. If the first entry were some other kind
        // of detail, this cast would throw ClassCastException.
        assertEquals(8 * TIB, ((LicenseCapacity) licenses.get(0)).getCapacity());
        assertEquals(Feature.DDBOOST, licenses.get(1).getFeature());
        // With one 8 TiB capacity licence and one licence without capacity installed, the total is
        // the same 8 TiB.
        assertEquals(8 * TIB, ddmm.licenseCapacity());

        // A rejected key surfaces as DDMMException, and its message keeps the CLI's wording.
        DDMMException bad = assertThrows(DDMMException.class, () -> ddmm.licenseAdd(new String[] { "NOT-A-KEY" }));
        assertTrue(bad.getMessage().contains("NOT-A-KEY is not valid"), bad.getMessage());
    }

    @Test
    @Order(2)
    void storageAndDisks() throws Exception {
        // Before any disk is added, the state is CONFIG_NODATA and all three disks are addable.
        assertEquals(DDMMDiskStatus.CONFIG_NODATA, ddmm.diskStatus().getState());
        assertEquals(3, ddmm.storageShowAll().getAddable().size());

        ddmm.storageAdd("dev1");
        ddmm.storageAdd("dev2");
        // the capacity licence covers two disks: the message comes without the CLI's prefix
        DDMMException refused = assertThrows(DDMMException.class, () -> ddmm.storageAdd("dev3"));
        assertEquals("the licensed capacity would be exceeded.", refused.getMessage());

        // Puts dev2 in spindle group 2, which the second spindle-group entry and dev2's hardware
        // row then both show.
        ddmm.diskSet("dev2", 2);
        StorageAll all = ddmm.storageShowAll();
        // Two 4 TiB disks give 8 TiB, equal to the licensed maximum.
        assertEquals(8 * TIB, all.getSize());
        assertEquals(8 * TIB, all.getMax());
        assertEquals(2, all.getSpindleGroup().size());
        assertEquals(2, all.getSpindleGroup().get(1).getGroup());
        // dev3, refused above, is still listed as addable.
        assertEquals("dev3", all.getAddable().get(0).getGroup());
        assertEquals(Integer.valueOf(2), ddmm.storageShowSummary().inUse());
        assertEquals(DDMMDiskStatus.NORMAL, ddmm.diskStatus().getState());

        List<DiskHardware> disks = ddmm.diskShowHardware();
        assertEquals(3, disks.size());
        assertEquals(4 * TIB, disks.get(0).getCapacity());
        assertEquals("2", disks.get(1).getSpindleGroup());
        // A disk in no spindle group reads as a dash, not as an empty string.
        assertEquals("-", disks.get(2).getSpindleGroup());
        // Checked only for not throwing.
        ddmm.diskRescan();
    }

    @Test
    @Order(3)
    void fileSystem() throws Exception {
        // The file system starts disabled after create and has to be enabled separately.
        ddmm.filesysCreate();
        assertEquals(DDMMFileSysStatus.DISABLED, ddmm.filesysStatus().getState());
        ddmm.filesysEnable();
        assertEquals(DDMMFileSysStatus.ENABLED, ddmm.filesysStatus().getState());
        assertTrue(ddmm.filesysStatus().isRunning());
        // It was only just enabled, so its uptime is under a day.
        assertEquals(0, ddmm.filesysUptime().getDays());
        // Relies on the create at the start of this test: a second create is refused.
        DDMMException exists = assertThrows(DDMMException.class, () -> ddmm.filesysCreate());
        assertTrue(exists.getMessage().contains("already exists"), exists.getMessage());
    }

    @Test
    @Order(4)
    void ddboost() throws Exception {
        ddmm.ddboostEnable();
        assertEquals(DDMMFileSysStatus.ENABLED, ddmm.ddboostStatus());
        // Both users are assigned in one call, but only operator then gets tenant1, so filtering
        // by that tenant returns only operator.
        ddmm.ddboostUserAssign(Arrays.asList("sysadmin", "operator"));
        ddmm.ddboostUserOptionSet("operator", "tenant1");
        assertEquals(Arrays.asList("sysadmin", "operator"), ddmm.ddboostUserShow());
        assertEquals(Arrays.asList("operator"), ddmm.ddboostUserShow("tenant1"));
        ddmm.ddboostUserUnassign(Arrays.asList("sysadmin"));
        // Read from the server state rather than through ddboostUserShow, so that check doesn't
        // rely on the module's own parsing.
        assertEquals(Arrays.asList("operator"), state.getDdboostUsers());
        ddmm.ddboostDisable();
        assertEquals(DDMMFileSysStatus.DISABLED, ddmm.ddboostStatus());
    }

    @Test
    void system() throws Exception {
        // These values come from the ApplianceState defaults; start sets none of them.
        assertEquals("SN0000000001", ddmm.systemShowSerialNo());
        assertEquals("DD-STANDIN", ddmm.systemShowModelNo());
        assertEquals("1.0.0.0-1", ddmm.systemShowVersion());
        Uptime uptime = ddmm.systemShowUptime();
        // The same 3065-minute offset as in start, recomputed from now. The two-minute slack
        // covers the time between start and this test and the minute resolution of the uptime
        // text.
        long booted = System.currentTimeMillis() - ((2 * 24 + 3) * 60 + 5) * 60 * 1000L;
        assertTrue(Math.abs(uptime.getBootTime() - booted) < 2 * 60 * 1000L, "boot time " + uptime.getBootTime());
        assertEquals(1, ddmm.systemShowHardware().size());
        assertEquals("eth0", ddmm.systemShowHardware().get(0).getPorts());
        List<Enclosure> enclosures = ddmm.systemStatus().getEnclosures();
        assertEquals(1, enclosures.size());
        Enclosure enclosure = enclosures.get(0);
        assertEquals("DD-STANDIN", enclosure.getController().getModel());
        assertEquals("SN0000000001", enclosure.getController().getSerialNo());
        // The port names of the first IO card, compared as a set.
        assertEquals(Collections.singleton("eth0"), enclosure.getIocards().get(0).ports().keySet());
        assertEquals(3, enclosure.getDevices().size());
        assertEquals(4 * TIB, enclosure.getDevices().get(2).getCapacity());
        assertEquals(4, enclosure.getCpus().get(0).getCores());
        // The memory is expected as 16384 * 1024 = 16777216.
        assertEquals(16384L * 1024, enclosure.getMemory().getSize());

        // Changing a passphrase before one is set fails. Only the order below, set then change,
        // succeeds.
        DDMMException noPassphrase = assertThrows(DDMMException.class, () -> ddmm.systemPassphraseChange("passphrase-2"));
        assertTrue(noPassphrase.getMessage().contains("No passphrase is set"), noPassphrase.getMessage());
        ddmm.systemPassphraseSet("passphrase-1");
        ddmm.systemPassphraseChange("passphrase-2");
        ddmm.systemReboot();
        // The server counts reboots. Expecting exactly 1 means no other test may call
        // systemReboot.
        assertEquals(1, state.getReboots());
    }

    @Test
    void config() throws Exception {
        ddmm.configSetLocation("Rack 7, Room B");
        assertEquals("Rack 7, Room B", ddmm.configShowLocation());
        ddmm.configSetMailServer("mail.example.test");
        assertEquals("mail.example.test", ddmm.configShowMailServer());
        ddmm.configSetTimezone("Europe/Paris");
        assertEquals("Europe/Paris", ddmm.configShowTimezone());
        // An unknown zone name is refused, leaving Europe/Paris in place.
        assertThrows(DDMMException.class, () -> ddmm.configSetTimezone("Mars/Olympus"));
        ddmm.configSetAdminHost("admin.example.test");
        ddmm.configSetAdminEmail("ops@example.test");
        assertEquals("ops@example.test", ddmm.configShowAdminEmail());
        // Each reset affects only its own setting. Afterwards the timezone reads US/Pacific and
        // the location is empty, while the admin host set above is kept.
        ddmm.configResetTimezone();
        ddmm.configResetLocation();
        assertEquals("US/Pacific", ddmm.configShowTimezone());
        assertEquals("", ddmm.configShowLocation());
        assertEquals("admin.example.test", ddmm.configShowAdminHost());
    }

    @Test
    void nfs() throws Exception {
        ddmm.nfsEnable();
        Path export = Paths.get("/data/col1/backup");
        // One overload takes export options and one doesn't. The second call adds client3 to the
        // same export rather than replacing its client list.
        ddmm.nfsAdd(export, Arrays.asList("client1", "client2"), Arrays.asList("rw", "no_root_squash"));
        ddmm.nfsAdd(export, Arrays.asList("client3"));
        assertEquals(Arrays.asList("client1", "client2", "client3"), state.getNfsClients("/data/col1/backup"));
        // nfsDel returns how many clients were removed: two of the three.
        assertEquals(2, ddmm.nfsDel(export, Arrays.asList("client1", "client3")));
        assertEquals(Integer.valueOf(2049), ddmm.nfsShowPort().getPort("nfs"));
        // Exporting /etc is refused, although the path under /data was accepted.
        assertThrows(DDMMException.class, () -> ddmm.nfsAdd(Paths.get("/etc"), Arrays.asList("client1")));
    }

    @Test
    void users() throws Exception {
        // Created with a backup-operator role and a minimum of 3 days between password changes,
        // which userShowDetail reports back.
        ddmm.userAdd("backup1", "backup-pw".getBytes(StandardCharsets.UTF_8), DDMMUserRole.BACKUP_OPERATOR,
                new IUserCreateOption[] { new MinimumDaysBetweenChanges(3) });
        UserDetail detail = ddmm.userShowDetail("backup1");
        assertEquals("backup1", detail.getUsername());
        assertEquals(DDMMUserRole.BACKUP_OPERATOR, detail.getRole());
        assertEquals(3, detail.getMinDaysBetweenPasswdChange());
        ddmm.userChangeRole("backup1", DDMMUserRole.USER);
        // The role and the new password are checked in the server state: the role string, then a
        // login with the new password.
        assertEquals("user", state.getUserRole("backup1"));
        ddmm.userChangePassword("backup1", "new-pass".getBytes(StandardCharsets.UTF_8));
        assertTrue(state.login("backup1", "new-pass"));
        // An unknown user makes the detail command fail.
        assertThrows(DDMMException.class, () -> ddmm.userShowDetail("nobody"));
    }

    @Test
    void support() throws Exception {
        // Given as 2048, the coredump lists as 2048 * 1024 = 2097152, a factor of 1024 between
        // what the server holds and what the module returns.
        state.addCoredump("core.ddfs.1234", 2048);
        ddmm.supportBundleCreateDefault();
        ddmm.supportBundleCreate(Arrays.asList("/ddvar/log/messages"));
        List<Bundle> bundles = ddmm.supportBundleList();
        assertEquals(2, bundles.size());
        // The default bundle is created first, so it lists first, at 256 * 1024 = 262144.
        assertEquals("support-bundle-1.tar.gz", bundles.get(0).getFilename());
        assertEquals(256 * 1024, bundles.get(0).getSize());
        ddmm.supportBundleDelete(Collections.singletonList("support-bundle-1.tar.gz"));
        assertEquals(1, ddmm.supportBundleList().size());
        assertEquals(2048 * 1024, ddmm.supportCoreDumpList().get(0).getSize());
        ddmm.supportCoreDumpDelete(Collections.singletonList("core.ddfs.1234"));
        assertTrue(ddmm.supportCoreDumpList().isEmpty());
    }

    @Test
    void alerts() throws Exception {
        // raiseAlert returns the new alert's id, which is used below to select and clear it.
        int disk = state.raiseAlert("WARNING", "Storage", "disk=dev3", "EVT-STORAGE-0001", "Disk dev3 is not in use");
        int fan = state.raiseAlert("ERROR", "Environment", "fan=2", "EVT-ENV-0002", "Fan 2 failed");
        List<Alert> current = ddmm.alertsShowCurrentDetailed();
        assertEquals(2, current.size());
        assertEquals("Fan 2 failed", current.get(1).getMessage());
        assertEquals("EVT-ENV-0002", current.get(1).getEventId());
        // Passing ids restricts the listing to those alerts: only the fan alert here.
        assertEquals(1, ddmm.alertsShowCurrentDetailed(new int[] { fan }).size());

        ddmm.alertsClear(new int[] { disk });
        assertEquals(1, ddmm.alertsShowCurrentDetailed().size());
        // A history over the last 1 day holds both alerts, with the cleared disk alert first.
        List<Alert> history = ddmm.alertsShowHistoryDetailed(1, LastScope.days);
        assertEquals(2, history.size());
        assertEquals(DDMMAlertStatus.CLEARED, history.get(0).getStatus());
        // Clearing an alert that is already cleared fails.
        assertThrows(DDMMException.class, () -> ddmm.alertsClear(new int[] { disk }));
    }

    @Test
    void privilege() throws Exception {
        // Raising to security needs the security user's password, secret99 for officer from start.
        // A wrong one is refused and leaves the privilege unchanged.
        assertThrows(DDMMException.class, () -> ddmm.privilegeSet("security", "wrong-pw".getBytes(StandardCharsets.UTF_8)));
        ddmm.privilegeSet("security", "secret99".getBytes(StandardCharsets.UTF_8));
        assertEquals("security", state.getPrivilege());
        // Dropping back to admin takes no password.
        ddmm.privilegeSet("admin");
        assertEquals("admin", state.getPrivilege());
    }

    @Test
    void help() throws Exception {
        assertTrue(ddmm.help().contains("filesys"));
        // Help on one command group lists that group's subcommands.
        assertTrue(ddmm.help("nfs").contains("nfs show port"));
    }

    @Test
    void netRouteAndRegistry() throws Exception {
        // The helper is built on the same connection target as the shared module and must be
        // disconnected in the finally block, whichever assertion fails.
        CLIHelper helper = CLIHelper.createDDSHCli(dd);
        try {
            NetCLI net = NetCLI.createNetCLI(helper);
            assertTrue(net.hostname("dd-lab"));
            assertEquals("dd-lab", net.hostname());
            assertTrue(net.domainname("example.test"));
            assertEquals("example.test", net.domainname());
            // Only the primary server is set; null stands for no secondary.
            assertTrue(net.dns("127.0.0.53", null));
            assertEquals("127.0.0.53", net.dns().primary());
            net.config("eth0", "127.0.0.2");
            // The interface address is checked in the server state. The MTU below, which this call
            // never set, reads 1500.
            assertEquals("127.0.0.2", state.getInterface("eth0"));
            assertEquals("eth0", net.config().get(0).name());
            assertEquals(Integer.valueOf(1500), net.config().get(0).mtu());

            RouteCli route = RouteCli.createRouteCli(helper);
            // Before any gateway is set, ipv4 holds the CLI text No Default rather than null.
            assertEquals("No Default", route.gateway().ipv4());
            assertTrue(route.gateway("127.0.0.1"));
            assertEquals("127.0.0.1", route.gateway().ipv4());
            // A malformed address makes gateway return false. These wrappers report failure
            // through their boolean result, while the DDMM calls throw DDMMException.
            assertFalse(route.gateway("not-an-address"));

            RegistryCLI registry = RegistryCLI.createRegistryCLI(helper);
            registry.set(RegistryKeys.CONFIG_SUPPORT_UPLOAD_HOST, "upload.example.test");
            // Reads the registry key back through the same helper it was written with.
            assertEquals("upload.example.test", registry.show(RegistryKeys.CONFIG_SUPPORT_UPLOAD_HOST));
        } finally {
            helper.disconnect();
        }
    }

    @Test
    void aCommandTheLoginMayNotRunIsRefused() throws Exception {
        // A second, separate module for operator, whose role start set to user.
        DataDomain operator = dataDomain("operator", "operate1");
        DDMM limited = DDMMService.getDDManagementModule(operator);
        try {
            // A read-only command is allowed under this login.
            assertNotNull(limited.configShowTimezone());
            DDMMException refused = assertThrows(DDMMException.class, () -> limited.configSetLocation("Lab"));
            // The refusal surfaces as DDMMException, carrying the CLI's Permission denied text.
            assertTrue(refused.getMessage().contains("Permission denied"), refused.getMessage());
        } finally {
            // Removed in finally, so this login's module is not left registered if an assertion
            // fails.
            DDMMService.removeDDManagementModule(operator);
        }
    }
}
