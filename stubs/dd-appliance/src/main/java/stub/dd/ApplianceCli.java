/*
 * Stand-in for the storage appliance's command-line interpreter: parses one CLI command line,
 * reads or changes the in-memory ApplianceState and answers with the text, error text and exit
 * code the appliance gives. Query commands are open to every login; commands that change the
 * appliance need the admin role.
 */
package stub.dd;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ApplianceCli {

    private static final Log logger = LogFactory.getLog(ApplianceCli.class);

    /** The commands this appliance knows; "help" lists them. */
    static final String[] USAGE = {
        "alerts clear alert-id <id-list>",
        "alerts show current-detailed [alert-id <id-list>]",
        "alerts show history-detailed [last <n> {hours | days | weeks | months}] [start <date> end <date>]",
        "config reset {location | mailserver | timezone | admin-host | admin-email}",
        "config set {location | mailserver | timezone | admin-host | admin-email} <value>",
        "config show {location | mailserver | timezone | admin-host | admin-email}",
        "ddboost {enable | disable | status}",
        "ddboost set user-name <user>",
        "ddboost show user-name",
        "ddboost user {assign | unassign} <user-list>",
        "ddboost user option set <user> default-tenant-unit <tenant-unit>",
        "ddboost user option reset <user>",
        "ddboost user show [tenant-unit <tenant-unit>]",
        "disk rescan",
        "disk set <dev> spindle-group <1-16>",
        "disk show hardware",
        "disk status",
        "filesys {create | destroy [and-zero] | enable | disable | expand | restart | status}",
        "help [<keyword>]",
        "license {add | del} <key-list>",
        "license reset",
        "license show",
        "net config <ifname> <ipaddr>",
        "net set {hostname | domainname | dns | searchdomains} <value>",
        "net show {config | hostname | domainname | dns | searchdomains}",
        "nfs {enable | disable | status}",
        "nfs add <path> <client-list> [(<option-list>)]",
        "nfs del <path> <client-list>",
        "nfs show port",
        "priv set {admin | security} [password <password>]",
        "reg set <key> = <value>",
        "reg show <key>",
        "route set gateway <ipaddr>",
        "route show gateway",
        "storage {add | remove} <dev>",
        "storage show {all | summary}",
        "support bundle create {default [with-files <file-list>] | files-only <file-list> | traces-only}",
        "support bundle delete <bundle-list>",
        "support bundle list",
        "support coredump delete {<core-list> | all}",
        "support coredump list",
        "system passphrase {set | change} passphrase <passphrase>",
        "system {poweroff | reboot | status}",
        "system show {hardware | managing-system | modelno | serialno | uptime | version}",
        "user add <user> role <role> password <password> [<option> <value>]...",
        "user change password <user> password <password>",
        "user change role <user> <role>",
        "user show detailed <user>",
    };

    private static final List<String> ROLES = Arrays.asList("admin", "security", "user", "backup-operator", "none");
    private static final long MINUTE = 60 * 1000L;
    private static final double TIB = 1024d * 1024 * 1024 * 1024;

    /** What a command prints and its exit code. */
    public static class Result {
        final String out;
        final String err;
        final int code;

        Result(String out, String err, int code) {
            this.out = out;
            this.err = err;
            this.code = code;
        }
    }

    /** A command the appliance refuses: the message goes to stderr and the exit code is 1. */
    private static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    private final ApplianceState s;
    private final String login;

    public ApplianceCli(ApplianceState state, String login) {
        this.s = state;
        this.login = login;
    }

    public Result run(String line) {
        List<String> t = tokens(line);
        try {
            if (t.isEmpty()) {
                throw new Refused("Missing command.");
            }
            if (!isQuery(t) && !"admin".equals(s.getUserRole(login))) {
                throw new Refused("Permission denied: '" + t.get(0) + "' needs the admin role.");
            }
            synchronized (s) {
                return new Result(dispatch(t), "", 0);
            }
        } catch (Refused e) {
            return new Result("", "**** " + e.getMessage() + "\n", 1);
        } catch (RuntimeException e) {
            logger.debug("bad command '" + line + "'", e);
            return new Result("", "**** Unknown command or bad arguments: " + line + "\n", 1);
        }
    }

    /** Whether the interactive shell asks before running the command. */
    static boolean confirms(String line) {
        List<String> t = tokens(line);
        return at(t, 0).equals("filesys") && at(t, 1).equals("destroy");
    }

    private static boolean isQuery(List<String> t) {
        for (int i = 0; i < Math.min(3, t.size()); i++) {
            String w = t.get(i);
            if (w.equals("show") || w.equals("status") || w.equals("list") || w.equals("help")) {
                return true;
            }
        }
        return false;
    }

    private String dispatch(List<String> t) throws Refused {
        switch (t.get(0)) {
        case "system": return system(t);
        case "config": return config(t);
        case "disk": return disk(t);
        case "storage": return storage(t);
        case "filesys": return filesys(t);
        case "license": return license(t);
        case "nfs": return nfs(t);
        case "user": return user(t);
        case "support": return support(t);
        case "alerts": return alerts(t);
        case "ddboost": return ddboost(t);
        case "priv": return priv(t);
        case "net": return net(t);
        case "route": return route(t);
        case "reg": return reg(t);
        case "help": return help(t);
        default: throw new Refused("Unknown command: " + t.get(0));
        }
    }

    /* ---------------------------------------------------------------- system */

    private String system(List<String> t) throws Refused {
        String what = at(t, 1) + " " + at(t, 2);
        long now = System.currentTimeMillis();
        switch (what) {
        case "show serialno": return "Serial number: " + s.serialNo + "\n";
        case "show modelno": return "Model number: " + s.modelNo + "\n";
        case "show version": return s.version + "\n";
        case "show managing-system": return s.managingSystem + "\n";
        case "show uptime": return uptime(now);
        case "show hardware": return hardware();
        case "passphrase set":
            if (s.passphrase != null) {
                throw new Refused("The passphrase is already set.");
            }
            s.passphrase = passphrase(t);
            return "";
        case "passphrase change":
            if (s.passphrase == null) {
                throw new Refused("No passphrase is set; use 'system passphrase set'.");
            }
            s.passphrase = passphrase(t);
            return "";
        default:
        }
        switch (at(t, 1)) {
        case "status":
            return status();
        case "reboot":
            // Reboot only counts the restart and resets the boot and file-system clocks kept in
            // the state object; unlike the real appliance, nothing restarts in this stub.
            s.reboots++;
            s.bootTime = now;
            if ("enabled".equals(s.filesys)) {
                s.fsUpSince = now;
            }
            return "";
        case "poweroff":
            // Poweroff only sets a flag in this stub, while the real appliance shuts down.
            s.poweredOff = true;
            return "";
        default:
            throw new Refused("Unknown system command.");
        }
    }

    /** The one enclosure: its IO cards (one a network interface), controller, disks, CPU and memory. */
    private String status() {
        StringBuilder sb = new StringBuilder("Enclosure 1\n\nIO Cards:\n");
        sb.append("Slot    Device    Firmware    Interface    Port    MAC\n----    ------    --------    ---------    ----    ---\n");
        int slot = 0;
        for (String ifname : s.interfaces.keySet()) {
            sb.append(slot++).append("    Virtual NIC    1.0    PCIe    ").append(ifname).append("    ").append(mac(ifname)).append('\n');
        }
        sb.append("\nController:\nModel    ").append(s.modelNo).append("\nSerial No    ").append(s.serialNo).append("\n\nDevices:\n");
        sb.append("Disk    Slot    Manufacturer/Model    Firmware    Serial No.    Capacity    Type    Spindle Group\n");
        sb.append("----    ----    ------------------    --------    ----------    --------    ----    -------------\n");
        slot = 1;
        for (ApplianceState.Disk x : s.disks) {
            sb.append(String.format("%s    %d    standin virtual disk    1.0    SN-%s    %.1f TiB    SAS    %s%n", x.name, slot++,
                    x.name, x.tib, x.inUse ? String.valueOf(x.spindleGroup) : "-"));
        }
        sb.append("\nCPUs:\nModel    Stepping    Speed (MHz)    Cores    Hyper-threading\n");
        sb.append("-----    --------    -----------    -----    ---------------\n");
        sb.append(s.cpuModel).append("    1    2400    ").append(s.cpuCores).append("    enabled\n");
        sb.append("\nMemory DIMMs:\nNumber of DIMMS : 1\nMemory Size: ").append(s.memoryMib).append(" MiB\n");
        sb.append("Locator    Speed    Size (MiB)    Part No.    Serial No.\n-------    -----    ----------    --------    ----------\n");
        sb.append("DIMM0    2400 MHz    ").append(s.memoryMib).append("    STANDIN-DIMM    SN-DIMM0\n");
        return sb.toString();
    }

    private static String mac(String ifname) {
        // The MAC address is made up from the interface name: its last byte is the absolute hash
        // of the name modulo 256. A real interface reports its hardware address instead.
        return String.format("00:50:56:00:00:%02x", Math.abs(ifname.hashCode()) % 256);
    }

    private static String passphrase(List<String> t) throws Refused {
        String p = at(t, 4);
        if (!"passphrase".equals(at(t, 3)) || p.length() < 9) {
            throw new Refused("The passphrase must be at least 9 characters.");
        }
        return p;
    }

    private String uptime(long now) {
        long up = (now - s.bootTime) / MINUTE;
        long days = up / 1440, hours = (up % 1440) / 60, minutes = up % 60;
        StringBuilder sb = new StringBuilder(new SimpleDateFormat("HH:mm:ss").format(new Date(now))).append(" up ");
        if (days > 0) {
            sb.append(days).append(days == 1 ? " day, " : " days, ");
        }
        if (hours > 0) {
            sb.append(hours).append(':').append(String.format("%02d", minutes));
        } else {
            sb.append(minutes).append(" min");
        }
        // The user count and load averages are fixed text in this stub, whereas real uptime output
        // gives measured values.
        sb.append(", 1 user, load average: 0.05, 0.03, 0.01\n");
        if ("enabled".equals(s.filesys)) {
            long fs = (now - s.fsUpSince) / MINUTE;
            sb.append(String.format("Filesystem has been up %d days, %02d:%02d%n", fs / 1440, (fs % 1440) / 60, fs % 60));
        }
        return sb.toString();
    }

    private String hardware() {
        StringBuilder sb = new StringBuilder("Slot   Vendor    Device           Ports\n");
        sb.append("----   -------   --------------   -----\n");
        int slot = 0;
        for (String ifname : s.interfaces.keySet()) {
            sb.append(slot++).append("      standin   Virtual NIC      ").append(ifname).append('\n');
        }
        return sb.toString();
    }

    /* ---------------------------------------------------------------- config */

    private static final String[][] CONFIG_LABELS = {
        { "location", "The System Location is:" },
        { "mailserver", "The Mail (SMTP) server is:" },
        { "timezone", "The Timezone name is:" },
        { "admin-host", "The Admin Host is:" },
        { "admin-email", "The Admin Email is:" },
    };

    private String config(List<String> t) throws Refused {
        String name = at(t, 2);
        String label = null;
        for (String[] l : CONFIG_LABELS) {
            if (l[0].equals(name)) {
                label = l[1];
            }
        }
        if (label == null) {
            throw new Refused("Unknown config setting: " + name);
        }
        switch (at(t, 1)) {
        case "show":
            if (t.size() > 3) {
                throw new Refused("'config show " + name + "' takes no value.");
            }
            return label + " " + s.config.get(name) + "\n";
        case "set":
            String value = String.join(" ", t.subList(3, t.size()));
            if (name.equals("timezone") && !Arrays.asList(TimeZone.getAvailableIDs()).contains(value)) {
                throw new Refused("Unknown timezone: " + value);
            }
            if (name.equals("admin-email") && !value.contains("@")) {
                throw new Refused("Invalid email address: " + value);
            }
            s.config.put(name, value);
            return "";
        case "reset":
            s.config.put(name, ApplianceState.defaults().get(name));
            return "";
        default:
            throw new Refused("Unknown config command.");
        }
    }

    /* ---------------------------------------------------------------- disk and storage */

    private String disk(List<String> t) throws Refused {
        switch (at(t, 1)) {
        case "rescan":
            // Rescan does nothing and prints nothing in this stub, unlike the appliance, which
            // looks for newly attached disks.
            return "";
        case "set":
            ApplianceState.Disk d = disk(at(t, 2));
            int group = Integer.parseInt(at(t, 4));
            if (!"spindle-group".equals(at(t, 3)) || group < 1 || group > 16) {
                throw new Refused("The spindle group must be between 1 and 16.");
            }
            d.spindleGroup = group;
            return "";
        case "status":
            return counts(true);
        case "show":
            if ("hardware".equals(at(t, 2))) {
                StringBuilder sb = new StringBuilder("Disk   Slot   Manufacturer/Model   Firmware   Serial No.   Capacity   Type   Spindle Group\n");
                sb.append("----   ----   ------------------   --------   ----------   --------   ----   -------------\n");
                int slot = 1;
                for (ApplianceState.Disk x : s.disks) {
                    sb.append(String.format("%s   %d   standin virtual disk   1.0   SN-%s   %.1f TiB   SAS   %s%n", x.name, slot++,
                            x.name, x.tib, x.inUse ? String.valueOf(x.spindleGroup) : "-"));
                }
                return sb.toString();
            }
            // fall through
        default:
            throw new Refused("Unknown disk command.");
        }
    }

    private ApplianceState.Disk disk(String name) throws Refused {
        for (ApplianceState.Disk d : s.disks) {
            if (d.name.equals(name)) {
                return d;
            }
        }
        throw new Refused("Device " + name + " not found.");
    }

    private String counts(boolean withState) {
        int inUse = 0;
        for (ApplianceState.Disk d : s.disks) {
            if (d.inUse) {
                inUse++;
            }
        }
        StringBuilder sb = new StringBuilder("Dev State        Count\n---------------   -----\n");
        sb.append("In Use   ").append(inUse).append('\n');
        sb.append("Available   ").append(s.disks.size() - inUse).append('\n');
        sb.append("Unknown   0\nSystem   0\n");
        sb.append("TOTAL Devices   ").append(s.disks.size()).append('\n');
        if (withState) {
            sb.append(inUse > 0 ? "Normal - Storage operational"
                    : "Error - System is non-operational. Storage has not been added.").append('\n');
        }
        return sb.toString();
    }

    private double licensedTib() {
        double tib = 0;
        for (ApplianceState.License l : s.licenses) {
            tib += l.tib;
        }
        return tib;
    }

    private double activeTib() {
        double tib = 0;
        for (ApplianceState.Disk d : s.disks) {
            if (d.inUse) {
                tib += d.tib;
            }
        }
        return tib;
    }

    private String storage(List<String> t) throws Refused {
        switch (at(t, 1) + " " + at(t, 2)) {
        case "show summary":
            return counts(false);
        case "show all":
            return storageAll();
        default:
        }
        ApplianceState.Disk d = disk(at(t, 2));
        switch (at(t, 1)) {
        case "add":
            if (d.inUse) {
                throw new Refused("Could not add storage: " + d.name + " is already in the active tier.");
            }
            if (licensedTib() < activeTib() + d.tib) {
                throw new Refused("Could not add storage: the licensed capacity would be exceeded.");
            }
            d.inUse = true;
            d.spindleGroup = Math.max(d.spindleGroup, 1);
            return "Checking storage requirements...done\nAdding " + d.name + " to the active tier...done\n";
        case "remove":
            if (!d.inUse) {
                throw new Refused(d.name + " is not in the active tier.");
            }
            if (!"none".equals(s.filesys)) {
                throw new Refused("Storage cannot be removed while the file system exists.");
            }
            d.inUse = false;
            return "";
        default:
            throw new Refused("Unknown storage command.");
        }
    }

    private String storageAll() {
        StringBuilder addable = new StringBuilder();
        for (ApplianceState.Disk d : s.disks) {
            if (!d.inUse) {
                addable.append(String.format("%s   1        %.1f TiB%n", d.name, d.tib));
            }
        }
        if (addable.length() > 0) {
            addable.insert(0, "Storage addable devices:\nDevice   Device   Size\n------   ------   --------\n");
        }
        if (activeTib() == 0) {
            return "Active tier details:\nNo storage in the active tier.\n" + addable;
        }
        StringBuilder sb = new StringBuilder("Active tier details:\nDevice   Device   Size\n------   ------   --------\n");
        TreeMap<Integer, List<ApplianceState.Disk>> groups = new TreeMap<>();
        for (ApplianceState.Disk d : s.disks) {
            if (d.inUse) {
                sb.append(String.format("%s   1        %.1f TiB%n", d.name, d.tib));
                groups.computeIfAbsent(d.spindleGroup, g -> new ArrayList<>()).add(d);
            }
        }
        sb.append("Spindle   Devices   Count   Total Size\nGroup\n-------   -------   -----   ----------\n");
        for (Integer g : groups.keySet()) {
            TreeSet<Integer> numbers = new TreeSet<>();
            double tib = 0;
            for (ApplianceState.Disk d : groups.get(g)) {
                numbers.add(Integer.valueOf(d.name.replaceAll("\\D", "")));
                tib += d.tib;
            }
            String devices = numbers.size() == 1 ? "" + numbers.first() : numbers.first() + "-" + numbers.last();
            sb.append(String.format("%d         %s       %d       %.1f TiB%n", g, devices, numbers.size(), tib));
        }
        sb.append(String.format("Current active tier size: %.1f TiB%n", activeTib()));
        sb.append(String.format("Active tier maximum capacity: %.1f TiB **%n", licensedTib()));
        return sb.append(addable).toString();
    }

    /* ---------------------------------------------------------------- filesys */

    private String filesys(List<String> t) throws Refused {
        String cmd = at(t, 1);
        if (cmd.equals("status")) {
            switch (s.filesys) {
            case "enabled":
                long fs = (System.currentTimeMillis() - s.fsUpSince) / MINUTE;
                return String.format("The filesystem is enabled and running.%nFilesystem has been up %d days, %02d:%02d%n",
                        fs / 1440, (fs % 1440) / 60, fs % 60);
            case "disabled":
                return "The filesystem is disabled and shutdown. [filesys disable]\n";
            default:
                return "The filesystem has not been created.\n";
            }
        }
        if (cmd.equals("create")) {
            if (!s.filesys.equals("none")) {
                throw new Refused("A file system already exists.");
            }
            if (activeTib() == 0) {
                throw new Refused("Storage has not been added.");
            }
            s.filesys = "disabled";
            return "";
        }
        if (s.filesys.equals("none")) {
            throw new Refused("The file system has not been created.");
        }
        switch (cmd) {
        case "enable":
            if (!s.filesys.equals("enabled")) {
                s.fsUpSince = System.currentTimeMillis();
            }
            s.filesys = "enabled";
            return "";
        case "disable":
            s.filesys = "disabled";
            s.ddboostEnabled = false;
            return "";
        case "destroy":
            s.filesys = "none";
            s.ddboostEnabled = false;
            s.nfsExports.clear();
            return "";
        case "expand":
            // Expand returns without changing anything in this stub, while the real command grows
            // the file system onto added storage.
            return "";
        case "restart":
            if (!s.filesys.equals("enabled")) {
                throw new Refused("The file system is disabled.");
            }
            s.fsUpSince = System.currentTimeMillis();
            return "";
        default:
            throw new Refused("Unknown filesys command.");
        }
    }

    /* ---------------------------------------------------------------- license */

    private String license(List<String> t) throws Refused {
        List<String> args = t.subList(Math.min(2, t.size()), t.size());
        switch (at(t, 1)) {
        case "show":
            if (s.licenses.isEmpty()) {
                return "** No licenses found.\n";
            }
            StringBuilder sb = new StringBuilder("##   License Key   Feature   Capacity   Activated\n");
            sb.append("--   -----------   -------   --------   ---------\n");
            int n = 1;
            for (ApplianceState.License l : s.licenses) {
                if (l.tib > 0) {
                    sb.append(String.format("%d   %s   %s   %.1f TiB   yes%n", n++, l.feature, l.key, l.tib));
                } else {
                    sb.append(String.format("%d   %s   %s   yes%n", n++, l.key, l.feature));
                }
            }
            return sb.toString();
        case "add":
            StringBuilder added = new StringBuilder();
            for (String key : args) {
                ApplianceState.License l = s.knownLicenses.get(key);
                if (l == null) {
                    throw new Refused("License key " + key + " is not valid.");
                }
                for (ApplianceState.License have : s.licenses) {
                    if (have.key.equals(key)) {
                        throw new Refused("License key " + key + " is already installed.");
                    }
                }
                s.licenses.add(l);
                added.append(key).append(": ").append(l.feature).append(" added\n");
            }
            return added.toString();
        case "del":
            int before = s.licenses.size();
            s.licenses.removeIf(l -> args.contains(l.key) || args.contains(l.feature));
            if (before == s.licenses.size()) {
                throw new Refused("License " + String.join(" ", args) + " not found.");
            }
            return "";
        case "reset":
            s.licenses.clear();
            return "";
        default:
            throw new Refused("Unknown license command.");
        }
    }

    /* ---------------------------------------------------------------- nfs */

    private String nfs(List<String> t) throws Refused {
        switch (at(t, 1)) {
        case "enable":
            s.nfsEnabled = true;
            return "";
        case "disable":
            s.nfsEnabled = false;
            return "";
        case "status":
            return "The NFS system is currently " + (s.nfsEnabled ? "active and running" : "not active") + ".\n";
        case "show":
            if (!"port".equals(at(t, 2))) {
                throw new Refused("Unknown nfs show command.");
            }
            StringBuilder sb = new StringBuilder("service   port\n-------   ----\n");
            s.nfsPorts.forEach((k, v) -> sb.append(k).append("   ").append(v).append('\n'));
            return sb.toString();
        case "add": {
            String path = at(t, 2);
            if (!path.startsWith("/data/col1/") && !path.startsWith("/backup")) {
                throw new Refused("Invalid path " + path + ": exports must be under /data/col1 or /backup.");
            }
            List<String> clients = s.nfsExports.computeIfAbsent(path, p -> new ArrayList<>());
            for (String c : t.subList(3, t.size())) {
                if (!c.startsWith("(") && !clients.contains(c)) {
                    clients.add(c);
                }
            }
            return "";
        }
        case "del": {
            List<String> clients = s.nfsExports.get(at(t, 2));
            if (clients == null) {
                throw new Refused("No export for " + at(t, 2) + ".");
            }
            int before = clients.size();
            clients.removeAll(t.subList(3, t.size()));
            if (clients.isEmpty()) {
                s.nfsExports.remove(at(t, 2));
            }
            // The count of removed clients, with no line end.
            return String.valueOf(before - clients.size());
        }
        default:
            throw new Refused("Unknown nfs command.");
        }
    }

    /* ---------------------------------------------------------------- user */

    private String user(List<String> t) throws Refused {
        switch (at(t, 1) + " " + at(t, 2)) {
        case "change password":
            user(at(t, 3)).password = password(at(t, 5));
            return "";
        case "change role":
            user(at(t, 3)).role = role(at(t, 4));
            return "";
        case "show detailed":
            ApplianceState.User u = user(at(t, 3));
            StringBuilder sb = new StringBuilder();
            sb.append("User: ").append(u.name).append('\n');
            sb.append("Uid: ").append(u.uid).append('\n');
            sb.append("Role: ").append(u.role).append('\n');
            sb.append("Status: enabled\n");
            sb.append("Minimum Days Between Password Change: ").append(option(u, "min-days-between-change", "0")).append('\n');
            sb.append("Maximum Days Between Password Change: ").append(option(u, "max-days-between-change", "99999")).append('\n');
            sb.append("Warning Days Between Password Change: ").append(option(u, "warn-days-before-expire", "7")).append('\n');
            sb.append("Disable Days After Expire: ").append(option(u, "disable-days-after-expire", "never")).append('\n');
            sb.append("Disable Date: ").append(option(u, "disable-date", "never")).append('\n');
            return sb.toString();
        default:
        }
        if (!"add".equals(at(t, 1)) || !"role".equals(at(t, 3)) || !"password".equals(at(t, 5))) {
            throw new Refused("Unknown user command.");
        }
        String name = at(t, 2);
        if (s.users.containsKey(name)) {
            throw new Refused("User " + name + " already exists.");
        }
        String role = role(at(t, 4));
        ApplianceState.User u = s.addUser(name, password(at(t, 6)), role);
        u.options.addAll(t.subList(7, t.size()));
        return "";
    }

    private ApplianceState.User user(String name) throws Refused {
        ApplianceState.User u = s.users.get(name);
        if (u == null) {
            throw new Refused("User " + name + " does not exist.");
        }
        return u;
    }

    private static String option(ApplianceState.User u, String name, String dflt) {
        int i = u.options.indexOf(name);
        return i >= 0 && i + 1 < u.options.size() ? u.options.get(i + 1) : dflt;
    }

    private static String role(String role) throws Refused {
        if (!ROLES.contains(role)) {
            throw new Refused("Invalid role " + role + ".");
        }
        return role;
    }

    private static String password(String password) throws Refused {
        if (password.length() < 6) {
            throw new Refused("The password must be at least 6 characters.");
        }
        return password;
    }

    /* ---------------------------------------------------------------- support */

    private String support(List<String> t) throws Refused {
        String what = at(t, 1) + " " + at(t, 2);
        List<String> args = t.subList(Math.min(3, t.size()), t.size());
        SimpleDateFormat created = new SimpleDateFormat("EEE MMM d HH:mm:ss yyyy", Locale.US);
        switch (what) {
        case "bundle list": {
            StringBuilder sb = new StringBuilder("File                            Size   Created\n");
            sb.append("-----------------------------   ----   ------------------------\n");
            for (ApplianceState.FileEntry f : s.bundles) {
                sb.append(f.name).append("   ").append(f.kib).append("   ").append(created.format(new Date(f.created))).append('\n');
            }
            return sb.toString();
        }
        case "bundle create": {
            List<String> files = new ArrayList<>();
            String kind = at(t, 3);
            if (kind.equals("files-only") || (kind.equals("default") && "with-files".equals(at(t, 4)))) {
                files.addAll(t.subList(kind.equals("default") ? 5 : 4, t.size()));
                if (files.isEmpty()) {
                    throw new Refused("No files given.");
                }
            } else if (!kind.equals("default") && !kind.equals("traces-only")) {
                throw new Refused("Unknown bundle kind " + kind + ".");
            }
            String name = "support-bundle-" + (s.bundles.size() + 1) + ".tar.gz";
            // Bundle creation only records an entry with a made-up size, 256 KiB plus 64 KiB for
            // each named file, so two files give 384. Unlike the appliance, no data is collected.
            s.bundles.add(new ApplianceState.FileEntry(name, 256 + 64L * files.size(), System.currentTimeMillis()));
            return "Collecting " + kind + " support data...done\nSupport bundle created: " + name + "\n";
        }
        case "bundle delete":
            remove(s.bundles, args, "Bundle");
            return "";
        case "coredump list": {
            StringBuilder sb = new StringBuilder("File               Size   Time Created\n");
            sb.append("----------------   ----   ------------------------\n");
            for (ApplianceState.FileEntry f : s.coredumps) {
                sb.append(f.name).append("   ").append(f.kib).append(" KiB   ").append(created.format(new Date(f.created))).append('\n');
            }
            return sb.toString();
        }
        case "coredump delete":
            if (args.equals(Arrays.asList("all"))) {
                s.coredumps.clear();
            } else {
                remove(s.coredumps, args, "Core dump");
            }
            return "";
        default:
            throw new Refused("Unknown support command.");
        }
    }

    private static void remove(List<ApplianceState.FileEntry> files, List<String> names, String what) throws Refused {
        for (String name : names) {
            if (!files.removeIf(f -> f.name.equals(name))) {
                throw new Refused(what + " " + name + " not found.");
            }
        }
    }

    /* ---------------------------------------------------------------- alerts */

    private String alerts(List<String> t) throws Refused {
        if ("clear".equals(at(t, 1))) {
            for (int id : ids(t.subList(3, t.size()))) {
                ApplianceState.Alert a = alert(id);
                if (!a.active) {
                    throw new Refused("Alert " + id + " is not active.");
                }
                a.active = false;
            }
            return "";
        }
        List<ApplianceState.Alert> shown = new ArrayList<>();
        long from = 0, to = Long.MAX_VALUE;
        List<Integer> only = null;
        switch (at(t, 2)) {
        case "current-detailed":
            if ("alert-id".equals(at(t, 3))) {
                only = ids(t.subList(4, t.size()));
            }
            break;
        case "history-detailed":
            if ("last".equals(at(t, 3))) {
                long unit = 60 * MINUTE * (at(t, 5).equals("hours") ? 1 : at(t, 5).equals("days") ? 24
                        : at(t, 5).equals("weeks") ? 24 * 7 : 24 * 30);
                from = System.currentTimeMillis() - Integer.parseInt(at(t, 4)) * unit;
            } else if ("start".equals(at(t, 3))) {
                from = date(at(t, 4));
                to = date(at(t, 6));
            }
            break;
        default:
            throw new Refused("Unknown alerts command.");
        }
        boolean history = at(t, 2).startsWith("history");
        for (ApplianceState.Alert a : s.alerts) {
            if ((history || a.active) && a.posted >= from && a.posted <= to && (only == null || only.contains(a.id))) {
                shown.add(a);
            }
        }
        SimpleDateFormat posted = new SimpleDateFormat("EEE MMM d HH:mm:ss yyyy", Locale.US);
        StringBuilder sb = new StringBuilder();
        for (ApplianceState.Alert a : shown) {
            sb.append("Alert Id        ").append(a.id).append('\n');
            sb.append("Post Time       ").append(posted.format(new Date(a.posted))).append('\n');
            sb.append("Severity        ").append(a.severity).append('\n');
            sb.append("Class           ").append(a.clazz).append('\n');
            sb.append("Object          ").append(a.object).append('\n');
            sb.append("Status          ").append(a.active ? "ACTIVE" : "CLEARED").append('\n');
            sb.append("Message         ").append(a.message).append('\n');
            sb.append("Event Id        ").append(a.eventId).append('\n');
            sb.append('\n');
        }
        return sb.toString();
    }

    private static long date(String text) throws Refused {
        try {
            return new SimpleDateFormat("MMddHHmmyyyy").parse(text).getTime();
        } catch (java.text.ParseException e) {
            throw new Refused("Invalid date " + text + "; use MMddHHmmyyyy.");
        }
    }

    private static List<Integer> ids(List<String> words) {
        List<Integer> ids = new ArrayList<>();
        for (String w : words) {
            for (String id : w.split(",")) {
                if (!id.isEmpty()) {
                    ids.add(Integer.valueOf(id));
                }
            }
        }
        return ids;
    }

    private ApplianceState.Alert alert(int id) throws Refused {
        for (ApplianceState.Alert a : s.alerts) {
            if (a.id == id) {
                return a;
            }
        }
        throw new Refused("Alert " + id + " not found.");
    }

    /* ---------------------------------------------------------------- ddboost */

    private String ddboost(List<String> t) throws Refused {
        switch (at(t, 1)) {
        case "enable":
            if (!"enabled".equals(s.filesys)) {
                throw new Refused("ddboost cannot be enabled: the file system is not enabled.");
            }
            s.ddboostEnabled = true;
            return "";
        case "disable":
            s.ddboostEnabled = false;
            return "";
        case "status":
            return "DD Boost status: " + (s.ddboostEnabled ? "enabled" : "disabled") + "\n";
        case "set":
            s.ddboostUserName = user(at(t, 3)).name;
            return "";
        case "show":
            return "DD Boost user-name: " + s.ddboostUserName + "\n";
        case "user":
            break;
        default:
            throw new Refused("Unknown ddboost command.");
        }
        List<String> users = t.subList(Math.min(3, t.size()), t.size());
        switch (at(t, 2)) {
        case "assign":
            for (String u : users) {
                user(u);
                if (!s.ddboostUsers.contains(u)) {
                    s.ddboostUsers.add(u);
                }
            }
            return "";
        case "unassign":
            for (String u : users) {
                if (!s.ddboostUsers.remove(u)) {
                    throw new Refused("User " + u + " is not assigned.");
                }
            }
            return "";
        case "show":
            String tenant = "tenant-unit".equals(at(t, 3)) ? at(t, 4) : null;
            StringBuilder sb = new StringBuilder("DD Boost user\n-------------\n");
            for (String u : s.ddboostUsers) {
                if (tenant == null || tenant.equals(s.users.get(u).tenantUnit)) {
                    sb.append(u).append('\n');
                }
            }
            return sb.toString();
        case "option":
            List<String> rest = new ArrayList<>(t.subList(4, t.size()));
            if ("set".equals(at(t, 3))) {
                if (!"default-tenant-unit".equals(at(rest, 1))) {
                    throw new Refused("Unknown ddboost user option.");
                }
                assigned(at(rest, 0)).tenantUnit = at(rest, 2);
                return "";
            }
            if ("reset".equals(at(t, 3))) {
                rest.remove("reset");
                assigned(at(rest, 0)).tenantUnit = null;
                return "";
            }
            // fall through
        default:
            throw new Refused("Unknown ddboost user command.");
        }
    }

    private ApplianceState.User assigned(String name) throws Refused {
        if (!s.ddboostUsers.contains(name)) {
            throw new Refused("User " + name + " is not assigned.");
        }
        return s.users.get(name);
    }

    /* ---------------------------------------------------------------- priv */

    private String priv(List<String> t) throws Refused {
        String level = at(t, 2);
        if (!"set".equals(at(t, 1)) || !(level.equals("admin") || level.equals("security"))) {
            throw new Refused("Unknown privilege " + level + ".");
        }
        if (level.equals("security")) {
            String password = "password".equals(at(t, 3)) ? at(t, 4) : "";
            boolean ok = false;
            for (ApplianceState.User u : s.users.values()) {
                ok |= u.role.equals("security") && u.password.equals(password);
            }
            if (!ok) {
                throw new Refused("Authentication failed: a security officer's password is needed.");
            }
        }
        s.privilege = level;
        return "";
    }

    /* ---------------------------------------------------------------- net, route, reg */

    private String net(List<String> t) throws Refused {
        String what = at(t, 1) + " " + at(t, 2);
        switch (what) {
        case "show hostname": return "The Hostname is: " + s.hostname + "\n";
        case "show domainname": return "The Domainname is: " + s.domainname + "\n";
        case "show searchdomains": return s.searchdomains + "\n";
        case "show dns": {
            StringBuilder sb = new StringBuilder("#   Server\n-   ---------------\n");
            for (int i = 0; i < s.dns.size(); i++) {
                sb.append(i + 1).append(" static server ").append(s.dns.get(i)).append('\n');
            }
            return sb.toString();
        }
        case "show config": {
            StringBuilder sb = new StringBuilder();
            s.interfaces.forEach((name, ip) -> {
                sb.append(name).append("     Link encap:Ethernet  HWaddr ").append(mac(name)).append('\n');
                String[] q = ip.split("\\.");
                sb.append("          inet addr:").append(ip).append("  Bcast:").append(q[0] + "." + q[1] + "." + q[2] + ".255")
                        .append("  Mask:255.255.255.0\n");
                sb.append("          UP BROADCAST RUNNING MULTICAST  MTU:1500  Metric:1\n\n");
            });
            return sb.toString();
        }
        case "set hostname": s.hostname = at(t, 3); return "";
        case "set domainname": s.domainname = at(t, 3); return "";
        case "set searchdomains": s.searchdomains = String.join(",", t.subList(3, t.size())); return "";
        case "set dns": {
            List<String> servers = new ArrayList<>();
            for (String w : t.subList(3, t.size())) {
                for (String ip : w.split(",")) {
                    servers.add(ip(ip));
                }
            }
            s.dns.clear();
            s.dns.addAll(servers);
            return "";
        }
        default:
        }
        if ("config".equals(at(t, 1))) {
            if (!s.interfaces.containsKey(at(t, 2))) {
                throw new Refused("Interface " + at(t, 2) + " not found.");
            }
            String ip = ip(at(t, 3));
            if (!ip.contains(".")) {
                throw new Refused("Only IPv4 addresses can be configured here.");
            }
            s.interfaces.put(at(t, 2), ip);
            return "";
        }
        throw new Refused("Unknown net command.");
    }

    private String route(List<String> t) throws Refused {
        switch (at(t, 1) + " " + at(t, 2)) {
        case "show gateway":
            StringBuilder sb = new StringBuilder();
            if (!s.gateway4.equals("No Default")) {
                sb.append(s.gateway4).append('\n');
            }
            if (!s.gateway6.equals("No Default")) {
                sb.append(s.gateway6).append('\n');
            }
            return sb.toString();
        case "set gateway":
            String ip = ip(at(t, 3));
            if (ip.contains(":")) {
                s.gateway6 = ip;
            } else {
                s.gateway4 = ip;
            }
            return "";
        default:
            throw new Refused("Unknown route command.");
        }
    }

    private String reg(List<String> t) throws Refused {
        String key = at(t, 2);
        switch (at(t, 1)) {
        case "show":
            if (!s.registry.containsKey(key)) {
                throw new Refused("Registry key " + key + " not found.");
            }
            return "\n" + key + " = " + s.registry.get(key) + "\n";
        case "set":
            if (!"=".equals(at(t, 3))) {
                throw new Refused("Use 'reg set <key> = <value>'.");
            }
            s.registry.put(key, String.join(" ", t.subList(4, t.size())));
            return "";
        default:
            throw new Refused("Unknown reg command.");
        }
    }

    /** Checks an IP address literal without any name lookup. */
    private static String ip(String text) throws Refused {
        if (text.matches("\\d{1,3}(\\.\\d{1,3}){3}") || (text.contains(":") && text.matches("[0-9a-fA-F:]+"))) {
            try {
                return InetAddress.getByName(text).getHostAddress().equals(text) || text.contains(":") ? text : bad(text);
            } catch (java.net.UnknownHostException e) {
                // falls to the refusal below
            }
        }
        return bad(text);
    }

    private static String bad(String text) throws Refused {
        throw new Refused("Invalid IP address " + text + ".");
    }

    /* ---------------------------------------------------------------- help */

    private static String help(List<String> t) {
        StringBuilder sb = new StringBuilder();
        if (t.size() == 1) {
            TreeSet<String> keywords = new TreeSet<>();
            for (String u : USAGE) {
                keywords.add(u.split(" ")[0]);
            }
            for (String k : keywords) {
                sb.append(k).append('\n');
            }
        } else {
            for (String u : USAGE) {
                if (u.startsWith(t.get(1) + " ")) {
                    sb.append(u).append('\n');
                }
            }
        }
        return sb.toString();
    }

    /* ---------------------------------------------------------------- parsing */

    private static String at(List<String> t, int i) {
        return i < t.size() ? t.get(i) : "";
    }

    /**
     * Splits a command line into words; a double-quoted text is one word without its quotes and a
     * parenthesised text is one word with its parentheses.
     */
    static List<String> tokens(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder w = null;
        char close = 0;
        for (char c : line.trim().toCharArray()) {
            if (close != 0) {
                if (c == close) {
                    if (c == ')') {
                        w.append(c);
                    }
                    close = 0;
                } else {
                    w.append(c);
                }
            } else if (Character.isWhitespace(c)) {
                if (w != null) {
                    words.add(w.toString());
                    w = null;
                }
            } else {
                if (w == null) {
                    w = new StringBuilder();
                }
                if (c == '"') {
                    close = '"';
                } else {
                    if (c == '(') {
                        close = ')';
                    }
                    w.append(c);
                }
            }
        }
        if (w != null) {
            words.add(w.toString());
        }
        return words;
    }

    /**
     * Reads a command line as a remote shell would: words split at runs of blanks and single
     * quotes removed ('it'\''s' gives it's); the words are joined again with one space.
     */
    static String unquote(String command) {
        List<String> words = new ArrayList<>();
        StringBuilder sb = null;
        boolean quoted = false;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            if (!quoted && Character.isWhitespace(c)) {
                if (sb != null) {
                    words.add(sb.toString());
                    sb = null;
                }
                continue;
            }
            if (sb == null) {
                sb = new StringBuilder();
            }
            if (c == '\'') {
                quoted = !quoted;
            } else if (c == '\\' && !quoted && i + 1 < command.length()) {
                sb.append(command.charAt(++i));
            } else {
                sb.append(c);
            }
        }
        if (sb != null) {
            words.add(sb.toString());
        }
        return String.join(" ", words);
    }
}
