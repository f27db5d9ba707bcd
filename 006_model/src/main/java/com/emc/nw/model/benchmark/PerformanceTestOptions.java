/*
 * Carries three integer run options: a file count, a gigabyte limit and a seek duration in
 * seconds. All default to 0, and the class has no logic beyond its accessors. BenchmarkSettings
 * holds one instance in its options element.
 */
package com.emc.nw.model.benchmark;

public class PerformanceTestOptions {
    private int numberOfFiles;
    private int gigabyteLimit;
    private int seekSeconds;

    public int getNumberOfFiles() {
        return numberOfFiles;
    }

    public void setNumberOfFiles(int numberOfFiles) {
        this.numberOfFiles = numberOfFiles;
    }

    public int getGigabyteLimit() {
        return gigabyteLimit;
    }

    public void setGigabyteLimit(int gigabyteLimit) {
        this.gigabyteLimit = gigabyteLimit;
    }

    public int getSeekSeconds() {
        return seekSeconds;
    }

    public void setSeekSeconds(int seekSeconds) {
        this.seekSeconds = seekSeconds;
    }
}
