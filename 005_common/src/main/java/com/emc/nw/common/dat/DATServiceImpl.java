/*
 * Runs the DAT benchmark steps (initialization, write, read, seek) through the DATBenchmark
 * singleton and logs how each went. The three public test methods hand a TestType to testDAT,
 * which makes the matching DATBenchmark call and then passes the success flag to logResults. On
 * success, logResults reads either one compiled result or a list of per-volume results, depending
 * on the analysis type. Write and read results come from DATBenchmark's intermediate results,
 * while seek results come from the injected BenchmarkResultsManager. Each result's status, actual
 * throughput and expected minimal throughput are logged by writeResults.
 */
package com.emc.nw.common.dat;

import com.emc.nw.common.benchmark.DATBenchmark;
import com.emc.nw.common.benchmark.helper.BenchmarkResultAnalysisType;
import com.emc.nw.common.benchmark.helper.BenchmarkResultsManager;
import com.emc.nw.model.benchmark.BenchmarkResult;
import com.emc.nw.model.benchmark.BenchmarkVolumeResult;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Client application service for interacting with the 
 * performance analysis tests.
 */
@Service
public class DATServiceImpl implements DATService{
	
    /**
     * Status words chosen from the result's passed flag and logged as the test status.
     */
    private static final String passedTxt = "passed";
    private static final String failedTxt = "failed";
    
    /**
     * Picks both the DATBenchmark call in testDAT and which throughput getters the result methods
     * read; name() also puts the constant's text into every log line.
     */
    private enum TestType {
        write,
        read,
        seek;
    }

    private static final Log log = LogFactory.getLog(DATServiceImpl.class);
    
    /**
     * Filled in by Spring, so this class has to be obtained as a bean; only seek results are read
     * through it.
     */
    @Autowired
    private BenchmarkResultsManager resultsManager;
    
    public DATServiceImpl() {
    }
    
    public boolean initiateDAT() {
        boolean ranSuccessfully = true;
        log.info("Start initiating performance analysis tests.");
            
        // The benchmark's own flag replaces the initial true and becomes the return value.
        ranSuccessfully = DATBenchmark.getInstance().runInitialization();
        if(ranSuccessfully){
            log.info("Successfully initiated performance analysis tests.");
        } else {
            log.error("Error by initiating performance analysis tests.");
        }
        
        return ranSuccessfully;
    }

    public boolean writeDAT(BenchmarkResultAnalysisType analysisType) {
        return testDAT(analysisType, TestType.write);
    }
    
    public boolean readDAT(BenchmarkResultAnalysisType analysisType) {
        return testDAT(analysisType, TestType.read);
    }
    
    public boolean seekDAT(BenchmarkResultAnalysisType analysisType) {
        return testDAT(analysisType, TestType.seek);
    }
    
    /**
     * Shared by writeDAT, readDAT and seekDAT; the result is the benchmark flag unchanged, since
     * logging afterwards cannot alter it. For example, writeDAT with INDIVIDUAL_VOLUME_ANALYSIS
     * runs runWrite and then logs one block per volume.
     */
    private boolean testDAT(BenchmarkResultAnalysisType analysisType, TestType testType) {
        boolean ranSuccessfully = true;
        log.info("Start performance analysis " + testType.name() + " test.");
        
        switch (testType) {
        case write:  
            ranSuccessfully = DATBenchmark.getInstance().runWrite();
            break;
        case read:  
            ranSuccessfully = DATBenchmark.getInstance().runRead();
            break;
        case seek:
            // Only seek hands analysisType to the benchmark; write and read run the same way for
            // either analysis type.
            ranSuccessfully = DATBenchmark.getInstance().runSeek(analysisType);
            break;
        default: 
            log.warn("Recieved unknown test type: [" + testType.name() + "], cannot run test");
            break;
        }   
        // Logging runs after every attempt, so a failed test still leaves an error line.
        logResults(testType, analysisType, ranSuccessfully);
        return ranSuccessfully;
    }
    
    /**
     * A failed run logs one error line and reads no results. A successful run branches on the
     * analysis type, and a null type reaches the warning branch, where String.valueOf prints
     * "null".
     */
    private void logResults(TestType testType, BenchmarkResultAnalysisType analysisType, boolean ranSuccessfully) {
        if(ranSuccessfully){
            if(analysisType == BenchmarkResultAnalysisType.COMPILED_APPLIANCE_ANALYSIS) {
                getCompiledResults(testType);
            } else if(analysisType == BenchmarkResultAnalysisType.INDIVIDUAL_VOLUME_ANALYSIS) {
                getVolumeResults(testType); 
            } else {
                log.warn("Recieved unknown analysis type: [" + String.valueOf(analysisType) + 
                        "], not logging " + testType.name() + " test result");
            }
        } else {
            log.error("Error by performance analysis " + testType.name() + " test.");
        }
    }
    
    /**
     * Seek reads the manager's latest compiled result, and write and read read DATBenchmark's
     * intermediate result. When the result is null, the three strings stay empty and writeResults
     * still logs the header with blank values.
     */
    private void getCompiledResults(TestType testType) {
        BenchmarkResult result;
        if (testType == TestType.seek) {
            result = resultsManager.getLatestCompiledResult();
        } else {
            result = DATBenchmark.getInstance().getIntermediateResult();
        }
        String actualResult = "";
        String expectedResult = "";
        String resultStatusMsg = "";
        
        if(result != null) {
            switch (testType) {
            case write:  
                actualResult = String.valueOf(result.getMinimalWriteThroughput());
                expectedResult = String.valueOf(result.getExpectedMinimalWriteThroughput());
                resultStatusMsg = result.isMinimalWritePassed() ? passedTxt : failedTxt;
                break;
            case read:  
                actualResult = String.valueOf(result.getMinimalReadThroughput());
                expectedResult = String.valueOf(result.getExpectedMinimalReadThroughput());
                resultStatusMsg = result.isMinimalReadPassed() ? passedTxt : failedTxt;
                break;
            case seek: 
                actualResult = String.valueOf(result.getMinimalSeekThroughput());
                expectedResult = String.valueOf(result.getExpectedMinimalSeekThroughput());
                resultStatusMsg = result.isMinimalSeekPassed()  ? passedTxt : failedTxt;
                break;
            default: 
                log.warn("Recieved unknown test type: [" + testType.name() + "], cannot get result values");
                break;
            }	
        }
        // A null volume result means no datastore suffix in the header.
        writeResults(testType, null, actualResult, expectedResult, resultStatusMsg);
    }
    
    /**
     * Logs one block per entry, in list order; an empty list logs nothing. Seek reads the
     * manager's latest volume results, and the other tests read DATBenchmark's intermediate volume
     * results.
     */
    private void getVolumeResults(TestType testType) {
        List<BenchmarkVolumeResult> results;
        if (testType == TestType.seek) {
            results = resultsManager.getLatestVolumeResults();
        } else {
            results = DATBenchmark.getInstance().getIntermediateVolumeResults();
        }
        for(BenchmarkVolumeResult result: results){
            // Reset on every pass so that a volume never shows values left over from the previous
            // one.
            String actualResult = "";
            String expectedResult = "";
            String resultStatusMsg = "";
            switch (testType) {
            case write:  
                actualResult = String.valueOf(result.getMinimalWriteThroughput());
                expectedResult = String.valueOf(result.getExpectedMinimalWriteThroughput());
                resultStatusMsg = result.isMinimalWritePassed() ? passedTxt : failedTxt;
                break;
            case read:  
                actualResult = String.valueOf(result.getMinimalReadThroughput());
                expectedResult = String.valueOf(result.getExpectedMinimalReadThroughput());
                resultStatusMsg = result.isMinimalReadPassed() ? passedTxt : failedTxt;
                break;
            case seek: 
                actualResult = String.valueOf(result.getMinimalSeekThroughput());
                expectedResult = String.valueOf(result.getExpectedMinimalSeekThroughput());
                resultStatusMsg = result.isMinimalSeekPassed()  ? passedTxt : failedTxt;
                break;
            default: 
                log.warn("Recieved unknown test type: [" + testType.name() + "], cannot get result values");
                break;
            }
            writeResults(testType, result, actualResult, expectedResult, resultStatusMsg);
        }
    }
     

    /**
     * Logs a header followed by three indented lines whose padding lines the values up, e.g. "
     * write test status:" followed by spaces and then "passed".
     */
    private void writeResults(TestType testType, BenchmarkVolumeResult result, String actualResult, 
    		String expectedResult, String resultStatusMsg) {
    	
        // If any argument is null, one info line is logged and nothing else.
        if(testType == null || actualResult == null || expectedResult == null || resultStatusMsg == null) {
            log.info("No intermediate results to display for performance test.");
            return;
        }
        
        String datastoreTxt = "";
        if(result != null) {
            // Only per-volume calls pass a result, so only they name the datastore.
            datastoreTxt = " on datastore "+result.getDatastore();
        }
        log.info("Successfully finished performance analysis " + testType.name() + " test" + datastoreTxt +":");
        log.info("  " + testType.name() + " test status:                 " + resultStatusMsg);
        log.info("  actual " + testType.name() + " throughput:           " + actualResult);
        log.info("  expected minimal " + testType.name() + " throughput: " + expectedResult);
    }
    
}
