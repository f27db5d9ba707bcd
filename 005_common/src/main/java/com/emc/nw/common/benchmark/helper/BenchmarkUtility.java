/*
 * Runs shell commands and prepares numbered data drives for disk benchmarks. Most calls go through
 * runProcess, which starts a command with stderr merged into stdout. It registers the process with
 * ProcessManager so killAll can destroy it, collects the output and waits for the exit code. Mount
 * discovery, cleanup, chmod, cache clearing and killall all use it. The currentPrefix field picks
 * the drive directories /prefix01 to /prefix64 for every overload without a prefix argument, and
 * it is shared by all users of this bean.
 */
package com.emc.nw.common.benchmark.helper;

import com.emc.nw.common.exception.BenchmarkException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class BenchmarkUtility {

    private static final Logger log = Logger.getLogger(BenchmarkUtility.class);

    /**
     * -1 serves as the exit code before a process finishes and as the range bound when no drive
     * mount is found.
     */
    private static final int INVALID_INDEX = -1;

    /**
     * These are the map keys of getMountpointsAndDevices, which puts the same literal strings.
     */
    public static final String MOUNT_STRING = "mount";
    public static final String DEVICE_STRING = "device";
    public static final String RANGE_STRING = "rangeIndex";

    private String currentPrefix = "data";

    private BenchmarkUtility() {

    }

    public String getCurrentPrefix() {
        return currentPrefix;
    }

    public void setCurrentPrefix(String currentPrefix) {
        this.currentPrefix = currentPrefix;
    }

    /**
     * An existing file is deleted first, then written by FileWriter in the platform default
     * encoding.
     */
    public void writeStringToFile(String filePath, String data) throws IOException {
        File outputFile = new File(filePath);
        if (outputFile.exists()) {
            outputFile.delete();
        }

        BufferedWriter writer = new BufferedWriter(new FileWriter(outputFile));
        try {
            writer.write(data);
        } finally {
            writer.close();
        }
    }

    /**
     * Starts the command and returns at once, without reading its output, waiting for it or
     * registering it with ProcessManager. Runtime.exec splits the string on whitespace.
     */
    public void execProcess(String commandLine) throws IOException {
        Runtime.getRuntime().exec(commandLine);
    }

    /**
     * Spawns a process based on the given command line. Returns with result of the process.
     *
     * @param commandLine
     *            the command line
     * @return ProcessResult object
     * @throws Exception
     */
    public ProcessResult runProcess(List<String> commandLine) throws Exception {
        ProcessResult processResult = null;
        ProcessBuilder probuilder = null;
        StringBuilder output = null;
        Process process = null;
        int result = INVALID_INDEX;
        try {
            probuilder = new ProcessBuilder(commandLine);

            // With stderr merged, one read loop drains all output, so the child cannot stall on a
            // full error pipe.
            probuilder.redirectErrorStream(true);
            process = probuilder.start();
            // Registered before reading, so ProcessManager.killAll can destroy it while this
            // thread blocks on its output.
            ProcessManager.instance().addProcess(process);

            InputStream is = process.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            output = new StringBuilder();

            // Reads to end of stream before waitFor. Each line gets a '\n', so nonempty output
            // always ends with one.
            while ((line = br.readLine()) != null) {
                output.append(line).append('\n');
            }
            result = process.waitFor();
            ProcessManager.instance().removeProcess(process);
            log.debug("Process result: " + result);

            processResult = new ProcessResult(output, result);
        } catch (Exception e) {
            // remove the process from the list of running benchmark process
            if (process != null) {
                // Deregisters on any failure so the manager's list does not keep this process,
                // then rethrows.
                ProcessManager.instance().removeProcess(process);
            }
            throw e;
        }

        return processResult;
    }

    public Map<String, List<String>> getMountpointsAndDevices() throws Exception {
        return getMountpointsAndDevices(currentPrefix);
    }

    /**
     * Returns mount paths and devices in drive-number order with empty slots removed. It also
     * returns the lowest and highest drive numbers seen, as strings.
     */
    public Map<String, List<String>> getMountpointsAndDevices(String prefix) throws Exception {
        List<String> commandLine = Arrays.asList("/bin/mount");

        ProcessResult result = runProcess(commandLine);
        if (result.getExitCode() != 0) {
            throw new BenchmarkException("Failed to run /bin/mount command.");
        }

        Integer lowest = INVALID_INDEX;
        Integer highest = INVALID_INDEX;

        // 64 slots are prefilled with "" so set(number - 1) can place drives 01 to 64 in any
        // order.
        ArrayList<String> mounts = new ArrayList<String>(Collections.<String> nCopies(64, ""));
        ArrayList<String> devices = new ArrayList<String>(Collections.<String> nCopies(64, ""));

        String[] mountpoints = result.getOutput().toString().split("\n");

        for (String mount : mountpoints) {
            // Matches lines such as "/dev/sdb1 on /data01 type ext3 (rw)", giving device
            // /dev/sdb1, mount /data01 and number 1, stored in slot 0. Exactly two digits must
            // follow the prefix before whitespace, so /data100 does not match.
            String regex = "(\\S+)\\son\\s(/" + prefix + "(\\d\\d))\\s";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(mount);
            if (matcher.find()) {
                int number = Integer.parseInt(matcher.group(3));
                // Drive 00 and numbers above 64 are skipped.
                if ((number < 1) || (number > mounts.size())) {
                    continue;
                }
                devices.set(number - 1, matcher.group(1));
                mounts.set(number - 1, matcher.group(2));

                if ((lowest < 0) || (number < lowest)) {
                    lowest = number;
                }
                if ((highest < 0) || (number > highest)) {
                    highest = number;
                }
            }
        }

        // We want to assume that there is no 'hole' in the mount directories i.e. /data01,
        // /data03, /data05 etc. As a result, let's cleanup the mountpoints and devices lists.
        for (int ii = 0; ii < mounts.size(); ii++) {
            String mount = mounts.get(ii);
            if (mount.isEmpty()) {
                // After remove, the next entry shifts into index ii, so ii-- makes the loop check
                // it. Removing from both lists keeps mounts and devices aligned. For example,
                // drives 01 and 03 give [/data01, /data03] while the range stays 1 to 3.
                mounts.remove(ii);
                devices.remove(ii);
                ii--;
            }
        }

        Map<String, List<String>> data = new HashMap<String, List<String>>();
        ArrayList<String> range = new ArrayList<String>();
        // With no matching mount, both bounds stay -1 and both lists come back empty.
        range.add(lowest.toString());
        range.add(highest.toString());
        data.put("mount", mounts);
        data.put("device", devices);
        data.put("rangeIndex", range);

        return data;
    }

    /**
     * Removes the test files / directories created on the the data drives
     *
     */
    public void removeTestFiles() {
        removeTestFiles(currentPrefix);
    }

    /**
     * For each existing /prefix01 to /prefix64, removes its DT and QA directories. rm exit codes
     * are not checked, and the first exception ends the loop and is logged only at debug level.
     */
    public void removeTestFiles(String prefix) {
        try {
            for (int ii = 1; ii <= 64; ii++) {
                File mount = new File(String.format("/" + prefix + "%02d", ii));
                if (mount.exists()) {
                    List<String> commandLine = Arrays.asList("rm", "-rf", mount + "/DT");
                    runProcess(commandLine);

                    commandLine = Arrays.asList("rm", "-rf", mount + "/QA");
                    runProcess(commandLine);
                }
            }
        } catch (Exception e) {
            log.debug("Failed to remove some of test files / directories.", e);
        }
    }

    public void createTestDirectories() {
        createTestDirectories(currentPrefix);
    }

    public void createTestDirectories(String prefix) {
        for (int ii = 1; ii <= 64; ii++) {
            File mount = new File(String.format("/" + prefix + "%02d", ii));
            if (mount.exists()) {
                File dir = new File(mount + "/QA");
                // mkdir's result is ignored, so an existing or uncreatable QA directory goes
                // unnoticed.
                dir.mkdir();
            }
        }
    }

    /**
     * Kill currently running QA tests for this session.
     *
     * @throws Exception
     */
    public void killRunningSession() throws Exception {
        // -w waits for the processes to exit and -q silences the no-match message. Exit codes are
        // not checked, so having no dt or seektest running does not throw.
        runProcess(Arrays.asList("killall", "-w", "-q", "dt"));
        runProcess(Arrays.asList("killall", "-w", "-q", "seektest"));
    }

    /**
     * Writes the given StringBuilder to a file at the given path and makes it executable.
     *
     * @param builder
     *            StringBuilder containing the file data
     * @param filePath
     *            path where file will be written
     * @throws Exception
     */
    public void stringBuilderToFile(StringBuilder builder, String filePath) throws Exception {
        File writeFile = new File(filePath);
        if (writeFile.exists()) {
            writeFile.delete();
        }

        BufferedWriter fileWriter = new BufferedWriter(new FileWriter(writeFile));
        try {
            fileWriter.write(builder.toString());
        } finally {
            fileWriter.close();
        }

        List<String> commandLine = Arrays.asList("chmod", "+x", filePath);

        runProcess(commandLine);
    }

    public void clearCaches() {
        // The script lives in the QA directory of drive 01, so createTestDirectories must run
        // first. Otherwise writing the script fails and the error is only logged.
        clearCaches("/" + currentPrefix + "01" + "/QA/clearcaches.sh");
    }

    /**
     * Clears the system caches on the entire VDP appliance
     *
     * @param scriptPath
     *            path to the cache clearing script
     */
    public void clearCaches(String scriptPath) {
        try {
            File scriptFile = new File(scriptPath);
            if (!scriptFile.exists()) {
                // Create the clearcaches.sh script if it doesn't exist
                StringBuilder builder = new StringBuilder();
                // The script is written once and then reused. sync flushes dirty pages, then
                // writing 3 to drop_caches frees the page cache plus dentries and inodes, which
                // needs root.
                String lineSeperator = System.getProperty("line.separator");
                builder.append("sync").append(lineSeperator).append("echo 3 > /proc/sys/vm/drop_caches").
                append(lineSeperator);
                stringBuilderToFile(builder, scriptPath);
            }

            List<String> commandLine = Arrays.asList(scriptPath);
            runProcess(commandLine);
        } catch (Exception e) {
            // Any failure, including being unable to write the script, is logged without its cause
            // and not rethrown. The script's exit code is never checked.
            log.error("Failed to clear system caches.");
        }
    }
}
