/*
 * Runs a disk benchmark as a fixed sequence of calls: runInitialization, runWrite, runRead, then
 * runSeek. Each call checks the status left by the one before it and sets the next status.
 * Initialization picks a range of numbered mountpoints, which can be limited to volumes numbered
 * above a range recorded earlier by takeRangeSnapshot. It pairs each mountpoint with its device
 * and a size read from /proc/partitions, then builds one VolumeAnalysis whose per-volume test data
 * this class shares. Each phase runs that VolumeAnalysis on a single-thread executor under a
 * configured timeout, and seek ends by compiling results for the notifier.
 */
package com.emc.nw.common.benchmark;

import com.emc.nw.common.benchmark.VolumeTestData.VolumeTestStatus;
import com.emc.nw.common.benchmark.helper.BenchmarkResultAnalysisType;
import com.emc.nw.common.benchmark.helper.BenchmarkSettingsProvider;
import com.emc.nw.common.benchmark.helper.BenchmarkUtility;
import com.emc.nw.common.benchmark.helper.Pair;
import com.emc.nw.common.benchmark.helper.ProcessManager;
import com.emc.nw.common.benchmark.helper.ResultsAnalysisService;
import com.emc.nw.common.exception.BenchmarkException;
import com.emc.nw.common.exception.InsufficientDatastoreSpaceException;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.model.benchmark.BenchmarkResult;
import com.emc.nw.model.benchmark.BenchmarkSettings;
import com.emc.nw.model.benchmark.BenchmarkStatus;
import com.emc.nw.model.benchmark.BenchmarkStatus.Status;
import com.emc.nw.model.benchmark.BenchmarkVolumeResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Only the times, the ranges, the three volume lists and volumeTests are serialized. Java does not
 * run field initializers on deserialization, so every transient field, including the three Spring
 * beans, comes back at its default value.
 */
public class DATBenchmarkAnalysis implements Serializable {
	private static final Log log = LogFactory.getLog(DATBenchmarkAnalysis.class);
	/**
	 * Marks a range or snapshot bound as unset; the code tests for it by equality or with checks
	 * of >= 0.
	 */
	private static final int invalidIndex = -1;
	private static final long serialVersionUID = 1L;

	private Date startTime;
	private Date endTime;
	/**
	 * Inclusive numeric suffixes of the mountpoints to test, e.g. 2..5 selects the mounts ending
	 * in 02 through 05.
	 */
	private int startRange;
	private int endRange;
	/**
	 * dataMountpoints, dataDevices and dataSizes are parallel lists: entry i of each describes the
	 * same volume, and logging reads them by a shared index.
	 */
	private List<String> dataMountpoints;
	private List<String> dataDevices;
	private List<Integer> dataSizes;
	/**
	 * After initialization this is the list owned by shellTest, so results written by the phase
	 * runs show up here.
	 */
	private List<VolumeTestData> volumeTests;

	/**
	 * Range recorded by takeRangeSnapshot; runInitialization refuses to run while either bound is
	 * still -1.
	 */
	private transient int startSnapshotRange;
	private transient int endSnapshotRange;
	private transient IBenchmarkTestNotifier notifier;
	private transient Status benchmarkStatus;
	/**
	 * Runnable reused for the write, read and seek phases; its status carries a TIMEOUT or
	 * INSUFFICIENT_SPACE result from one phase into the next.
	 */
	private transient VolumeAnalysis shellTest;
	private transient BenchmarkSettings benchmarkSettings;

	/**
	 * Looked up from the Spring context once, when the object is constructed.
	 */
	private transient BenchmarkSettingsProvider settingsProvider = SpringBeanProvider
			.getBean("benchmarkSettingsProvider", BenchmarkSettingsProvider.class);

	private transient ResultsAnalysisService resultsAnalysisService = SpringBeanProvider
			.getBean("resultsAnalysisService", ResultsAnalysisService.class);

	private transient BenchmarkUtility benchmarkUtility = SpringBeanProvider.getBean("benchmarkUtility",
			BenchmarkUtility.class);

	public DATBenchmarkAnalysis() {
		// Timeouts for every phase are read from this settings object, so they are fixed at
		// construction time.
		this.benchmarkSettings = this.settingsProvider.getBenchmarkSettings();
		setBenchmarkStatus(Status.STOPPED_NEVER_RUN_BEFORE);
		setRange(invalidIndex, invalidIndex);
		setSnapshotRange(invalidIndex, invalidIndex);
		reset();
	}

	/**
	 * Returns true on success and also on insufficient datastore space. The notifier is called
	 * only when it returns false.
	 */
	public boolean runInitialization() {
		boolean result = false;

		try {
			if (isStopped() == false) {
				throw new BenchmarkException(
						"Invalid test order: DAT must be stopped in order to run initialization.");
			}

			// Validate range integrity.
			if (startSnapshotRange == invalidIndex || endSnapshotRange == invalidIndex) {
				// takeRangeSnapshot must have succeeded before this call, or initialization always
				// stops here.
				throw new BenchmarkException("Data volume range problem: no snapshot found.");
			}

			// The returned range equals the snapshot range when no mountpoint is numbered above
			// the snapshot's end, because getDiffMountpointRange then returns the full current
			// range.
			Pair<Integer, Integer> range = getDiffMountpointRange();
			if (startSnapshotRange == range.getFirst() && endSnapshotRange == range.getSecond()) {
				//Snapshot range matches current range.
				//Warn by default in order to cover the case where no new mountpoints exist since the last test.
				log.warn("WARNING: No new disks detected. Analysis will be performed on all available volumes.");
			}
			setRange(range.getFirst(), range.getSecond());

			setStartTime(new Date());
			// Set before the volumes are collected. If a later step throws, the catch overwrites
			// it with STOPPED_AFTER_FAILURE, and runWrite then rejects the call.
			setBenchmarkStatus(Status.RUNNING_INITIALIZATION);
			log.info("Running benchmark test.");
			//Remove and recreate test directories
			benchmarkUtility.removeTestFiles();
			benchmarkUtility.createTestDirectories();
			//clear system caches
			benchmarkUtility.clearCaches();
			//Get benchmark settings to inform tests of configuration
			settingsProvider.getBenchmarkSettings();
			//Get disk mountpoints for the tests
			reset();
			// Mountpoints must be collected before sizes, because collectDataSizes walks
			// dataDevices. The reset just above gives fresh lists, so a second run does not append
			// to the first run's entries.
			collectDataMountpoints();
			collectDataSizes();
			if (dataMountpoints.size() == 0) {
				throw new BenchmarkException("No data mountpoints found.");
			}
			log.info("Data mountpoints:");
			// Safe to index all three lists by ii, because collectDataSizes adds exactly one size
			// for each device.
			for (int ii = 0; ii < dataMountpoints.size(); ii++) {
				log.info(String.format("  %s (dev:%s, size:%d GB)", dataMountpoints.get(ii),
						dataDevices.get(ii), dataSizes.get(ii)));
			}

			//Create DAT test objects and insert them into the tests list
			this.shellTest = new VolumeAnalysis(dataMountpoints, dataDevices, dataSizes);
			// From here on, volumeTests and shellTest hold the same VolumeTestData objects.
			this.volumeTests = this.shellTest.getVolumeTests();
			result = true;
		} catch (InsufficientDatastoreSpaceException e) {
			shellTest.setTestStatus(VolumeAnalysis.TestStatus.INSUFFICIENT_SPACE);
			log.error("Insufficient datastore space to run performance analysis, tests won't be run: "
					+ e.getMessage(), e);
			// Returning true lets the caller continue. Later phases see INSUFFICIENT_SPACE and
			// record invalid results instead of running.
			result = true;
		} catch (Exception e) {
			setBenchmarkStatus(Status.STOPPED_AFTER_FAILURE);
			log.fatal("Exception during initialization of performance analysis, tests won't be run: "
					+ e.getMessage(), e);
			// Cleared so that nothing from this failed initialization survives; runWrite will
			// reject the call anyway because of the failure status.
			this.shellTest = null;
			this.volumeTests = null;
		}

		// On success no notification is sent here; the sequence goes on with runWrite.
		if (result == false && notifier != null) {
			notifier.testFinished();
		}

		return result;
	}

	/**
	 * Accepted only straight after a successful initialization; a failure here sets
	 * STOPPED_AFTER_FAILURE, removes test files and notifies without results.
	 */
	public boolean runWrite() {
		boolean result = false;

		try {
			if (getBenchmarkStatus() != Status.RUNNING_INITIALIZATION) {
				throw new BenchmarkException(
						"Invalid test order: DAT write test can only be run immediately after initialization.");
			}

			log.info("Running write test.");
			setBenchmarkStatus(Status.RUNNING_WRITE_TEST);
			runWriteTests();
			result = true;
		} catch (Exception e) {
			setBenchmarkStatus(Status.STOPPED_AFTER_FAILURE);
			log.fatal(e.getMessage(), e);
			benchmarkUtility.removeTestFiles();
		}

		if (result == false && notifier != null) {
			notifier.testFinished();
		}

		return result;
	}

	/**
	 * Accepted only while the status is RUNNING_WRITE_TEST, so a write phase must have succeeded
	 * just before.
	 */
	public boolean runRead() {
		boolean result = false;

		try {
			if (getBenchmarkStatus() != Status.RUNNING_WRITE_TEST) {
				throw new BenchmarkException(
						"Invalid test order: DAT read test can only be run immediately after write test.");
			}

			log.info("Running read test.");
			setBenchmarkStatus(Status.RUNNING_READ_TEST);
			runReadTests();
			result = true;
		} catch (Exception e) {
			setBenchmarkStatus(Status.STOPPED_AFTER_FAILURE);
			log.fatal(e.getMessage(), e);
			benchmarkUtility.removeTestFiles();
		}

		if (result == false && notifier != null) {
			notifier.testFinished();
		}

		return result;
	}

	/**
	 * The last phase. The notifier is always called here: with nulls after a failure, or with
	 * exactly one non-null result on success.
	 */
	public boolean runSeek(BenchmarkResultAnalysisType analysisType) {
		boolean result = false;
		BenchmarkResult benchmarkResult = null;
		List<BenchmarkVolumeResult> volumeResults = null;

		try {
			if (getBenchmarkStatus() != Status.RUNNING_READ_TEST) {
				throw new BenchmarkException(
						"Invalid test order: DAT seek test can only be run immediately after read test.");
			}

			log.info("Running seek test.");
			setBenchmarkStatus(Status.RUNNING_SEEK_TEST);
			runSeekTests();
			log.info("Finished benchmark test.");
			// Test files are removed before the analysis, which works only on the in-memory
			// volumeTests.
			benchmarkUtility.removeTestFiles();
			setEndTime(new Date());

			if (analysisType == BenchmarkResultAnalysisType.COMPILED_APPLIANCE_ANALYSIS) {
				//Perform applianceWide Analysis and pass back the result
				benchmarkResult = resultsAnalysisService.getCollectedBenchmarkAnalysis(getStartTime(),
						getEndTime(), getStartRange(), getEndRange(), getVolumeTests(),
						resultsAnalysisService.getCriteria(getDataSizes(), getDataMountpoints()));
				log.info(benchmarkResult.getFormattedToString());
			} else if (analysisType == BenchmarkResultAnalysisType.INDIVIDUAL_VOLUME_ANALYSIS) {
				//Perform Per Volume analysis and pass back the collection of volume level results
				volumeResults = resultsAnalysisService.getPerVolumeAnalysis(getStartTime(), getEndTime(),
						getVolumeTests(), resultsAnalysisService.getPerVolumeCriteria());
				for (BenchmarkVolumeResult individualResult : volumeResults) {
					log.info("---------------------------------------------------");
					log.info(individualResult.getFormattedToString());
				}
			} else {
				// A null analysisType also reaches this branch; calling toString on it throws, and
				// the catch turns that into STOPPED_AFTER_FAILURE.
				log.warn("Recieved unknown analysis type: [" + analysisType.toString()
						+ "], not performing benchmark analysis");
			}

			// Reached even for an unknown analysis type, in which case both results passed to the
			// notifier are null.
			setBenchmarkStatus(Status.STOPPED_AFTER_SUCCESS);
			result = true;
		} catch (Exception e) {
			setBenchmarkStatus(Status.STOPPED_AFTER_FAILURE);
			log.fatal(e.getMessage(), e);
			benchmarkUtility.removeTestFiles();
		}

		if (notifier != null) {
			notifier.testFinished(benchmarkResult, volumeResults);
		}

		return result;
	}

	public Date getStartTime() {
		return startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public int getStartRange() {
		return startRange;
	}

	public int getEndRange() {
		return endRange;
	}

	/**
	 * Stores the bounds in ascending order: setRange(5, 2) gives start 2 and end 5, while
	 * setRange(-1, -1) leaves both unset.
	 */
	public void setRange(int start, int end) {
		this.startRange = start > end ? end : start;
		this.endRange = end < start ? start : end;
	}

	public int getStartSnapshotRange() {
		return startSnapshotRange;
	}

	public int getEndSnapshotRange() {
		return endSnapshotRange;
	}

	public void setSnapshotRange(int start, int end) {
		this.startSnapshotRange = start > end ? end : start;
		this.endSnapshotRange = end < start ? start : end;
	}

	public IBenchmarkTestNotifier getNotifier() {
		return notifier;
	}

	public synchronized void setNotifier(IBenchmarkTestNotifier notify) {
		notifier = notify;
	}

	public BenchmarkStatus.Status getBenchmarkStatus() {
		return benchmarkStatus;
	}

	public void setBenchmarkStatus(Status status) {
		this.benchmarkStatus = status;
	}

	public List<String> getDataMountpoints() {
		return dataMountpoints;
	}

	public List<String> getDataDevices() {
		return dataDevices;
	}

	public List<Integer> getDataSizes() {
		return dataSizes;
	}

	public List<VolumeTestData> getVolumeTests() {
		return volumeTests;
	}

	/**
	 * Only the three STOPPED_* values count as stopped; every RUNNING_* status returns false.
	 */
	public boolean isStopped() {
		boolean stopped;

		switch (getBenchmarkStatus()) {
			case STOPPED_AFTER_SUCCESS:
			case STOPPED_AFTER_FAILURE:
			case STOPPED_NEVER_RUN_BEFORE:
				stopped = true;
				break;
			default:
				stopped = false;
		}

		return stopped;
	}

	/**
	 * During the first run endTime is still null. On a later run it holds the previous run's end
	 * until runSeek sets it again.
	 */
	public BenchmarkResult getIntermediateResult() {
		//The result may be incomplete while the DAT tests are still running.
		return resultsAnalysisService.getCollectedBenchmarkAnalysis(getStartTime(), getEndTime(),
				getStartRange(), getEndRange(), getVolumeTests(),
				resultsAnalysisService.getCriteria(getDataSizes(), getDataMountpoints()));
	}

	public List<BenchmarkVolumeResult> getIntermediateVolumeResults() {
		return resultsAnalysisService.getPerVolumeAnalysis(getStartTime(), getEndTime(), getVolumeTests(),
				resultsAnalysisService.getPerVolumeCriteria());
	}

	/**
	 * Records the full current range, not a difference. On failure it returns false and keeps the
	 * previous snapshot.
	 */
	public boolean takeRangeSnapshot() {
		boolean result = false;

		try {
			Pair<Integer, Integer> range = getDataMountpointRange();
			setSnapshotRange(range.getFirst(), range.getSecond());
			result = true;
		} catch (Exception e) {
			log.error("Failed to take range snapshot.");
		}

		return result;
	}

	private synchronized void setStartTime(Date start) {
		startTime = start;
	}

	private synchronized void setEndTime(Date end) {
		endTime = end;
	}

	/**
	 * The "rangeIndex" entry must hold two numeric strings, lowest then highest; parseInt throws
	 * on anything else, and callers catch that.
	 */
	private Pair<Integer, Integer> getDataMountpointRange() throws Exception {
		Map<String, List<String>> data = benchmarkUtility.getMountpointsAndDevices();
		List<String> range = data.get("rangeIndex");
		Integer lowest = Integer.parseInt(range.get(0));
		Integer highest = Integer.parseInt(range.get(1));

		return new Pair<>(lowest, highest);
	}

	/**
	 * Starts the range just past the snapshot when newer volumes exist. With a snapshot of 1..4
	 * and a current range of 1..6 it returns 5..6; with a current range of 1..4 it returns 1..4
	 * unchanged.
	 */
	private Pair<Integer, Integer> getDiffMountpointRange() throws Exception {
		Map<String, List<String>> data = benchmarkUtility.getMountpointsAndDevices();
		List<String> range = data.get("rangeIndex");
		Integer lowest = Integer.parseInt(range.get(0));
		Integer highest = Integer.parseInt(range.get(1));

		//Only use range difference for calculated values
		//User-specified values will be used for start and end range after swapping if necessary.
		if(startSnapshotRange != invalidIndex && endSnapshotRange != invalidIndex && 
				highest > endSnapshotRange) {
			lowest = endSnapshotRange + 1;
		}

		return new Pair<>(lowest, highest);
	}

	/**
	 * Appends the selected mounts and their devices to the lists and overwrites startRange and
	 * endRange with validated values.
	 */
	private void collectDataMountpoints() throws Exception {
		Map<String, List<String>> data = benchmarkUtility.getMountpointsAndDevices();
		List<String> mounts = data.get("mount");
		List<String> devices = data.get("device");
		List<String> range = data.get("rangeIndex");
		Integer lowest = Integer.parseInt(range.get(0));
		Integer highest = Integer.parseInt(range.get(1));

		//No devices were reported, so look for mounts named /<prefix>01, /<prefix>02, etc.
		if(devices.size() == 0) {
			// Probing stops at the first missing number: if only 01, 02 and 04 exist, only 01 and
			// 02 are added, giving a lowest of 1 and a highest of 2.
			int nextVolume = 1;

			//Clear lowest and highest
			lowest = highest = invalidIndex;

			while (true) {
				String mountPath = String.format("/" + benchmarkUtility.getCurrentPrefix() + "%02d", nextVolume);
				File mount = new File(mountPath);
				if (mount.exists()) {
					//Assume that the device backing this mount is sda
					devices.add("/dev/sda");
					mounts.add(mountPath);

					if (lowest < 0 || nextVolume < lowest) {
						lowest = nextVolume;
					}
					if (highest < 0 || nextVolume > highest) {
						highest = nextVolume;
					}

					nextVolume++;
				} else {
					//There are no more candidate volumes to test, stop trying to add volumes
					break;
				}
			}
		}

		//User-specified values are used for start and end range.  If the user-specified values are invalid they are overriden.
		if(startRange >= 0 && endRange >= 0) {
			// lowest and highest here cover all reported volumes, so a range coming from
			// getDiffMountpointRange stays inside them. For example, with volumes 1..6 and a
			// requested range of 5..9, only the end is reset, to 6.
			if (startRange < lowest || startRange > highest) {
				startRange = lowest;
			}
			if (endRange < lowest || endRange > highest) {
				endRange = highest;
			}
		} else {
			// Without a usable requested range, every found volume is selected.
			startRange = lowest;
			endRange = highest;
		}
		//Ensure that the range is in order from lowest to highest.
		if (startRange > endRange) {
			int swapRange = startRange;
			startRange = endRange;
			endRange = swapRange;
		}

		log.info("Selected mountpoint range: " + startRange + " - " + endRange);

		// Names are built in the same "/<prefix>NN" form, so they compare equal to probed or
		// reported mount strings with the same number.
		String startRangeString = String.format("/" + benchmarkUtility.getCurrentPrefix() + "%02d", startRange);
		String endRangeString = String.format("/" + benchmarkUtility.getCurrentPrefix() + "%02d", endRange);
		boolean beginAdding = false;
		// Copies entries from the mount equal to startRangeString through the one equal to
		// endRangeString, which relies on mounts being in ascending order. If the start name is
		// absent nothing is copied, and initialization fails on the empty check.
		for (int ii = 0; ii < mounts.size(); ii++) {
			if (!beginAdding && startRangeString.equals(mounts.get(ii))) {
				beginAdding = true;
			}
			if (beginAdding) {
				dataMountpoints.add(mounts.get(ii));
				dataDevices.add(devices.get(ii));
			}
			if (endRangeString.equals(mounts.get(ii))) {
				break;
			}
		}
	}

	/**
	 * /proc/partitions lines read "major minor blocks name". The regex takes the blocks column,
	 * which counts 1 KiB blocks, from the first line whose name begins with the device's letters.
	 */
	private void collectDataSizes() throws Exception {
		BufferedReader reader = null;

		try {
			File file = new File("/proc/partitions");
			//FileReader reads text files in the default encoding.	
			reader = new BufferedReader(new FileReader(file));
			String line = null;
			StringBuilder stringBuilder = new StringBuilder();
			String ls = System.getProperty("line.separator");

			while ((line = reader.readLine()) != null) {
				stringBuilder.append(line);
				stringBuilder.append(ls);
			}

			String content = stringBuilder.toString();
			for (String device : getDataDevices()) {
				boolean addDefault = true;

				// Keeps only the leading letters after /dev/, so "/dev/sdb1" yields "sdb" and a
				// device path with no letters after /dev/ gets the default size.
				Pattern pattern = Pattern.compile("/dev/([A-Z,a-z]+)");
				Matcher matcher = pattern.matcher(device);
				if (matcher.find()) {
					String devId = matcher.group(1);
					pattern = Pattern.compile("\\s+\\d+\\s+\\d+\\s+(\\d+)\\s+" + devId + "\\s?");
					matcher = pattern.matcher(content);

					if (matcher.find()) {
						String size = matcher.group(1);
						try {
							// divide twice by 1024 to get the size in GB
							Long gigs = (Long.valueOf(size) / 1024 / 1024);
							dataSizes.add(gigs.intValue());
							addDefault = false;
						} catch (Exception e) {
							log.warn("Failed To Add Count To DataSizes", e);
						}
					}
				}

				if (addDefault) {
					// 256 GB is recorded for any device whose size could not be found or parsed,
					// so every device still gets one entry.
					dataSizes.add(256);
				}
			}
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
	}

	/**
	 * Only FAILED counts here. A phase that ended with TIMEOUT or INSUFFICIENT_SPACE passes, so
	 * the phase reports success with invalid results.
	 */
	private void checkTestsStatus() throws Exception {
		if (shellTest.getTestStatus() == VolumeAnalysis.TestStatus.FAILED) {
			Exception e = shellTest.getTestException();
			if (e != null) {
				throw e;
			} else {
				throw new BenchmarkException(
						"An unknown exception occured during the (shell mode) processing of multiple volumes.");
			}
		}
	}

	/**
	 * If an earlier phase left INSUFFICIENT_SPACE or TIMEOUT, the write test is not run. Its
	 * results are marked invalid with that same status, which also carries on to the read and seek
	 * phases.
	 */
	private void runWriteTests() throws Exception {
		if(isTestInNonRunnableStatus()) {
			shellTest.setTestType(VolumeAnalysis.TestType.WRITE);
			setWriteAsInvalid(shellTest.getTestStatus());
		} else {
			// Resetting to UNKNOWN first means checkTestsStatus judges only this run, not a status
			// left from an earlier phase.
			this.shellTest.setTestStatus(VolumeAnalysis.TestStatus.UNKNOWN);
			this.shellTest.setTestType(VolumeAnalysis.TestType.WRITE);

			Thread volumeThread = new Thread(this.shellTest);
			try{
				
				// A null or zero timeout in the settings means no time limit; see
				// runThreadWithTimeout.
				runThreadWithTimeout(volumeThread, this.benchmarkSettings.getTestTimeouts().getWriteTestTimeoutMinutes(), TimeUnit.MINUTES);
			} catch(TimeoutException te) {
				log.error("Write test failed with a timeout, setting write values to -1");
				setWriteAsInvalid(VolumeAnalysis.TestStatus.TIMEOUT);
			}
		} 
		checkTestsStatus();
	}

	private boolean isTestInNonRunnableStatus() {
		return (shellTest.getTestStatus() == VolumeAnalysis.TestStatus.INSUFFICIENT_SPACE || shellTest.getTestStatus() == VolumeAnalysis.TestStatus.TIMEOUT);
	}

	/**
	 * Also writes the status back to shellTest, which is how a later phase learns it must skip
	 * running.
	 */
	private void setWriteAsInvalid(VolumeAnalysis.TestStatus testStatus) {
		VolumeTestStatus volumeTestStatus = getVolumeTestStatusFromVolumeAnalysisTestStatus(testStatus);
		for(VolumeTestData volumeTest : this.volumeTests) {
			volumeTest.setWriteThroughputDataAsInvalidResult(volumeTestStatus);
		}
		this.shellTest.setTestStatus(testStatus);
	}

	private void runReadTests() throws Exception {
		if(isTestInNonRunnableStatus()) {
			this.shellTest.setTestType(VolumeAnalysis.TestType.READ);
			setReadAsInvalid(shellTest.getTestStatus());
		} else {
			this.shellTest.setTestStatus(VolumeAnalysis.TestStatus.UNKNOWN);
			this.shellTest.setTestType(VolumeAnalysis.TestType.READ);

			Thread volumeThread = new Thread(this.shellTest);
			try{
				runThreadWithTimeout(volumeThread, this.benchmarkSettings.getTestTimeouts().getReadTestTimeoutMinutes(), TimeUnit.MINUTES);
			} catch(TimeoutException te) {
				log.error("Read test failed with a timeout, setting write values to -1");
				setReadAsInvalid(VolumeAnalysis.TestStatus.TIMEOUT);
			}
		} 
		checkTestsStatus();
	}

	private void setReadAsInvalid(VolumeAnalysis.TestStatus testStatus) {
		VolumeTestStatus volumeTestStatus = getVolumeTestStatusFromVolumeAnalysisTestStatus(testStatus);
		for(VolumeTestData volumeTest : this.volumeTests) {
			volumeTest.setReadThroughputDataAsInvalidResult(volumeTestStatus);
		}
		this.shellTest.setTestStatus(testStatus);
	}

	/**
	 * Only TIMEOUT and INSUFFICIENT_SPACE map to their own values; FAILED, UNKNOWN, any other
	 * value and null all give NORMAL.
	 */
	private VolumeTestStatus getVolumeTestStatusFromVolumeAnalysisTestStatus(VolumeAnalysis.TestStatus testStatus) {
		VolumeTestStatus volumeTestStatus = VolumeTestStatus.NORMAL;
		if(testStatus != null) {
			if(testStatus == VolumeAnalysis.TestStatus.TIMEOUT) {
				volumeTestStatus = VolumeTestStatus.TIMEOUT;
			} else 	if(testStatus == VolumeAnalysis.TestStatus.INSUFFICIENT_SPACE) {
				volumeTestStatus = VolumeTestStatus.INSUFFICIENT_SPACE;
			}
		}
		return volumeTestStatus;
	}

	private void runSeekTests() throws Exception {
		if(isTestInNonRunnableStatus()) {
			this.shellTest.setTestType(VolumeAnalysis.TestType.SEEK);
			setSeekAsInvalid(shellTest.getTestStatus());
		} else {
			this.shellTest.setTestStatus(VolumeAnalysis.TestStatus.UNKNOWN);
			this.shellTest.setTestType(VolumeAnalysis.TestType.SEEK);

			Thread volumeThread = new Thread(this.shellTest);
			try{
				runThreadWithTimeout(volumeThread, this.benchmarkSettings.getTestTimeouts().getSeekTestTimeoutMinutes(), TimeUnit.MINUTES);
			} catch(TimeoutException te) {
				log.error("Seek test failed with a timeout, setting write values to -1");
				setSeekAsInvalid(VolumeAnalysis.TestStatus.TIMEOUT);
			}
		} 

		checkTestsStatus();
	}

	private void setSeekAsInvalid(VolumeAnalysis.TestStatus testStatus) {
		VolumeTestStatus volumeTestStatus = getVolumeTestStatusFromVolumeAnalysisTestStatus(testStatus);
		for(VolumeTestData volumeTest : this.volumeTests) {
			volumeTest.setSeekDataAsInvalidResult(volumeTestStatus);
		}
		this.shellTest.setTestStatus(testStatus);
	}

	/**
	 * The Thread is only used as a Runnable: the executor's own worker runs it, and volumeThread
	 * is never started. Calling shutdown right after submit lets that one task finish and then
	 * ends the executor.
	 */
	private void runThreadWithTimeout(Thread volumeThread, Long timeout, TimeUnit timeoutUnit) throws Exception {
		/*
		 * A new single-thread ExecutorService is created every time this method is called.
		 */
		ExecutorService threadExecService = Executors.newSingleThreadExecutor();
		Future<?> threadFuture = threadExecService.submit(volumeThread);
		threadExecService.shutdown();
		// In this branch an exception from the task comes back wrapped in ExecutionException, and
		// running processes are not killed.
		if((timeout == null) || (timeout.longValue() == 0L) || (timeoutUnit == null)) {
			//The thread runs until completion or there's an uncaught exception
			threadFuture.get();
		} else { 
			Exception thrownException = null;
			try {
				// Any exception here, the timeout included, is stored and triggers
				// ProcessManager.killAll before the executor is interrupted.
				threadFuture.get(timeout.longValue(), timeoutUnit);
			} catch (TimeoutException te) {
				log.error("Thread execution ran past timeout: [" + timeout.toString() + " " + timeoutUnit.toString() + "]", te);
				thrownException = te;
			} catch (Exception e) {
				log.error("Thread execution failed with exception: " + e.getMessage(), e);
				thrownException = e;
			} finally {
				if(thrownException != null) {
					//Kill all active processes if the thread failed or timed out
					ProcessManager.instance().killAll();
				}
			}

			/* 
			 * ExecutorService#awaitTermination blocks, so this thread may not be responsive 
			 * for up to five minutes before this method returns.
			 */
			threadExecService.shutdownNow();
			// If the worker is still alive after the interrupt and a five-minute wait, this
			// RuntimeException wraps the stored exception and replaces it.
			if ( threadExecService.awaitTermination( (long)(5), TimeUnit.MINUTES ) == false ) {
				RuntimeException re = new RuntimeException("Thread timed out while interrupting and may not have shut down cleanly, performance analysis processes may still be running on this system.", thrownException);
				throw re;
			}

			// The original timeout or failure is rethrown only after the worker has stopped;
			// callers treat a TimeoutException as an invalid result, not as a failure.
			if(thrownException != null) {
				throw thrownException;
			}
		}
	}

	/**
	 * Assigns new lists instead of clearing the old ones, so lists handed out earlier by the
	 * getters keep their contents.
	 */
	private void reset() {
		dataMountpoints = new ArrayList<String>();
		dataDevices = new ArrayList<String>();
		dataSizes = new ArrayList<Integer>();
		volumeTests = new ArrayList<VolumeTestData>();
		shellTest = null;
	}
}
