/*
 * Groups Job entries with a count; JAXB binds the fields, and Jackson drops unknown properties.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jobList")
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobList
{
    /**
     * A missing count reads as 0. Nothing keeps it equal to jobs.size(), and jobs is null when it
     * is absent.
     */
    protected int count;
    protected List<Job> jobs;

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public List<Job> getJobs()
    {
        return jobs;
    }

    public void setJobs(List<Job> jobs)
    {
        this.jobs = jobs;
    }
}
