/*
 * Runs the VMware helper utilities against a local vim25 SDK server seeded from a bundled
 * inventory text. One server and one logged-in session are shared by all tests: they are opened in
 * start and closed in stop. Tests that block on updates (guest heartbeat, power events) open a
 * second session through login for that purpose. Some tests change the shared inventory, such as
 * powering app01, adding a disk to web01 or deploying tiny01, while the paging test starts a
 * server of its own.
 */
package com.emc.commons.vmware.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.emc.commons.vmware.type.ManagedEntityType;
import com.vmware.vim25.CustomFieldDef;
import com.vmware.vim25.CustomFieldStringValue;
import com.vmware.vim25.CustomFieldValue;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.mo.Datacenter;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.ServiceInstance;
import com.vmware.vim25.mo.VirtualMachine;

import com.emc.commons.vmware.exception.DeployException;
import com.emc.commons.vmware.intrf.IOvfProperties;
import com.emc.commons.vmware.property.VamiPropertyReal;
import com.emc.commons.vmware.monitor.event.PowerStateMonitor;
import com.emc.commons.vmware.monitor.heartbeat.GuestHeartbeatStatus;
import com.vmware.vim25.ManagedEntityStatus;
import com.vmware.vim25.VirtualMachineToolsStatus;
import com.vmware.vim25.VAppPropertySpec;
import com.vmware.vim25.VirtualDiskMode;
import com.vmware.vim25.VirtualDiskType;
import com.vmware.vim25.VirtualMachineConfigSpec;
import com.vmware.vim25.mo.Datastore;
import com.vmware.vim25.mo.Network;
import com.vmware.vim25.Event;
import com.vmware.vim25.GuestFileInfo;
import com.vmware.vim25.VmPoweredOffEvent;
import com.vmware.vim25.VmPoweredOnEvent;

import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;
import org.junit.jupiter.api.io.TempDir;

import stub.vim25.VimSdkServer;

/**
 * The vCenter/ESX helpers against the vim25 SDK stand-in on 127.0.0.1, with its bundled
 * inventory (datacenter "Datacenter", hosts host01/host02, VMs web01, db01, app01, test01), where
 * host01's management address, to which OVF disks are uploaded, is 127.0.0.1.
 */
@Timeout(value = 120, threadMode = ThreadMode.SEPARATE_THREAD)
class VMwareHelpersTest {

    /**
     * Shared by every test, which is why each test writes under its own subdirectory (up, down,
     * tree, tree-back, ovf, ovf-nodisk) so their files never collide.
     */
    @TempDir
    static Path dir;

    /**
     * Started once for the class; login reads its port, so it must be running before any session
     * is opened.
     */
    private static VimSdkServer server;
    private static ServiceInstance si;

    @BeforeAll
    static void start() throws Exception {
        // The inventory is read into memory whole so that one line of it can be rewritten before
        // the server is seeded.
        StringBuilder seed = new StringBuilder();
        try (InputStreamReader in = new InputStreamReader(VimSdkServer.class.getResourceAsStream("inventory.txt"),
                StandardCharsets.UTF_8)) {
            char[] buf = new char[8192];
            // Reader.read returns -1 at end of stream, which ends the loop; each pass appends only
            // the n characters actually read.
            for (int n; (n = in.read(buf)) > 0;) {
                seed.append(buf, 0, n);
            }
        }
        // The replace matches this exact text only; if the inventory spells the address
        // differently, nothing changes and the seed keeps its original address.
        server = new VimSdkServer(new StringReader(seed.toString().replace("managementIp=192.0.2.11", "managementIp=127.0.0.1")));
        // Port 0 lets the server pick a free port, which getPort later reports.
        server.start(0);
        si = login();
    }

    /** A session of its own: a monitor's waits for updates must not meet the caller's task waits. */
    private static ServiceInstance login() throws Exception {
        // The last argument makes vijava skip certificate validation for the local HTTPS endpoint.
        return new ServiceInstance(new URL("https://127.0.0.1:" + server.getPort() + "/sdk"), "administrator@lab.local",
                "Passw0rd!", true);
    }

    @AfterAll
    static void stop() {
        // si stays null if start failed before login, so the logout is guarded.
        if (si != null) {
            si.getServerConnection().logout();
        }
        server.stop();
    }

    @Test
    void inventoryLookups() throws Exception {
        Datacenter dc = DatacenterUtil.getDatacenter(si, "Datacenter");
        assertEquals("Datacenter", dc.getName());
        // The seed holds a single datacenter.
        assertEquals(1, DatacenterUtil.getDatacenters(si).length);

        HostSystem host = HostSystemUtil.getHostSystem(si, "host01.lab.local");
        assertEquals("host01.lab.local", host.getName());
        // Two hosts in the seed; host01 has two datastores.
        assertEquals(2, HostSystemUtil.getHostSystems(si).length);
        assertTrue(HostSystemUtil.isHostSystemConnected(host));
        assertEquals("datastore1", DatastoreUtil.getDatastore(host, "datastore1").getName());
        assertEquals(2, DatastoreUtil.getDatastores(host).length);
        assertEquals("VM Network", NetworkUtil.getNetwork(host, "VM Network").getName());

        assertEquals("web01", VMUtil.getVMByName(host, "web01").getName());
        // This lookup is limited to the given host: db01 exists (found by IP below) but not under
        // host01.
        assertNull(VMUtil.getVMByName(host, "db01"));
        assertEquals("db01", VMUtil.getVMByIp(si, "192.0.2.22").getName());
        assertEquals("test01", VMUtil.getVMByDnsName(si, "test01.lab.local").getName());
        assertEquals("web01", VMUtil.getVMByInstanceUUID(si, "5022f9a1-6b31-4d52-a9e3-01c7d4e8a301").getName());
        List<String> all = new ArrayList<>();
        for (VirtualMachine vm : VMUtil.getVMAll(si)) {
            all.add(vm.getName());
        }
        // containsAll rather than equality, because other tests may already have added machines
        // such as tiny01, and JUnit fixes no test order.
        assertTrue(all.containsAll(Arrays.asList("web01", "db01", "app01", "test01", "backup-appliance")), all.toString());
        VirtualMachine db = VMUtil.getVMByIp(si, "192.0.2.22");
        assertEquals(2, VMUtil.getAllVirtualDisks(db).length);
        // Moref values are compared because each lookup builds its own wrapper object for the same
        // host.
        assertEquals(host.getMOR().getVal(), HostSystemUtil.getHostSystem(si.getServerConnection(), VMUtil.getVMByName(host, "web01")).getMOR().getVal());
    }

    @Test
    void powerStateChangesThroughTasks() throws Exception {
        HostSystem host = HostSystemUtil.getHostSystem(si, "host01.lab.local");
        VirtualMachine app = VMUtil.getVMByName(host, "app01");
        // Relies on app01 being seeded powered off; the test powers it off again at the end to
        // restore that state.
        assertTrue(VMUtil.isVMPoweredOff(app));
        ServiceInstance watcher = login();
        // The heartbeat is opened on the VM as seen through the watcher session, so its waits stay
        // apart from the tasks run on si.
        GuestHeartbeatStatus heartbeat = VMUtil.openGuestHeartbeatStatus(
                VMUtil.getVMByName(HostSystemUtil.getHostSystem(watcher, "host01.lab.local"), "app01"));
        try {
            CompletableFuture<Void> green = CompletableFuture.runAsync(
                    () -> VMUtil.waitGuestHeartbeatStatus(heartbeat, ManagedEntityStatus.green));
            // Gives the asynchronous waiter time to begin waiting before the power-on task runs.
            Thread.sleep(300);
            assertTrue(VMUtil.powerOn(host, app));
            // Bounded at 30 seconds; a TimeoutException here fails the test.
            green.get(30, TimeUnit.SECONDS);
        } finally {
            // Runs even when the wait fails, so the heartbeat and the extra session are always
            // released.
            VMUtil.closeGuestHeartbeatStatus(heartbeat);
            watcher.getServerConnection().logout();
        }
        assertTrue(VMUtil.isVMPoweredOn(app));
        VMUtil.waitForToolStatus(si, app.getMOR(), VirtualMachineToolsStatus.toolsOk);
        assertEquals(VirtualMachineToolsStatus.toolsOk, app.getGuest().getToolsStatus());
        // Returns app01 to its seeded powered-off state.
        assertTrue(VMUtil.powerOff(app));
        assertFalse(VMUtil.isVMPoweredOn(app));
    }

    @Test
    void aDiskIsAddedThroughReconfiguration() throws Exception {
        VirtualMachine web = VMUtil.getVMByIp(si, "192.0.2.21");
        // The count is taken first so the test does not depend on how many disks web01 was seeded
        // with.
        int before = VMUtil.getAllVirtualDisks(web).length;
        assertTrue(VMUtil.addDisk(web, "datastore1", "data3", 1L, VirtualDiskMode.persistent, VirtualDiskType.thin));
        assertEquals(before + 1, VMUtil.getAllVirtualDisks(web).length);
        // The dot is escaped so the pattern matches only a file named data3.vmdk.
        assertEquals(1, VMUtil.getDiskCountByPattern(web, ".*/data3\\.vmdk"));
    }

    @Test
    void aValueIsSetUnderAnExistingCustomField() throws Exception {
        // the seed defines "Last Backup" for VMs, and no VM holds a value for it
        VirtualMachine db = VMUtil.getVMByIp(si, "192.0.2.22");
        VMUtil.addCustomValue(si, db, "Last Backup", "2020-01-02");
        // Stays -1 if no field of that name exists, and then no value below can match; with
        // several such fields the last one wins.
        int key = -1;
        for (CustomFieldDef def : si.getCustomFieldsManager().getField()) {
            key = def.getName().equals("Last Backup") ? def.getKey() : key;
        }
        String value = null;
        // The VM is fetched again to read its custom values after the change.
        for (CustomFieldValue v : VMUtil.getVMByIp(si, "192.0.2.22").getCustomValue()) {
            value = v.getKey() == key ? ((CustomFieldStringValue) v).getValue() : value;
        }
        assertEquals("2020-01-02", value);
    }

    @Test
    void morefsAndPropertiesByQuery() throws Exception {
        // db01 is matched exactly once.
        List<ManagedObjectReference> found = MoRefUtil.getAllMorefsByProperty(si, ManagedEntityType.VIRTUAL_MACHINE, "name", "db01");
        assertEquals(1, found.size());
        assertEquals(VMUtil.getVMByIp(si, "192.0.2.22").getMOR().getVal(), found.get(0).getVal());
        // the properties of the entity itself
        Map<String, Object> props = PropertyUtil.listDynamicProperties(si, DatacenterUtil.getDatacenter(si, "Datacenter"));
        assertEquals("Datacenter", props.get("name"));
    }

    @Test
    void morefQueriesGatherEveryPageOfTheResult() throws Exception {
        // more machines than the server hands over in one page of results
        StringBuilder seed = new StringBuilder(new String(
                VimSdkServer.class.getResourceAsStream("inventory.txt").readAllBytes(), StandardCharsets.UTF_8));
        for (int i = 0; i < 120; i++) {
            seed.append(String.format("vm bulk%03d host=host02.lab.local datastore=datastore1 network=\"VM Network\""
                    + " power=poweredOff ip=198.51.100.%d mac=02:00:00:bb:00:%02x cpus=1 memoryMB=512 disksGB=8%n", i, i, i));
        }
        // A separate server, so the shared seed stays small and the other tests are unaffected.
        VimSdkServer big = new VimSdkServer(new StringReader(seed.toString()));
        big.start(0);
        try {
            ServiceInstance bigSi = new ServiceInstance(new URL("https://127.0.0.1:" + big.getPort() + "/sdk"),
                    "administrator@lab.local", "Passw0rd!", true);
            // The value bulk matches all 120 bulkNNN names, so this property match is not
            // whole-value equality, and all pages must be gathered to reach 120.
            assertEquals(120, MoRefUtil.getAllMorefsByProperty(bigSi, ManagedEntityType.VIRTUAL_MACHINE, "name", "bulk").size());
            bigSi.getServerConnection().logout();
        } finally {
            // Stops the extra server even when the query fails.
            big.stop();
        }
    }

    @Test
    void propertiesAreThoseOfTheGivenVmAmongOthersOfItsType() throws Exception {
        VirtualMachine db = VMUtil.getVMByIp(si, "192.0.2.22");
        assertEquals("db01", PropertyUtil.listDynamicProperties(si, db).get("name"));
        // Both overloads, by entity and by moref, must give db01's own properties rather than
        // those of another VM.
        assertEquals("db01", PropertyUtil.listDynamicProperties(si, db.getMOR()).get("name"));
    }

    @Test
    void guestOperations() throws Exception {
        VirtualMachine web = VMUtil.getVMByIp(si, "192.0.2.21");
        GuestOSUtil guest = new GuestOSUtil(web, "root", "Passw0rd!");
        assertTrue(guest.isGuestOSUnix());

        // run returns the guest process id, which both the wait and the ps query take.
        long pid = guest.run("/bin/tar -czf /tmp/etc.tgz /etc");
        // waitForCommand yields the exit code, 0 for success.
        assertEquals(Integer.valueOf(0), guest.waitForCommand(pid));
        assertEquals("/bin/tar -czf /tmp/etc.tgz /etc", guest.ps(new long[] { pid })[0].getCmdLine());

        Path local = Files.createDirectories(dir.resolve("up"));
        Files.write(local.resolve("a.txt"), "alpha".getBytes(StandardCharsets.UTF_8));
        guest.mkdir(Paths.get("/tmp/in"));
        guest.upload(local.resolve("a.txt"), Paths.get("/tmp/in/a.txt"));
        List<String> names = new ArrayList<>();
        // The listed paths are relative to the listed folder, hence the bare a.txt.
        for (GuestFileInfo f : guest.listFiles(Paths.get("/tmp/in")).getFiles()) {
            names.add(f.getPath());
        }
        assertTrue(names.contains("a.txt"), names.toString());
        // Downloading the folder puts its files directly under the local target, giving
        // down/a.txt.
        guest.download(Paths.get("/tmp/in"), dir.resolve("down"));
        assertEquals("alpha", new String(Files.readAllBytes(dir.resolve("down/a.txt")), StandardCharsets.UTF_8));
        guest.rm(Paths.get("/tmp/in/a.txt"));
        // count treats a null file array as empty, which covers a folder left with no files.
        assertEquals(0, count(guest.listFiles(Paths.get("/tmp/in")).getFiles(), "a.txt"));
    }

    @Test
    void aFolderTreeIsUploadedToTheGuestAsATree() throws Exception {
        VirtualMachine web = VMUtil.getVMByIp(si, "192.0.2.21");
        GuestOSUtil guest = new GuestOSUtil(web, "root", "Passw0rd!");
        // Creates tree and tree/sub; resolveSibling below writes tree/a.txt beside sub.
        Path tree = Files.createDirectories(dir.resolve("tree/sub"));
        Files.write(tree.resolveSibling("a.txt"), "top".getBytes(StandardCharsets.UTF_8));
        Files.write(tree.resolve("a.txt"), "nested".getBytes(StandardCharsets.UTF_8));
        // The same file name at two levels checks that the layout is kept, not flattened: top
        // lands in a.txt and nested in sub/a.txt.
        guest.upload(tree.getParent(), Paths.get("/tmp/tree"));
        guest.download(Paths.get("/tmp/tree"), dir.resolve("tree-back"));
        assertEquals("top", new String(Files.readAllBytes(dir.resolve("tree-back/a.txt")), StandardCharsets.UTF_8));
        assertEquals("nested", new String(Files.readAllBytes(dir.resolve("tree-back/sub/a.txt")), StandardCharsets.UTF_8));
    }

    private static int count(GuestFileInfo[] files, String name) {
        int n = 0;
        // A null array from the guest counts as no files.
        for (GuestFileInfo f : files == null ? new GuestFileInfo[0] : files) {
            n += f.getPath().equals(name) ? 1 : 0;
        }
        return n;
    }

    @Test
    void powerStateMonitorReportsPowerEvents() throws Exception {
        HostSystem host = HostSystemUtil.getHostSystem(si, "host01.lab.local");
        VirtualMachine test = VMUtil.getVMByName(host, "test01");
        BlockingQueue<Event> events = new LinkedBlockingQueue<>();
        ServiceInstance watcher = login();
        // Events go into a queue so the test thread can wait on them with a timeout.
        PowerStateMonitor monitor = new PowerStateMonitor(watcher.getEventManager(), test.getMOR()) {
            @Override
            public void handle(Event event) {
                events.add(event);
            }
        };
        monitor.start();
        try {
            // Powered off first, so the power-on below makes a change even if test01 was seeded
            // running.
            assertTrue(VMUtil.powerOff(test));
            assertTrue(VMUtil.powerOn(host, test));
            // each update hands over the collector's whole latest page: the power-off comes first
            Event event = events.poll(20, TimeUnit.SECONDS);
            assertTrue(event instanceof VmPoweredOffEvent, "first event: " + event);
            // Skips any events between the two, each poll waiting up to 20 seconds; a timeout
            // leaves event null and fails the assertion below.
            while (event != null && !(event instanceof VmPoweredOnEvent)) {
                event = events.poll(20, TimeUnit.SECONDS);
            }
            assertTrue(event instanceof VmPoweredOnEvent);
            assertEquals("test01", event.getVm().getName());
        } finally {
            // Stops the monitor and closes its session whether or not the asserts passed.
            monitor.interrupt();
            watcher.getServerConnection().logout();
        }
    }

    /**
     * One 4096-byte disk file named tiny-disk1.vmdk, declared as a 1 GiB disk (capacity 1 in units
     * of byte * 2^30); the deploy test writes a file of that name and size beside the descriptor.
     */
    private static final String OVF = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<Envelope xmlns=\"http://schemas.dmtf.org/ovf/envelope/1\" xmlns:ovf=\"http://schemas.dmtf.org/ovf/envelope/1\">\n"
            + "  <References><File ovf:id=\"file1\" ovf:href=\"tiny-disk1.vmdk\" ovf:size=\"4096\"/></References>\n"
            + "  <DiskSection><Info>disks</Info>\n"
            + "    <Disk ovf:diskId=\"vmdisk1\" ovf:fileRef=\"file1\" ovf:capacity=\"1\" ovf:capacityAllocationUnits=\"byte * 2^30\"/>\n"
            + "  </DiskSection>\n"
            + "  <VirtualSystem ovf:id=\"tiny\"><Info>a tiny VM</Info><Name>tiny</Name></VirtualSystem>\n"
            + "</Envelope>\n";

    @Test
    void deployHelperImportsAnOvfThroughTheCallersSubclass() throws Exception {
        Path ovfDir = Files.createDirectories(dir.resolve("ovf"));
        // Zero-filled bytes matching the ovf:size of 4096.
        Files.write(ovfDir.resolve("tiny-disk1.vmdk"), new byte[4096]);
        Files.write(ovfDir.resolve("tiny.ovf"), OVF.getBytes(StandardCharsets.UTF_8));
        Map<String, Object> values = new HashMap<>();
        // A map-backed IOvfProperties: setVmName stores under VmName (the first three characters
        // dropped), getVmName reads the same key, is-methods answer false, and Object methods go
        // to the map itself.
        IOvfProperties props = (IOvfProperties) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { IOvfProperties.class }, (proxy, m, args) -> {
                    if (m.getDeclaringClass() == Object.class) {
                        return m.invoke(values, args);
                    }
                    if (m.getName().startsWith("set")) {
                        return values.put(m.getName().substring(3), args[0]);
                    }
                    return m.getName().startsWith("is") ? Boolean.FALSE : values.get(m.getName().substring(3));
                });
        props.setVmName("tiny01");
        props.setOvfFile(ovfDir.resolve("tiny.ovf").toString());

        HostSystem host = HostSystemUtil.getHostSystem(si, "host01.lab.local");
        Datastore ds = DatastoreUtil.getDatastore(host, "datastore1");
        Network net = NetworkUtil.getNetwork(host, "VM Network");
        List<String> calls = new ArrayList<>();
        // Each hook records its name, so the order the helper calls them in can be checked.
        VMwareDeployHelper helper = new VMwareDeployHelper(si, props) {
            @Override
            public List<VAppPropertySpec> createProperties(Network nw, IOvfProperties ovf) {
                calls.add("properties");
                return new ArrayList<>();
            }

            @Override
            public void reconfigVM(VirtualMachine vm, VirtualMachineConfigSpec spec) {
                calls.add("reconfig");
                // The annotation set on the spec is read back from the deployed VM, showing the
                // helper applies this spec.
                spec.setAnnotation("deployed by the test");
            }

            @Override
            public void customizeVM(VirtualMachine vm) {
                calls.add("customize");
            }

            @Override
            public void postPowerOnVM(VirtualMachine vm) {
                calls.add("powered on");
            }
        };

        // With true, the test expects the VM powered on and postPowerOnVM called; the returned
        // value is checked as the instance UUID.
        String uuid = helper.deploy(host, ds, net, true);

        VirtualMachine vm = VMUtil.getVMByName(host, "tiny01");
        assertEquals(uuid, vm.getConfig().getInstanceUuid());
        assertEquals("deployed by the test", vm.getConfig().getAnnotation());
        assertTrue(VMUtil.isVMPoweredOn(vm));
        // Properties, then reconfiguration, then customization, then power-on.
        assertEquals(Arrays.asList("properties", "reconfig", "customize", "powered on"), calls);
        // One disk, matching the single disk of the descriptor.
        assertEquals(1, VMUtil.getAllVirtualDisks(vm).length);
    }

    @Test
    void aFailedDiskUploadFailsTheDeployAndGivesUpTheLease() throws Exception {
        // the OVF names a disk file that is not there
        Path ovfDir = Files.createDirectories(dir.resolve("ovf-nodisk"));
        // Only the descriptor is written; tiny-disk1.vmdk is absent.
        Files.write(ovfDir.resolve("tiny.ovf"), OVF.getBytes(StandardCharsets.UTF_8));
        Map<String, Object> values = new HashMap<>();
        // Preloaded because this proxy has no setter branch; every non-Object, non-is method reads
        // the map.
        values.put("VmName", "tiny02");
        values.put("OvfFile", ovfDir.resolve("tiny.ovf").toString());
        IOvfProperties props = (IOvfProperties) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { IOvfProperties.class }, (proxy, m, args) -> m.getDeclaringClass() == Object.class
                        ? m.invoke(values, args) : m.getName().startsWith("is") ? Boolean.FALSE : values.get(m.getName().substring(3)));
        HostSystem host = HostSystemUtil.getHostSystem(si, "host01.lab.local");
        VMwareDeployHelper helper = new VMwareDeployHelper(si, props) {
            @Override
            public List<VAppPropertySpec> createProperties(Network nw, IOvfProperties ovf) {
                return new ArrayList<>();
            }

            @Override
            public void reconfigVM(VirtualMachine vm, VirtualMachineConfigSpec spec) {
            }

            @Override
            public void customizeVM(VirtualMachine vm) {
            }

            @Override
            public void postPowerOnVM(VirtualMachine vm) {
            }
        };

        // The deploy must end in DeployException rather than returning a UUID.
        assertThrows(DeployException.class, () -> helper.deploy(host, DatastoreUtil.getDatastore(host, "datastore1"),
                NetworkUtil.getNetwork(host, "VM Network"), false));
        // the aborted import leaves no machine behind
        assertNull(VMUtil.getVMByName(host, "tiny02"));
    }

    @Test
    void aRealPropertyTakesARealNumber() {
        // The value is stored and returned as the text it was given.
        VamiPropertyReal ratio = new VamiPropertyReal("Tuning", "Ratio", "vami", "ratio", "app", "a ratio");
        ratio.value("0.5");
        assertEquals("0.5", ratio.value());
    }
}
