/*
 * Keeps benchmark results in one XML file at a fixed path. Every read goes through JAXB, and every
 * append rewrites the whole file. An append loads the current file or starts from an empty
 * BenchmarkResults, adds the new entries, and marshals everything back. Queries reread the file
 * each time and pick entries by latest end time. The file is the only shared state, and appends
 * and the private read and write hold this instance's lock.
 */
package com.emc.nw.common.benchmark.helper;

import com.emc.nw.common.util.JaxbUtils;
import com.emc.nw.model.benchmark.BenchmarkResult;
import com.emc.nw.model.benchmark.BenchmarkResults;
import com.emc.nw.model.benchmark.BenchmarkVolumeResult;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class BenchmarkResultsManager {

    private static final String BENCHMARK_RESULT_XML_PATH = "/usr/local/vdr/etc/benchmark-result.xml";
    private static final Log log = LogFactory.getLog(BenchmarkResultsManager.class);

    public BenchmarkResults getBenchmarkResults() {
        return unmarshallBenchmarkResults();
    }

    /**
     * This is a read-modify-write of the whole file. Being synchronized keeps two appends on this
     * instance from reading the same old contents, where one would overwrite the other's addition.
     */
    public synchronized void appendBenchmarkResultAndSerialize(BenchmarkResult newBenchmarkResult,
            List<BenchmarkVolumeResult> newVolumeResults) throws JAXBException, IOException {

        File resultsFile = new File(BENCHMARK_RESULT_XML_PATH);
        // A missing file starts from a fresh empty object, so the first append creates the file.
        BenchmarkResults fullResults = resultsFile.exists()
                ? JaxbUtils.unmarshal(BenchmarkResults.class, resultsFile) : new BenchmarkResults();

        List<BenchmarkResult> compiledBenchmarkResults = fullResults.getBenchmarkResults();
        // A null compiled result is skipped, so a call may add only volume results.
        if (newBenchmarkResult != null) {
            compiledBenchmarkResults.add(newBenchmarkResult);
        }
        fullResults.setBenchmarkResults(compiledBenchmarkResults);

        List<BenchmarkVolumeResult> volumeResults = fullResults.getBenchmarkVolumeResults();
        // Null or empty volume lists add nothing, so a call may add only a compiled result.
        if (newVolumeResults != null && !newVolumeResults.isEmpty()) {
            volumeResults.addAll(newVolumeResults);
        }
        fullResults.setBenchmarkVolumeResults(volumeResults);

        // Writes old and new entries together, replacing the file.
        marshallBenchmarkResults(fullResults);
    }

    public BenchmarkResult getLatestCompiledResult() {
        BenchmarkResults allResults = getBenchmarkResults();
        BenchmarkResult latestResult = null;
        // Linear scan by end time. A later entry wins only when strictly newer, so ties keep the
        // first: end times 10:00, 12:00, 12:00 yield the first 12:00 entry. Returns null when the
        // file holds no compiled results.
        for (BenchmarkResult result : allResults.getBenchmarkResults()) {
            // If this is the first one we find or if it's newer than the last one we found then replace.
            if (latestResult == null || result.getEndTime().after(latestResult.getEndTime())) {
                latestResult = result;
            }
        }
        return latestResult;
    }

    /**
     * Works in two passes. The first finds the volume result with the latest analysis end time,
     * and the second collects every volume result sharing its series ID. Example: series A ending
     * 10:00, B ending 11:00 and B ending 09:00 returns both B entries. With no volume results
     * neither loop body runs, and an empty list comes back.
     */
    public List<BenchmarkVolumeResult> getLatestVolumeResults() {
        BenchmarkResults allResults = getBenchmarkResults();
        BenchmarkVolumeResult latestResult = null;
        for (BenchmarkVolumeResult result : allResults.getBenchmarkVolumeResults()) {
            // If this is the first one we find or if it's newer than the last one we found then replace.
            if (latestResult == null || result.getAnalysisEndTime().after(latestResult.getAnalysisEndTime())) {
                latestResult = result;
            }
        }
        List<BenchmarkVolumeResult> latestResults = new ArrayList<BenchmarkVolumeResult>();

        for (BenchmarkVolumeResult result : allResults.getBenchmarkVolumeResults()) {
            if (result.getSeriesID().equals(latestResult.getSeriesID())) {
                latestResults.add(result);
            }
        }
        return latestResults;
    }

    /**
     * A null object writes nothing. Otherwise FileWriter truncates the file, and the marshalled
     * XML replaces all its contents.
     */
    private synchronized void marshallBenchmarkResults(BenchmarkResults fullResults) throws IOException, JAXBException {
        File resultsFile = new File(BENCHMARK_RESULT_XML_PATH);
        if (fullResults != null) {
            log.info("Marshalling Benchmark Results file to: [" + resultsFile.toString() + "]");
            try (FileWriter resultsWriter = new FileWriter(resultsFile)) {
                JaxbUtils.marshal(fullResults, resultsWriter, true);
            }
        }
    }

    /**
     * A missing file and an unparsable file both yield an empty object. An append instead fails on
     * an unparsable file and leaves it as it is.
     */
    private synchronized BenchmarkResults unmarshallBenchmarkResults() {
        File benchmarkResultsFile = new File(BENCHMARK_RESULT_XML_PATH);
        BenchmarkResults unmarshalledResults = new BenchmarkResults();
        try {
            if (benchmarkResultsFile.exists()) {
                unmarshalledResults = JaxbUtils.unmarshal(BenchmarkResults.class, benchmarkResultsFile);
            } else {
                log.info("Benchmark Results File does not exist, using empty object.");
            }
        } catch (JAXBException e) {
            String errorMessage = "Failed to unmarshall benchmark results file from :[" + BENCHMARK_RESULT_XML_PATH
                    + "] returning empty object.";
            // Only JAXBException is caught; it is logged with its cause, and the empty default
            // from above is returned.
            log.error(errorMessage, e);
        }

        return unmarshalledResults;
    }
}
