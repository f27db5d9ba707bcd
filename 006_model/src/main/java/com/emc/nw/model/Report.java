package com.emc.nw.model;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The counts are primitive ints, so a count that was never set reads as 0 and cannot be told apart
 * from a real zero.
 */
@XmlRootElement
public class Report
{
    /**
     * The total number of successful backup job instances
     */
    private int successBackupCount;
    /**
     * The total number of failed backup job instances
     */
    private int failedBackupCount;
    /**
     * The total number of successful backup verification job instances
     */
    private int successBackupVerificationCount;
    /**
     * The total number of failed backup verification job instances
     */
    private int failedBackupVerificationCount;
    /**
     * The total number of failed backup replication job instances
     */
    private int failedReplicationCount;
    /**
     * The total number of successful backup replication job instances
     */
    private int successReplicationCount;

    /** 
     * The current number of protected VM client
     */
    private int currentProtectedVmClientCount;
    
    /**
     * Unlike the list getters in ReportItem, nothing here creates an empty list. The field stays
     * null until a list is set.
     */
    @Deprecated
    private List<ReportItem> reportItems;

    /**
     * Returns null if no list was set, and otherwise the caller's own list, so changes made
     * through it show in this report.
     */
    @Deprecated
    public List<ReportItem> getReportItems()
    {
        return reportItems;
    }

    public int getSuccessBackupCount()
    {
        return successBackupCount;
    }

    public int getFailedBackupCount()
    {
        return failedBackupCount;
    }

    public int getSuccessReplicationCount()
    {
        return successReplicationCount;
    }

    public int getFailedReplicationCount()
    {
        return failedReplicationCount;
    }

    public int getSuccessBackupVerificationCount()
    {
        return successBackupVerificationCount;
    }

    public int getFailedBackupVerificationCount()
    {
        return failedBackupVerificationCount;
    }

    public int getCurrentProtectedVmClientCount()
    {
        return currentProtectedVmClientCount;
    }

    public void setSuccessBackupCount(int successBackupCount)
    {
        this.successBackupCount = successBackupCount;
    }

    public void setFailedBackupCount(int failedBackupCount)
    {
        this.failedBackupCount = failedBackupCount;
    }

    public void setSuccessReplicationCount(int successReplicationCount)
    {
        this.successReplicationCount = successReplicationCount;
    }

    public void setFailedReplicationCount(int failedReplicationCount)
    {
        this.failedReplicationCount = failedReplicationCount;
    }

    public void setSuccessBackupVerificationCount(int successBackupVerificationCount)
    {
        this.successBackupVerificationCount = successBackupVerificationCount;
    }

    public void setFailedBackupVerificationCount(int failedBackupVerificationCount)
    {
        this.failedBackupVerificationCount = failedBackupVerificationCount;
    }

    public void setCurrentProtectedVmClientCount(int currentProtectedVmClientCount)
    {
        this.currentProtectedVmClientCount = currentProtectedVmClientCount;
    }

    /**
     * Keeps a reference to the list passed in rather than a copy, so later changes by the caller
     * show in this report.
     */
    @Deprecated
    public void setReportItems(List<ReportItem> reportItems)
    {
        this.reportItems = reportItems;
    }
}
