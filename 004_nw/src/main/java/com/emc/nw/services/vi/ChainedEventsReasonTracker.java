/*
 * The two reason strings are static and so shared by every instance, while the last processed
 * creation time belongs to each instance. Each set method appends its reason to any text already
 * held, using a comma separator. The matching clear method returns the gathered text and resets it
 * to null in one call.
 */
package com.emc.nw.services.vi;

import java.util.Date;

/**
 * Accumulates the reasons for running path synchronization and container existence checks,
 * and holds the last processed creation time.
 *
 */
public class ChainedEventsReasonTracker {

    private static String runSynchronizePathsReason = null;
    private static String runContainerExistenceCheckReason = null;

    /**
     * Per instance, unlike the two static reason fields above.
     */
    private Date lastProcessedCreationTime = null;

    /**
     * Example: setting "a" then "b" yields "a, b"; a null reason appended to existing text adds
     * the word "null".
     */
    static void setRunSynchronizePathsReason(String reason) {
        if (runSynchronizePathsReason != null) {
            runSynchronizePathsReason = runSynchronizePathsReason + ", " + reason;
        } else {
            runSynchronizePathsReason = reason;
        }
    }

    static String getRunSynchronizePathsReason() {
        return runSynchronizePathsReason;
    }

    /**
     * Returns null when nothing was set since the last clear.
     */
    static String clearRunSynchronizePathsReason() {
        String oldVal = runSynchronizePathsReason;
        runSynchronizePathsReason = null;
        return oldVal;
    }

    /**
     * Same append rule as for the path-synchronization reason: "x" then "y" gives "x, y".
     */
    static void setRunContainerExistenceCheckReason(String reason) {
        if (runContainerExistenceCheckReason != null) {
            runContainerExistenceCheckReason = runContainerExistenceCheckReason + ", " + reason;
        } else {
            runContainerExistenceCheckReason = reason;
        }
    }

    static String getRunContainerExistenceCheckReason() {
        return runContainerExistenceCheckReason;
    }

    /**
     * Returns null when nothing was set since the last clear.
     */
    static String clearRunContainerExistenceCheckReason() {
        String oldVal = runContainerExistenceCheckReason;
        runContainerExistenceCheckReason = null;
        return oldVal;
    }

    Date getLastProcessedCreationTime() {
        return lastProcessedCreationTime;
    }

    void setLastProcessedCreationTime(Date lastProcessedCreationTime) {
        this.lastProcessedCreationTime = lastProcessedCreationTime;
    }

}
