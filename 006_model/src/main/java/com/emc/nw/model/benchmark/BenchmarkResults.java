/*
 * Wraps two lists of benchmark outcomes, the overall BenchmarkResult entries and the per-volume
 * BenchmarkVolumeResult entries, so they can be marshalled together under one root element.
 * Because the accessor type is NONE, only the two annotated fields are bound; the getters and
 * setters are plain Java access.
 */
package com.emc.nw.model.benchmark;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.NONE)
public class BenchmarkResults {

    /**
     * Each list item becomes its own repeated benchmarkResult element, with no wrapper element
     * around them.
     */
    @XmlElement(name="benchmarkResult", type=BenchmarkResult.class)
    private List<BenchmarkResult> benchmarkResults;

    @XmlElement
    private List<BenchmarkVolumeResult> benchmarkVolumeResults;

    public BenchmarkResults() {
        benchmarkResults = new ArrayList<BenchmarkResult>();
        benchmarkVolumeResults = new ArrayList<BenchmarkVolumeResult>();
    }

    /**
     * Uses the given list as it is and leaves benchmarkVolumeResults null, so
     * getBenchmarkVolumeResults returns null after this constructor.
     */
    public BenchmarkResults(List<BenchmarkResult> benchmarkResults) {
        this.benchmarkResults = benchmarkResults;
    }

    public List<BenchmarkResult> getBenchmarkResults() {
        return benchmarkResults;
    }

    public void setBenchmarkResults(List<BenchmarkResult> results) {
        this.benchmarkResults = results;
    }

    public List<BenchmarkVolumeResult> getBenchmarkVolumeResults() {
        return benchmarkVolumeResults;
    }

    public void setBenchmarkVolumeResults(List<BenchmarkVolumeResult> benchmarkVolumeResults) {
        this.benchmarkVolumeResults = benchmarkVolumeResults;
    }

}
