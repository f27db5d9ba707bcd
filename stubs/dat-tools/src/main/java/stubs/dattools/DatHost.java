/*
 * Stand-in for the appliance host the DAT benchmark (005, com.emc.nw.common.benchmark) runs on: it
 * puts the stand-in dt, seektest and fallocate programs at the fixed paths the benchmark calls
 * (/usr/local/avamar/bin), writes the benchmark settings file it reads
 * (/usr/local/vdr/etc/benchmark-settings.xml) and mounts small tmpfs data volumes on /data01,
 * /data02, ... where the benchmark looks for them. Needs root (mount, /usr/local, /dataNN).
 */
package stubs.dattools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatHost {

    static final File TOOLS_DIR = new File("/usr/local/avamar/bin");
    static final File SETTINGS = new File("/usr/local/vdr/etc/benchmark-settings.xml");
    static final File RESULTS = new File("/usr/local/vdr/etc/benchmark-result.xml");
    static final String[] TOOLS = { "dt", "seektest", "fallocate" };

    private DatHost() {
    }

    /**
     * Sets up the host: the tools (dt writes files of fileKb KB), a settings file asking for that
     * many files per volume, 1 second seeks and pass marks of 1 MB/s and 1 seek/s, and that many
     * volumes as tmpfs mounts on /data01 onwards.
     */
    public static void install(int volumes, int fileKb, int files) throws IOException, InterruptedException {
        TOOLS_DIR.mkdirs();
        for (String tool : TOOLS) {
            try (InputStream in = DatHost.class.getResourceAsStream(tool)) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("@FILE_KB@", String.valueOf(fileKb));
                File target = new File(TOOLS_DIR, tool);
                Files.write(target.toPath(), text.getBytes(StandardCharsets.UTF_8));
                target.setExecutable(true, false);
            }
        }
        SETTINGS.getParentFile().mkdirs();
        Files.write(SETTINGS.toPath(), settings(files).getBytes(StandardCharsets.UTF_8));
        long mountKb = 2L * files * fileKb + 1024;
        for (File volume : volumes(volumes)) {
            volume.mkdirs();
            run("mount", "-t", "tmpfs", "-o", "size=" + mountKb + "k", "dat-tools", volume.getPath());
        }
    }

    /**
     * Unmounts and removes the volumes and removes the tools, the settings file and the folders
     * that held them; the results file the benchmark wrote is removed only when asked.
     */
    public static void remove(int volumes, boolean results) throws IOException, InterruptedException {
        String mounts = new String(Files.readAllBytes(new File("/proc/self/mounts").toPath()), StandardCharsets.UTF_8);
        for (File volume : volumes(volumes)) {
            if (mounts.contains(" " + volume.getPath() + " ")) {
                run("umount", volume.getPath());
            }
            volume.delete();
        }
        for (String tool : TOOLS) {
            new File(TOOLS_DIR, tool).delete();
        }
        SETTINGS.delete();
        if (results) {
            RESULTS.delete();
        }
        // Folders go only when nothing else is left in them.
        for (File folder : new File[] { TOOLS_DIR, TOOLS_DIR.getParentFile(), SETTINGS.getParentFile(), SETTINGS.getParentFile().getParentFile() }) {
            folder.delete();
        }
    }

    private static List<File> volumes(int count) {
        List<File> volumes = new ArrayList<File>();
        for (int i = 1; i <= count; i++) {
            volumes.add(new File(String.format("/data%02d", i)));
        }
        return volumes;
    }

    private static String settings(int files) {
        StringBuilder xml = new StringBuilder("<benchmarkSettings>\n");
        // Volumes on tmpfs have no /dev device, so the benchmark takes them as 256 GiB disks; an
        // appliance of fewer than 6 such disks is 0.5 TB, and single volumes are judged with 0.0.
        for (String applianceSize : new String[] { "0.5", "0.0" }) {
            xml.append("  <criteria><diskSizeGiB>256</diskSizeGiB><applianceSizeTB>").append(applianceSize)
                    .append("</applianceSizeTB><minimalWriteThroughput>1.0</minimalWriteThroughput>")
                    .append("<totalWriteThroughput>1.0</totalWriteThroughput><minimalReadThroughput>1.0</minimalReadThroughput>")
                    .append("<totalReadThroughput>1.0</totalReadThroughput><minimalSeekThroughput>1.0</minimalSeekThroughput>")
                    .append("<totalSeekThroughput>1.0</totalSeekThroughput></criteria>\n");
        }
        // A gigabyte limit equal to the file count leaves no gap between the write clusters.
        xml.append("  <options><numberOfFiles>").append(files).append("</numberOfFiles><gigabyteLimit>").append(files)
                .append("</gigabyteLimit><seekSeconds>1</seekSeconds></options>\n");
        xml.append("  <testTimeouts><readTestTimeoutMinutes>5</readTestTimeoutMinutes>")
                .append("<writeTestTimeoutMinutes>5</writeTestTimeoutMinutes><seekTestTimeoutMinutes>5</seekTestTimeoutMinutes></testTimeouts>\n");
        return xml.append("</benchmarkSettings>\n").toString();
    }

    private static void run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IOException("Failed: " + Arrays.toString(command));
        }
    }

    /**
     * install [VOLUMES [FILE_KB [FILES]]] (defaults 2, 16384, 3) or remove [VOLUMES].
     */
    public static void main(String[] args) throws Exception {
        int volumes = args.length > 1 ? Integer.parseInt(args[1]) : 2;
        if (args.length > 0 && args[0].equals("remove")) {
            remove(volumes, false);
        } else {
            install(volumes, args.length > 2 ? Integer.parseInt(args[2]) : 16384, args.length > 3 ? Integer.parseInt(args[3]) : 3);
        }
    }
}
