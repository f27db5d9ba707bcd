package com.emc.nw.common.dat;

import com.emc.nw.common.benchmark.helper.BenchmarkResultAnalysisType;

/**
 * Client application interface for interacting with the 
 * performance analysis tests.
 */
public interface DATService {
	
    /**
     * Initializes the performance analysis tests.
     * 
     * @return true if the initialization ran successfully, false otherwise.
     */
    public boolean initiateDAT();

    /**
     * Runs the write test.
     * 
     * @return true if successfully ran the tests, false if exception
     *                   occured or test FAILED.
     */
    public boolean writeDAT(BenchmarkResultAnalysisType analysisType);
    
    /**
     * Runs the seek test.
     * 
     * @return true if successfully ran the tests, false if exception
     *                   occured or test FAILED.
     */
    public boolean seekDAT(BenchmarkResultAnalysisType analysisType);
    
    /**
     * Runs the read test.
     * 
     * @return true if successfully ran the tests, false if exception 
     *                   occured or test FAILED.
     */
    public boolean readDAT(BenchmarkResultAnalysisType analysisType);
    
}
