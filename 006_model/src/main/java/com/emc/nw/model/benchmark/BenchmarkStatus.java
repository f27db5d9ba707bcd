/*
 * Tracks the state of a benchmark run as one of seven Status values, a progress percentage derived
 * from that status, and the names of the datastores under test. setStatus is the only method that
 * writes status and percentage, and it writes both together to keep them in step. isStopped and
 * isRunning divide the states into the three STOPPED ones and the four RUNNING ones.
 */
package com.emc.nw.model.benchmark;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(propOrder={"status", "percentage", "datastoreNamesUnderTest"})
public class BenchmarkStatus {

    public enum Status {
        STOPPED_NEVER_RUN_BEFORE,
        STOPPED_AFTER_FAILURE,
        STOPPED_AFTER_SUCCESS,
        RUNNING_WRITE_TEST,
        RUNNING_READ_TEST,
        RUNNING_SEEK_TEST,
        RUNNING_INITIALIZATION
    }
    private Status status;
    private int percentage;

    private List<String> datastoreNamesUnderTest = new ArrayList<String>();

    // Routed through setStatus so that a new object starts with a percentage of 100.
    public BenchmarkStatus() {
        setStatus(Status.STOPPED_NEVER_RUN_BEFORE);
    }

    @XmlElement
    public Status getStatus() {
        return status;
    }

    // Sets percentage to 100 first, then overrides it by stage: initialization 10, write 50, read
    // 70, seek 90; the stopped states keep 100. For example, setStatus(RUNNING_READ_TEST) leaves
    // percentage at 70. A null status makes the switch throw a NullPointerException after the
    // field has already been assigned.
    public void setStatus(Status status) {
        this.status = status;
        this.percentage = 100;
        switch(this.status) {
            case STOPPED_AFTER_FAILURE:
            case STOPPED_AFTER_SUCCESS:
            case STOPPED_NEVER_RUN_BEFORE:
                this.percentage = 100;
                break;
            case RUNNING_INITIALIZATION:
                this.percentage = 10;
                break;
            case RUNNING_WRITE_TEST:
                this.percentage = 50;
                break;
            case RUNNING_READ_TEST:
                this.percentage = 70;
                break;
            case RUNNING_SEEK_TEST:
                this.percentage = 90;
                break;
        }
    }

    @XmlElement
    public int getPercentage() {
        return percentage;
    }

    // Any state not listed here (the four RUNNING values) leaves stopped false, and isRunning is
    // simply its negation.
    public boolean isStopped() {
        boolean stopped = false;
        switch(getStatus()) {
            case STOPPED_AFTER_FAILURE:
            case STOPPED_AFTER_SUCCESS:
            case STOPPED_NEVER_RUN_BEFORE:
                stopped = true;
                break;
        }
        return stopped;
    }

    public boolean isRunning() {
        return !isStopped();
    }

    public List<String> getDatastoreNamesUnderTest() {
        return datastoreNamesUnderTest;
    }

    public void setDatastoreNamesUnderTest(List<String> datastoreNamesUnderTest) {
        this.datastoreNamesUnderTest = datastoreNamesUnderTest;
    }

}
