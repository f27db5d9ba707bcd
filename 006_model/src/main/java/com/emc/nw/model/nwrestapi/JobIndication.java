/*
 * A single progress message for one job, linked to that job by jobId. The fields are bound
 * directly, and unknown JSON properties are ignored.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Progress indication of a running job.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jobIndication")
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobIndication
{
    /**
     * A primitive long, so an indication without a job id reads as 0 rather than null.
     */
    protected long jobId;
    protected String message;

    public long getJobId()
    {
        return jobId;
    }

    public void setJobId(long jobId)
    {
        this.jobId = jobId;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
}
