package com.emc.nw.common.benchmark;

import com.emc.nw.model.benchmark.BenchmarkResult;
import com.emc.nw.model.benchmark.BenchmarkVolumeResult;

import java.util.List;

/**
 * A Listener Notification to pass back when the Benchmark Tests 
 * complete
 */
public interface IBenchmarkTestNotifier 
{
    /**
     *  This events signals the test is finished - notifier will pass back result data pojo
     */
    void testFinished(BenchmarkResult appliancewideResult, List<BenchmarkVolumeResult> individualVolumeResults);

    /**
     * This event signals the test is finished - notifier will not include any result data pojo when finished.
     */
    void testFinished();
}
