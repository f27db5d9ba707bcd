/*
 * Pairs one client with three job summaries, one each for backup, replication and verification, to
 * form one line of a client report. All four references are null until set, and nothing here
 * requires them to be set together. Readers should therefore expect any of the summaries to be
 * missing.
 */
package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Report line of one client with its backup, replication and verification job summaries.
 */
@XmlRootElement
public class ClientReportItem
{
    /**
     * Declared as ClientBaseObject, so any subclass, such as a VMClient, can sit here.
     */
    private ClientBaseObject client;
    private JobReportItem backupJobReportItem;
    private JobReportItem replicationJobReportItem;
    private JobReportItem verificationJobReportItem;

    public ClientBaseObject getClient()
    {
        return client;
    }

    public void setClient(ClientBaseObject client)
    {
        this.client = client;
    }

    public JobReportItem getBackupJobReportItem()
    {
        return backupJobReportItem;
    }

    public void setBackupJobReportItem(JobReportItem backupJobReportItem)
    {
        this.backupJobReportItem = backupJobReportItem;
    }

    public JobReportItem getReplicationJobReportItem()
    {
        return replicationJobReportItem;
    }

    public void setReplicationJobReportItem(JobReportItem replicationJobReportItem)
    {
        this.replicationJobReportItem = replicationJobReportItem;
    }

    public JobReportItem getVerificationJobReportItem()
    {
        return verificationJobReportItem;
    }

    public void setVerificationJobReportItem(JobReportItem verificationJobReportItem)
    {
        this.verificationJobReportItem = verificationJobReportItem;
    }
}
