/*
 * Holds the benchmark outcome for a single volume: an AnalysisResult, identifying strings (mount
 * point, device label, datastore, series ID), analysis start and end times, and measured versus
 * expected minimal throughput for write, read and seek. JAXB binds it through its public
 * getter/setter pairs, with the two dates passed through JaxbDateSerializer. The
 * isMinimal...Passed checks and getFormattedToString read the same fields the setters fill.
 */
package com.emc.nw.model.benchmark;

import com.emc.nw.model.adapters.JaxbDateSerializer;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement
public class BenchmarkVolumeResult {

    /**
     * Unlike the integer codes in BenchmarkResult, the outcome here is an enum, and its text form
     * is simply the constant name.
     */
    public enum AnalysisResult {
        PASSED,
        PROVISIONALLY_PASSED,
        FAILED,
        TIMEOUT,
        UNKNOWN,
        INSUFFICIENT_SPACE,
        ;

        public String value() {
            return name();
        }

        /**
         * Enum.valueOf needs the exact constant name, so fromValue("PASSED") works. "passed" or an
         * unknown name throws IllegalArgumentException, and null throws NullPointerException.
         */
        public static AnalysisResult fromValue(String v) {
            return BenchmarkVolumeResult.AnalysisResult.valueOf(v);
        }

    }

    /**
     * Defaults to UNKNOWN. getFormattedToString calls name() on this field, so setting it to null
     * makes the report throw.
     */
    private AnalysisResult analysisResult = AnalysisResult.UNKNOWN;
    private String mountpoint;
    private String volumeDeviceLabel;
    private String datastore;
    private String seriesID;
    /**
     * Both times stay null until set; the report prints N/A for a missing time.
     */
    private Date analysisStartTime;
    private Date analysisEndTime;
    /**
     * Only minimal figures are kept per volume; unlike BenchmarkResult, there are no total
     * throughputs here.
     */
    private double minimalWriteThroughput;
    private double expectedMinimalWriteThroughput;
    private double minimalReadThroughput;
    private double expectedMinimalReadThroughput;
    private double minimalSeekThroughput;
    private double expectedMinimalSeekThroughput;

    public AnalysisResult getAnalysisResult() {
        return analysisResult;
    }

    public void setAnalysisResult(AnalysisResult analysisResult) {
        this.analysisResult = analysisResult;
    }

    public String getMountpoint() {
        return mountpoint;
    }

    public void setMountpoint(String mountpoint) {
        this.mountpoint = mountpoint;
    }

    public String getDatastore() {
        return datastore;
    }

    public void setDatastore(String datastore) {
        this.datastore = datastore;
    }

    /**
     * The adapter sits on the getter, so it governs how this date is written to and read from XML;
     * the end time uses the same adapter.
     */
    @XmlJavaTypeAdapter(JaxbDateSerializer.class)
    public Date getAnalysisStartTime() {
        return analysisStartTime;
    }

    public void setAnalysisStartTime(Date analysisStartTime) {
        this.analysisStartTime = analysisStartTime;
    }

    @XmlJavaTypeAdapter(JaxbDateSerializer.class)
    public Date getAnalysisEndTime() {
        return analysisEndTime;
    }

    public void setAnalysisEndTime(Date analysisEndTime) {
        this.analysisEndTime = analysisEndTime;
    }

    public double getMinimalWriteThroughput() {
        return minimalWriteThroughput;
    }

    public void setMinimalWriteThroughput(double minimalWriteThroughput) {
        this.minimalWriteThroughput = minimalWriteThroughput;
    }

    public double getExpectedMinimalWriteThroughput() {
        return expectedMinimalWriteThroughput;
    }

    public void setExpectedMinimalWriteThroughput(double expectedMinimalWriteThroughput) {
        this.expectedMinimalWriteThroughput = expectedMinimalWriteThroughput;
    }

    public double getMinimalReadThroughput() {
        return minimalReadThroughput;
    }

    public void setMinimalReadThroughput(double minimalReadThroughput) {
        this.minimalReadThroughput = minimalReadThroughput;
    }

    public double getExpectedMinimalReadThroughput() {
        return expectedMinimalReadThroughput;
    }

    public void setExpectedMinimalReadThroughput(double expectedMinimalReadThroughput) {
        this.expectedMinimalReadThroughput = expectedMinimalReadThroughput;
    }

    public double getMinimalSeekThroughput() {
        return minimalSeekThroughput;
    }

    public void setMinimalSeekThroughput(double minimalSeekThroughput) {
        this.minimalSeekThroughput = minimalSeekThroughput;
    }

    public double getExpectedMinimalSeekThroughput() {
        return expectedMinimalSeekThroughput;
    }

    public void setExpectedMinimalSeekThroughput(double expectedMinimalSeekThroughput) {
        this.expectedMinimalSeekThroughput = expectedMinimalSeekThroughput;
    }
    /**
     * The comparison is inclusive: a measured value equal to its expected value passes. Left at
     * their 0.0 defaults, both sides are equal and the check passes.
     */
    public boolean isMinimalWritePassed() {
        return getMinimalWriteThroughput() >= getExpectedMinimalWriteThroughput();
    }
    public boolean isMinimalReadPassed() {
        return getMinimalReadThroughput() >= getExpectedMinimalReadThroughput();
    }
    public boolean isMinimalSeekPassed() {
        return getMinimalSeekThroughput() >= getExpectedMinimalSeekThroughput();
    }

    /**
     * A plain string carried with the volume for the report; no check in this class uses it.
     */
    public String getSeriesID() {
        return seriesID;
    }

    public void setSeriesID(String seriesID) {
        this.seriesID = seriesID;
    }

    public String getVolumeDeviceLabel() {
        return volumeDeviceLabel;
    }

    public void setVolumeDeviceLabel(String volumeDeviceLabel) {
        this.volumeDeviceLabel = volumeDeviceLabel;
    }

    /**
     * Builds a report by concatenation: an identity block, a status block, then throughput pairs
     * with each expected value above its measured one. Missing dates become N/A, while null
     * strings such as an unset mountpoint print as the word null. Dates use Date.toString, which
     * follows the default time zone.
     */
    public String getFormattedToString() {

        String analysisStartTime = null;
        if (getAnalysisStartTime() != null) {
            analysisStartTime = getAnalysisStartTime().toString();
        } else {
            analysisStartTime = "N/A";
        }
        String analysisEndTime = null;
        if (getAnalysisEndTime() != null) {
            analysisEndTime = getAnalysisEndTime().toString();
        } else {
            analysisEndTime = "N/A";
        }

        String resultStr = "";
        resultStr += "--------------------------------------------------------------------------\n";
        resultStr += "Volume Analysis:\n";
        resultStr += "--------------------------------------------------------------------------\n";
        resultStr += "  Mountpoint: " + mountpoint + "\n";
        resultStr += "  Device Label: " + volumeDeviceLabel + "\n";
        resultStr += "  Datastore: " + datastore + "\n";
        resultStr += "  Series ID: " + seriesID + "\n";
        resultStr += "--------------------------------------------------------------------------\n";
        // Prints the constant name, for example PROVISIONALLY_PASSED, rather than a friendlier
        // label.
        resultStr += "  Status: " + getAnalysisResult().name() + "\n";
        resultStr += "  Start Time: " + analysisStartTime + "\n";
        resultStr += "  End Time: " + analysisEndTime + "\n";
        resultStr += "--------------------------------------------------------------------------\n";
        resultStr += "  Expected minimal write throughput: " + expectedMinimalWriteThroughput + "\n";
        resultStr += "  Minimal write throughput:......... " + minimalWriteThroughput + "\n";
        resultStr += "  Expected minimal read throughput:. " + expectedMinimalReadThroughput + "\n";
        resultStr += "  Minimal read throughput:.......... " + minimalReadThroughput + "\n";
        resultStr += "  Expected minimal seek throughput:. " + expectedMinimalSeekThroughput + "\n";
        resultStr += "  Minimal seek throughput:.......... " + minimalSeekThroughput + "\n";
        resultStr += "--------------------------------------------------------------------------\n";

        return resultStr;

    }

}
