/*
 * Holds the outcome of one benchmark run: an integer result code, start and end times, a start and
 * end range, and measured versus expected throughput for write, read and seek, each as a minimal
 * and a total figure. JAXB maps it to a benchmarkResult element through the annotated getters, in
 * the order fixed by propOrder. Callers fill it through the setters. The isMinimal...Passed checks
 * and getFormattedToString then read those same fields, and the text report turns the result code
 * into a word through benchmarkStatusToText.
 */
package com.emc.nw.model.benchmark;

import java.util.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "benchmarkResult")
@XmlType(propOrder = {
        "result",
        "startTime",
        "endTime",
        "startRange",
        "endRange",
        "minimalWriteThroughput",
        "expectedMinimalWriteThroughput",
        "totalWriteThroughput",
        "expectedTotalWriteThroughput",
        "minimalReadThroughput",
        "expectedMinimalReadThroughput",
        "totalReadThroughput",
        "expectedTotalReadThroughput",
        "minimalSeekThroughput",
        "expectedMinimalSeekThroughput",
        "totalSeekThroughput",
        "expectedTotalSeekThroughput" })
public class BenchmarkResult {

    // Result codes stored in result. Only 0 to 3 get their own text in benchmarkStatusToText; 4, 5
    // and any other value print as Failed.
    public static final int BENCHMARK_RESULT_UNKNOWN = 0;
    public static final int BENCHMARK_RESULT_PASSED = 1;
    public static final int BENCHMARK_RESULT_FAILED = 2;
    public static final int BENCHMARK_RESULT_CONDITIONAL = 3;
    public static final int BENCHMARK_RESULT_TIMEOUT = 4;
    public static final int BENCHMARK_RESULT_INSUFFICIENT_SPACE = 5;

    // A plain int rather than an enum, so setResult accepts any value. A fresh object reports 0
    // (Unknown).
    private int result = BENCHMARK_RESULT_UNKNOWN;

    // Both times stay null until set, and getFormattedToString does not print either of them.
    private Date startTime;
    private Date endTime;

    // Both ranges default to 0 and are carried only through the accessors; nothing in this class
    // reads them.
    private int startRange = 0;
    private int endRange = 0;

    private double minimalWriteThroughput;
    private double totalWriteThroughput;

    private double minimalReadThroughput;
    private double totalReadThroughput;

    private double minimalSeekThroughput;
    private double totalSeekThroughput;

    // These are the thresholds the measured values above are compared with. Left at 0.0, any
    // measured value of 0.0 or more passes its check.
    private double expectedMinimalWriteThroughput;
    private double expectedTotalWriteThroughput;

    private double expectedMinimalReadThroughput;
    private double expectedTotalReadThroughput;

    private double expectedMinimalSeekThroughput;
    private double expectedTotalSeekThroughput;

    // The field initialisers do all the setup, so a new instance has result 0, null times, zero
    // ranges and zero throughputs.
    public BenchmarkResult() {
        // initialized to BENCHMARK_RESULT_UNKNOWN
    }

    // The getter carries the element annotation; the matching setter is what JAXB uses when
    // reading the XML back in.
    @XmlElement(name = "result")
    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @XmlElement(name = "startTime")
    public Date getStartTime() { return startTime; }

    public void setStartTime(Date startTime) { this.startTime = startTime; }

    @XmlElement(name = "endTime")
    public Date getEndTime() { return endTime; }

    public void setEndTime(Date endTime) { this.endTime = endTime; }

    @XmlElement(name = "startRange")
    public int getStartRange() { return startRange; }

    public void setStartRange(int startRange) { this.startRange = startRange; }

    @XmlElement(name = "endRange")
    public int getEndRange() { return endRange; }

    public void setEndRange(int endRange) { this.endRange = endRange; }

    // Short element name. The matching expected value uses the same name with an Ex suffix, for
    // example minWriteEx.
    @XmlElement(name = "minWrite")
    public double getMinimalWriteThroughput() { return minimalWriteThroughput; }

    public void setMinimalWriteThroughput(double minimalWriteThroughput) {
        this.minimalWriteThroughput = minimalWriteThroughput;
    }

    @XmlElement(name = "totWrite")
    public double getTotalWriteThroughput() { return totalWriteThroughput; }

    public void setTotalWriteThroughput(double totalWriteThroughput) {
        this.totalWriteThroughput = totalWriteThroughput;
    }

    @XmlElement(name = "minRead")
    public double getMinimalReadThroughput() { return minimalReadThroughput; }

    public void setMinimalReadThroughput(double minimalReadThroughput) {
        this.minimalReadThroughput = minimalReadThroughput;
    }

    @XmlElement(name = "totRead")
    public double getTotalReadThroughput() { return totalReadThroughput; }

    public void setTotalReadThroughput(double totalReadThroughput) {
        this.totalReadThroughput = totalReadThroughput;
    }

    @XmlElement(name = "minSeek")
    public double getMinimalSeekThroughput() { return minimalSeekThroughput; }

    public void setMinimalSeekThroughput(double minimalSeekThroughput) {
        this.minimalSeekThroughput = minimalSeekThroughput;
    }

    @XmlElement(name = "totSeek")
    public double getTotalSeekThroughput() { return totalSeekThroughput; }

    public void setTotalSeekThroughput(double totalSeekThroughput) {
        this.totalSeekThroughput = totalSeekThroughput;
    }

    @XmlElement(name = "minWriteEx")
    public double getExpectedMinimalWriteThroughput() { return expectedMinimalWriteThroughput; }

    public void setExpectedMinimalWriteThroughput(double expectedMinimalWriteThroughput) {
        this.expectedMinimalWriteThroughput = expectedMinimalWriteThroughput;
    }

    @XmlElement(name = "totWriteEx")
    public double getExpectedTotalWriteThroughput() { return expectedTotalWriteThroughput; }

    public void setExpectedTotalWriteThroughput(double expectedTotalWriteThroughput) {
        this.expectedTotalWriteThroughput = expectedTotalWriteThroughput;
    }

    @XmlElement(name = "minReadEx")
    public double getExpectedMinimalReadThroughput() { return expectedMinimalReadThroughput; }

    public void setExpectedMinimalReadThroughput(double expectedMinimalReadThroughput) {
        this.expectedMinimalReadThroughput = expectedMinimalReadThroughput;
    }

    @XmlElement(name = "totReadEx")
    public double getExpectedTotalReadThroughput() { return expectedTotalReadThroughput; }

    public void setExpectedTotalReadThroughput(double expectedTotalReadThroughput) {
        this.expectedTotalReadThroughput = expectedTotalReadThroughput;
    }

    @XmlElement(name = "minSeekEx")
    public double getExpectedMinimalSeekThroughput() { return expectedMinimalSeekThroughput; }

    public void setExpectedMinimalSeekThroughput(double expectedMinimalSeekThroughput) {
        this.expectedMinimalSeekThroughput = expectedMinimalSeekThroughput;
    }

    @XmlElement(name = "totSeekEx")
    public double getExpectedTotalSeekThroughput() { return expectedTotalSeekThroughput; }

    public void setExpectedTotalSeekThroughput(double expectedTotalSeekThroughput) {
        this.expectedTotalSeekThroughput = expectedTotalSeekThroughput;
    }

    // The comparison is inclusive: a measured 30.0 against an expected 30.0 passes, while 29.9
    // fails. Only the minimal figures are checked here; the total throughputs have no pass method.
    public boolean isMinimalWritePassed() {
        return getMinimalWriteThroughput() >= getExpectedMinimalWriteThroughput();
    }
    public boolean isMinimalReadPassed() {
        return getMinimalReadThroughput() >= getExpectedMinimalReadThroughput();
    }
    public boolean isMinimalSeekPassed() {
        return getMinimalSeekThroughput() >= getExpectedMinimalSeekThroughput();
    }

    // Builds a fixed-layout report by string concatenation: a status line, then each expected
    // value printed just before its measured counterpart, in the order write, read, seek, with
    // minimal before total. Doubles print through Java's default conversion, so 30 appears as
    // 30.0. Times and ranges are left out.
    public String getFormattedToString() {

        String resultStr = "";
        resultStr += "--------------------------------------------------------------------------\n";
        resultStr += "Analysis status:\n";
        resultStr += "  Status: " + benchmarkStatusToText() + "\n";
        resultStr += "--------------------------------------------------------------------------\n";
        resultStr += "  Expected minimal write throughput: " + expectedMinimalWriteThroughput + "\n";
        resultStr += "  Minimal write throughput:......... " + minimalWriteThroughput + "\n";
        resultStr += "  Expected total write throughput:.. " + expectedTotalWriteThroughput + "\n";
        resultStr += "  Total write throughput:........... " + totalWriteThroughput + "\n";
        resultStr += "  Expected minimal read throughput:. " + expectedMinimalReadThroughput + "\n";
        resultStr += "  Minimal read throughput:.......... " + minimalReadThroughput + "\n";
        resultStr += "  Expected total read throughput:... " + expectedTotalReadThroughput + "\n";
        resultStr += "  Total read throughput:............ " + totalReadThroughput + "\n";
        resultStr += "  Expected minimal seek throughput:. " + expectedMinimalSeekThroughput + "\n";
        resultStr += "  Minimal seek throughput:.......... " + minimalSeekThroughput + "\n";
        resultStr += "  Expected total seek throughput:... " + expectedTotalSeekThroughput + "\n";
        resultStr += "  Total seek throughput:............ " + totalSeekThroughput + "\n";

        return resultStr;
    }

    // Maps the result code to a word for the report. TIMEOUT (4) and INSUFFICIENT_SPACE (5) have
    // no case of their own and fall to the default branch, so they print as Failed, just like 2.
    private String benchmarkStatusToText() {

        String textStatus = null;
        switch(result) {
            case BENCHMARK_RESULT_UNKNOWN:
                textStatus = "Unknown";
                break;
            case BENCHMARK_RESULT_PASSED:
                textStatus = "Passed";
                break;
            case BENCHMARK_RESULT_FAILED:
                textStatus = "Failed";
                break;
            case BENCHMARK_RESULT_CONDITIONAL:
                textStatus = "Conditionally passed";
                break;
            default:
                textStatus = "Failed";
                break;
        }
        return textStatus;
    }

}
