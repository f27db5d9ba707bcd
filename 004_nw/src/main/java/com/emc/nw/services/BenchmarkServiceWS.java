package com.emc.nw.services;

import com.emc.nw.common.benchmark.DATBenchmark;
import com.emc.nw.common.benchmark.helper.BenchmarkResultsManager;
import com.emc.nw.model.benchmark.BenchmarkResult;
import com.emc.nw.model.benchmark.BenchmarkResults;
import com.emc.nw.model.benchmark.BenchmarkStatus;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Benchmark (DAT) state and results for the /benchmark services: the status of the running suite
 * and the results the BenchmarkResultsManager keeps.
 * 
 * @category Web Service
 */
@Service
public class BenchmarkServiceWS {

    @Autowired
    private BenchmarkResultsManager benchmarkResultsManager;

    /**
     * @return status of the benchmark suite and the datastores under test
     */
    public BenchmarkStatus getStatus() {
        return DATBenchmark.getInstance().getStatus();
    }

    /**
     * @return the newest compiled result, or null when none was kept
     */
    public BenchmarkResult getResult() {
        return benchmarkResultsManager.getLatestCompiledResult();
    }

    /**
     * @return every kept result
     */
    public BenchmarkResults getResults() {
        return benchmarkResultsManager.getBenchmarkResults();
    }
}
