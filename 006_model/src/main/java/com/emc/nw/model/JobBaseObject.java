/*
 * Base bean for scheduled jobs: name, description, enabled flag, next and last run times, counts
 * of completed successes and failures, and the inventory objects a job covers. @XmlSeeAlso adds
 * BackupJob, BackupVerificationJob and ReplicationJob to a JAXB context built from this class.
 * Instances of those kinds can then be marshalled wherever this base type is declared. Values move
 * only through getter/setter pairs, and the class computes nothing from them.
 */
package com.emc.nw.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import com.emc.nw.model.replication.ReplicationJob;

/**
 * Common part of backup, verification and replication jobs.
 */
@XmlRootElement
@XmlSeeAlso({BackupJob.class, BackupVerificationJob.class, ReplicationJob.class})
public class JobBaseObject
{
    private String uniqueId;
    private String name;
    private String description;
    // A primitive, so a new job reads as disabled; isEnabled is the bean getter form for a
    // boolean.
    private boolean enabled;
    // The three dates stay null until set; test for null before comparing them.
    private Date nextRunTime;
    private Date lastCompletedStartTime;
    private Date lastCompletedEndTime;
    // Both primitive counters start at 0, so an unset count and a real zero look the same.
    private int completedSuccessCount;
    private int completedFailureCount;
    /** Never null: the cache listener and the custom-value timer walk it as is. */
    private List<VMBaseObject> items = new ArrayList<VMBaseObject>();

    public String getUniqueId()
    {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId)
    {
        this.uniqueId = uniqueId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public Date getNextRunTime()
    {
        return nextRunTime;
    }

    public void setNextRunTime(Date nextRunTime)
    {
        this.nextRunTime = nextRunTime;
    }

    public Date getLastCompletedStartTime()
    {
        return lastCompletedStartTime;
    }

    public void setLastCompletedStartTime(Date lastCompletedStartTime)
    {
        this.lastCompletedStartTime = lastCompletedStartTime;
    }

    public Date getLastCompletedEndTime()
    {
        return lastCompletedEndTime;
    }

    public void setLastCompletedEndTime(Date lastCompletedEndTime)
    {
        this.lastCompletedEndTime = lastCompletedEndTime;
    }

    public int getCompletedSuccessCount()
    {
        return completedSuccessCount;
    }

    public void setCompletedSuccessCount(int completedSuccessCount)
    {
        this.completedSuccessCount = completedSuccessCount;
    }

    public int getCompletedFailureCount()
    {
        return completedFailureCount;
    }

    public void setCompletedFailureCount(int completedFailureCount)
    {
        this.completedFailureCount = completedFailureCount;
    }

    public List<VMBaseObject> getItems()
    {
        return items;
    }

    public void setItems(List<VMBaseObject> items)
    {
        // Stores the caller's list itself, not a copy. It also accepts null, which replaces the
        // starting empty list.
        this.items = items;
    }
}
