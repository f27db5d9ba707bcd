/*
 * Carries the server's count of running jobs. Every other statistic in the input is dropped, since
 * unknown JSON properties are ignored.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Statistics of the backup server.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "statistics")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Statistics
{
    /**
     * Primitive int, so an absent count reads as 0.
     */
    protected int runningJobs;

    public int getRunningJobs()
    {
        return runningJobs;
    }

    public void setRunningJobs(int runningJobs)
    {
        this.runningJobs = runningJobs;
    }
}
