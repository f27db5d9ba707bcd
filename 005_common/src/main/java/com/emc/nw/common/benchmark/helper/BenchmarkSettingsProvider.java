/*
 * Loads benchmark settings once from a fixed XML file and caches them in a static field for later
 * calls. Test options and criteria are read from that cached object. Criteria are looked up by
 * disk size in GiB and appliance size in TB, falling back to the pair 256 and 0.5 when nothing
 * matches. A failed load throws and leaves the cache empty, so the next call reads the file again.
 */
package com.emc.nw.common.benchmark.helper;

import com.emc.nw.common.util.JaxbUtils;
import com.emc.nw.model.benchmark.BenchmarkSettings;
import com.emc.nw.model.benchmark.PerformanceTestOptions;
import com.emc.nw.model.benchmark.TestCriteria;

import java.io.File;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class BenchmarkSettingsProvider {
    private static final String BENCHMARK_SETTINGS_PATH = "/usr/local/vdr/etc/benchmark-settings.xml";
    private static final Double DEFAULT_CRITERIA_APPLIANCE_SIZE = 0.5;
    private static final Integer DEFAULT_CRITERIA_DISK_SIZE = 256;
    /**
     * Static, so settings loaded through any instance are shared by all; once set, they are never
     * reread.
     */
    private static BenchmarkSettings benchmarkSettings;
    private static final Log log = LogFactory.getLog(BenchmarkSettingsProvider.class);

    private BenchmarkSettingsProvider() {}

    public synchronized BenchmarkSettings getBenchmarkSettings() {
        if (benchmarkSettings == null) {
            benchmarkSettings = unmarshallBenchmarkSettings();
        }

        return benchmarkSettings;
    }

    public PerformanceTestOptions getPerformanceTestOptions() {
        return getBenchmarkSettings().getOptions();
    }

    public TestCriteria getTestCriteriaOrDefault(final int individualDiskSizeGiB, final Double applianceSizeTB) {
        BenchmarkSettings settings = getBenchmarkSettings();
        TestCriteria selectedCriteria = null;

        // Look up criteria for the given sizes
        selectedCriteria = settings.getTestCriteria(individualDiskSizeGiB, applianceSizeTB);

        // If we cannot find matching criteria - use the default.
        if (selectedCriteria == null) {
            // Example: a 512 GiB disk on a 2.0 TB appliance with no match is logged and looked up
            // again as 256 and 0.5. If that lookup also finds nothing, null is returned.
            log.warn("Failed to locate appropriate criteria for disk size: [" + individualDiskSizeGiB + "] and appliance size: ["
                    + applianceSizeTB + "]");
            log.warn("Using default test criteria for disk size: ["
                    + DEFAULT_CRITERIA_DISK_SIZE + "] and appliance size: ["
                    + DEFAULT_CRITERIA_APPLIANCE_SIZE + "]");
            selectedCriteria = settings.getTestCriteria(DEFAULT_CRITERIA_DISK_SIZE, DEFAULT_CRITERIA_APPLIANCE_SIZE);
        }

        return selectedCriteria;
    }

    private synchronized BenchmarkSettings unmarshallBenchmarkSettings() {
        BenchmarkSettings unmarshalledSettings = null;
        try {
            unmarshalledSettings = JaxbUtils.unmarshal(BenchmarkSettings.class, new File(BENCHMARK_SETTINGS_PATH));
        } catch (JAXBException e) {
            String errorMessage = "Failed to unmarshall benchmark settings file from :[" + BENCHMARK_SETTINGS_PATH + "]";
            // The cause goes only into the thrown RuntimeException, not into this log line.
            log.fatal(errorMessage);
            throw new RuntimeException(errorMessage, e);
        }

        return unmarshalledSettings;
    }
}
