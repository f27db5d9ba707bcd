/*
 * Summarizes the jobs of one kind for a report line. It holds the names of all jobs and of the
 * next jobs, then the name, status, date, duration and kind of the last run, and the next run
 * date. Every field is set from outside; the class derives nothing.
 */
package com.emc.nw.model;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Summary of the jobs of one kind that cover a client.
 */
@XmlRootElement
public class JobReportItem
{
    /**
     * Both name lists are null until set, not empty.
     */
    private List<String> jobNames;
    private List<String> nextJobNames;
    private String lastJobName;
    /**
     * A free string; no status values are defined here.
     */
    private String lastJobStatus;
    private Date lastJobDate;
    private Date nextJobDate;
    /**
     * A primitive long starting at 0. The class does not fix its unit, and 0 also stands for
     * unset.
     */
    private long lastJobDuration;
    private JobType lastJobTypeEnum;

    public List<String> getJobNames()
    {
        return jobNames;
    }

    public void setJobNames(List<String> jobNames)
    {
        this.jobNames = jobNames;
    }

    public List<String> getNextJobNames()
    {
        return nextJobNames;
    }

    public void setNextJobNames(List<String> nextJobNames)
    {
        this.nextJobNames = nextJobNames;
    }

    public String getLastJobName()
    {
        return lastJobName;
    }

    public void setLastJobName(String lastJobName)
    {
        this.lastJobName = lastJobName;
    }

    public String getLastJobStatus()
    {
        return lastJobStatus;
    }

    public void setLastJobStatus(String lastJobStatus)
    {
        this.lastJobStatus = lastJobStatus;
    }

    public Date getLastJobDate()
    {
        return lastJobDate;
    }

    public void setLastJobDate(Date lastJobDate)
    {
        this.lastJobDate = lastJobDate;
    }

    public Date getNextJobDate()
    {
        return nextJobDate;
    }

    public void setNextJobDate(Date nextJobDate)
    {
        this.nextJobDate = nextJobDate;
    }

    public long getLastJobDuration()
    {
        return lastJobDuration;
    }

    public void setLastJobDuration(long lastJobDuration)
    {
        this.lastJobDuration = lastJobDuration;
    }

    public JobType getLastJobTypeEnum()
    {
        return lastJobTypeEnum;
    }

    public void setLastJobTypeEnum(JobType lastJobTypeEnum)
    {
        this.lastJobTypeEnum = lastJobTypeEnum;
    }

    /**
     * Kind of the last job.
     */
    public enum JobType
    {
        /**
         * JAXB writes these by constant name by default, so renaming one changes the serialized
         * value.
         */
        VirtualMachine, Vmdk, Application, ApplicationDb
    }
}
