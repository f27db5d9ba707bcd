/*
 * JAXB-bound backup job extending JobBaseObject with its kind, destination, retention, targets,
 * two flags and a group name, all held as plain fields. getJobTypeString is the only derived
 * value, computed from the enum on each read.
 */
package com.emc.nw.model;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A backup job (a policy of the backup server) with its clients, destination and retention.
 */
@XmlRootElement
public class BackupJob extends JobBaseObject
{
    /**
     * Null until setJobType is called; getJobTypeString then returns null as well.
     */
    private Type jobType;
    private BackupDestination backupDestination;
    private BackupRetention retention;
    /**
     * The setter keeps the caller's list rather than a copy.
     */
    private List<BackupTarget> targets;
    private boolean scheduled;
    private boolean lockedToEdit;
    private String groupName;

    public Type getJobType()
    {
        return jobType;
    }

    public void setJobType(Type jobType)
    {
        this.jobType = jobType;
    }

    public BackupDestination getBackupDestination()
    {
        return backupDestination;
    }

    public void setBackupDestination(BackupDestination backupDestination)
    {
        this.backupDestination = backupDestination;
    }

    public BackupRetention getRetention()
    {
        return retention;
    }

    public void setRetention(BackupRetention retention)
    {
        this.retention = retention;
    }

    public List<BackupTarget> getTargets()
    {
        return targets;
    }

    public void setTargets(List<BackupTarget> targets)
    {
        this.targets = targets;
    }

    public boolean isScheduled()
    {
        return scheduled;
    }

    public void setScheduled(boolean scheduled)
    {
        this.scheduled = scheduled;
    }

    public boolean isLockedToEdit()
    {
        return lockedToEdit;
    }

    public void setLockedToEdit(boolean lockedToEdit)
    {
        this.lockedToEdit = lockedToEdit;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public String getJobTypeString()
    {
        // Returns the constant's name, so Type.VMDK gives "VMDK" because enum toString defaults to
        // name(); a null type gives null instead of throwing.
        return jobType == null ? null : jobType.toString();
    }

    /**
     * Kind of backup a job makes.
     */
    public enum Type
    {
        /**
         * These names are exactly what getJobTypeString returns, so renaming a constant changes
         * that string.
         */
        VirtualMachine, VMDK, Application, ApplicationDb
    }
}
