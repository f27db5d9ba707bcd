package com.emc.nw.services;

import java.util.HashMap;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * This web service is for storing last state of remote client jobs queued.
 */

@Service
@Scope("singleton")
public class LastStateServiceWS {

    /** Store work key and last state */
    private HashMap<String, String> lastStateOfJob = new HashMap<String, String>();

    /**
     * Set state for the job
     * 
     * @param groupWorkKey
     * @param state
     */
    public synchronized void setState(final String groupWorkKey, final String state) {
        // Replaces any earlier state for the key; HashMap also accepts a null key.
        lastStateOfJob.put(groupWorkKey, state);
    }

    /**
     * Return last state for the job, or default state
     * 
     * @param groupWorkKey
     * @return
     */
    public synchronized String getLastState(final String groupWorkKey) {
        // A stored null is treated like a missing key and reported as "Unknown State".
        if (lastStateOfJob.get(groupWorkKey) != null) {
            return lastStateOfJob.get(groupWorkKey);
        } else {
            return "Unknown State";
        }
    }

    /**
     * Clean up last state of the job
     * 
     * @param workorderId
     */
    public synchronized void removeLastState(String workorderId) {
        // Removing an unknown key does nothing.
        lastStateOfJob.remove(workorderId);
    }
}
