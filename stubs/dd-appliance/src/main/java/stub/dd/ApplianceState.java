/*
 * Stand-in for the storage appliance's own state, kept in memory: system identity, CPU and memory, boot time,
 * configuration, disks and the storage tier, file system, licences, NFS exports, users, support
 * bundles and core dumps, alerts, ddboost, network, routes and registry. ApplianceCli reads and
 * changes it; tests fill it with their own data.
 */
package stub.dd;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApplianceState {

    /** One disk of the appliance; it is in the active tier once added to storage. */
    public static class Disk {
        final String name;
        final double tib;
        int spindleGroup;
        boolean inUse;

        public Disk(String name, double tib) {
            this.name = name;
            this.tib = tib;
        }
    }

    /** One login of the appliance. */
    public static class User {
        final String name;
        final int uid;
        String password;
        String role;
        String tenantUnit;
        final List<String> options = new ArrayList<>();

        User(String name, int uid, String password, String role) {
            this.name = name;
            this.uid = uid;
            this.password = password;
            this.role = role;
        }
    }

    /** One licence: a feature licence, or a capacity licence when tib is above 0. */
    public static class License {
        final String key;
        final String feature;
        final double tib;

        License(String key, String feature, double tib) {
            this.key = key;
            this.feature = feature;
            this.tib = tib;
        }
    }

    /** One alert, active until cleared. */
    public static class Alert {
        final int id;
        final long posted;
        final String severity;
        final String clazz;
        final String object;
        final String eventId;
        final String message;
        boolean active = true;

        Alert(int id, long posted, String severity, String clazz, String object, String eventId, String message) {
            this.id = id;
            this.posted = posted;
            this.severity = severity;
            this.clazz = clazz;
            this.object = object;
            this.eventId = eventId;
            this.message = message;
        }
    }

    /** A support bundle or core dump file. */
    public static class FileEntry {
        final String name;
        final long kib;
        final long created;

        FileEntry(String name, long kib, long created) {
            this.name = name;
            this.kib = kib;
            this.created = created;
        }
    }

    String serialNo = "SN0000000001";
    String modelNo = "DD-STANDIN";
    String version = "1.0.0.0-1";
    String managingSystem = "";
    String cpuModel = "Standin Virtual CPU";
    int cpuCores = 4;
    int memoryMib = 16384;
    long bootTime = System.currentTimeMillis();
    long fsUpSince = -1;
    String passphrase;
    int reboots;
    boolean poweredOff;

    final Map<String, String> config = new LinkedHashMap<>();
    final List<Disk> disks = new ArrayList<>();
    /** "none", "disabled" or "enabled". */
    String filesys = "none";
    /** Licence keys the appliance accepts, with what each one grants. */
    final Map<String, License> knownLicenses = new LinkedHashMap<>();
    final List<License> licenses = new ArrayList<>();
    boolean nfsEnabled;
    final Map<String, List<String>> nfsExports = new LinkedHashMap<>();
    final Map<String, Integer> nfsPorts = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final List<FileEntry> bundles = new ArrayList<>();
    final List<FileEntry> coredumps = new ArrayList<>();
    final List<Alert> alerts = new ArrayList<>();
    boolean ddboostEnabled;
    String ddboostUserName = "";
    final List<String> ddboostUsers = new ArrayList<>();
    String hostname = "dd-standin";
    String domainname = "";
    final List<String> dns = new ArrayList<>();
    String searchdomains = "";
    final Map<String, String> interfaces = new LinkedHashMap<>();
    String gateway4 = "No Default";
    String gateway6 = "No Default";
    final Map<String, String> registry = new LinkedHashMap<>();
    String privilege = "admin";

    /** An appliance with one admin login and the factory defaults. */
    public static ApplianceState withAdmin(String user, String password) {
        ApplianceState state = new ApplianceState();
        state.addUser(user, password, "admin");
        state.resetConfig();
        state.nfsPorts.put("nfs", 2049);
        state.nfsPorts.put("mountd", 2052);
        state.interfaces.put("eth0", "127.0.0.1");
        state.registry.put("config.support.upload.host", "");
        state.registry.put("config.support.upload.port", "443");
        return state;
    }

    void resetConfig() {
        config.putAll(defaults());
    }

    /** The factory settings of "config". */
    static Map<String, String> defaults() {
        Map<String, String> defaults = new LinkedHashMap<>();
        defaults.put("location", "");
        defaults.put("mailserver", "");
        defaults.put("timezone", "US/Pacific");
        defaults.put("admin-host", "");
        defaults.put("admin-email", "");
        return defaults;
    }

    public synchronized User addUser(String name, String password, String role) {
        User user = new User(name, 500 + users.size(), password, role);
        users.put(name, user);
        return user;
    }

    public synchronized void addDisk(String name, double tib) {
        disks.add(new Disk(name, tib));
    }

    /** Makes a licence key known to the appliance; tib above 0 makes it a capacity licence. */
    public synchronized void knowLicense(String key, String feature, double tib) {
        knownLicenses.put(key, new License(key, feature, tib));
    }

    public synchronized int raiseAlert(String severity, String clazz, String object, String eventId, String message) {
        int id = alerts.size() + 1;
        alerts.add(new Alert(id, System.currentTimeMillis(), severity, clazz, object, eventId, message));
        return id;
    }

    public synchronized void addCoredump(String name, long kib) {
        coredumps.add(new FileEntry(name, kib, System.currentTimeMillis()));
    }

    public synchronized void setBootTime(long bootTime) {
        this.bootTime = bootTime;
    }

    public synchronized boolean login(String user, String password) {
        User u = users.get(user);
        return u != null && u.password.equals(password) && !poweredOff;
    }

    public synchronized String getHostname() {
        return hostname;
    }

    public synchronized String getFilesys() {
        return filesys;
    }

    public synchronized int getReboots() {
        return reboots;
    }

    public synchronized String getConfig(String name) {
        return config.get(name);
    }

    public synchronized List<String> getNfsClients(String path) {
        return nfsExports.get(path);
    }

    public synchronized String getUserRole(String name) {
        User u = users.get(name);
        return u == null ? null : u.role;
    }

    public synchronized List<String> getDdboostUsers() {
        return new ArrayList<>(ddboostUsers);
    }

    public synchronized String getPrivilege() {
        return privilege;
    }

    public synchronized String getInterface(String name) {
        return interfaces.get(name);
    }
}
