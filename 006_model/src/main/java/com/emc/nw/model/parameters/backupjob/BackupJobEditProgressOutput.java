package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.NwEditJobInfo;
import com.emc.nw.model.NwReferenceId;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BackupJobEditProgressOutput {
    /**
     * Echoes the job name from the request. Progress details sit in nwEditJobInfo.
     */
    private String backupJobName;
    /**
     * Reference of the asynchronous task. It stays null until set, so callers should check before
     * following it.
     */
    private NwReferenceId taskReferenceId;
    /**
     * The setter keeps the given instance, not a copy, so later changes to that object show up
     * here.
     */
    private NwEditJobInfo nwEditJobInfo;

    /**
     * @return The backup job has a unique name with which it gets configured
     *         into Networker.
     */
    public String getBackupJobName() {
        return backupJobName;
    }

    /**
     * @param backupJobName
     *            The backup job has a unique name with which it gets
     *            configured into Networker.
     */
    public void setBackupJobName(final String backupJobName) {
        this.backupJobName = backupJobName;
    }

    public NwReferenceId getTaskReferenceId() {
        return taskReferenceId;
    }

    /**
     * @param taskReferenceId
     *            reference id of the task asynchronously performing the backup
     *            job.
     */
    public void setTaskReferenceId(final NwReferenceId taskReferenceId) {
        this.taskReferenceId = taskReferenceId;
    }

    /**
     * @return NwEditJobInfo
     */
    public NwEditJobInfo getNwEditJobInfo() {
        return nwEditJobInfo;
    }

    /**
     * @param nwEditJobInfo
     *            NwEditJobInfo object
     */
    public void setNwEditJobInfo(final NwEditJobInfo nwEditJobInfo) {
        this.nwEditJobInfo = nwEditJobInfo;
    }

}
