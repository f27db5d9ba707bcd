/*
 * Holds three minute counts, one each for the read, write and seek tests, as plain values with one
 * getter and one setter apiece; nothing here checks or converts them.
 */
package com.emc.nw.model.benchmark;

/**
 * @brief Contains timeout values of the read, write and seek tests
 *        Expressed in minutes
 */
public class TestTimeouts {
	/**
	 * Each field stays 0 until its setter runs, and any long is accepted, negatives included.
	 */
	private long ReadTestTimeoutMinutes;
	private long WriteTestTimeoutMinutes;
	private long SeekTestTimeoutMinutes;

	public long getReadTestTimeoutMinutes() {
		return ReadTestTimeoutMinutes;
	}

	public void setReadTestTimeoutMinutes(long readTestTimeout) {
		ReadTestTimeoutMinutes = readTestTimeout;
	}

	public long getWriteTestTimeoutMinutes() {
		return WriteTestTimeoutMinutes;
	}

	public void setWriteTestTimeoutMinutes(long writeTestTimeout) {
		WriteTestTimeoutMinutes = writeTestTimeout;
	}

	public long getSeekTestTimeoutMinutes() {
		return SeekTestTimeoutMinutes;
	}

	public void setSeekTestTimeoutMinutes(long seekTestTimeout) {
		this.SeekTestTimeoutMinutes = seekTestTimeout;
	}
}
