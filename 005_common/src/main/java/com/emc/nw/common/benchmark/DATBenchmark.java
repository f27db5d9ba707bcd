package com.emc.nw.common.benchmark;

import com.emc.nw.common.benchmark.helper.BenchmarkResultAnalysisType;
import com.emc.nw.common.benchmark.helper.BenchmarkResultsManager;
import com.emc.nw.common.benchmark.helper.BenchmarkUtility;
import com.emc.nw.common.benchmark.helper.ProcessManager;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.model.benchmark.BenchmarkResult;
import com.emc.nw.model.benchmark.BenchmarkResults;
import com.emc.nw.model.benchmark.BenchmarkStatus;
import com.emc.nw.model.benchmark.BenchmarkVolumeResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains the public API for executing the DAT benchmark tests. The run(...) methods
 * may be called to start each individual test component in the suite. The DATBenchmark constructor is private
 * so to get an instance use the getInstance() method.
 * 
 *
 */
public class DATBenchmark implements IBenchmarkTestNotifier {

	/**
	 * Sole instance of the DATBenchmark suite.
	 */
	private static DATBenchmark instance = new DATBenchmark();
	
	/**
	 * This is initialised after the static instance, so the constructor runs while log is still
	 * null and must not log.
	 */
	private static final Log log = LogFactory.getLog(DATBenchmark.class);
	
	/**
	 * Actual test object that performs the test suite analysis
	 */
	private DATBenchmarkAnalysis benchmarkTest = new DATBenchmarkAnalysis();
	
	/**
	 * Performed benchmark results from previous test runs.
	 */
	private BenchmarkResults performedTests = new BenchmarkResults();
	
	//XML interface for reading and writing benchmark results.
	private BenchmarkResultsManager resultsManager = SpringBeanProvider.getBean("benchmarkResultsManager", BenchmarkResultsManager.class);
	
	//Utilities used for benchmarking.
	private BenchmarkUtility benchmarkUtility = SpringBeanProvider.getBean("benchmarkUtility", BenchmarkUtility.class);
		
	/**
	 * Retrieves an instance of the DATBenchmark suite.
	 * 
	 * @return DATBenchmark non-null instance
	 */
	public static DATBenchmark getInstance() {
		if(instance == null) {
			throw new RuntimeException("DATBenchmark instance is not available.");
		}
		return instance;
	}
	
	/**
	 * Creates a new instance of DATBenchmark with default setting to prepare the suite for test run.
	 */
	private DATBenchmark() {
		// This relies on resultsManager, which the field initializers set before the constructor
		// body runs. The fetched list must not be null.
		performedTests = resultsManager.getBenchmarkResults();
		// Any stored history makes the suite start as STOPPED_AFTER_SUCCESS. An empty history
		// leaves the default status of a new analysis.
		if(performedTests.getBenchmarkResults().size() != 0) {
			benchmarkTest = new DATBenchmarkAnalysis();
			benchmarkTest.setBenchmarkStatus(BenchmarkStatus.Status.STOPPED_AFTER_SUCCESS);
			
		} else {
			benchmarkTest = new DATBenchmarkAnalysis();
		}
	
	}
	
	@Override
	synchronized public void testFinished() {
		// A fresh analysis drops intermediate results and volume tests, but the last status is
		// carried over so getStatus still reports it.
		BenchmarkStatus.Status status = benchmarkTest.getBenchmarkStatus();
		benchmarkTest = new DATBenchmarkAnalysis();
		benchmarkTest.setBenchmarkStatus(status);
	}

	@Override
	public void testFinished(BenchmarkResult result, List<BenchmarkVolumeResult> volumeResults) {
		BenchmarkStatus.Status status = benchmarkTest.getBenchmarkStatus();
		// Results are persisted only after a successful stop and when at least one of result or
		// volumeResults is non-null. A write failure is logged, not rethrown.
		if(status.equals(BenchmarkStatus.Status.STOPPED_AFTER_SUCCESS) && (result != null || volumeResults != null)) {
			try {
				resultsManager.appendBenchmarkResultAndSerialize(result, volumeResults);
			} catch(JAXBException | IOException e) {
				log.error("Failed to append and write benchmark results to file. [" + e.getMessage() + "]", e);
			}
		}
		
		// The reset happens whether or not persisting succeeded.
		testFinished();
	}

	/**
	 * Retrieves the status of the DATBenchmark suite.
	 * 
	 * @return BenchmarkStatus non-null
	 */
	public BenchmarkStatus getStatus() {
		BenchmarkStatus benchmarkStatus = new BenchmarkStatus();
		BenchmarkStatus.Status status = benchmarkTest.getBenchmarkStatus();
		List<VolumeTestData> volumeData = benchmarkTest.getVolumeTests();
		List<String> datastoresUnderAnalysis = new ArrayList<String>();
		// Names follow the order of the volume tests, and duplicates are kept.
		for(VolumeTestData volumeTestData: volumeData) {
			datastoresUnderAnalysis.add(volumeTestData.getVolumeDatastore());
		}
		benchmarkStatus.setDatastoreNamesUnderTest(datastoresUnderAnalysis);
		benchmarkStatus.setStatus(status);
		
		return benchmarkStatus;
	}
	
	/**
	 * Retrieves the intermediate BenchmarkResult for the DATBenchmark test suite.
	 * 
	 * @return BenchmarkResult may be null if no intermediate result exists.
	 */
	public BenchmarkResult getIntermediateResult() {
		return benchmarkTest.getIntermediateResult();
	}
	
	/**
	 * Retrieves the intermediate list of BenchmarkVolumeResult for the DATBenchmark test suite.
	 * 
	 * @return List<BenchmarkVolumeResult> may not be null and may be an empty list.
	 */
	public List<BenchmarkVolumeResult> getIntermediateVolumeResults() {
		return benchmarkTest.getIntermediateVolumeResults();
	}
	
	/**
	 * Retrieves the history of all DATBenchmark test results.
	 * 
	 * @return BenchmarkResults non-null list.
	 */
	public BenchmarkResults getResults() {
		BenchmarkResults allResults = performedTests;
		// If the results manager returned null, an empty result set is returned instead.
		if(allResults == null) {
			allResults = new BenchmarkResults();
		}
		return allResults;
	}
	
	/**
	 * Takes the ESX host configuration range snapshot for the host which the application is running.
	 * 
	 * @return boolean value indicating if the configuration range snapshot was successfully
	 * performed.
	 */
	public boolean takeRangeSnapshot() {
		return benchmarkTest.takeRangeSnapshot();
	}
	
	/**
	 * This method will execute the initialization stage of the test suite. This method should be
	 * called only if no tests were previously executed or the most recent benchmark results are
	 * from an unsuccessful test run. This method is very expensive to execute as volumes have to be
	 * filled to run the test.
	 * 
	 * @return boolean indicating if the test was started and will be run.
	 */
	synchronized public boolean runInitialization() {
		// The notifier is registered before starting, so completion reaches testFinished on this
		// suite.
		benchmarkTest.setNotifier(this);
		return benchmarkTest.runInitialization();
	}
	
	/**
	 * Should be called to run the write test. This test should always be run after running
	 * the initialization stage.
	 * 
	 * @return boolean value indicating if the test was successfully started.
	 */
	synchronized public boolean runWrite() {
		// The run methods lock this instance, so only one stage can be started at a time.
		benchmarkTest.setNotifier(this);
		return benchmarkTest.runWrite();
	}
	
	/**
	 * Should be called to run the read test. This test should always be run after running the
	 * write stage of the test suite.
	 * 
	 * @return boolean value indicating if the test was successfully started.
	 */
	synchronized public boolean runRead() {
		benchmarkTest.setNotifier(this);
		return benchmarkTest.runRead();
	}
	
	/**
	 * Should be called to run the seek test. This test should always be run after running the
	 * write and read stages of the test suite. This test will analyze the current benchmark results
	 * of the test suite.
	 * 
	 * @param analysisType non-null BenchmarkResultAnalysisType
	 * @return boolean value indicating if the test was successfully started.
	 */
	synchronized public boolean runSeek(BenchmarkResultAnalysisType analysisType) {
		benchmarkTest.setNotifier(this);
		return benchmarkTest.runSeek(analysisType);
	}
	
	/**
	 * This will try to stop and abort the current benchmark test suite (if any) and to do so will
	 * kill any running native processes associated with the test suite.
	 * 
	 * @return boolean value indicating if the abort command was successfully received and processed.
	 */
	public boolean abort() {
		// This method is not synchronized, so it can run while a stage is being started.
		boolean response = false;
		try {
			// If any step throws, the later steps are skipped and false is returned.
			ProcessManager.instance().killAll();
			benchmarkUtility.killRunningSession();
			benchmarkUtility.removeTestFiles();
			response = true;
		} catch(Exception e) {
			log.error("Failed To Abort DAT Benchmark", e);
			response = false;
		}
		
		return response;
	}
}
