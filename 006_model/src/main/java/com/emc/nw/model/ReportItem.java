package com.emc.nw.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Items sort by client name, ignoring case. The report type is kept as the enum constant's name
 * string.
 */
@XmlRootElement
public class ReportItem implements Comparable<ReportItem>
{
    /**
     * Defines type of system features the report items are for.
     */
    public static enum Type { VirtualMachine, Application };
    
    
    /**
     * The associated client
     */
    private VMBaseObject client;

    /**
     * The total number of backup instances
     */
    private int numberOfBackups;

    /**
     * The averaged change rate per day in bytes
     */
    private double avgChangeRateBytesPerDay;

    /**
     * The averaged change rate per day
     */
    private double avgChangeRatePerDay;
    
    /**
     * The last backup job name
     */
    private String lastJobName;

    /**
     * The last backup job status
     */
    private String lastJobStatus;

    /**
     * The last backup job date
     */
    private Date lastJobDate;
    
    /**
     * The last successful backup job date
     */
    private Date lastBackup;

    /**
     * The backup job instances for this client
     */
    private List<String> jobs;

    /**
     * The next backup job run time
     */
    private Date backupNextRunTime;
    /**
     * The last backup duration.
     */
    private long lastBackupDuration;

    /**
     * The replication job instances for this client
     */
    private List<String> replicationJobs;

    /**
     * The last successful replication job date
     */
    private Date lastReplicationDate;

    /**
     * The last replication job name
     */
    private String lastReplicationJobName;

    /**
     * The last replication job status
     */
    private String lastReplicationStatus;

    /**
     * The last replication job date
     */
    private Date lastReplicationJobDate;

    /**
     * The next replication job run time
     */
    private Date replicationNextRunTime;
    /**
     * The last replication duration.
     */
    private long lastReplicationDuration;

    /**
     * The last backup verification job name
     */
    private String lastBackupVerificationJobName;

    /**
     * The last backup verification job status
     */
    private String lastBackupVerificationJobStatus;

    /**
     * The last backup verification job date
     */
    private Date lastBackupVerificationJobDate;

    /**
     * The last backup verification duration.
     */
    private long lastBackupVerificationDuration;

    /**
     * The last successful backup verification job date
     */
    private Date lastBackupVerification;

    /**
     * The next backup verification job run time
     */
    private Date backupVerificationNextRunTime;

    /**
     * The backup verification job instances for this client
     */
    private List<String> backupVerificationJobs;

    /**
     * Defines type of system features the report items are for.
     */
    private String reportType;

    /**
     * The associated client
     *
     * @return <code>VMBaseObject</code>
     */
    public VMBaseObject getClient()
    {
        return client;
    }

    /**
     * The total number of backup instances
     *
     * @return <code>int</code>
     */
    public int getNumberOfBackups()
    {
        return numberOfBackups;
    }

    /**
     * The averaged change rate
     *
     * @return <code>double</code>
     */
    public double getAvgChangeRatePerDay()
    {
        return avgChangeRatePerDay;
    }

    /**
     * Set separately from avgChangeRatePerDay. Neither value is derived from the other here.
     */
    public double getAvgChangeRateBytesPerDay()
    {
        return avgChangeRateBytesPerDay;
    }

    /**
     * The last backup job name
     */
    public String getLastJobName()
    {
        return lastJobName;
    }

    /**
     * The last backup job status
     */
    public String getLastJobStatus()
    {
        return lastJobStatus;
    }

    public Date getLastJobDate()
    {
        return lastJobDate;
    }

    public Date getLastBackup()
    {
        return lastBackup;
    }

    /**
     * Creates the list on first access, so this never returns null. Entries a caller adds to the
     * returned list stay in this item. After setJobs(null), the next call creates a fresh empty
     * list.
     */
    public List<String> getJobs()
    {
        if (jobs == null)
        {
            jobs = new ArrayList<String>();
        }

        return jobs;
    }

    public long getLastBackupDuration()
    {
        return lastBackupDuration;
    }

    public Date getBackupNextRunTime()
    {
        return backupNextRunTime;
    }

    /**
     * Same lazy creation as getJobs, so this never returns null.
     */
    public List<String> getReplicationJobs()
    {
        if (replicationJobs == null)
        {
            replicationJobs = new ArrayList<String>();
        }

        return replicationJobs;
    }

    public Date getLastReplicationDate()
    {
        return lastReplicationDate;
    }

    public Date getLastReplicationJobDate()
    {
        return lastReplicationJobDate;
    }

    public Date getReplicationNextRunTime()
    {
        return replicationNextRunTime;
    }

    /**
     * Reads the field lastReplicationStatus, but the bean property is lastReplicationJobStatus.
     */
    public String getLastReplicationJobStatus()
    {
        return lastReplicationStatus;
    }

    public String getLastReplicationJobName()
    {
        return lastReplicationJobName;
    }

    public long getLastReplicationDuration()
    {
        return lastReplicationDuration;
    }

    public String getLastBackupVerificationJobName()
    {
        return lastBackupVerificationJobName;
    }

    public String getLastBackupVerificationJobStatus()
    {
        return lastBackupVerificationJobStatus;
    }

    public Date getLastBackupVerificationJobDate()
    {
        return lastBackupVerificationJobDate;
    }

    public Date getLastBackupVerification()
    {
        return lastBackupVerification;
    }

    public long getLastBackupVerificationDuration()
    {
        return lastBackupVerificationDuration;
    }

    public Date getBackupVerificationNextRunTime()
    {
        return backupVerificationNextRunTime;
    }

    /**
     * Same lazy creation as getJobs, so this never returns null.
     */
    public List<String> getBackupVerificationJobs()
    {
        if (backupVerificationJobs == null)
        {
            backupVerificationJobs = new ArrayList<String>();
        }

        return backupVerificationJobs;
    }
    
    public void setClient(VMBaseObject client)
    {
        this.client = client;
    }

    public void setNumberOfBackups(int num)
    {
        this.numberOfBackups = num;
    }

    public void setAvgChangeRatePerDay(double rate)
    {
        this.avgChangeRatePerDay = rate;
    }

    public void setAvgChangeRateBytesPerDay(double bytes)
    {
        avgChangeRateBytesPerDay = bytes;
    }

    public void setLastJobName(String lastJobName)
    {
        this.lastJobName = lastJobName;
    }

    public void setLastJobStatus(String lastJobStatus)
    {
        this.lastJobStatus = lastJobStatus;
    }

    public void setLastJobDate(Date lastJobDate)
    {
        this.lastJobDate = lastJobDate;
    }

    public void setLastBackup(Date lastBackup)
    {
        this.lastBackup = lastBackup;
    }

    public void setJobs(List<String> jobs)
    {
        this.jobs = jobs;
    }

    public void setLastBackupDuration(long duration)
    {
        this.lastBackupDuration = duration;
    }

    public void setBackupNextRunTime(Date time)
    {
        this.backupNextRunTime = time;
    }

    public void setReplicationJobs(List<String> replicationJobs)
    {
        this.replicationJobs = replicationJobs;
    }

    public void setLastReplicationDate(Date lastReplicationDate)
    {
        this.lastReplicationDate = lastReplicationDate;
    }

    public void setLastReplicationJobDate(Date lastTime)
    {
        this.lastReplicationJobDate = lastTime;
    }

    public void setLastReplicationJobName(String name)
    {
        this.lastReplicationJobName = name;
    }

    public void setLastReplicationJobStatus(String status)
    {
        this.lastReplicationStatus = status;
    }

    public void setLastReplicationDuration(long time)
    {
        this.lastReplicationDuration = time;
    }

    public void setReplicationNextRunTime(Date date)
    {
        this.replicationNextRunTime = date;
    }

    public void setLastBackupVerificationJobName(String lastBackupVerificationJobName)
    {
        this.lastBackupVerificationJobName = lastBackupVerificationJobName;
    }

    public void setLastBackupVerificationJobStatus(String lastBackupVerificationJobStatus)
    {
        this.lastBackupVerificationJobStatus = lastBackupVerificationJobStatus;
    }

    public void setLastBackupVerificationJobDate(Date lastBackupVerificationJobDate)
    {
        this.lastBackupVerificationJobDate = lastBackupVerificationJobDate;
    }

    public void setLastBackupVerification(Date lastBackupVerification)
    {
        this.lastBackupVerification = lastBackupVerification;
    }

    public void setLastBackupVerificationDuration(long time)
    {
        this.lastBackupVerificationDuration = time;
    }

    public void setBackupVerificationNextRunTime(Date time)
    {
        this.backupVerificationNextRunTime = time;
    }

    public void setBackupVerificationJobs(List<String> backupVerificationJobs)
    {
        this.backupVerificationJobs = backupVerificationJobs;
    }

    /**
     * The stored string must match a constant name exactly, case included. For example,
     * "Application" works, while "application" throws IllegalArgumentException.
     */
    public Type getReportType()
    {
        // An unset type gives null rather than an exception.
        return this.reportType == null ? null : Enum.valueOf(Type.class, this.reportType);
    }

    public String getReportTypeString()
    {
        return this.reportType;
    }

    public void setReportType(Type newOne)
    {
        // Stores the constant's name, so Type.VirtualMachine is kept as "VirtualMachine". Passing
        // null clears the type.
        this.reportType = (newOne == null) ? null : newOne.name();
    }

    /**
     * Enum.valueOf throws NullPointerException for null and IllegalArgumentException for an
     * unknown name. Both throw before the assignment, so the old value is kept. Clear the type
     * with setReportType(null).
     */
    public void setReportTypeString(String newReportType)
    {
        // validate the value so exception will be thrown if it's invalid. Then set the value if it's valid.
        Enum.valueOf(Type.class, newReportType);
        this.reportType = newReportType;
    }

    /**
     * Names are compared case-insensitively, so "Alpha" and "alpha" count as equal even though
     * equals is not overridden. Because Collections.sort is stable, such ties keep their input
     * order. A null client on either side, or a null name, throws NullPointerException.
     */
    @Override
    public int compareTo(ReportItem reportItem)
    {
        VMBaseObject vm = reportItem.getClient();
        return getClient().getName().compareToIgnoreCase(vm.getName());
    }
}
