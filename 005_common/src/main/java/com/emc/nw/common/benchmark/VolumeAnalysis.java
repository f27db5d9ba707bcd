/*
 * Runs one disk benchmark at a time across a set of mounted volumes by writing a shell script and
 * executing it through BenchmarkUtility. The script starts the dt or seektest binary in the
 * background once per volume and then waits for all of them. After each script run, every
 * VolumeTestData parses its own log and stores a throughput or seek figure. The caller sets the
 * test type, and optionally a skip status, before calling run(). run() dispatches to the read,
 * write or seek routine and records progress, status and any exception in transient fields.
 */
package com.emc.nw.common.benchmark;

import com.emc.nw.common.benchmark.helper.BenchmarkSettingsProvider;
import com.emc.nw.common.benchmark.helper.BenchmarkUtility;
import com.emc.nw.common.benchmark.helper.ProcessManager;
import com.emc.nw.common.benchmark.helper.ProcessResult;
import com.emc.nw.common.exception.BenchmarkException;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.model.benchmark.PerformanceTestOptions;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 *
 * Volume analysis using dt/seektest shell utilities.
 *
 */

public class VolumeAnalysis implements Runnable, Serializable {

    /**
     * Serial ID for object serialization
     */
    private static final long serialVersionUID = 1L;

    /**
     * When the fallocate binary exists, runWriteTest picks the clustered write with skip files;
     * otherwise it picks the single-pass write.
     */
    private static final String FALLOCATE_PATH = "/usr/local/avamar/bin/fallocate";
    private static final String SEEKTEST_PATH = "/usr/local/avamar/bin/seektest";
    private static final String CUSTOM_DT_PATH = "/usr/local/avamar/bin/dt";

    private static final Logger logger = Logger.getLogger(VolumeAnalysis.class);

    private BenchmarkUtility benchmarkUtility;
    /**
     * volumes, devices and sizes are parallel lists, matched by index in the constructor.
     */
    private List<String> volumes;
    private List<String> devices;
    private List<Integer> sizes;
    /**
     * One entry per volume, in the same order as volumes. The clustered write relies on that
     * order, because it indexes its skips list by position while iterating this list.
     */
    private List<VolumeTestData> volumeTests;
    private PerformanceTestOptions benchmarkOptions;

    public enum TestType {
        UNDEFINED,
        READ,
        WRITE,
        SEEK
    }

    public enum TestStatus {
        UNKNOWN,            // status unknown (test not yet executed)
        PASSED,             // test passed
        FAILED,             // test failed
        TIMEOUT,            // test not executed - other previous test not passed (preconditions not met)
        INSUFFICIENT_SPACE  // test not executed - space constraints
    }

    public enum TestProgress {
        RUNNING,
        STOPPED
    }

    // Not serializable
    private transient TestType currentTestType;
    // Not serializable
    private transient TestProgress testProgress;
    // Not serializable
    private transient TestStatus testStatus;
    // Not serializable
    private transient Exception testException;

    /**
     * Each script is written under the QA directory of the first volume, or under /data01 when
     * there are no volumes. The script file is then reused, or overwritten, on later runs.
     */
    private static final String writeShellOptions = "%s/QA/writetest.sh";
    private static final String readShellOptions = "%s/QA/readtest.sh";
    private static final String seekShellOptions = "%s/QA/seektest.sh";

    /**
     * Each line does one write pass and no read pass, sends stdout and stderr to a per-volume log
     * under that volume's QA directory, and ends with '&' so all volumes write at the same time.
     * Arguments: directory, file count, volume path for the log, and the volume name without its
     * leading slash.
     */
    private static final String writeOptions = CUSTOM_DT_PATH + " -dir=%s -f=%d -wpass=1 -rpass=0 -pass=1 -error -pat=1  > %s/QA/dt.%s.log 2>&1 &";

    /**
     * Same layout as the write command, but it does only a read pass over files that already
     * exist, so a write test must have left dt.N files on the volume.
     */
    private static final String readOptions  = CUSTOM_DT_PATH + " -dir=%s -f=%d -wpass=0 -rpass=1 -pass=1 -error -pat=1  > %s/QA/dt.%s.log 2>&1 &";
    
    /**
     * Seektest runs against the raw device rather than the mount point. It takes a count, a thread
     * number and a fixed seed, and logs to a file per volume and per thread count, for example
     * seektest.data01.thread4.log.
     */
    private static final String seekOptions  = SEEKTEST_PATH + " --device=%s --noalloc --count=%d --numthreads=%d --seed=%d > %s/QA/seektest.%s.thread%d.log 2>&1 &";

    /**
     * Builds one VolumeTestData for each entry in vols. devs and size must be at least as long as
     * vols, or the get calls throw IndexOutOfBoundsException. Partition and datastore are always
     * set to "unknown". The two beans are fetched from the Spring context, so the context must be
     * up before construction.
     */
    public VolumeAnalysis( List<String> vols, List<String> devs, List<Integer> size ) {
        this.benchmarkUtility = SpringBeanProvider.getBean("benchmarkUtility", BenchmarkUtility.class);
        BenchmarkSettingsProvider settingsProvider = SpringBeanProvider.getBean("benchmarkSettingsProvider", BenchmarkSettingsProvider.class);
        this.benchmarkOptions = settingsProvider.getPerformanceTestOptions();

        this.volumes = vols;
        this.devices = devs;
        this.sizes   = size;
        this.volumeTests = new ArrayList<VolumeTestData>();

        for ( int index=0; index < volumes.size(); index++ ) {
            String datastoreName = "unknown";
            String partitionPath = "unknown";

            VolumeTestData volumeTest = new VolumeTestData( volumes.get(index), devices.get(index), sizes.get(index), partitionPath, datastoreName );
            this.volumeTests.add( volumeTest );
        }

        // The starting state is STOPPED, UNKNOWN and UNDEFINED. run() on an object still at
        // UNDEFINED ends with FAILED, because the switch reaches its default branch.
        currentTestType = TestType.UNDEFINED;
        testProgress = TestProgress.STOPPED;
        testStatus = TestStatus.UNKNOWN;
        testException = null;
    }


    public TestType getTestType() {
        return this.currentTestType;
    }

    /**
     * Must be called before run(), since run() only selects a routine from this field.
     */
    public void setTestType( TestType type ) {
        this.currentTestType = type;
    }

    public TestProgress getTestProgress() {
        return this.testProgress;
    }

    public void setTestProgress( TestProgress progress ) {
        this.testProgress = progress;
    }

    public TestStatus getTestStatus() {
        return this.testStatus;
    }

    /**
     * Setting TIMEOUT or INSUFFICIENT_SPACE before run() makes run() return without touching
     * progress, status or exception.
     */
    public void setTestStatus( TestStatus status ) {
        this.testStatus = status;
    }

    public Exception getTestException() {
        return this.testException;
    }

    public void setTestException( Exception e ) {
        this.testException = e;
    }

    public List<VolumeTestData> getVolumeTests() {
        return this.volumeTests;
    }

    /**
     * Runs "df -k" on the path and takes the fourth column of the matching row (available KB),
     * which the regex expects to start with a /dev/ device name and end with the volume path. It
     * converts KB to whole GB with integer division, for example 104857600 KB / 1048576 = 100 GB.
     */
    private int getVolumeFreeSpace(String volume) throws Exception {
        int freeSpace = 0;
        List<String> commandLine = Arrays.asList("df", "-k", volume);
        ProcessResult result = benchmarkUtility.runProcess(commandLine);
        
        /**
         * Get the free space in GB on a path.  Usually data volume.
         * host.example:/data05    2554723 2554723       0 100% /data05
         * Offset numbers            1       2          3  4     5
         */
        Pattern pattern = Pattern.compile("/dev/\\S+\\s+\\d+\\s+\\d+\\s+(\\d+)\\s+\\d+%\\s+" + volume);
        Matcher matcher = pattern.matcher(result.getOutput().toString());
        // If df prints no matching row, the method returns 0 GB.
        if(matcher.find()) {
            // free space is in KB so make GB.
            freeSpace = (int) (Long.parseLong(matcher.group(1)) / (1024 * 1024));
        }
        return freeSpace;
    }

    // Clustered write: the files are written in clusters, separated by skip files.
    private void runSplitWriteTest() throws Exception {
        // Each of three clusters writes numberOfFiles/3 files per volume. Between clusters the
        // files are renamed upward and a skip file fills space, so the next cluster lands further
        // along the volume.
        logger.info("Running split shell write test for all " + volumes.size() + " volumes.");
        int maxClusters = 3;
        int max1gFiles = benchmarkOptions.getNumberOfFiles();
        ProcessResult result;
        // Integer division: 30 files gives 10 per cluster, and 31 gives 10 as well, so any
        // remainder is never written.
        int filesPerCluster = (max1gFiles/maxClusters);
        List<Integer> skips = new ArrayList<Integer>();

        String ls = null;
        StringBuilder builder = new StringBuilder();
        ls = System.getProperty("line.separator");

        File fallocateModule;
        boolean fallocateExists;

        for ( int nextCluster=0; nextCluster < maxClusters; nextCluster++ ) {
            logger.debug("Writing cluster " + nextCluster + " on all volumes");
            // The script path is recomputed every cluster but always resolves to the same file
            // under the first volume.
            String firstVolume = volumes.size() != 0 ? this.volumes.get(0) : "/data01";
            String writeShell = String.format(VolumeAnalysis.writeShellOptions, firstVolume);

            // Create the shell script to be used on all volumes for writeShell
            File writeFile = new File(writeShell);

            // The script is built on cluster 0 only. On clusters 1 and 2 it exists from cluster 0
            // and is rerun as is, so skips is filled once, in volume order.
            if (nextCluster == 0 || writeFile.exists() == false) {
                for ( int ii=0; ii < volumes.size(); ii++ ) {
                    String volumePath = volumes.get(ii);
                    String volumeName = volumePath.substring(1);

                    // A configured limit of 0 means the free space of the volume is used.
                    int volumeSpaceLimit = benchmarkOptions.getGigabyteLimit();
                    if (volumeSpaceLimit == 0) {
                        volumeSpaceLimit = getVolumeFreeSpace(volumePath);
                        logger.debug("  Free space: " + volumeSpaceLimit + " GB");
                    }

                    // The space not used by the test files is split between the two gaps between
                    // clusters. With a 100 GB limit and 30 files, skip = (100 - 30) / 2 = 35 GB. A
                    // limit below the file count gives a negative skip.
                    int skip = (volumeSpaceLimit - max1gFiles)/(maxClusters-1);
                    skips.add(skip);

                    builder.append(String.format(VolumeAnalysis.writeOptions,
                            volumePath, filesPerCluster, volumePath, volumeName));
                    builder.append(ls);
                }
                builder.append("wait");
                builder.append(ls);

                // The builder is written to the script path. On clusters 1 and 2 the existing file
                // is run unchanged.
                benchmarkUtility.stringBuilderToFile(builder, writeShell);
            }

            List<String> commandLine = Arrays.asList(writeShell);
            // The script ends in "wait", so this returns only after every background dt has
            // finished. A nonzero exit aborts the whole write test.
            result = benchmarkUtility.runProcess(commandLine);
            if(result.getExitCode() != 0) {
                logger.fatal(result.getOutput().toString());
                throw new BenchmarkException("Error writetest.sh processing (during clustered write mode).");
            }

            // Read the dt.log and store the data so we don't come back to it later.
            for ( VolumeTestData volumeTest : volumeTests ) {
                // Each cluster adds one write entry per volume, so a full clustered run leaves
                // three entries in each writeData list.
                volumeTest.addWriteThroughputData();
            }

            // Do not rename the last files or create a skip file.
            if (nextCluster != (maxClusters-1)) {
                // First change the current names of the files.
                int renameRootNumber = (nextCluster + 1)*filesPerCluster;
                // Moves dt.0 to dt.(filesPerCluster-1) up by (cluster+1)*filesPerCluster before
                // the next dt run writes dt.0 again. With 10 per cluster, cluster 0 files become
                // dt.10–dt.19 and cluster 1 files become dt.20–dt.29. The final cluster stays at
                // dt.0–dt.9, so the numbering is contiguous for the read test.
                for ( VolumeTestData volumeTest : volumeTests ) {
                    String volume = volumeTest.getVolume();
                    for (int ii=0; ii < filesPerCluster; ii++) {
                        File currentFile = new File(volume + "/QA/dt." + ii);
                        File renameToFile = new File(volume + String.format("/QA/dt.%d", renameRootNumber + ii));
                        if (currentFile.renameTo(renameToFile) == false)
                            throw new BenchmarkException("Error renaming dt test file " + currentFile);
                    }
                }

                // Now create a skip file that will take up the free space up until start of the next cluster.
                // If the fallocate command is not present, this is skipped.
                fallocateModule = new File(VolumeAnalysis.FALLOCATE_PATH);
                // Only the skip-file step is guarded here. The renames above happen either way.
                fallocateExists = fallocateModule.exists();
                if (fallocateExists) {
                    String skipFilePath;
                    String volume;
                    int nextSkip = 0;
                    for ( VolumeTestData volumeTest : volumeTests ) {
                        volume = volumeTest.getVolume();
                        // Skip files are named dt.skip.1 and dt.skip.2. The read test does not
                        // count them, because it looks only for dt.N.
                        skipFilePath = volume + String.format("/QA/dt.skip.%d", nextCluster + 1);
                        // Calls fallocate -l with the skip size in GB, for example "35g", to
                        // reserve space without writing data.
                        commandLine = Arrays.asList(VolumeAnalysis.FALLOCATE_PATH,
                                                    "-l",
                                                    String.format("%dg", skips.get(nextSkip++)),
                                                    skipFilePath);
                        result = benchmarkUtility.runProcess(commandLine);
                        if(result.getExitCode() != 0) {
                            logger.fatal(result.getOutput().toString());
                            throw new BenchmarkException("Error fallocate processing (during clustered write mode).");
                        }
                    }
                }
            }
        }
        logger.info("Finished split shell write test for all " + volumes.size() + " volumes.");
    }

    /**
     * Writes all files in one pass per volume, capped by that volume's free space. It is used when
     * fallocate is absent.
     */
    private void runMonolithicWriteTest() throws Exception {
        logger.info("Running monolithic shell write test for all " + volumes.size() + " volumes.");

        int freeSpace;
        int max1gFiles = benchmarkOptions.getNumberOfFiles();
        ProcessResult result;

        // Create the shell script to be used on all volumes for writeShell
        String ls = System.getProperty("line.separator");
        StringBuilder builder = new StringBuilder();
        String firstVolume = volumes.size() != 0 ? volumes.get(0) : "/data01";
        String writeShell = String.format(VolumeAnalysis.writeShellOptions, firstVolume);

        for ( int ii=0; ii < volumes.size(); ii++ ) {
            String volumePath = volumes.get(ii);
            String volumeName = volumePath.substring(1);

            freeSpace = getVolumeFreeSpace(volumePath);
            logger.debug("  Free space: " + freeSpace + " GB");

            // The file count is the smaller of free GB and the configured number. For example, 20
            // GB free with 30 configured gives 20 files.
            int maxFiles = freeSpace < max1gFiles ? freeSpace : max1gFiles;

            builder.append(String.format(VolumeAnalysis.writeOptions,
                                         volumePath, maxFiles, volumePath, volumeName)).append(ls);
        }
        builder.append("wait").append(ls);

        benchmarkUtility.stringBuilderToFile(builder, writeShell);

        List<String> commandLine = Arrays.asList(writeShell);
        result = benchmarkUtility.runProcess(commandLine);
        if(result.getExitCode() != 0) {
            logger.fatal(result.getOutput().toString());
            throw new BenchmarkException("Error writetest.sh processing (during monolithic write mode).");
        }

        // Read the dt.log and store the data so we don't come back to it later.
        for ( VolumeTestData volumeTest : volumeTests )
            volumeTest.addWriteThroughputData();

        logger.info("Finished monolithic shell write test for all " + volumes.size() + " volumes.");
    }

    /**
     * Selects the mode by whether the fallocate binary exists on this host.
     */
    private void runWriteTest() throws Exception {
        File fallocateModule = new File(VolumeAnalysis.FALLOCATE_PATH);
        boolean fallocateExists = fallocateModule.exists();

        if (fallocateExists) {
            runSplitWriteTest();
        } else {
            runMonolithicWriteTest();
        }
    }

    /**
     * Reads back every file a previous write test left on each volume, with all volumes running in
     * parallel from one script.
     */
    private void runReadTest() throws Exception {
        logger.info("Running shell read test for all " + volumes.size() + " volumes.");

        StringBuilder builder = new StringBuilder();
        String lineSeperator = null;
        lineSeperator = System.getProperty("line.separator");
        String firstVolume = null;
        String readShell;

        for ( VolumeTestData volumeTest : volumeTests ) {
            String volumePath = volumeTest.getVolume();
            String volumeName = volumePath.substring(1);

            if (firstVolume == null)
                firstVolume = volumePath;

            // Count the existing dt files on the volume and read them all back.
            File currentFile;
            // Probes dt.0, dt.1 and so on until one is missing, and then reads that many files. If
            // dt.29 exists and dt.30 does not, the read uses -f=30. A volume without dt.0 gets no
            // command line, but addReadThroughputData is still called for it later.
            for (int max1gFiles=0; ;max1gFiles++) {
                currentFile = new File(volumePath + String.format("/QA/dt.%d", max1gFiles));
                if (currentFile.exists() == false) {
                    if (max1gFiles == 0)
                        break;
                    builder.append(String.format(VolumeAnalysis.readOptions,
                                                 volumePath, max1gFiles, volumePath, volumeName)).append(lineSeperator);
                    break;
                }
            }
        }
        builder.append("wait").append(lineSeperator);

        // This falls back the same way as the write script path, so with the same volume list all
        // three scripts share one QA directory.
        firstVolume = firstVolume != null ? firstVolume : "/data01";
        readShell = String.format(VolumeAnalysis.readShellOptions, firstVolume);
        benchmarkUtility.stringBuilderToFile(builder, readShell);

        List<String> commandLine = Arrays.asList(readShell);
        ProcessResult result = benchmarkUtility.runProcess(commandLine);
        if(result.getExitCode() != 0) {
            logger.fatal(result.getOutput().toString());
            throw new BenchmarkException("Error readtest.sh processing (during clustered read mode).");
        }

        // Read the dt.log and store the data so we don't come back to it later.
        for ( VolumeTestData volumeTest : volumeTests )
            volumeTest.addReadThroughputData();

        logger.info("Finished shell read test for all " + volumes.size() + " volumes.");
    }

    /**
     * Runs seektest on every device three times, with 1, 2 and then 4 threads, pausing five
     * seconds before and after.
     */
    private void runSeekTest() throws Exception {
        logger.info("Running shell seek test for all " + volumes.size() + " volumes.");

        Thread.sleep(5 * 1000);
        StringBuilder builder = new StringBuilder();
        String ls = System.getProperty("line.separator");
        int seekTime = benchmarkOptions.getSeekSeconds();
        String firstVolume = null;

        // Each round starts all volumes in the background and ends with "wait", so rounds run one
        // after another while volumes within a round run together. threads 0, 1 and 2 give 2^0 =
        // 1, 2^1 = 2 and 2^2 = 4.
        for( int threads=0; threads < 3; threads++ ) {
            for ( int ii=0; ii < volumeTests.size(); ii++ ) {
                VolumeTestData volumeTest = volumeTests.get(ii);
                String volumePath = volumeTest.getVolume();
                String volumeName = volumePath.substring(1);

                if (firstVolume == null)
                    firstVolume = volumePath;

                // The fixed seed is passed to every run.
                int seed = 7391702;
                // 1, 2 and 4 threads
                int threadNumber = (int)Math.pow(2,threads);

                builder.append(String.format(VolumeAnalysis.seekOptions,
                                             volumeTest.getDevice(), seekTime, threadNumber, seed,
                                             volumePath, volumeName, threadNumber));
                builder.append(ls);
            }
            // Without this wait, the 1-, 2- and 4-thread runs would overlap on the same device.
            builder.append("wait");
            builder.append(ls);
        }

        firstVolume = firstVolume != null ? firstVolume : "/data01";
        String seekShell = String.format(VolumeAnalysis.seekShellOptions, firstVolume);
        benchmarkUtility.stringBuilderToFile(builder, seekShell);

        List<String> commandLine = Arrays.asList(seekShell);
        ProcessResult result = benchmarkUtility.runProcess(commandLine);
        if(result.getExitCode() != 0) {
            logger.fatal(result.getOutput().toString());
            throw new BenchmarkException("Error seektest.sh processing (during clustered seek mode).");
        }

        // Read the seektest.log and store the data so we don't come back to it later.
        for ( VolumeTestData volumeTest : volumeTests )
            volumeTest.addSeekData();

        Thread.sleep(5 * 1000);
        logger.info("Finished shell seek test for all " + volumes.size() + " volumes.");
    }


    /**
     * The whole test outcome is kept in fields rather than returned, so callers poll
     * getTestProgress, getTestStatus and getTestException after or during the run.
     */
    @Override
    public void run() {

        // A status set before this call by the caller marks the test as not run. Progress stays as
        // it was and no exception is recorded.
        if ( (testStatus == TestStatus.TIMEOUT) || (testStatus == TestStatus.INSUFFICIENT_SPACE) ) {
            // previous test was timed-out/not-run - test skipped
            return;
        }

        testProgress = TestProgress.RUNNING;
        // The status is set to PASSED up front and is changed only by the catch block below.
        testStatus = TestStatus.PASSED;
        testException = null;

        try {
            switch (this.currentTestType) {
            case READ:
                this.runReadTest();
                break;
            case WRITE:
                this.runWriteTest();
                break;
            case SEEK:
                this.runSeekTest();
                break;
            default:
                throw new BenchmarkException("Unknown test type requested.");
            }
        } catch (Exception e) {
            // Any failure, including a parse error from VolumeTestData or the unknown-type
            // exception, kills all processes tracked by ProcessManager before the status becomes
            // FAILED.
            ProcessManager.instance().killAll();
            testStatus = TestStatus.FAILED;
            testException = e;
            logger.fatal(e.getMessage());
        }

        // This is reached on both success and failure, so STOPPED together with the status tells
        // the caller the outcome.
        testProgress = TestProgress.STOPPED;
    }
}
