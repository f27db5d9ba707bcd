package com.emc.nw.common.benchmark.helper;

import com.emc.nw.common.benchmark.VolumeTestData;
import com.emc.nw.model.benchmark.BenchmarkResult;
import com.emc.nw.model.benchmark.BenchmarkSettings;
import com.emc.nw.model.benchmark.BenchmarkVolumeResult;
import com.emc.nw.model.benchmark.TestCriteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A service that tells you if the previously run test passed or failed based on the configuration. 
 */
@Service
public class ResultsAnalysisService
{
    /**
     * Logger
     */
    private static final Log log = LogFactory.getLog(ResultsAnalysisService.class);

    /**
     * Default disk size of each volume in GiB if no size is provided.
     */
    private static final int VOLUME_DISK_SIZE = 256;

    /**
     * Benchmark settings provider that provides the benchmark settings to test against.
     */
    @Autowired
    private BenchmarkSettingsProvider settingsProvider;

    /**
     * Constructor
     */
    private ResultsAnalysisService() {
    }

    /**
     * Returns a list of all the volume benchmark performance analysis derived from the passed in list.
     * 
     * @param analysisStartTime
     *            start time of when the analysis was performed
     * @param analysisEndTime
     *            end time of when the analysis was performed
     * @param volumeTests
     *            list of VolumeTestData
     * @param criteria
     *            TestCriteria to use in the analysis
     * @return list of BenchmarkVolumeResult
     */
    public List<BenchmarkVolumeResult> getPerVolumeAnalysis(Date analysisStartTime, Date analysisEndTime, List<VolumeTestData> volumeTests, TestCriteria criteria) {
        // volumeTests must not be null here, since size() is called before any check.
        log.info("Performing individual volume benchmark analysis on [" + volumeTests.size() + "] volumes");

        // Construct the series ID from the current time.
        String concurrentTestsSeriesID = Long.toString(new Date().getTime());

        List<BenchmarkVolumeResult> volumeResults = new ArrayList<BenchmarkVolumeResult>(volumeTests.size());

        for (VolumeTestData volumeData : volumeTests) {
            BenchmarkVolumeResult volumeAnalyzedResult = new BenchmarkVolumeResult();

            // Set the start and end time of test analysis
            volumeAnalyzedResult.setAnalysisStartTime(analysisStartTime);
            volumeAnalyzedResult.setAnalysisEndTime(analysisEndTime);

            // Set basic volume information
            volumeAnalyzedResult.setMountpoint(volumeData.getVolume());
            volumeAnalyzedResult.setVolumeDeviceLabel(volumeData.getVolumeMountpointPartitionName());
            volumeAnalyzedResult.setDatastore(volumeData.getVolumeDatastore());
            // Every volume from one call gets the same series ID, the call time in milliseconds,
            // so results of one concurrent run can be grouped. Two calls within the same
            // millisecond share an ID.
            volumeAnalyzedResult.setSeriesID(concurrentTestsSeriesID);

            // Set the expected minimal throughput values for analysis
            volumeAnalyzedResult.setExpectedMinimalWriteThroughput(criteria.getMinimalWriteThroughput());
            volumeAnalyzedResult.setExpectedMinimalReadThroughput(criteria.getMinimalReadThroughput());
            volumeAnalyzedResult.setExpectedMinimalSeekThroughput(criteria.getMinimalSeekThroughput());

            // Set the performance analysis
            if (volumeData.getVolumeTestStatus() == VolumeTestData.VolumeTestStatus.TIMEOUT) {
                // A timed-out volume gets zero throughputs and skips the threshold checks. Its
                // result is TIMEOUT whatever the expected values are.
                volumeAnalyzedResult.setMinimalWriteThroughput(0.0);
                volumeAnalyzedResult.setMinimalReadThroughput(0.0);
                volumeAnalyzedResult.setMinimalSeekThroughput(0.0);
                volumeAnalyzedResult.setAnalysisResult(BenchmarkVolumeResult.AnalysisResult.TIMEOUT);
            } else if (volumeData.getVolumeTestStatus() == VolumeTestData.VolumeTestStatus.INSUFFICIENT_SPACE) {
                volumeAnalyzedResult.setMinimalWriteThroughput(0.0);
                volumeAnalyzedResult.setMinimalReadThroughput(0.0);
                volumeAnalyzedResult.setMinimalSeekThroughput(0.0);
                volumeAnalyzedResult.setAnalysisResult(BenchmarkVolumeResult.AnalysisResult.INSUFFICIENT_SPACE);
            } else {
                // A null or empty list yields 0, so a volume without data fails whenever the
                // expected minimum is above 0.
                volumeAnalyzedResult.setMinimalWriteThroughput(getMinimalWriteThroughput(volumeData.getWriteData()));
                volumeAnalyzedResult.setMinimalReadThroughput(getMinimalReadThroughput(volumeData.getReadData()));
                volumeAnalyzedResult.setMinimalSeekThroughput(getMinimalSeekThroughput(volumeData.getSeekData()));
                // Must follow the three setters above, because the verdict reads the measured
                // minima back from this object.
                volumeAnalyzedResult.setAnalysisResult(determineVolumeFinalTestResult(volumeAnalyzedResult));
            }

            log.debug(volumeAnalyzedResult.getFormattedToString());
            volumeResults.add(volumeAnalyzedResult);
        }

        return volumeResults;
    }

    /**
     * Returns the collected benchmark performance analysis derived from the passed in list of volume test data and criteria.
     * 
     * @param analysisStartTime
     *            start time of when the analysis was performed
     * @param analysisEndTime
     *            end time of when the analysis was performed
     * @param mountpointStartRange
     *            beginning start range for analysis collection
     * @param mountpointEndRange
     *            end range for analysis collection
     * @param volumeTests
     *            list of VolumeTestData
     * @param criteria
     *            TestCriteria to use in the analysis
     * @return BenchmarkResult
     */
    public BenchmarkResult getCollectedBenchmarkAnalysis(Date analysisStartTime, Date analysisEndTime, int mountpointStartRange, int mountpointEndRange, List<VolumeTestData> volumeTests,
            TestCriteria criteria) {
        log.info("Performing compiled benchmark analysis.");
        BenchmarkResult analysisResults = new BenchmarkResult();

        // Set the values used for the expected minimal performance analysis of each volume.
        analysisResults.setExpectedMinimalWriteThroughput(criteria.getMinimalWriteThroughput());
        analysisResults.setExpectedMinimalReadThroughput(criteria.getMinimalReadThroughput());
        analysisResults.setExpectedMinimalSeekThroughput(criteria.getMinimalSeekThroughput());

        // Set the value used for the expected total performance analysis of all volumes.
        analysisResults.setExpectedTotalWriteThroughput(criteria.getTotalWriteThroughput());
        analysisResults.setExpectedTotalReadThroughput(criteria.getTotalReadThroughput());
        analysisResults.setExpectedTotalSeekThroughput(criteria.getTotalSeekThroughput());

        // Stays null when every volume ran, so the result code then depends on the throughput
        // comparisons alone.
        VolumeTestData.VolumeTestStatus testStatus = null;

        // With a null list only the expected values are set. Start and end times, range and the
        // result code are left unset.
        if (volumeTests != null) {
            // Set start and end related information into the results
            analysisResults.setStartTime(analysisStartTime);
            analysisResults.setEndTime(analysisEndTime);
            analysisResults.setStartRange(mountpointStartRange);
            analysisResults.setEndRange(mountpointEndRange);

            for (VolumeTestData volumeTest : volumeTests) {
                if ((volumeTest.getVolumeTestStatus() == VolumeTestData.VolumeTestStatus.INSUFFICIENT_SPACE)
                        || (volumeTest.getVolumeTestStatus() == VolumeTestData.VolumeTestStatus.TIMEOUT)) {
                    // The first volume that timed out or lacked space ends the loop. Throughput
                    // already added from earlier volumes is discarded and later volumes are not
                    // read, so only that volume's status reaches the result code.
                    zeroOutAnalysisResults(analysisResults);
                    testStatus = volumeTest.getVolumeTestStatus();
                    break;
                } else {
                    analysisResults = addVolumeWriteDataToResults(volumeTest.getWriteData(), analysisResults);
                    analysisResults = addVolumeReadDataToResults(volumeTest.getReadData(), analysisResults);
                    analysisResults = addVolumeSeekDataToResults(volumeTest.getSeekData(), analysisResults);
                }
            }

            // The combined minimum is the slowest single-volume reading multiplied by the volume
            // count, so it is measured against the expected minimum as if every volume ran at that
            // rate. Example: a lowest read of 40 over 4 volumes gives 160. After a zero-out it
            // stays 0.
            analysisResults.setMinimalWriteThroughput(analysisResults.getMinimalWriteThroughput() * volumeTests.size());
            analysisResults.setMinimalReadThroughput(analysisResults.getMinimalReadThroughput() * volumeTests.size());
            analysisResults.setMinimalSeekThroughput(analysisResults.getMinimalSeekThroughput() * volumeTests.size());

            analysisResults = determineCompositeFinalTestResult(analysisResults, testStatus);

            return analysisResults;
        } else {
            return analysisResults;
        }
    }

    /**
     * Zero out the analysis results because we cant use in the individual volume results analysis because we had a failure.
     * 
     * @param analysisResults
     *            the results to zero out
     */
    private void zeroOutAnalysisResults(BenchmarkResult analysisResults) {
        analysisResults.setMinimalWriteThroughput(0);
        analysisResults.setMinimalReadThroughput(0);
        analysisResults.setMinimalSeekThroughput(0);

        analysisResults.setTotalWriteThroughput(0);
        analysisResults.setTotalReadThroughput(0);
        analysisResults.setTotalSeekThroughput(0);
    }

    /**
     * Gets the test criteria based on the disk size and disk mountpoints.
     * 
     * @param diskSizes
     *            list of disk sizes
     * @param diskMountpoints
     *            list of mountpoints
     * @return TestCriteria
     */
    public TestCriteria getCriteria(List<Integer> diskSizes, List<String> diskMountpoints) {
        // Set the disk count
        int diskCount = getDiskCount(diskMountpoints);

        // Set the disk size
        int diskSize = getDiskSize(diskSizes);

        // Get the appliance size based on disk count and size
        double applianceSize = getApplianceSize(diskSize, diskCount);

        // Get the benchmark settings to test against
        BenchmarkSettings settings = settingsProvider.getBenchmarkSettings();

        log.info("Getting test criteria using appliance size: [" + applianceSize + " TB] and disk size: [" + diskSize + " GiB] for DAT analysis.");
        // The criteria rest on the first disk's size only, with all disks taken as equal. Example:
        // 8 disks of 512 GiB give 2 TB.
        TestCriteria criteria = settings.getTestCriteria(diskSize, applianceSize);

        // A size pairing with no criteria is fatal, because the analysis has no thresholds to
        // compare against.
        if (criteria == null) {
            log.fatal("Failed to determine proper test criteria for performance analysis based on appliance size: [" + applianceSize + " TB] and disk size: [" + diskSize + " GiB]");
            throw new RuntimeException("Failed to determine proper test criteria for performance analysis based on appliance size: [" + applianceSize + " TB] and disk size: ["
                    + diskSize + " GiB]");
        }

        return criteria;
    }

    /**
     * Gets the test criteria used for the analysis of individual volumes.
     * 
     * @return TestCriteria
     */
    public TestCriteria getPerVolumeCriteria() {
        // Get the benchmark settings to test against
        BenchmarkSettings settings = settingsProvider.getBenchmarkSettings();

        log.info("Getting benchmark volume test criteria for DAT analysis.");
        // Individual volumes are always judged against the criteria for a 256 GiB disk, whatever
        // their real size.
        TestCriteria criteria = settings.getTestCriteria(VOLUME_DISK_SIZE, 0.0); // Pass in zero for appliance size since we are testing individual volumes

        if (criteria == null) {
            log.fatal("Failed to determine proper test criteria for performance analysis of individual volumes.");
            throw new RuntimeException("Failed to determine proper test criteria for performance analysis of individual volumes.");
        }

        return criteria;
    }

    /**
     * Function that takes the composite information of the benchmark results, sets the result code of the given benchmarkResult object and returns it.
     * Result codes: 1 passed, 2 failed, 3 provisionally passed, 4 timeout, 5 insufficient space.
     * 
     * @param benchmarkResult
     *            BenchmarkResult with all the results in it.
     * @param testStatus
     *            VolumeTestData.VolumeTestStatus
     * @return BenchmarkResult
     */
    private BenchmarkResult determineCompositeFinalTestResult(BenchmarkResult benchmarkResult, VolumeTestData.VolumeTestStatus testStatus) {
        // The space and timeout codes come straight from the status of the first failed volume and
        // skip all throughput checks.
        if (VolumeTestData.VolumeTestStatus.INSUFFICIENT_SPACE == testStatus) {
            benchmarkResult.setResult(5);
        } else if (VolumeTestData.VolumeTestStatus.TIMEOUT == testStatus) {
            benchmarkResult.setResult(4);
        } else {
            // Any write or read figure below its expectation fails the run with 2, whether it is
            // the per-volume minimum or the total. Comparisons are strict, so a value equal to its
            // expectation passes.
            if ((benchmarkResult.getMinimalWriteThroughput() < benchmarkResult.getExpectedMinimalWriteThroughput())
                    || (benchmarkResult.getTotalWriteThroughput() < benchmarkResult.getExpectedTotalWriteThroughput())
                    || (benchmarkResult.getMinimalReadThroughput() < benchmarkResult.getExpectedMinimalReadThroughput())
                    || (benchmarkResult.getTotalReadThroughput() < benchmarkResult.getExpectedTotalReadThroughput())) {
                benchmarkResult.setResult(2);
            } else if ((benchmarkResult.getMinimalSeekThroughput() < benchmarkResult.getExpectedMinimalSeekThroughput())
                    || (benchmarkResult.getTotalSeekThroughput() < benchmarkResult.getExpectedTotalSeekThroughput())) {
                // A shortfall in seek throughput alone only lowers the result to provisionally
                // passed.
                benchmarkResult.setResult(3);
            } else {
                benchmarkResult.setResult(1); // Done after since we know all those others were above the expectations
            }
        }

        return benchmarkResult;
    }

    /**
     * Function that takes the volume information of the benchmark results and returns the analysis result for it.
     * 
     * @param volumeAnalyzedResult
     *            BenchmarkVolumeResult with all the results in it.
     * @return BenchmarkVolumeResult.AnalysisResult
     */
    private BenchmarkVolumeResult.AnalysisResult determineVolumeFinalTestResult(BenchmarkVolumeResult volumeAnalyzedResult) {
        // Same order as the composite result, but only minima are checked. Write or read below
        // expectation fails, and a seek shortfall alone gives a provisional pass.
        if ((volumeAnalyzedResult.getMinimalWriteThroughput() < volumeAnalyzedResult.getExpectedMinimalWriteThroughput())
                || (volumeAnalyzedResult.getMinimalReadThroughput() < volumeAnalyzedResult.getExpectedMinimalReadThroughput())) {
            return BenchmarkVolumeResult.AnalysisResult.FAILED;
        } else if (volumeAnalyzedResult.getMinimalSeekThroughput() < volumeAnalyzedResult.getExpectedMinimalSeekThroughput()) {
            return BenchmarkVolumeResult.AnalysisResult.PROVISIONALLY_PASSED;
        } else {
            return BenchmarkVolumeResult.AnalysisResult.PASSED;
        }
    }

    /**
     * Returns the lowest average write throughput from the list
     * 
     * @param writeData
     *            list of ThroughputData
     * @return minimal write throughput
     */
    private float getMinimalWriteThroughput(List<ThroughputData> writeData) {
        // Null or empty data returns 0 rather than Float.MAX_VALUE, so missing data reads as no
        // throughput.
        float minThroughput = 0;

        if ((writeData != null) && (writeData.size() != 0)) {
            // Starting at MAX_VALUE makes the first sample always become the minimum.
            minThroughput = Float.MAX_VALUE;
            float throughput = 0;

            for (ThroughputData write : writeData) {
                throughput = write.getAverageTransferRate();
                if (throughput < minThroughput) {
                    minThroughput = throughput;
                }
            }
        }

        log.debug("returning minWrite: [" + minThroughput + "]");
        return minThroughput;
    }

    /**
     * Returns the lowest average read throughput from the list
     * 
     * @param readData
     *            list of ThroughputData
     * @return minimal read throughput
     */
    private float getMinimalReadThroughput(List<ThroughputData> readData) {
        // Same rule as for writes: null or empty data returns 0.
        float minThroughput = 0;

        if ((readData != null) && (readData.size() != 0)) {
            minThroughput = Float.MAX_VALUE;
            float throughput = 0;

            for (ThroughputData read : readData) {
                throughput = read.getAverageTransferRate();
                if (throughput < minThroughput) {
                    minThroughput = throughput;
                }
            }
        }

        log.debug("returning minRead: [" + minThroughput + "]");
        return minThroughput;
    }

    /**
     * Returns the average seek throughput of the seek data
     * 
     * @param seekData
     *            SeekData
     * @return minimal seek throughput
     */
    private float getMinimalSeekThroughput(SeekData seekData) {
        // Null seek data gives 0. Seek data holds one averaged figure, so the minimum is that
        // figure.
        float seekThroughput = 0;

        if (seekData != null) {
            seekThroughput = seekData.getAverageSeekSpeed();
        }

        log.debug("returning minSeek: [" + seekThroughput + "]");
        return seekThroughput;
    }

    /**
     * Adds the write data into the results and returns the results
     * 
     * @param writeData
     *            list of ThroughputData
     * @param compiledResults
     *            BenchmarkResults
     * @return BenchmarkResults
     */
    private BenchmarkResult addVolumeWriteDataToResults(List<ThroughputData> writeData, BenchmarkResult compiledResults) {
        // MAX_VALUE is only the starting point of the scan. It is never stored, because storing
        // happens only when the list has samples.
        float minThroughput = Float.MAX_VALUE;
        float totThroughput = 0;

        // Each volume adds the mean of its samples to the running total, not their sum. Example:
        // samples of 100 and 80 add 90.
        if ((writeData != null) && (writeData.size() != 0)) {
            for (ThroughputData write : writeData) {
                float throughput = write.getAverageTransferRate();
                if (throughput < minThroughput) {
                    minThroughput = throughput;
                }
                totThroughput += throughput;
            }

            // A stored minimum of 0 counts as not yet set, so the first volume with write data
            // always sets it, and a 0 left by an earlier volume is overwritten by the next
            // volume's minimum.
            if ((compiledResults.getMinimalWriteThroughput() == 0) || (minThroughput < compiledResults.getMinimalWriteThroughput())) {
                compiledResults.setMinimalWriteThroughput(minThroughput);
            }

            // Add average to the running total 
            compiledResults.setTotalWriteThroughput(compiledResults.getTotalWriteThroughput() + (totThroughput / writeData.size()));
        }

        return compiledResults;
    }

    /**
     * Adds the read data into the results and returns the results
     * 
     * @param readData
     *            list of ThroughputData
     * @param compiledResults
     *            BenchmarkResults
     * @return BenchmarkResults
     */
    private BenchmarkResult addVolumeReadDataToResults(List<ThroughputData> readData, BenchmarkResult compiledResults) {
        float minThroughput = Float.MAX_VALUE;
        float totThroughput = 0;

        if ((readData != null) && (readData.size() != 0)) {
            for (ThroughputData read : readData) {
                float throughput = read.getAverageTransferRate();
                if (throughput < minThroughput) {
                    minThroughput = throughput;
                }
                totThroughput += throughput;
            }

            if ((compiledResults.getMinimalReadThroughput() == 0) || (minThroughput < compiledResults.getMinimalReadThroughput())) {
                compiledResults.setMinimalReadThroughput(minThroughput);
            }

            // Add average to the running total 
            compiledResults.setTotalReadThroughput(compiledResults.getTotalReadThroughput() + (totThroughput / readData.size()));
        }

        return compiledResults;
    }

    /**
     * Adds the seek data into the results and returns the results
     * 
     * @param seekData
     *            SeekData
     * @param compiledResults
     *            BenchmarkResults
     * @return BenchmarkResults
     */
    private BenchmarkResult addVolumeSeekDataToResults(SeekData seekData, BenchmarkResult compiledResults) {
        // Seek data is a single value per volume, so it is added to the total directly rather than
        // averaged.
        if (seekData != null) {
            float throughput = seekData.getAverageSeekSpeed();

            if ((compiledResults.getMinimalSeekThroughput() == 0) || (throughput < compiledResults.getMinimalSeekThroughput())) {
                compiledResults.setMinimalSeekThroughput(throughput);
            }

            // Add to the running total 
            compiledResults.setTotalSeekThroughput(compiledResults.getTotalSeekThroughput() + throughput);
        }

        return compiledResults;
    }

    /**
     * Returns count of disks in the test
     * 
     * @param diskMountpoints
     *            list of mountpoints
     * @return the disk count
     */
    private int getDiskCount(List<String> diskMountpoints) {
        int diskCount = 0;

        // A null list counts as zero disks, which gives the smallest appliance size for that disk
        // size.
        if (diskMountpoints != null) {
            diskCount = diskMountpoints.size();
        }

        return diskCount;
    }

    /**
     * Returns the disk size of the test
     * 
     * @param diskSizes
     *            list of disk sizes
     * @return the disk size
     */
    private int getDiskSize(List<Integer> diskSizes) {
        int diskSize = VOLUME_DISK_SIZE;

        if ((diskSizes != null) && (diskSizes.size() > 0)) {
            // Only the first size is used. A null or empty list falls back to 256 GiB.
            diskSize = diskSizes.get(0);
        }

        return diskSize;
    }

    /**
     * Returns the appliance size in TB based on the disk size passed in and the number of disks in the test.
     * 
     * @param diskSize
     *            the size of the disks in the test
     * @param diskCount
     *            the number of disks in the test
     * @return the Appliance size in TB
     */
    private static double getApplianceSize(int diskSize, int diskCount) {
        double applianceSize = 0;

        // Size bounds are inclusive upper limits in GiB, and counts are lower limits. From 513 to
        // 768 GiB the count is ignored and the result is always 6 TB. Example: 12 disks of 256 GiB
        // give 2 TB, and 9 disks of 1024 GiB give 6 TB.
        if (diskSize <= 256) {
            if (diskCount >= 12) {
                applianceSize = 2;
            } else if (diskCount >= 6) {
                applianceSize = 1;
            } else {
                applianceSize = .5;
            }
        } else if (diskSize <= 512) {
            if (diskCount >= 12) {
                applianceSize = 4;
            } else {
                applianceSize = 2;
            }
        } else if (diskSize <= 768) {
            applianceSize = 6;
        } else {
            if (diskCount >= 12) {
                applianceSize = 8;
            } else if (diskCount >= 9) {
                applianceSize = 6;
            } else if (diskCount >= 6) {
                applianceSize = 4;
            } else {
                applianceSize = 2;
            }
        }

        return applianceSize;
    }
}
