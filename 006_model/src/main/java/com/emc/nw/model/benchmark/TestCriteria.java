/*
 * Describes one row of pass thresholds: the disk size and appliance size it applies to, plus
 * minimal and total throughput for write, read and seek. BenchmarkSettings.getTestCriteria
 * searches a list of these for an exact match on both size fields. The class only stores values
 * and checks nothing.
 */
package com.emc.nw.model.benchmark;

public class TestCriteria {
    /**
     * Compared with == against the requested size, so only an exact whole-GiB match selects this
     * entry.
     */
    private int diskSizeGiB;
    /**
     * These are boxed Doubles, so each may be null when not configured. applianceSizeTB in
     * particular must be set on every entry that BenchmarkSettings searches, because equals is
     * called on it.
     */
    private Double applianceSizeTB;
    private Double minimalWriteThroughput;
    private Double totalWriteThroughput;
    private Double minimalReadThroughput;
    private Double totalReadThroughput;
    private Double minimalSeekThroughput;
    private Double totalSeekThroughput;

    public int getDiskSizeGiB() {
        return diskSizeGiB;
    }

    public void setDiskSizeGiB(int diskSizeGiB) {
        this.diskSizeGiB = diskSizeGiB;
    }

    public Double getApplianceSizeTB() {
        return applianceSizeTB;
    }

    public void setApplianceSizeTB(Double applianceSizeTB) {
        this.applianceSizeTB = applianceSizeTB;
    }

    public Double getMinimalWriteThroughput() {
        return minimalWriteThroughput;
    }

    public void setMinimalWriteThroughput(Double minimalWriteThroughput) {
        this.minimalWriteThroughput = minimalWriteThroughput;
    }

    public Double getTotalWriteThroughput() {
        return totalWriteThroughput;
    }

    public void setTotalWriteThroughput(Double totalWriteThroughput) {
        this.totalWriteThroughput = totalWriteThroughput;
    }

    public Double getMinimalReadThroughput() {
        return minimalReadThroughput;
    }

    public void setMinimalReadThroughput(Double minimalReadThroughput) {
        this.minimalReadThroughput = minimalReadThroughput;
    }

    public Double getTotalReadThroughput() {
        return totalReadThroughput;
    }

    public void setTotalReadThroughput(Double totalReadThroughput) {
        this.totalReadThroughput = totalReadThroughput;
    }

    public Double getMinimalSeekThroughput() {
        return minimalSeekThroughput;
    }

    public void setMinimalSeekThroughput(Double minimalSeekThroughput) {
        this.minimalSeekThroughput = minimalSeekThroughput;
    }

    public Double getTotalSeekThroughput() {
        return totalSeekThroughput;
    }

    public void setTotalSeekThroughput(Double totalSeekThroughput) {
        this.totalSeekThroughput = totalSeekThroughput;
    }

}
